/*
 * Pins the observable results of helper classes: arity checks on four one-interface stubs and on a
 * stub that reports its own arity, and a cast check that lets null through and throws a
 * ClassCastException naming both types. It also covers class-reference wrappers compared by their
 * Class, and small holders whose toString output and table entries are fixed.
 */
package b3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class RuntimeHelpersTest {
    /**
     * The loop below expects fns index i to match arity i and no other arity.
     */
    static class Fn0 implements a3.a_2 {}
    static class Fn1 implements a3.l_2 {}
    static class Fn2 implements a3.p {}
    static class Fn3 implements a3.q_2 {}
    static class OtherFn implements P2.c_2 {}
    static class Arity5 implements f_2, a3.a_2 {
        public int getArity() {
            return 5;
        }
    }

    /**
     * Only owner and topLevel vary; null and the fixed name and signature strings go to the
     * superclass constructor unchanged.
     */
    static class Ref extends b_2 {
        Ref(Class owner, boolean topLevel) {
            super(null, owner, "name", "sig", topLevel);
        }
    }

    @Test
    public void arityChecksMatchEachFunctionKind() {
        Object[] fns = {new Fn0(), new Fn1(), new Fn2(), new Fn3()};
        for (int arity = 0; arity < 4; arity++) {
            for (int i = 0; i < 4; i++) {
                // Sixteen checks that are true only on the diagonal, for example arity 2 with
                // fns[2].
                assertEquals(arity == i, o_2.b(arity, fns[i]));
            }
        }
        // a reported arity wins over the Function0 interface
        assertTrue(o_2.b(5, new Arity5()));
        assertFalse(o_2.b(0, new Arity5()));
        // Arity -1 is expected to match OtherFn, and a plain String matches no arity.
        assertTrue(o_2.b(-1, new OtherFn()));
        assertFalse(o_2.b(0, "not a function"));
    }

    @Test
    public void castCheckPassesNullAndNamesBothTypes() {
        // null must pass for any arity without throwing.
        o_2.a(2, null);
        o_2.a(1, new Fn1());
        try {
            o_2.a(2, "text");
            fail();
        } catch (ClassCastException e) {
            assertEquals("java.lang.String cannot be cast to kotlin.jvm.functions.Function2", e.getMessage());
            // The expected stack trace has no o_2 frame on top.
            assertNotEquals(o_2.class.getName(), e.getStackTrace()[0].getClassName());
        }
    }

    @Test
    public void classReferencesFallBackWithoutKotlinReflection() {
        assertSame(n_2.class, m_2.a.getClass());
        assertSame(String.class, m_2.a(String.class).a());
        q_2 type = m_2.b(Integer.class);
        assertSame(Integer.class, type.a.a());
        assertTrue(type.b.isEmpty());
        // j_2 instances are expected to be equal exactly when they wrap the same Class.
        assertEquals(new j_2(String.class), new j_2(String.class));
        assertNotEquals(new j_2(String.class), new j_2(Integer.class));
        assertTrue(new Ref(String.class, true).a() instanceof j_2);
        // A non-top-level Ref is expected to give a d_2 whose a() returns the owner class.
        c_2 member = new Ref(Integer.class, false).a();
        assertTrue(member instanceof d_2);
        assertSame(Integer.class, member.a());
    }

    @Test
    public void holdersAndArrayView() {
        k_2 flag = new k_2();
        assertEquals("false", flag.toString());
        assertEquals("null", new l_2().toString());
        // Index 2 is expected to hold 3, and index 3 to hold 0.
        assertEquals(3, p.$SwitchMap$f3$f_2[2]);
        assertEquals(0, p.$SwitchMap$f3$f_2[3]);
        assertEquals(2, o_2.c(new Object[]{"a", "b"}).size());
        try {
            // A null array is expected to throw NullPointerException rather than give an empty
            // view.
            o_2.c(null);
            fail();
        } catch (NullPointerException expected) {
        }
    }
}
