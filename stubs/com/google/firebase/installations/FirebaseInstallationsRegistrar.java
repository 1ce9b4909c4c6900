// Stand-in for Firebase Installations' registrar (makes the installations component).
package com.google.firebase.installations;

import components.DependencyContainer;

import java.util.UUID;

public class FirebaseInstallationsRegistrar {
    public static Object a(DependencyContainer container) {
        return new Installations(container);
    }

    public static class Installations {
        public final DependencyContainer container;
        public String id;

        Installations(DependencyContainer container) {
            this.container = container;
        }

        // The installation id, made once.
        public synchronized String getId() {
            if (id == null) {
                id = UUID.randomUUID().toString();
            }
            return id;
        }
    }
}
