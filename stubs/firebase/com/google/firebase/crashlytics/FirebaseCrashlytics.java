// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics): a service, so each
// recorded exception is logged (tag "FirebaseCrashlytics", ERROR) with its stack trace.
package com.google.firebase.crashlytics;

import android.util.Log;

import androidx.annotation.NonNull;

public final class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    @NonNull
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(@NonNull Throwable throwable) {
        // Nothing is uploaded here, unlike Crashlytics, which reports it as a non-fatal.
        Log.e(TAG, "recordException " + throwable, throwable);
    }
}
