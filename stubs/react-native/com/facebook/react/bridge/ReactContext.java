// Stand-in for React Native's ReactContext: the Context modules run in. The host's part
// (attaching the JavaScript side, the current activity) is done through the public setters.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.Nullable;

import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;

public class ReactContext extends ContextWrapper {
    @Nullable
    private volatile RCTDeviceEventEmitter deviceEventEmitter;
    @Nullable
    private volatile Activity currentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    /** Host side: attaches what plays JavaScript (null detaches it). */
    public void setDeviceEventEmitter(@Nullable RCTDeviceEventEmitter emitter) {
        deviceEventEmitter = emitter;
    }

    /** True while a JavaScript side is attached. */
    public boolean hasActiveCatalystInstance() {
        return deviceEventEmitter != null;
    }

    /** Only RCTDeviceEventEmitter is known; throws when no JavaScript side is attached. */
    public <T> T getJSModule(Class<T> jsInterface) {
        if (jsInterface != RCTDeviceEventEmitter.class) {
            throw new IllegalArgumentException("Unknown JavaScript module " + jsInterface.getName());
        }
        RCTDeviceEventEmitter emitter = deviceEventEmitter;
        if (emitter == null) {
            throw new IllegalStateException("No JavaScript side is attached");
        }
        return jsInterface.cast(emitter);
    }

    /** Host side: the activity is now in the foreground. */
    public void onHostResume(@Nullable Activity activity) {
        currentActivity = activity;
    }

    /** Host side: the activity is gone. */
    public void onHostDestroy() {
        currentActivity = null;
    }

    @Nullable
    public Activity getCurrentActivity() {
        return currentActivity;
    }
}
