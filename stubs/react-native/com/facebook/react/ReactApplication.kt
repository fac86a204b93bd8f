// Stand-in for React Native's ReactApplication: the Application that holds React's hosts.
package com.facebook.react

interface ReactApplication {
    val reactNativeHost: ReactNativeHost
    val reactHost: ReactHost?
}
