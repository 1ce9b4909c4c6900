// Stand-in for Firebase Installations' registrar (makes the installations component).
package com.google.firebase.installations;

import components.DependencyContainer;

public class FirebaseInstallationsRegistrar {
    /**
     * Only wraps the container; Firebase builds FirebaseInstallations from it.
     */
    public static Object newInstallations(DependencyContainer container) {
        return new Installations(container);
    }

    public static class Installations {
        public final DependencyContainer container;

        Installations(DependencyContainer container) {
            this.container = container;
        }
    }
}
