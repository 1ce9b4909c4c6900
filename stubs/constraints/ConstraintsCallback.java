// Stand-in for WorkManager's WorkConstraintsCallback: f gets the ids whose constraints are met, a the unmet ones.
package constraints;

import java.util.List;

public interface ConstraintsCallback {
    void f(List ids);

    void a(List ids);
}
