// Stand-in for the Kotlin runtime's type reference: a classifier with its type arguments.
package b3;

import java.util.List;

public final class q_2 {
    public final c_2 a;
    public final List b;

    public q_2(c_2 classifier, List arguments) {
        this.a = classifier;
        this.b = arguments;
    }
}
