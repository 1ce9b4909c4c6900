// Stand-in for Firebase components' ComponentContainer.
package components;

import java.util.Set;

public interface DependencyContainer {
    // Every registered instance of the class; empty when there is none.
    Set getAll(Class type);
}
