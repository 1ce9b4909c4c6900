// Stand-in for Play services' Tasks: factory for already-completed tasks.
package com.google.android.gms.tasks;

public final class Tasks {
    public static Task forException(Exception e) {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        source.setException(e);
        return source.getTask();
    }
}
