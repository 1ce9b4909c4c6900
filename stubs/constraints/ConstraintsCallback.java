// Stand-in for WorkManager's WorkConstraintsCallback: onAllConstraintsMet gets the ids whose
// constraints are met, onAllConstraintsNotMet the unmet ones.
package constraints;

import java.util.List;

public interface ConstraintsCallback {
    void onAllConstraintsMet(List ids);

    void onAllConstraintsNotMet(List ids);
}
