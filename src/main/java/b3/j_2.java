/*
 * Wraps a plain Java Class as a c_2: a() returns it, hashCode is the class's own, and toString
 * appends a note that Kotlin reflection is unavailable.
 */
package b3;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class j_2 implements c_2 {
    public final Class a;

    public j_2(Class jClass) {
        this.a = jClass;
    }

    @Override
    public final Class a() {
        return a;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof j_2 &&
                h.a(a, ((j_2) other).a);
    }

    @Override
    public final int hashCode() {
        return a.hashCode();
    }

    @Override
    public final String toString() {
        return a + " (Kotlin reflection is not available)";
    }
}
