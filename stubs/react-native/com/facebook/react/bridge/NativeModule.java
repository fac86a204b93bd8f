// Stand-in for React Native's NativeModule: a module JavaScript reaches by name.
package com.facebook.react.bridge;

import androidx.annotation.NonNull;

public interface NativeModule {
    @NonNull
    String getName();
}
