/*
 * Builds and pushes the RemoteViews for a widget that lists many coins. updateAppWidgetManyCoins
 * is the entry point. It sets the refresh button and update time through initManyCoinsReload,
 * picks the logo through initAppLogo, and binds the list to ListRatesManyCoinsWidgetService. It
 * then installs a per-widget click template from getPendingIntentClickManyCoins. Every
 * PendingIntent here uses the widget id as its request code, so different instances get different
 * intents.
 */
package valtefen.com.widgets.rates

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.widget.RemoteViews

import valtefen.com.R
import valtefen.com.utils.Preference
import valtefen.com.utils.Utils

/**
 * The click template's request code is the widget id, so each instance keeps its own
 * PendingIntent and its own widget id extra.
 */
internal fun getPendingIntentClickManyCoins(context: Context, appWidgetId: Int): PendingIntent {
    return PendingIntent.getBroadcast(
        context,
        appWidgetId,
        Intent(context, RatesManyCoinsWidget::class.java).apply {
            action = RatesManyCoinsWidget.ACTION
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        },
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
    )
}

internal fun initAppLogo(
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int,
    views: RemoteViews,
) {
    // Only the first value of the cell calculation is used, and any value outside 1 to 3,
    // including 0, takes ic_widget_logo.
    val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
    val cells = Utils.calcCellForWidget(
        options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT),
        options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT),
        options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH),
        options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)
    ).first

    // Small widgets (up to three cells) get the compact logo
    if (cells == 1 ||
        cells == 2 ||
        cells == 3
    ) {
        views.setImageViewResource(R.id.iv_logo, R.drawable.ic_logo)
    } else {
        views.setImageViewResource(R.id.iv_logo, R.drawable.ic_widget_logo)
    }
}

internal fun initManyCoinsReload(
    views: RemoteViews,
    context: Context,
    reloadViewId: Int,
    updatedTextViewId: Int,
    appWidgetId: Int,
) {
    try {
        // This uses the same request code as the click template but a different action, so the two
        // PendingIntents stay distinct. It is immutable because nothing fills it in.
        val updateIntent = PendingIntent.getBroadcast(
            context,
            appWidgetId,
            Intent(context, RatesManyCoinsWidget::class.java).apply {
                action = HorizontalRatesManyCoinsWidget.ACTION_UPDATE_DATA
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            },
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )

        views.setTextViewText(
            updatedTextViewId,
            "Updated at ${Preference.readRatesUpdatedTime(context)}"
        )
        views.setOnClickPendingIntent(reloadViewId, updateIntent)
    } catch (e: Exception) {
        Log.e("Error", "initManyCoinsReload: ${Log.getStackTraceString(e)}")
    }
}

internal fun updateAppWidgetManyCoins(
    context: Context,
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int,
) {
    val serviceIntent = Intent(context, ListRatesManyCoinsWidgetService::class.java).apply {
        putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // Extras do not count in intent equality. Writing the whole intent, widget id included,
        // into its data keeps each widget's list service factory separate.
        data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
    }

    val views = RemoteViews(context.packageName, R.layout.rates_many_coins_widget).apply {
        initManyCoinsReload(this, context, R.id.iv_reload, R.id.tv_update, appWidgetId)
        initAppLogo(appWidgetManager, appWidgetId, this)
        setRemoteAdapter(R.id.lvCoins, serviceIntent)
        setPendingIntentTemplate(R.id.lvCoins, getPendingIntentClickManyCoins(context, appWidgetId))
    }

    // Makes the list fetch fresh rows from the service factory.
    appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.lvCoins)
    appWidgetManager.updateAppWidget(appWidgetId, views)
}
