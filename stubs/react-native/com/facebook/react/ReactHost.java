// Stand-in for React Native's ReactHost (the New Architecture host); nothing here calls into it.
package com.facebook.react;

public interface ReactHost {
}
