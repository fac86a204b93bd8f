/*
 * Widget provider for a single coin. onUpdate redraws each instance through
 * updateAppWidgetSingleCoin, onReceive turns a tap broadcast into a deep link into the app, and
 * onDeleted drops each removed instance's stored coin name. Add, tap and delete events are logged
 * to Firebase Analytics.
 */
package valtefen.com.widgets.rates

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

import valtefen.com.utils.Preference

import com.google.firebase.analytics.FirebaseAnalytics

class RatesSingleCoinWidget : AppWidgetProvider() {

    companion object {
        val ACTION = "FIREBASE_EVENT"
        val EXTRA_ITEM_SLUG = "SINGLE_EXTRA_ITEM_SLUG"
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            updateAppWidgetSingleCoin(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onEnabled(context: Context) {
        // Runs when the first instance of this widget is placed.
        FirebaseAnalytics.getInstance(context).logEvent("add_widget_rates_single_coin", null)
    }

    override fun onDisabled(context: Context) {}

    override fun onReceive(context: Context, intent: Intent) {
        // The super call still dispatches the standard widget broadcasts to onUpdate, onDeleted
        // and the other callbacks.
        super.onReceive(context, intent)

        if (intent.action == ACTION) {
            // The extra holds "name/slug", so the first split part is the coin name. A missing
            // extra leaves both values null, and the text "null" then appears in the link and in
            // the event name.
            val itemSlugName = intent.getStringExtra(EXTRA_ITEM_SLUG)
            val slugSplits = itemSlugName?.split("/")

            val deepLink = "valtefen://coin/$itemSlugName"
            val appIntent = Intent(Intent.ACTION_VIEW)
            appIntent.data = Uri.parse(deepLink)
            appIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            FirebaseAnalytics.getInstance(context).logEvent("wigdet_clickon_${slugSplits?.get(0)}", null)

            // startActivity fails when nothing handles the valtefen scheme, and that failure must
            // not crash the receiver.
            try {
                context.startActivity(appIntent)
            } catch (e: Exception) {
                Log.e("Error", "initManyCoinsReload: ${Log.getStackTraceString(e)}")
            }
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            Preference.deletePrefSingeCoinName(context, appWidgetId)
        }

        FirebaseAnalytics.getInstance(context).logEvent("delete_widget_rates_single_coin", null)
    }
}
