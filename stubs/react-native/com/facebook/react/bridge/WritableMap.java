// Stand-in for React Native's WritableMap: a map handed to JavaScript; it really holds its
// values, in insertion order.
package com.facebook.react.bridge;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class WritableMap {
    private final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

    WritableMap() {
    }

    public void putString(String key, @Nullable String value) {
        values.put(key, value);
    }

    @Nullable
    public String getString(String key) {
        return (String) values.get(key);
    }

    public HashMap<String, Object> toHashMap() {
        return new HashMap<>(values);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
