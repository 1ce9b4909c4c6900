// Stand-in for Firebase Analytics' FirebaseAnalytics (events kept in memory, nothing sent).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

public class FirebaseAnalytics {
    static FirebaseAnalytics current;

    public final Context context;
    public final Recorder a = new Recorder();

    FirebaseAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (app == null) {
            app = context;
        }
        if (current == null || current.context != app) {
            current = new FirebaseAnalytics(app);
        }
        return current;
    }

    // logEvent with its arguments swapped.
    public void a(Bundle params, String name) {
        a.logEvent(name, params);
    }

    public static class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    public static class Recorder {
        public boolean enabled = true;
        public final HashMap<String, Object> userProperties = new HashMap<>();
        public final ArrayList<Event> events = new ArrayList<>();

        // Sets whether events are collected.
        public void zzq(Boolean enabled) {
            this.enabled = Boolean.TRUE.equals(enabled);
        }

        // Sets a user property.
        public void zzk(String origin, String name, Object value, boolean fromApp) {
            userProperties.put(name, value);
        }

        synchronized void logEvent(String name, Bundle params) {
            if (!enabled) {
                return;
            }
            events.add(new Event(name, params == null ? new Bundle() : new Bundle(params)));
        }
    }
}
