/*
 * Sets up the app process by configuring the React Native host with the autolinked packages plus
 * four more, then on creation loading native libraries, starting a GraphQL data update and
 * disabling right-to-left layout. A broadcast receiver ties later update requests to the same
 * GraphQL client that did the first update. A periodic background job is then scheduled to run
 * only on unmetered networks.
 */
package valtefen.com

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import valtefen.com.graphql.ApolloClientCT
import valtefen.com.utils.DataUpdateListener
import valtefen.com.utils.Preference
import valtefen.com.worker.NetworkWorkerApollo
import com.telvivex.modules.InAppReviewPackage
import com.telvivex.modules.NewSsePackage
import com.telvivex.modules.NewSsePostPackage
import com.telvivex.preferenceforreact.PreferenceForReactPackage
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactHost
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.react.modules.i18nmanager.I18nUtil
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader
import java.util.concurrent.TimeUnit

class MainApplication : Application(), ReactApplication, Configuration.Provider {

  override val reactNativeHost: ReactNativeHost =
      object : DefaultReactNativeHost(this) {
        // The autolinked list is extended in place, so the four packages added here come after
        // every autolinked one.
        override fun getPackages(): List<ReactPackage> =
            PackageList(this@MainApplication).packages.apply {
              this.add(InAppReviewPackage())
              this.add(PreferenceForReactPackage())
              this.add(NewSsePackage())
              this.add(NewSsePostPackage())
            }

        override fun getJSMainModuleName(): String = "index"

        override fun getUseDeveloperSupport(): Boolean = false

        override val isNewArchEnabled: Boolean = true
        override val isHermesEnabled: Boolean = true
      }

  /**
   * Each read asks DefaultReactHost for the host, which is built from reactNativeHost, so the
   * packages and flags above apply to it.
   */
  override val reactHost: ReactHost
    get() = DefaultReactHost.getDefaultReactHost(applicationContext, reactNativeHost)

  /**
   * Only one ApolloClientCT is created, and the listener keeps it, so every later broadcast
   * refreshes rates through the client that did the first update.
   */
  private fun init() {
    Preference.setDefaultShort(this)
    val apollo = ApolloClientCT()
    apollo.updateData(this)
    initializeReceiver(object : DataUpdateListener {
      override fun onUpdateData(context: Context) {
        apollo.updateRatesData(context)
      }
    })
  }
  /**
   * Stays null until init registers the receiver.
   */
  private var receiver: BroadcastReceiver? = null
  private fun initializeReceiver(listener: DataUpdateListener) {
    receiver = object : BroadcastReceiver() {
      override fun onReceive(context: Context, intent: Intent) {
        // The filter already limits delivery to ACTION_UPDATE_DATA, and any other action is
        // ignored.
        when (intent.action) {
          ACTION_UPDATE_DATA -> listener.onUpdateData(context)
        }
      }
    }

    // From Android 13 the receiver is not exported, so other apps cannot deliver
    // ACTION_UPDATE_DATA to it; older versions get flag 0.
    val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Context.RECEIVER_NOT_EXPORTED else 0
    registerReceiver(
      receiver,
      IntentFilter(ACTION_UPDATE_DATA),
      flags
    )
  }
  private fun startWorkManager() {
    val constraints = Constraints.Builder()
      .setRequiredNetworkType(NetworkType.UNMETERED)
      .build()

    // Repeats every 15 minutes with a 10-minute flex window, so each run falls in the last 10
    // minutes of its period.
    val myWorkRequest = PeriodicWorkRequest.Builder(NetworkWorkerApollo::class.java, 15, TimeUnit.MINUTES,10,TimeUnit.MINUTES)
      .setConstraints(constraints)
      .build()

    // KEEP leaves an existing job with this name untouched, so starting the process again does not
    // reset its schedule.
    WorkManager.getInstance(this).enqueueUniquePeriodicWork(
      "NetworkWorkerApollo",
      ExistingPeriodicWorkPolicy.KEEP,
      myWorkRequest
    )
  }
  override fun onCreate() {
    super.onCreate()
    // Native libraries are loaded before the New Architecture entry point, which loads native
    // code.
    SoLoader.init(this, OpenSourceMergedSoMapping)
    // Load the native entry point for the New Architecture.
    DefaultNewArchitectureEntryPoint.load()
    init()
    val instance = I18nUtil.getInstance()
    // Disallowing and not forcing RTL keeps layouts left-to-right even for right-to-left locales.
    instance.allowRTL(this, false)
    instance.forceRTL(this, false)
    startWorkManager()
  }
  override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()
  companion object {
    const val RECEIVER_EXPORTED = 0
    const val ACTION_UPDATE_DATA = "WIDGET_UPDATE_DATA"
    const val DEEPLINK_WEBVIEW = "exampleapp://web-news/"
    const val DEEPLINK_POST = "exampleapp://news/"
    const val DEEPLINK_COIN_RATES = "exampleapp://coin/"
  }
}
