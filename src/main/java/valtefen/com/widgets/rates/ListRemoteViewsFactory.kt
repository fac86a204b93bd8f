/*
 * Supplies the rows of a collection widget's list, one row per saved coin for the given widget id,
 * showing its name, price and 24-hour change, a logo and, in larger layouts, a daily price graph.
 * The coin list is reread from preferences in getCount, onDataSetChanged and each getViewAt, so
 * every row reflects the saved list as it stands when the row is built. getViewAt chooses the row
 * layout from a cell pair computed from the widget's size options. It downloads images
 * synchronously through Glide and attaches a fill-in intent whose extra carries the coin's name
 * and slug for the provider's click handling.
 */
package valtefen.com.widgets.rates

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import androidx.core.content.ContextCompat

import valtefen.com.R
import valtefen.com.utils.Preference
import valtefen.com.utils.Utils
import valtefen.com.utils.ServerUrls

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.telvivex.types.Rate
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * appWidgetId is the key for both the saved coin list and the size options this factory reads.
 */
class ListRemoteViewsFactory(
    private val context: Context,
    private val appWidgetId: Int
) : RemoteViewsService.RemoteViewsFactory {

    /**
     * Cached copy of the saved list. Entries may be null, and a null entry renders as an error
     * row.
     */
    private var coins = listOf<Rate?>()

    /**
     * Returning null lets the host show its default loading view while rows are built.
     */
    override fun getLoadingView(): RemoteViews? = null

    override fun getCount(): Int {
        coins = Preference.loadPrefManyCoinsNameListCoins(context, appWidgetId)
        return coins.size
    }

    /**
     * The item id is simply the position passed in.
     */
    override fun getItemId(id: Int): Long = id.toLong()

    /**
     * Ids are plain positions, so a row's id changes whenever coins are reordered; they are not
     * stable, and the host does not reuse a cached row for another coin.
     */
    override fun hasStableIds(): Boolean = false

    override fun getViewTypeCount(): Int = 1 // Родительский адаптер должен иметь только 1 ViewType.

    override fun getViewAt(pos: Int): RemoteViews {
        val options = AppWidgetManager.getInstance(context).getAppWidgetOptions(appWidgetId)
        // Reloaded again because the list may have changed since getCount; if it shrank, a pos
        // past its end gets an empty row.
        coins = Preference.loadPrefManyCoinsNameListCoins(context, appWidgetId)
        // Maximum height in dp from the widget options. It is the base for sizing rows in graph
        // layouts.
        val widgetHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)

        val widgetOptions = AppWidgetManager.getInstance(context).getAppWidgetOptions(appWidgetId)
        val minHeight = widgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
        val maxHeight = widgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
        val minWidth = widgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        val maxWidth = widgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)

        // Only a first value of 4 or 5 from this pair selects the graph row layout. The second
        // value chooses the row height rule below.
        val cellInfo = Utils.calcCellForWidget(minHeight, maxHeight, minWidth, maxWidth)
        val isTypeWithGraph = cellInfo.first == 4 || cellInfo.first == 5

        val remoteViews = if (isTypeWithGraph) {
            RemoteViews(context.packageName, R.layout.list_item_coin_for_many_widget_with_graph)
        } else {
            RemoteViews(context.packageName, R.layout.list_item_coin_for_many_widget)
        }

        if (coins.getOrNull(pos) != null) {
            val mode = context.resources.getString(R.string.mode)

            if (isTypeWithGraph) {
                // setViewLayoutHeight exists only from API 31. On older systems, rows keep the
                // height set in their layout.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    when (cellInfo.second) {
                        1 ->remoteViews.setViewLayoutHeight(R.id.containerItemCoinsRates, widgetHeight.toFloat() - 5, TypedValue.COMPLEX_UNIT_DIP)
                        // Integer division truncates before 5 dp is subtracted. For example, a 302
                        // dp widget gives 302 / 3 = 100, so each row is 95 dp.
                        2 -> remoteViews.setViewLayoutHeight(R.id.containerItemCoinsRates, widgetHeight / 3 - 5f, TypedValue.COMPLEX_UNIT_DIP)
                        3 -> remoteViews.setViewLayoutHeight(R.id.containerItemCoinsRates, widgetHeight / 4 - 5f, TypedValue.COMPLEX_UNIT_DIP)
                        // Cases 4 and 5 split the height evenly across all saved coins. For
                        // example, 400 dp with 5 coins gives 80 - 5 = 75 dp per row. coins is
                        // non-empty here because a coin exists at pos.
                        4 -> remoteViews.setViewLayoutHeight(R.id.containerItemCoinsRates, widgetHeight / coins.size - 5f, TypedValue.COMPLEX_UNIT_DIP)
                        5 -> remoteViews.setViewLayoutHeight(R.id.containerItemCoinsRates, widgetHeight / coins.size - 5f, TypedValue.COMPLEX_UNIT_DIP)
                    }
                }

                val fiatSymbol =
                    Preference.getFiatCurrencies(context)
                // The Night value of the mode string resource selects the dark graph image. Both
                // URLs end in the coin symbol and the saved fiat code.
                val urlGraph = if (mode == "Night")
                    "${ServerUrls.ticker}/graph/daily/dark/${coins[pos]?.cryptoSymbol}-${fiatSymbol}.png"
                else
                    "${ServerUrls.ticker}/graph/daily/${coins[pos]?.cryptoSymbol}-${fiatSymbol}.png"

                try {
                    // submit().get() blocks until the bitmap arrives or loading fails. Caching is
                    // off, so each row build fetches the graph again. On failure the exception is
                    // reported and the image view is left unset.
                    val graphBitmap = Glide.with(context)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .load(urlGraph)
                        .submit().get()

                    remoteViews.setImageViewBitmap(R.id.ivGraph, graphBitmap)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                remoteViews.setTextViewText(R.id.tvLabel, coins[pos]?.name)
            }

            val currentTickerSymbol = Utils.getCurrentTickerSymbol(context)

            // Имя монеты.
            remoteViews.setTextViewText(R.id.tvName, coins[pos]?.name)

            // Стоимость валюты.
            remoteViews.setTextViewText(
                R.id.tvPrice, "$currentTickerSymbol${
                    Utils.roundingPrice(
                        coins[pos]?.price?.toDoubleOrNull()
                    )
                }"
            )

            // Изменения.
            val changeDay = coins[pos]?.change24h?.toFloat()
            if (changeDay != null) {
                // Zero falls into the else branch and shows 0.00% in the minus color, while 1.234
                // shows as +1.23%.
                if (changeDay > 0) {
                    val roundedText = String.format("%.2f", changeDay)
                    remoteViews.setTextViewText(R.id.tvChangeDay, "+$roundedText%")
                    remoteViews.setTextColor(
                        R.id.tvChangeDay,
                        ContextCompat.getColor(context, R.color.text_color_change_plus)
                    )
                } else {
                    val roundedText = String.format("%.2f", changeDay)
                    remoteViews.setTextViewText(R.id.tvChangeDay, "$roundedText%")
                    remoteViews.setTextColor(
                        R.id.tvChangeDay,
                        ContextCompat.getColor(context, R.color.text_color_change_minus)
                    )
                }
            }

            // The extra joins name and slug with a slash, e.g. Bitcoin/bitcoin. The provider's
            // onReceive uses the part before the first slash for analytics and the whole value in
            // the deep link.
            val extras = Bundle()
            extras.putString(
                RatesManyCoinsWidget.EXTRA_ITEM_SLUG,
                coins[pos]?.name + "/" + coins[pos]?.slug
            )
            val fillInIntent = Intent()
            fillInIntent.putExtras(extras)
            // The host merges this intent into the pending intent template the provider set on the
            // list, so tapping the row sends these extras.
            remoteViews.setOnClickFillInIntent(R.id.containerItemCoinsRates, fillInIntent)

            try {
                // The logo load also blocks, but unlike the graph it keeps Glide's default
                // caching.
                val logoBitmap = Glide.with(context)
                    .asBitmap()
                    .load("${ServerUrls.ticker}/images/logo/${coins[pos]?.cryptoSymbol}.png")
                    .submit().get()
                remoteViews.setImageViewBitmap(R.id.ivLogo, logoBitmap)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }


        } else {
            // A position with no coin, or with a null entry, yields a row whose name reads Error
            // loading.
            remoteViews.setTextViewText(R.id.tvName, "Error loading")
        }

        return remoteViews
    }

    override fun onCreate() {
    }

    override fun onDestroy() {
    }

    override fun onDataSetChanged() {
        // Reloading here keeps coins in step with the saved list before the host calls getCount
        // and getViewAt again.
        coins = Preference.loadPrefManyCoinsNameListCoins(context, appWidgetId)
    }
}
