/*
 * Registers PreferenceForReactModule with React Native. The info provider advertises a single
 * module under NAME, and getModule creates a fresh module instance only when asked for exactly
 * that name.
 */
package com.telvivex.preferenceforreact

import com.telvivex.preferenceforreact.PreferenceForReactModule.Companion.NAME
import com.facebook.react.BaseReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.module.model.ReactModuleInfoProvider

class PreferenceForReactPackage : BaseReactPackage() {
    private fun buildModuleInfos(): Map<String, ReactModuleInfo> {
        // The positional flags are canOverrideExistingModule, needsEagerInit, isCxxModule and
        // isTurboModule, in that order. The final true marks the module as a TurboModule, which
        // fits its generated Native spec base class.
        val reactModule = mapOf(
            NAME to
                ReactModuleInfo(
                    NAME,
                    NAME,
                    false,
                    false,
                    false,
                    true
                ))
        return reactModule
    }

    override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? {
        return if (name == NAME) {
            PreferenceForReactModule(reactContext)
        } else {
            // Returning null tells React that this package provides no module by that name.
            null
        }
    }

    override fun getReactModuleInfoProvider(): ReactModuleInfoProvider {
        return ReactModuleInfoProvider {
            buildModuleInfos()
        }
    }
}
