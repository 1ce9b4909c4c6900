// Stand-in for androidx.core's graphics Insets.
package graphics;

public final class InsetValues {
    public final int top;

    public InsetValues(int top) {
        this.top = top;
    }
}
