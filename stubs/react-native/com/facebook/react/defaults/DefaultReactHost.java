// Stand-in for React Native's DefaultReactHost: hands out one ReactHost for the process.
package com.facebook.react.defaults;

import android.content.Context;

import com.facebook.react.ReactHost;
import com.facebook.react.ReactNativeHost;

public final class DefaultReactHost {
    private static ReactHost reactHost;

    private DefaultReactHost() {
    }

    public static synchronized ReactHost getDefaultReactHost(
            Context context, ReactNativeHost reactNativeHost) {
        // Both arguments are ignored. React Native builds the host from the ReactNativeHost.
        if (reactHost == null) {
            reactHost = new ReactHost() {
            };
        }
        return reactHost;
    }
}
