// Stand-in for SoLoader (com.facebook.soloader): React Native's native libraries cannot load
// here, so init does no native work.
package com.facebook.soloader;

import android.content.Context;

import com.facebook.react.soloader.OpenSourceMergedSoMapping;

public final class SoLoader {
    private SoLoader() {
    }

    public static void init(Context context, OpenSourceMergedSoMapping mapping) {
    }
}
