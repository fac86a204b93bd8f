// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): a service, so each
// event is logged (tag "FirebaseAnalytics", INFO) with its name and parameters.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.TreeMap;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    @NonNull
    public static synchronized FirebaseAnalytics getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Logs e.g. "logEvent error_load_posts_data_graphql {error=timeout}". */
    @SuppressWarnings("deprecation")
    public void logEvent(@NonNull String name, @Nullable Bundle params) {
        Map<String, Object> values = new TreeMap<>();
        if (params != null) {
            for (String key : params.keySet()) {
                values.put(key, params.get(key));
            }
        }
        // Nothing leaves the device here, unlike Firebase, which uploads logged events.
        Log.i(TAG, "logEvent " + name + " " + values);
    }
}
