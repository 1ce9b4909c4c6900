/*
 * Builds at class load an int table with one slot per f3.f_2 constant, setting slots 0, 1 and 2 to
 * 1, 2 and 3; other slots stay 0.
 */
package b3;

public abstract class p {
    public static final int[] $SwitchMap$f3$f_2;

    // Maps the constants of f3.f_2 to switch case numbers
    static {
        int[] iArr = new int[f3.f_2.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$f3$f_2 = iArr;
    }
}
