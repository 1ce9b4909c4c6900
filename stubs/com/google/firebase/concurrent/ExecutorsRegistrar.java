// Stand-in for Firebase's ExecutorsRegistrar (the three shared scheduled executors).
package com.google.firebase.concurrent;

import inject.LazyValue;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ExecutorsRegistrar {
    public static final LazyValue a = new LazyValue(() -> Executors.newScheduledThreadPool(4, threads("Firebase Background")));
    public static final LazyValue b = new LazyValue(() -> Executors.newScheduledThreadPool(1, threads("Firebase Blocking")));
    public static final LazyValue c = new LazyValue(() -> Executors.newScheduledThreadPool(2, threads("Firebase Lite")));

    static ThreadFactory threads(final String name) {
        final AtomicInteger count = new AtomicInteger();
        return runnable -> {
            Thread thread = new Thread(runnable, name + " Thread #" + count.getAndIncrement());
            thread.setDaemon(true);
            return thread;
        };
    }
}
