// Stand-in for React Native's DeviceEventManagerModule: only its JavaScript-side interface,
// through which native code emits events to JavaScript.
package com.facebook.react.modules.core;

import androidx.annotation.Nullable;

public final class DeviceEventManagerModule {
    private DeviceEventManagerModule() {
    }

    /** Implemented by whatever plays JavaScript; attach it with ReactContext.setDeviceEventEmitter. */
    public interface RCTDeviceEventEmitter {
        void emit(String eventName, @Nullable Object data);
    }
}
