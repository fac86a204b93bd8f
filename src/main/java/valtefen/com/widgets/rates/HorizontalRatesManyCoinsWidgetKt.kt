/*
 * Builds the RemoteViews content of the horizontal many-coins widget. The update path loads the
 * widget's stored coin list, creates the layout, and lets initReload wire the reload button and
 * timestamp. setUI then fills up to five coin slots, and updateAppWidget pushes the result.
 * Nothing reaches the screen until that push, so both helpers must run on the views before it.
 */
package valtefen.com.widgets.rates

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews

import androidx.core.content.ContextCompat

import valtefen.com.R
import valtefen.com.utils.Preference
import valtefen.com.utils.Utils

import com.telvivex.types.Rate
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Wires the reload button to broadcast ACTION_UPDATE_DATA to HorizontalRatesManyCoinsWidget (an
 * explicit broadcast, as Android 8 and later deliver no implicit one to a manifest receiver) and
 * shows the last rates update time. Request code 0 is shared, so every widget gets the same
 * PendingIntent.
 */
internal fun initReload(views: RemoteViews, context: Context, iv_reload: Int, tv_update: Int) {
    // From Android 12, a PendingIntent must declare mutability. The reload intent needs no
    // fill-in, so it is immutable.
    val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE}
    else {PendingIntent.FLAG_UPDATE_CURRENT}
    val intent = Intent(context, HorizontalRatesManyCoinsWidget::class.java)
    // This event is logged each time the views are built, not when reload is tapped.
    FirebaseAnalytics.getInstance(context).logEvent("coin_widgets_data_refresh", null)
    intent.action = HorizontalRatesManyCoinsWidget.ACTION_UPDATE_DATA
    val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, flag)

    // The time is read at build time, so the label shows the last stored update until the next
    // rebuild.
    views.setTextViewText(tv_update, "Updated at " + Preference.readRatesUpdatedTime(context))

    views.setOnClickPendingIntent(iv_reload, pendingIntent)
}

@SuppressLint("DiscouragedApi")
internal fun setUI(listCoins: List<Rate>, views: RemoteViews, context: Context, appWidgetId: Int) {
    // The count is capped at five slots. A list of 8 fills slots 0 to 4, and a list of 3 fills
    // slots 0 to 2 while slots 3 and 4 keep the layout's content.
    val count = listCoins.size.coerceAtMost(5)
    // index and coin always hold the same value here.
    for ((index, coin) in (0 until count).withIndex()) {
        listCoins[coin]?.let { rate ->
            val name = rate.cryptoSymbol ?: return@let
            val slug = rate.slug ?: return@let
            val symbol = Utils.getCurrentTickerSymbol(context)
            val price = Utils.roundingPrice(rate.price?.toDoubleOrNull())
            val change = rate.change24h?.toFloat()

            // View ids are resolved by name. For example, slot 2 uses tvName2, tvPrice2,
            // tvChangeDay2 and rl_coin2, so the layout must define each of these. getIdentifier
            // returns 0 for a name it cannot find.
            val tvName = "tvName$index"
            val tvPrice = "tvPrice$index"
            val tvChangeDay = "tvChangeDay$index"
            val rlCoin = "rl_coin$index"
            val tvNameId = context.resources.getIdentifier(tvName, "id", context.packageName)
            val tvPriceId = context.resources.getIdentifier(tvPrice, "id", context.packageName)
            val tvChangeDayId =
                context.resources.getIdentifier(tvChangeDay, "id", context.packageName)
            val rlCoinId = context.resources.getIdentifier(rlCoin, "id", context.packageName)
            views.setTextViewText(tvNameId, name)
            // Long prices get a smaller font. A 10-character price such as "0.00001234" is shown
            // at 10dp, and a shorter one at 11dp.
            if (price.length >= 10) {
                views.setTextViewTextSize(tvPriceId,  android.util.TypedValue.COMPLEX_UNIT_DIP,10f)
            } else views.setTextViewTextSize(tvPriceId, android.util.TypedValue.COMPLEX_UNIT_DIP, 11f)
            views.setTextViewText(tvPriceId, "$symbol$price")
            // A null change leaves the change view untouched. Only positive values get a "+"
            // prefix and the plus color, so 1.234 shows "+1.23%", while 0 shows "0.00%" and -0.5
            // shows "-0.50%" in the minus color. Formatting follows the default locale.
            if (change != null)
                if (change > 0.0f) {
                    val value = String.format("%.2f", change)
                    views.setTextViewText(tvChangeDayId, "+$value%")
                    views.setTextColor(tvChangeDayId, ContextCompat.getColor(context, R.color.text_color_change_plus))
                } else {
                    val value = String.format("%.2f", change)
                    views.setTextViewText(tvChangeDayId, "$value%")
                    views.setTextColor(tvChangeDayId, ContextCompat.getColor(context, R.color.text_color_change_minus))
                }
            val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT

            val intent = Intent(context, HorizontalRatesManyCoinsWidget::class.java)
            intent.action = HorizontalRatesManyCoinsWidget.ACTION
            intent.putExtra(HorizontalRatesManyCoinsWidget.EXTRA_ITEM_SLUG, "${name}/${slug}")
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            // PendingIntents that differ only in extras count as equal, so a distinct request code
            // per widget and slot keeps each slug separate. For example, widget 7, slot 3 uses
            // 703.
            views.setOnClickPendingIntent(rlCoinId, PendingIntent.getBroadcast(context, appWidgetId * 100 + index, intent, flag))
        }
    }
}

internal fun updateAppWidgetHorizontalManyCoins(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {

    val listCoins = Preference.loadPrefHorizontalManyCoinsNameListCoins(context, appWidgetId)

    // Construct the RemoteViews object
    val views = RemoteViews(context.packageName, R.layout.horizontal_rates_many_coins_widget)
    initReload(views, context, R.id.iv_reload, R.id.tv_update)

    setUI(listCoins, views, context, appWidgetId)
    // Asks any collection adapter bound to rl_coins to reload its data before the views are
    // pushed.
    appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.rl_coins)
    // Instruct the widget manager to update the widget
    appWidgetManager.updateAppWidget(appWidgetId, views)
}
