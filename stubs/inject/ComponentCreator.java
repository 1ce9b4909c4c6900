// Stand-in for Firebase components' ComponentFactory.
package inject;

import components.DependencyContainer;

public interface ComponentCreator {
    Object createComponent(DependencyContainer container);
}
