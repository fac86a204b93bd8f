/*
 * Exposes one promise-based method to React Native JavaScript that runs the Google Play in-app
 * review flow. requestReview first asks a ReviewManager for a ReviewInfo, then hands it with the
 * current Activity to launchReviewFlow. The promise settles at whichever step ends the chain, and
 * each failing step (the request, a missing Activity, the launch) rejects with its own code.
 */
package com.telvivex.modules;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class InAppReviewModule extends ReactContextBaseJavaModule {
    private final ReactApplicationContext reactContext;

    public InAppReviewModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public @NonNull String getName() {
        return "InAppReview";
    }

    @ReactMethod
    public void requestReview(Promise promise) {
        ReviewManager reviewManager = ReviewManagerFactory.create(this.reactContext);
        // The launch step is nested in this callback because it needs the ReviewInfo that only a
        // successful request supplies.
        reviewManager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                // The Activity is read only after the request completes, so a null here rejects
                // with NO_ACTIVITY and the flow is never launched.
                Activity activity = getCurrentActivity();
                if (activity == null) {
                    promise.reject("NO_ACTIVITY", "Activity is null");
                    return;
                }
                reviewManager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener(flowTask -> {
                    if (flowTask.isSuccessful()) {
                        promise.resolve("Review flow completed");
                    } else {
                        promise.reject("FLOW_ERROR", "Failed to launch review flow");
                    }
                });
            } else {
                promise.reject("REQUEST_ERROR", "Failed to request review flow");
            }
        });
    }
}
