// Stand-in for React Native's I18nUtil: keeps the app's right-to-left settings in
// SharedPreferences ("I18nUtil": booleans "allowRTL" and "forceRTL").
package com.facebook.react.modules.i18nmanager;

import android.content.Context;

public class I18nUtil {
    private static final String PREFS = "I18nUtil";
    private static I18nUtil instance;

    private I18nUtil() {
    }

    public static synchronized I18nUtil getInstance() {
        if (instance == null) {
            instance = new I18nUtil();
        }
        return instance;
    }

    public void allowRTL(Context context, boolean allowRTL) {
        save(context, "allowRTL", allowRTL);
    }

    public void forceRTL(Context context, boolean forceRTL) {
        save(context, "forceRTL", forceRTL);
    }

    private void save(Context context, String key, boolean value) {
        // Preference file and key names differ from React Native's, so settings are not shared.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
