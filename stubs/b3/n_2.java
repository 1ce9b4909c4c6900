// Stand-in for the Kotlin runtime's ReflectionFactory (the fallback used without Kotlin reflection).
package b3;

import java.util.List;

public class n_2 {
    public n_2() {
    }

    public static q_2 b(c_2 classifier, List arguments) {
        return new q_2(classifier, arguments);
    }
}
