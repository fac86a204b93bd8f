// Stand-in for React Native's ReactContextBaseJavaModule: a native module that keeps its
// ReactApplicationContext.
package com.facebook.react.bridge;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ReactContextBaseJavaModule implements NativeModule {
    private final ReactApplicationContext reactContext;

    public ReactContextBaseJavaModule(@NonNull ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    protected final ReactApplicationContext getReactApplicationContext() {
        // Null comes back unchecked here; React Native's asserts non-null and throws.
        return reactContext;
    }

    @Nullable
    protected final Activity getCurrentActivity() {
        return reactContext.getCurrentActivity();
    }
}
