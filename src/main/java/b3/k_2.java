package b3;

import java.io.Serializable;

/**
 * Mutable holder for a boolean value.
 */
public final class k_2 implements Serializable {
    /**
     * The current value held by this reference holder.
     */
    public boolean a;

    @Override
    public final String toString() {
        // Prints "true" or "false"; a new holder starts false.
        return String.valueOf(a);
    }
}
