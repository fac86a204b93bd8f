// Stand-in for React Native's ViewManager: only named in package signatures (no package here has
// view managers).
package com.facebook.react.uimanager;

public abstract class ViewManager {
}
