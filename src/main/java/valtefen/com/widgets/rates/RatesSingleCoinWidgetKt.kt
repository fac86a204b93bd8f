/*
 * Renders one coin's rate into a small widget and registers the tap that opens it.
 * updateAppWidgetSingleCoin looks up the coin stored for the widget id in the cached rates JSON.
 * It fills in name, symbol, price and 24h change, sets the tap from
 * getPendingIntentClickSingleCoin, then loads the logo with Glide and pushes the views from its
 * callbacks. If the JSON fails to parse or no coin matches, nothing is pushed and the widget keeps
 * its last views.
 */
package valtefen.com.widgets.rates

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.widget.RemoteViews

import androidx.core.content.ContextCompat

import valtefen.com.R
import valtefen.com.utils.Preference
import valtefen.com.utils.Utils
import valtefen.com.utils.ServerUrls

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.telvivex.types.Rate
import com.telvivex.types.gson
import com.dylanvann.fastimage.GlideApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

internal fun getPendingIntentClickSingleCoin(
    context: Context,
    deeplink: String,
    appWidgetId: Int,
): PendingIntent {
    // FLAG_UPDATE_CURRENT with the widget id as request code replaces the extras of that widget's
    // earlier intent, so a changed coin takes effect on the next tap.
    return PendingIntent.getBroadcast(
        context,
        appWidgetId,
        Intent(context, RatesSingleCoinWidget::class.java).apply {
            action = RatesSingleCoinWidget.ACTION
            // Carries "name/slug", which RatesSingleCoinWidget.onReceive splits on the slash.
            putExtra(RatesSingleCoinWidget.EXTRA_ITEM_SLUG, deeplink)
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        },
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
    )
}

fun updateAppWidgetSingleCoin(
    context: Context,
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int,
) {
    try {
        val coinName = Preference.loadPrefSingleCoinName(context, appWidgetId)
        val data = Preference.readRatesData(context)
        val rateListType: Type = object : TypeToken<List<Rate>>() {}.type

        // A parse failure is reported to Crashlytics and treated as no data.
        val coins: List<Rate>? = try {
            gson.fromJson(data, rateListType)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }

        coins?.find { it?.name == coinName }?.let { coin ->
            val views = RemoteViews(
                context.packageName, R.layout.rates_widget_small
            ).apply {
                setTextViewText(R.id.tvSlug, coin.cryptoSymbol)
                setTextViewText(R.id.tvName, coin.name)

                val tickerSymbol = Utils.getCurrentTickerSymbol(context)
                val price = Utils.roundingPrice(coin.price?.toDoubleOrNull())
                // Each call builds fresh RemoteViews. Only prices of ten or more characters, such
                // as "1234567.89", get the smaller 50px text, and shorter ones keep the layout's
                // size.
                if(price.count() >= 10) {
                    setTextViewTextSize(R.id.tvPrice, TypedValue.COMPLEX_UNIT_PX,  50F)
                }
                setTextViewText(R.id.tvPrice, "$tickerSymbol$price")

                val daily = coin.change24h?.toFloat()
                // A null change leaves the field as the layout sets it. Only a positive value gets
                // a plus sign and the plus colour: 1.234 shows "+1.23%", while 0 shows "0.00%" in
                // the minus colour.
                daily?.let { number ->
                    if (number > 0) {
                        setTextViewText(R.id.tvChangeDay, "+${String.format(
                            "%.2f", number
                        )}%")
                        setTextColor(R.id.tvChangeDay,
                            ContextCompat.getColor(context, R.color.text_color_change_plus))
                    } else {
                        setTextViewText(R.id.tvChangeDay, "${String.format(
                            "%.2f", number
                        )}%")
                        setTextColor(R.id.tvChangeDay,
                            ContextCompat.getColor(context, R.color.text_color_change_minus))
                    }
                }

                // The container tap goes through the provider's broadcast rather than straight to
                // an activity.
                setOnClickPendingIntent(
                    R.id.singleWidgetContainer,
                    getPendingIntentClickSingleCoin(
                        context, "${coin.name}/${coin.slug}", appWidgetId
                    )
                )

                val imageUrl =
                    "${ServerUrls.ticker}/images/logo/${coin.cryptoSymbol}.png"

                // The RemoteViews are pushed only from these callbacks, so nothing appears until
                // the logo load ends, fails or is cleared.
                GlideApp.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            setImageViewBitmap(R.id.ivLogo, resource)
                            appWidgetManager.updateAppWidget(appWidgetId, this@apply)
                        }

                        // A cleared load still pushes the views, without a new logo.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            appWidgetManager.updateAppWidget(appWidgetId, this@apply)
                        }

                        // A failed logo load, such as a coin with no logo, still shows the price.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            appWidgetManager.updateAppWidget(appWidgetId, this@apply)
                        }
                    })
            }
        }

    } catch (e: Exception) {
        // Any other failure, such as one in reading preferences, is only logged.
        Log.e("Error", "initManyCoinsReload: ${Log.getStackTraceString(e)}")
    }
}
