/*
 * Creates threads that all carry the same name and daemon flag, both fixed at construction.
 */
package app.teldelix.internal;

import checks.NullChecks;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory{
    public final String name;
    public final boolean daemon;

    public NamedThreadFactory(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // The check runs on each call, so a null name fails when a thread is made, not at
        // construction.
        NullChecks.checkNotNull(this.name, "$name");
        Thread thread = new Thread(runnable, this.name);
        thread.setDaemon(daemon);
        return thread;
    }
}
