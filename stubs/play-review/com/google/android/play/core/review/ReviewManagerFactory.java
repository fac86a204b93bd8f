// Stand-in for Play In-App Review's ReviewManagerFactory: its manager behaves as Play's own test
// fake does: the request succeeds with a ReviewInfo and the launch succeeds showing nothing.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    @NonNull
    public static ReviewManager create(@NonNull Context context) {
        return new ReviewManager() {
            @NonNull
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return new SucceededTask<>(new ReviewInfo());
            }

            @NonNull
            @Override
            public Task<Void> launchReviewFlow(@NonNull Activity activity, @NonNull ReviewInfo reviewInfo) {
                if (activity == null || reviewInfo == null) {
                    throw new NullPointerException("activity and reviewInfo must not be null");
                }
                return new SucceededTask<>(null);
            }
        };
    }

    /** A task that has already succeeded with its result. */
    private static final class SucceededTask<T> extends Task<T> {
        private final T result;

        SucceededTask(@Nullable T result) {
            this.result = result;
        }

        @NonNull
        @Override
        public Task<T> addOnCompleteListener(@NonNull OnCompleteListener<T> listener) {
            // On the main thread the listener runs before this returns. Play services' Task hands
            // even a completed task's listener to the main thread's executor, which posts it to
            // run later.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                listener.onComplete(this);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
            }
            return this;
        }

        @Override
        public boolean isSuccessful() {
            return true;
        }

        @Nullable
        @Override
        public T getResult() {
            return result;
        }
    }
}
