package valtefen.com.widgets.rates

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.RemoteViews

import valtefen.com.R
import valtefen.com.graphql.ApolloClientCT
import valtefen.com.utils.Preference

import com.google.firebase.analytics.FirebaseAnalytics

class RatesManyCoinsWidget : AppWidgetProvider() {

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {

        // Only the maximum sizes are passed to the service, as extras named width and height.
        val width = newOptions?.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)
        val height = newOptions?.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)

        val intent = Intent(context, ListRatesManyCoinsWidgetService::class.java)
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        intent.putExtra("width", width)
        intent.putExtra("height", height)
        // Putting the intent's own URI in its data makes intents for different widget ids unequal
        // under Intent.filterEquals, so the system does not share one list adapter between
        // widgets.
        intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))

        val views = RemoteViews(context.packageName, R.layout.rates_many_coins_widget)
        initAppLogo(appWidgetManager, appWidgetId, views)
        initReload(views, context, R.id.iv_reload, R.id.tv_update)
        views.setRemoteAdapter(R.id.lvCoins, intent)
        views.setPendingIntentTemplate(
            R.id.lvCoins,
            getPendingIntentClickManyCoins(
                context,
                appWidgetId
            )
        )
        appWidgetManager.updateAppWidget(appWidgetId, views)
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            Preference.deletePrefManyCoins(context, appWidgetId)
        }
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        // One event is logged per onDeleted call, however many ids it carries.
        firebaseAnalytics.logEvent("delete_widget_rates_many_coins", null)
    }

    override fun onDisabled(context: Context) {}

    override fun onEnabled(context: Context) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        // onEnabled runs only when the first instance of this provider is placed, so later
        // additions log nothing here.
        firebaseAnalytics.logEvent("add_widget_rates_many_coins", null)
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ACTION) {
            val itemSlug = intent.getStringExtra(EXTRA_ITEM_SLUG)

            if (itemSlug.isNullOrEmpty()) return

            val url = "valtefen://coin/$itemSlug".replace(" ", "-")

            val deeplinkIntent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
                // NEW_TASK is required because the activity is started from a receiver context
                // rather than an activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // The name before the first slash completes the analytics event, e.g.
            // wigdet_mc_clickon_Bitcoin.
            val code = itemSlug.split("/")[0]
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            firebaseAnalytics.logEvent("$FIREBASE_STRING$code", null)
            context.startActivity(deeplinkIntent)
        } else if (intent.action == HorizontalRatesManyCoinsWidget.ACTION_UPDATE_DATA) {
            // The reload button's broadcast starts the rates refresh.
            ApolloClientCT().updateRatesData(context)
        }
        // The base class still dispatches the standard widget broadcasts to onUpdate, onDeleted
        // and the other callbacks.
        super.onReceive(context, intent)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        for (appWidgetId in appWidgetIds) {
            updateAppWidgetManyCoins(
                context,
                appWidgetManager,
                appWidgetId
            )
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    companion object{
        /**
         * ACTION is the broadcast action that onReceive treats as a row tap, and EXTRA_ITEM_SLUG
         * is the extra key shared with ListRemoteViewsFactory.
         */
        const val ACTION = "CLICK_ITEM"
        const val FIREBASE_STRING = "wigdet_mc_clickon_"
        const val EXTRA_ITEM_SLUG = "EXTRA_ITEM_SLUG"
    }
}
