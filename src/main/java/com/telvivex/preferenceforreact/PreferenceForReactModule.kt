/*
 * Keeps two string settings for the React Native side in one private SharedPreferences file named
 * "SharedPreference": a value under "Short" that defaults to "en", and a value under
 * "FiatCurrencies" that defaults to "USD". Each setter writes with apply(), so the disk write
 * happens in the background, but a getter called afterwards in the same process already sees the
 * new value.
 */
package com.telvivex.preferenceforreact

import android.content.Context
import valtefen.com.NativePreferenceForReactSpec
import com.facebook.react.bridge.ReactApplicationContext

class PreferenceForReactModule(private val reactContext: ReactApplicationContext) :
  NativePreferenceForReactSpec(reactContext) {

  override fun getName(): String {
    return NAME
  }

  override fun setShortReact(shortValue: String) {
    reactContext.getSharedPreferences("SharedPreference", Context.MODE_PRIVATE)
      .edit()
      .putString("Short", shortValue)
      .apply()
  }

  override fun getShortReact(): String {
    val sharedPreferences =
      reactContext.getSharedPreferences("SharedPreference", Context.MODE_PRIVATE)
    // The elvis repeats the default because getString is declared to return a nullable String.
    return sharedPreferences.getString("Short", "en") ?: "en"

  }

  override fun setFiatCurrenciesReact(fiatCurrencies: String) {
    reactContext.getSharedPreferences("SharedPreference", Context.MODE_PRIVATE)
      .edit()
      .putString("FiatCurrencies", fiatCurrencies)
      .apply()
  }

  override fun getFiatCurrencies(): String {
    val sharedPreferences =
      reactContext.getSharedPreferences("SharedPreference", Context.MODE_PRIVATE)
    return sharedPreferences.getString("FiatCurrencies", "USD") ?: "USD"
  }

  companion object {
    /**
     * getModule in PreferenceForReactPackage matches requests against this name, so it must stay
     * the same in both places.
     */
    const val NAME = "NativePreferenceForReact"
  }
}
