/*
 * Chooses one shared n_2 at class load. It prefers the Kotlin reflection factory and falls back to
 * a plain n_2 when that class is missing, is not an n_2 or cannot be instantiated.
 */
package b3;

import java.util.Collections;

public abstract class m_2 {

    public static final n_2 a;

    static {
        n_2 impl = null;
        try {
            impl = (n_2) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException e) {
        } catch (ClassNotFoundException e) {
        } catch (InstantiationException e) {
        } catch (IllegalAccessException e) {
        }
        a = impl != null ? impl : new n_2();
    }

    public static d_2 a(Class javaClass) {
        return new d_2(javaClass);
    }

    public static q_2 b(Class javaClass) {
        return n_2.b(a(javaClass), Collections.EMPTY_LIST);
    }
}
