// Stand-in for Play services' Task: completes once with a result or an exception; listeners run on the main looper.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class Task {
    private boolean complete;
    private Object result;
    private Exception exception;
    private final ArrayList<OnCompleteListener> completeListeners = new ArrayList<>();
    private final ArrayList<OnSuccessListener> successListeners = new ArrayList<>();

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public synchronized Task addOnCompleteListener(OnCompleteListener listener) {
        if (complete) {
            post(() -> listener.onComplete(this));
        } else {
            completeListeners.add(listener);
        }
        return this;
    }

    public synchronized Task addOnSuccessListener(OnSuccessListener listener) {
        if (!complete) {
            successListeners.add(listener);
        } else if (exception == null) {
            Object value = result;
            post(() -> listener.onSuccess(value));
        }
        return this;
    }

    // Called through TaskCompletionSource; false when the task had already completed
    synchronized boolean complete(Object value, Exception error) {
        if (complete) {
            return false;
        }
        complete = true;
        result = value;
        exception = error;
        for (OnCompleteListener listener : completeListeners) {
            post(() -> listener.onComplete(this));
        }
        if (error == null) {
            for (OnSuccessListener listener : successListeners) {
                post(() -> listener.onSuccess(value));
            }
        }
        completeListeners.clear();
        successListeners.clear();
        return true;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
