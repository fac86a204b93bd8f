// Stand-in for React Native's DefaultNewArchitectureEntryPoint: it loads native libraries in
// React Native; there are none to load here.
package com.facebook.react.defaults;

public final class DefaultNewArchitectureEntryPoint {
    private DefaultNewArchitectureEntryPoint() {
    }

    public static void load() {
    }
}
