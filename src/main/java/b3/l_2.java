package b3;

import java.io.Serializable;

/**
 * Mutable holder for an object reference.
 */
public final class l_2 implements Serializable {
    /**
     * The current value held by this reference holder.
     */
    public Object a;

    @Override
    public final String toString() {
        // A null value prints as the text "null" instead of throwing.
        return String.valueOf(a);
    }
}
