/*
 * Hosts the React Native component "Valtefen", drops any saved state on creation and forces
 * left-to-right layout each time.
 */
package valtefen.com

import android.os.Bundle
import com.facebook.react.ReactActivity
import com.facebook.react.modules.i18nmanager.I18nUtil

class MainActivity : ReactActivity() {

    override fun getMainComponentName(): String = "Valtefen"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        I18nUtil.getInstance().forceRTL(applicationContext, false)
    }
}
