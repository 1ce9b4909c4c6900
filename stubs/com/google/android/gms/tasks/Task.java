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

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    // The app reads the result only of a successful task.
    public synchronized Object getResult() {
        return result;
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

    // Called through TaskCompletionSource, once per task
    synchronized void complete(Object value, Exception error) {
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
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
