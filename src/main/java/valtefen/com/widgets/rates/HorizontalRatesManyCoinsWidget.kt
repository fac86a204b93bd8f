/*
 * Runs the horizontal many-coins rates widget. Updates and option changes rebuild RemoteViews
 * through the shared helpers initReload and setUI. onReceive handles two custom actions: a coin
 * tap opens a deep link, and a reload tap forwards a broadcast. Each widget's coin list is stored
 * in Preference under its widget id and is removed when that widget is deleted. Adding a widget,
 * deleting one and tapping a coin are logged to Firebase Analytics.
 */
package valtefen.com.widgets.rates

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.RemoteViews

import valtefen.com.R
import valtefen.com.utils.Preference

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Implementation of App Widget functionality.
 */
class HorizontalRatesManyCoinsWidget : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            updateAppWidgetHorizontalManyCoins(context, appWidgetManager, appWidgetId)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    override fun onEnabled(context: Context) {
        // Enter relevant functionality for when the first widget is created
        FirebaseAnalytics.getInstance(context).logEvent("add_widget_horizontal_rates", null)
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ACTION) {
            val slug = intent.getStringExtra(EXTRA_ITEM_SLUG)
            if (slug.isNullOrEmpty()) return
            val uri = "valtefen://coin/$slug"
            val deeplinkIntent = Intent(Intent.ACTION_VIEW)
            deeplinkIntent.data = Uri.parse(uri)
            // A new-task flag is needed because the activity is started from a receiver context,
            // not from an Activity.
            deeplinkIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // split always returns at least one element, so event[0] is the text before the first
            // slash, or the whole string if there is none.
            val event = slug.split("/")
            FirebaseAnalytics.getInstance(context).logEvent("$FIREBASE_CLICKON${event[0]}", null)
            context.startActivity(deeplinkIntent)
        } else if (intent.action == ACTION_UPDATE_DATA) {
            // The reload action is forwarded to the app's own receiver for the same action
            // string, which starts the rates refresh.
            val backgroundIntent = Intent(ACTION_UPDATE_DATA).setPackage(context.packageName)
            context.sendBroadcast(backgroundIntent)
        }
        // Called for every action, so the standard widget broadcasts still reach onUpdate,
        // onDeleted and the other callbacks.
        super.onReceive(context, intent)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        appWidgetIds.forEach {
            // Removes the stored coin list for each deleted widget id.
            Preference.deletePrefManyCoins(context, it)
        }
        FirebaseAnalytics.getInstance(context).logEvent("delete_widget_horizontal_rates", null)
    }

    override fun onDisabled(context: Context) {}

    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle?) {

        // On a resize or options change, the widget is rebuilt from its stored list with the same
        // layout as onUpdate.
        val listCoins = Preference.loadPrefHorizontalManyCoinsNameListCoins(context, appWidgetId)

        val views = RemoteViews(context.packageName, R.layout.horizontal_rates_many_coins_widget)
        initReload(views, context, R.id.iv_reload, R.id.tv_update)
        setUI(listCoins, views, context, appWidgetId)

        initReload(views, context, R.id.iv_reload, R.id.tv_update)
        setUI(listCoins, views, context, appWidgetId)


        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views)
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    /**
     * setUI and initReload build their PendingIntents from these action strings and this extra
     * key. onReceive matches on the same values.
     */
    companion object {
        val EXTRA_ITEM_SLUG = "HORIZONTAL_EXTRA_ITEM_SLUG"
        val ACTION = "CLICK_ITEM"
        var ACTION_UPDATE_DATA = "WIDGET_UPDATE_DATA"
        val FIREBASE_CLICKON = "widget_hr_clickon_"
    }
}
