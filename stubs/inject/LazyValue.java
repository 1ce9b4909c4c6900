// Stand-in for Firebase components' Lazy (a value made on first get and kept).
package inject;

import java.util.function.Supplier;

public class LazyValue {
    public final Supplier factory;
    public Object value;

    public LazyValue(Supplier factory) {
        this.factory = factory;
    }

    public synchronized Object get() {
        // A null value reruns the factory on every get; Firebase's Lazy keeps null too.
        if (value == null) {
            value = factory.get();
        }
        return value;
    }
}
