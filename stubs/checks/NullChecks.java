// Stand-in for the Kotlin runtime's null check on a named value.
package checks;

public abstract class NullChecks {
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
