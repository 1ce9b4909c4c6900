// Stand-in for Firebase Analytics' FirebaseAnalytics (nothing kept, nothing sent).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public class FirebaseAnalytics {
    public final Recorder a = new Recorder();

    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }

    // logEvent with its arguments swapped.
    public void a(Bundle params, String name) {
    }

    public static class Recorder {
        // Sets whether events are collected.
        public void zzq(Boolean enabled) {
        }

        // Sets a user property.
        public void zzk(String origin, String name, Object value, boolean fromApp) {
        }
    }
}
