/*
 * Fetches posts, coin rates and ticker metadata, stores each result as JSON through Preference,
 * and then broadcasts update intents so the home-screen widgets redraw from the stored data.
 * updateData and updateRatesData start the work on GlobalScope and return at once; the request
 * methods then run one after another inside that coroutine. Posts and ticker metadata go through
 * the Apollo GraphQL client, while rates come from a REST endpoint through OkHttp. Each request
 * method catches any exception and reports it to Crashlytics and Analytics, so an exception raised
 * before the save leaves the stored JSON as it was.
 */
package valtefen.com.graphql

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log

import valtefen.com.PostsQuery
import valtefen.com.TickersMetaQuery
import valtefen.com.utils.Preference
import valtefen.com.widgets.posts.ListPostsWidget
import valtefen.com.widgets.posts.SinglePostWidget
import valtefen.com.widgets.rates.HorizontalRatesManyCoinsWidget
import valtefen.com.widgets.rates.RatesManyCoinsWidget
import valtefen.com.widgets.rates.RatesSingleCoinWidget
import valtefen.com.utils.ServerUrls

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

class ApolloClientCT {
    /**
     * Built on first use and shared by the posts and ticker queries.
     */
    private val apolloClient by lazy {
        ApolloClient.Builder()
            .serverUrl(ServerUrls.graphql)
            .build()
    }

    /**
     * Used only by requestRates; BODY level logs full request and response bodies.
     */
    private val client: OkHttpClient by lazy {
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }

        OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .build()
    }

    /**
     * Asks for the first 10 posts (offset 0, length 10) for place "index"; an empty locale leaves
     * the short argument absent from the query instead of sending an empty string.
     */
    suspend fun requestPosts(
        context: Context,
        locale: String = ""
    ) {

        try {
            val apolloResponse = apolloClient.query(
                PostsQuery(
                    short = if (locale.isNotEmpty()) Optional.present(locale) else Optional.absent(),
                    offset = 0,
                    length = 10,
                    place = Optional.present("index")
                )
            )
            // A response without data, such as one carrying only GraphQL errors, makes this cast
            // throw, and the catch below handles it.
            val data: PostsQuery.Data = apolloResponse.execute().data as PostsQuery.Data
            val json = Gson().toJson(data)
            Preference.savePostsToSharedPreference(context, json)
            // Widgets are refreshed only after the save, so they read the new JSON.
            updateWidgetsPosts(context)
        } catch (e: Exception) {
            // The error is recorded in Crashlytics and also logged as an Analytics event carrying
            // the exception message.
            FirebaseCrashlytics.getInstance().recordException(e)
            val bundle = Bundle()
            bundle.putString("exception", e.message)
            val analytics = FirebaseAnalytics.getInstance(context)
            analytics.logEvent("error_load_posts_data_graphql", bundle)
            e.printStackTrace()
        }
    }

    /**
     * Builds one list from the top 50 coins by rank plus one entry for each coin from
     * Preference.loadMissingCoins, saves it with a timestamp and refreshes the rate widgets.
     */
    suspend fun  requestRates(
        context: Context,
        locale: String = "",
        fiatCurrencies: String = ""
    ) {

        try {
            // fiatCurrencies goes into the query as given, so "USD" yields fiatSymbol=USD; the
            // coin names below are passed through Uri.encode instead.
            val url = "${ServerUrls.ticker}/rates/index?fiatSymbol=$fiatCurrencies&rowCount=50&orderBy=rank&orderDir=asc&page=1"

            val request = Request.Builder()
                .url(url)
                .get()
                .build()

            // execute() blocks the coroutine's thread until the response arrives.
            val response = client.newCall(request).execute()
            if (response.isSuccessful) {
                // A missing body becomes "", which Gson parses to null, so the lookup below throws
                // and the catch handles it.
                val responseBody = response.body?.string() ?: ""
                val gson = Gson()
                val responseMap = gson.fromJson(responseBody, Map::class.java)
                // If "rates" is missing, the cast throws, and nothing is saved.
                val ratesList = responseMap["rates"] as List<Map<*, *>>

                // A null result skips the per-coin loop, leaving only the top list.
                val missingCoins = Preference.loadMissingCoins(context)

                // Mutable copy so saved coins append after the top entries; for example 50 top
                // rows and 2 matched coins give 52 entries.
                val updatedRatesList = ratesList.toMutableList()
                // Coins saved by the user are fetched one by one and appended to the top list
                missingCoins?.forEach { coin ->
                    val urlSingle = "${ServerUrls.ticker}/rates/index?" +
                            "fiatSymbol=$fiatCurrencies&search=${Uri.encode(coin)}&rowCount=10" +
                            "&orderBy=rank&orderDir=asc&page=1"

                    val requestSingle = Request.Builder()
                        .url(urlSingle)
                        .get()
                        .build()

                    // Coins are fetched one at a time; a non-success status only logs and moves
                    // on, but a thrown exception ends the whole method before anything is saved.
                    val responseSingle = client.newCall(requestSingle).execute()
                    if (responseSingle.isSuccessful) {
                        val responseBodySingle = responseSingle.body?.string() ?: ""
                        val responseMapSingle = gson.fromJson(responseBodySingle, Map::class.java)
                        val ratesSingleList = responseMapSingle["rates"] as List<Map<*, *>>

                        // Results are ordered by rank ascending, so the first row is the
                        // best-ranked match; a search with no rows adds nothing.
                        if (ratesSingleList.isNotEmpty()) {
                            updatedRatesList.add(ratesSingleList.first())
                        }
                    } else {
                        Log.e("requestRates", "Failed to fetch data for $coin: ${responseSingle.message}")
                        responseSingle.close()
                    }
                }

                // The stored JSON is the bare list of rate maps, not the wrapping response object.
                val ratesJson = gson.toJson(updatedRatesList)

                Preference.saveRatesToSharedPreference(context, ratesJson)
                // The update time is written only after the rates themselves.
                Preference.saveRatesUpdatedTimeToSharedPreference(context)
                updateWidgetsRates(context)
            } else {
                response.close()
            }

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            val bundle = Bundle()
            bundle.putString("exception", e.message)
            val analytics = FirebaseAnalytics.getInstance(context)
            analytics.logEvent("error_load_rates_data_graphql", bundle)
            e.printStackTrace()
        }
    }

    /**
     * Stores ticker metadata without refreshing any widget.
     */
    suspend fun requestTickersSymbol(context: Context) {
        try {
            val response = apolloClient.query(TickersMetaQuery())
            val data: TickersMetaQuery.Data = response.execute().data as TickersMetaQuery.Data
            val json = Gson().toJson(data)
            Preference.saveTickersSymbol(context, json)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            val bundle = Bundle()
            bundle.putString("exception", e.message)
            val analytics = FirebaseAnalytics.getInstance(context)
            analytics.logEvent("error_load_tickers_symbol_data_graphql", bundle)
            e.printStackTrace()
        }
    }

    /**
     * Builds a fresh client on every call; it does not reuse the lazy client above.
     */
    fun okhttp(): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }

        return OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .build()
    }

    /**
     * Ticker metadata is fetched only while none is stored; after that, rates and then posts are
     * requested in turn, and since each request catches its own errors, a failure in one does not
     * stop the next.
     */
    fun updateData(appContext: Context) {
        GlobalScope.launch {
            if (Preference.getTickersSymbol(appContext).isEmpty()) {
                requestTickersSymbol(appContext)
            }

            // The locale is read from preferences again for posts, so both requests use the stored
            // value.
            val locale = Preference.getShort(appContext)
            val fiatCurrencies = Preference.getFiatCurrencies(appContext)
            requestRates(appContext, locale, fiatCurrencies)

            requestPosts(appContext, Preference.getShort(appContext))
        }
    }

    /**
     * Refreshes rates alone, using the same preferences as updateData.
     */
    fun updateRatesData(appContext: Context) {
        GlobalScope.launch {
            val locale = Preference.getShort(appContext)
            val fiatCurrencies = Preference.getFiatCurrencies(appContext)
            requestRates(appContext, locale, fiatCurrencies)
        }
    }

    /**
     * For each post widget class, collects every placed instance ID and sends
     * ACTION_APPWIDGET_UPDATE directly to that provider; with no instances the ID array is empty.
     */
    fun updateWidgetsPosts(context: Context) {
        val ids1 = Intent(context, ListPostsWidget::class.java)
        ids1.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        val widgetManager1 = AppWidgetManager.getInstance(context)
        val thisWidget1 = ComponentName(context, ListPostsWidget::class.java)
        val allIds1 = widgetManager1.getAppWidgetIds(thisWidget1)
        ids1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allIds1)
        context.sendBroadcast(ids1)

        val ids2 = Intent(context, SinglePostWidget::class.java)
        ids2.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        val widgetManager2 = AppWidgetManager.getInstance(context)
        val thisWidget2 = ComponentName(context, SinglePostWidget::class.java)
        val allIds2 = widgetManager2.getAppWidgetIds(thisWidget2)
        ids2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allIds2)
        context.sendBroadcast(ids2)
    }

    /**
     * Same broadcast pattern as updateWidgetsPosts, applied to the three rate widget classes.
     */
    fun updateWidgetsRates(context: Context) {
        val ids1 = Intent(context, RatesSingleCoinWidget::class.java)
        ids1.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        val widgetManager1 = AppWidgetManager.getInstance(context)
        val thisWidget1 = ComponentName(context, RatesSingleCoinWidget::class.java)
        val allIds1 = widgetManager1.getAppWidgetIds(thisWidget1)
        ids1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allIds1)
        context.sendBroadcast(ids1)

        val ids2 = Intent(context, RatesManyCoinsWidget::class.java)
        ids2.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        val widgetManager2 = AppWidgetManager.getInstance(context)
        val thisWidget2 = ComponentName(context, RatesManyCoinsWidget::class.java)
        val allIds2 = widgetManager2.getAppWidgetIds(thisWidget2)
        ids2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allIds2)
        context.sendBroadcast(ids2)

        val ids3 = Intent(context, HorizontalRatesManyCoinsWidget::class.java)
        ids3.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        val widgetManager3 = AppWidgetManager.getInstance(context)
        val thisWidget3 = ComponentName(context, HorizontalRatesManyCoinsWidget::class.java)
        val allIds3 = widgetManager3.getAppWidgetIds(thisWidget3)
        ids3.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allIds3)
        context.sendBroadcast(ids3)

    }
}
