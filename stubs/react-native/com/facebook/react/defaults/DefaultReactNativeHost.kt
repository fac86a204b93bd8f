// Stand-in for React Native's DefaultReactNativeHost: a ReactNativeHost with the New
// Architecture and Hermes switches.
package com.facebook.react.defaults

import android.app.Application
import com.facebook.react.ReactNativeHost

abstract class DefaultReactNativeHost protected constructor(application: Application) :
    ReactNativeHost(application) {

    open val isNewArchEnabled: Boolean
        get() = false

    open val isHermesEnabled: Boolean
        get() = true
}
