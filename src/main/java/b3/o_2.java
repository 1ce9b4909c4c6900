/*
 * Checks at run time that an object is a function of a given arity, throwing a ClassCastException
 * with a readable message when it is not, and wraps arrays as P2.o_2.
 */
package b3;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class o_2 {

    public static void a(int expectedArity, Object obj) {
        // A null object always passes; only a non-null value whose arity does not match throws.
        if (obj != null && !b(expectedArity, obj)) {
            String expectedInterface = com.google.android.gms.internal.ads.g_2.h(expectedArity, "kotlin.jvm.functions.Function");
            String actualClassName = obj.getClass().getName();
            String error = com.google.android.gms.internal.ads.g_2.j(actualClassName, " cannot be cast to ", expectedInterface);
            ClassCastException classCastException = new ClassCastException(error);
            h.g(classCastException, o_2.class.getName());
            throw classCastException;
        }
    }

    public static boolean b(int expectedArity, Object obj) {
        // f_2 is tested first, so its reported arity wins over the fixed-arity interfaces. For
        // example, an a3.p that is not an f_2 matches only 2, and any other P2.c_2 matches only
        // -1.
        if (obj instanceof P2.c_2) {
            if (obj instanceof f_2) {
                return ((f_2) obj).getArity() == expectedArity;
            }
            if (obj instanceof a3.a_2) {
                return 0 == expectedArity;
            }
            if (obj instanceof a3.l_2) {
                return 1 == expectedArity;
            }
            if (obj instanceof a3.p) {
                return 2 == expectedArity;
            }
            if (obj instanceof a3.q_2) {
                return 3 == expectedArity;
            }
            return -1 == expectedArity;
        } else {
            return false;
        }
    }

    public static final P2.o_2 c(Object[] array) {
        h.e(array, "array");
        return new P2.o_2(array);
    }
}
