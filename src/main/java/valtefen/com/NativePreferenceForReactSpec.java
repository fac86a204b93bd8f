/*
 * Declares what JavaScript can call on the preference module: getName gives the bridge NAME, the
 * two setters are ordinary asynchronous bridge calls that return nothing, and the two getters are
 * blocking synchronous methods, so JavaScript gets each stored string straight back as a return
 * value instead of through a promise.
 */
package valtefen.com;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * React Native codegen spec of the NativePreferenceForReact module: the methods JavaScript calls,
 * implemented by PreferenceForReactModule.
 */
public abstract class NativePreferenceForReactSpec extends ReactContextBaseJavaModule {
    public static final String NAME = "NativePreferenceForReact";

    public NativePreferenceForReactSpec(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public @NonNull String getName() {
        return NAME;
    }

    @ReactMethod
    public abstract void setShortReact(String shortValue);

    @ReactMethod(isBlockingSynchronousMethod = true)
    public abstract String getShortReact();

    @ReactMethod
    public abstract void setFiatCurrenciesReact(String fiatCurrencies);

    @ReactMethod(isBlockingSynchronousMethod = true)
    public abstract String getFiatCurrencies();
}
