// Stand-in for Play Core's AppUpdateManager component: provides the one UpdateChecker for the app context.
package updates;

import builders.ContextHolder;

import java.util.function.Supplier;

public class ManagerFactory {
    public final Supplier provider;
    private UpdateChecker checker;

    public ManagerFactory(ContextHolder holder) {
        provider = () -> {
            synchronized (this) {
                if (checker == null) {
                    checker = new UpdateChecker(holder.context, new UpdateService());
                }
                return checker;
            }
        };
    }
}
