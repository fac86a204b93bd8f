/*
 * Keeps the app's small persistent state in several SharedPreferences files: a cached rates JSON
 * string and a posts JSON string, each saved with a timestamp, a short update-time stamp,
 * per-widget coin selections keyed by widget id, a stored code with a fiat currency default, a
 * tickers string and an accumulated missing-coins list. Rates come in through
 * saveRatesToSharedPreference and go out through readRatesData. getCoinsByNames and the widget
 * loaders parse that JSON with Gson into Rate lists and match it against selection strings. Until
 * rates have been saved those methods return empty lists; after that, an empty or unmatched
 * selection falls back to a default subset of the cache.
 */
package valtefen.com.utils

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import com.telvivex.types.Rate
import com.telvivex.types.gson
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Stateless singleton: every method opens its preference file through the given Context on each
 * call, so nothing is cached between calls.
 */
object Preference {

    /**
     * File shared by the KEY_NAME_SHORT and KEY_NAME_FIAT_CURRENCIES entries.
     */
    const val SHARED_PREFERENCE = "SharedPreference"
    const val KEY_NAME_SHORT = "Short"
    const val KEY_NAME_FIAT_CURRENCIES = "FiatCurrencies"
    /**
     * Stored in the PREFS_NAME_WIDGETS file, not in SHARED_PREFERENCE, as one comma-joined string.
     */
    const val KEY_NAME_MISSING_COINS = "KEY_NAME_MISSING_COINS"
    const val DEFAULT_FIAT_CURRENCIES = "USD"
    const val KEY_NAME_SHORT_DEFAULT = "en"
    const val PREFS_RATES_NAME = "RatesData"
    const val PREFS_POSTS_NAME = "PostsData"
    const val PREFS_KEY_TIME = "time"
    const val PREFS_KEY_DATA = "data"
    /**
     * Used both as the file name and as the key inside it, so the update time lives in its own
     * file apart from the rates data.
     */
    const val PREFS_KEY_UPDATED_TIME = "updated_time"
    /**
     * These widget prefixes are concatenated with the widget id, so widget 7 is stored under
     * "single_coin_7".
     */
    const val KEY_NAME_SINGLE_COIN_WIDGET = "single_coin_"
    const val KEY_RATES_MANY_COINS_WIDGET = "many_coins_"
    const val KEY_RATES_HORIZONTAL_MANY_COINS_WIDGET = "horizontal_many_coins_"
    const val PREFS_NAME_WIDGETS = "RatesWidgetPreference"
    const val SHARED_PREFERENCE_TICKERS_SYMBOLS = "SharedPreferenceSymbols"
    const val KEY_SYMBOLS = "languages"
    const val DEFAULT_COIN_NAME = "BTC"

    /**
     * Matches names against Rate.name exactly and case-sensitively, keeping the order of
     * listCoins; a name repeated in the list is added twice.
     */
    fun getCoinsByNames(context: Context, listCoins: String): List<Rate> {
        // "[BTC, ,ETH]" becomes "BTC, ,ETH", then ["BTC", " ", "ETH"], then after trim and filter
        // ["BTC", "ETH"].
        val listSelectedCoins =
            listCoins.replace("[", "").replace("]", "").split(",").map { it.trim() }
                .filter { it.isNotEmpty() }

        val rates = readRatesData(context)
        // An empty string means no rates were ever saved, so parsing is skipped.
        if (rates.isNotEmpty()) {
            val type = object : TypeToken<List<Rate>>() {}.type

            // Elements are typed nullable because Gson can place null entries in the list for JSON
            // nulls, which the lookups below must tolerate.
            var cachedRates: List<Rate?>? = null
            try {
                cachedRates = gson.fromJson(rates, type)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            // A parse failure leaves cachedRates null, so a corrupt cache yields an empty list rather
            // than a crash.
            if (cachedRates.isNullOrEmpty()) {
                return arrayListOf()
            }

            val foundCoins = mutableListOf<Rate>()
            listSelectedCoins.forEach {
                // find takes the first cached rate with that name; names with no match are
                // silently dropped.
                cachedRates.find { rate -> rate?.name == it }?.let { rate ->
                    foundCoins.add(rate)
                }
            }
            val result = foundCoins.toList()
            if (result.isEmpty()) {
                // take(4) runs before filterNotNull, so null entries among the first four shrink
                // the fallback below four items.
                return cachedRates.take(4).filterNotNull().toList()
            }
            return result
        }
        return arrayListOf()
    }

    /**
     * The default applies only when the key is absent; a stored empty string is returned as it is.
     */
    fun loadPrefSingleCoinName(context: Context, appWidgetId: Int): String {
        val prefs = context.getSharedPreferences(PREFS_NAME_WIDGETS, Context.MODE_PRIVATE)
        return prefs.getString(KEY_NAME_SINGLE_COIN_WIDGET + appWidgetId, null) ?: DEFAULT_COIN_NAME
    }

    /**
     * Same parse-and-fallback flow as getCoinsByNames, but the selection comes from the widget's
     * stored string and matches on cryptoSymbol, ignoring case.
     */
    fun loadPrefManyCoinsNameListCoins(context: Context, appWidgetId: Int): List<Rate> {
        val prefs = context.getSharedPreferences(PREFS_NAME_WIDGETS, Context.MODE_PRIVATE)
        val listCoinsNames = prefs.getString(KEY_RATES_MANY_COINS_WIDGET + appWidgetId, "") ?: ""
        val ratesData = readRatesData(context)
        if (ratesData.isNotEmpty()) {
            val type = object : TypeToken<List<Rate>>() {}.type
            var cachedRates: List<Rate>? = null
            try {
                cachedRates = gson.fromJson(ratesData, type)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            if (cachedRates.isNullOrEmpty()) {
                return arrayListOf()
            }

            val listCoins = mutableListOf<Rate>()

            if (listCoinsNames.isNotEmpty()) {
                // All spaces are stripped before splitting, so "[btc, Eth]" gives ["btc", "Eth"],
                // which still matches "BTC" and "ETH" in the cache.
                listCoinsNames.replace("[", "").replace("]", "").replace(" ", "").split(",")
                    .forEach { coinName ->
                        val rate = cachedRates.find { it.cryptoSymbol.equals(coinName.trim(), true) }
                        rate?.let { listCoins.add(it) }
                    }
            }

            // An empty selection or one where no symbol matched both end up here and show the
            // first four cached rates.
            if (listCoins.isEmpty()) {
                return cachedRates.take(4).toList()
            }

            return listCoins
        }
        return arrayListOf()
    }

    /**
     * Unlike the vertical loader, symbols here must match cryptoSymbol exactly, including case.
     */
    fun loadPrefHorizontalManyCoinsNameListCoins(context: Context, appWidgetId: Int): List<Rate> {
        val prefs = context.getSharedPreferences(PREFS_NAME_WIDGETS, Context.MODE_PRIVATE)
        val listCoinsNames = prefs.getString(
            KEY_RATES_HORIZONTAL_MANY_COINS_WIDGET + appWidgetId,
            ""
        )
        val ratesData = readRatesData(context)
        if (ratesData.isNotEmpty()) {
            val type = object : TypeToken<List<Rate>>() {}.type
            var cachedRates: List<Rate?>? = null
            try {
                cachedRates = gson.fromJson(ratesData, type)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            if (cachedRates.isNullOrEmpty()) {
                return arrayListOf()
            }

            val listCoins = mutableListOf<Rate>()

            if (!listCoinsNames.isNullOrEmpty()) {
                try {
                    listCoinsNames.replace("[", "").replace("]", "").replace(" ", "").split(",")
                        .forEach { coinName ->
                            val rate = cachedRates.find { it?.cryptoSymbol == coinName }
                            rate?.let { listCoins.add(it) }
                        }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    val bundle = Bundle().apply {
                        putString("exception", e.message)
                    }
                    FirebaseAnalytics.getInstance(context)
                        .logEvent("error_preference_kt_145_strange", bundle)
                }
            }

            if (listCoins.isEmpty()) {
                // The fallback keeps rates whose symbol is one of the five listed, in the order
                // they appear in the cache, not in the order of the when branches.
                val resultCoins = cachedRates.filterNotNull().filter {
                    when (it.cryptoSymbol) {
                        "BTC" -> true
                        "ETH" -> true
                        "BNB" -> true
                        "XRP" -> true
                        "ADA" -> true
                        else -> false
                    }
                }
                // A cache lacking some of these symbols yields fewer than five items, possibly
                // none.
                return resultCoins.toList().take(5)
            }

            return listCoins
        }
        return arrayListOf()
    }

    /**
     * Holds an "HH:mm" string written by saveRatesUpdatedTimeToSharedPreference, or "" if it was
     * never saved.
     */
    fun readRatesUpdatedTime(context: Context): String {
        val sharedPreference = context.getSharedPreferences(PREFS_KEY_UPDATED_TIME, Context.MODE_PRIVATE)
        return sharedPreference.getString(PREFS_KEY_UPDATED_TIME, "") ?: ""
    }

    /**
     * Callers treat the "" default as an empty cache.
     */
    fun readRatesData(context: Context): String {
        val sharedPreference = context.getSharedPreferences(PREFS_RATES_NAME, Context.MODE_PRIVATE)
        return sharedPreference.getString(PREFS_KEY_DATA, "") ?: ""
    }

    /**
     * Reads from a file separate from the rates cache, under the same data key name.
     */
    fun readPostsData(context: Context): String {
        val sharedPreference = context.getSharedPreferences(PREFS_POSTS_NAME, Context.MODE_PRIVATE)
        return sharedPreference.getString(PREFS_KEY_DATA, "") ?: ""
    }

    /**
     * Timestamp and data are written in one edit, so apply publishes them together; the formatter
     * uses the device default locale and time zone.
     */
    fun saveRatesToSharedPreference(appContext: Context, data: String) {
        val preferences = appContext.getSharedPreferences(PREFS_RATES_NAME, Context.MODE_PRIVATE)
        val dateFormatter = SimpleDateFormat("dd/M/yyyy hh:mm:ss a")
        val objDate = Date()
        val strDate: String = dateFormatter.format(objDate)
        preferences.edit()
            .putString(PREFS_KEY_TIME, strDate)
            .putString(PREFS_KEY_DATA, data)
            .apply()
    }

    /**
     * Stores a 24-hour clock time such as "14:05" with no date part.
     */
    fun saveRatesUpdatedTimeToSharedPreference(appContext: Context) {
        val preferences = appContext.getSharedPreferences(PREFS_KEY_UPDATED_TIME, Context.MODE_PRIVATE)
        val dateFormatter = SimpleDateFormat("HH:mm")
        val strDate: String = dateFormatter.format(Date())
        preferences.edit()
            .putString(PREFS_KEY_UPDATED_TIME, strDate)
            .apply()
    }

    /**
     * Mirrors saveRatesToSharedPreference for the posts file.
     */
    fun savePostsToSharedPreference(appContext: Context, data: String) {
        val preferences = appContext.getSharedPreferences(PREFS_POSTS_NAME, Context.MODE_PRIVATE)
        val dateFormatter = SimpleDateFormat("dd/M/yyyy hh:mm:ss a")
        val objDate = Date()
        val strDate: String = dateFormatter.format(objDate)
        preferences.edit()
            .putString(PREFS_KEY_TIME, strDate)
            .putString(PREFS_KEY_DATA, data)
            .apply()
    }

    /**
     * The stored text is returned verbatim by loadPrefSingleCoinName.
     */
    fun savePrefSingeCoinName(context: Context, appWidgetId: Int, text: String) {
        val prefs: SharedPreferences =
            context.getSharedPreferences(PREFS_NAME_WIDGETS, Context.MODE_PRIVATE)
        val prefsEditor: SharedPreferences.Editor = prefs.edit()
        prefsEditor.putString(KEY_NAME_SINGLE_COIN_WIDGET + appWidgetId, text)
        prefsEditor.apply()
    }

    /**
     * Loaders accept text such as "[BTC, ETH]" or "BTC,ETH", since brackets and spaces are
     * stripped before splitting.
     */
    fun savePrefManyCoinsName(context: Context, appWidgetId: Int, text: String) {
        val prefs: SharedPreferences =
            context.getSharedPreferences(PREFS_NAME_WIDGETS, Context.MODE_PRIVATE)
        val prefsEditor: SharedPreferences.Editor = prefs.edit()
        prefsEditor.putString(KEY_RATES_MANY_COINS_WIDGET + appWidgetId, text)
        prefsEditor.apply()
    }

    /**
     * Stored case matters, because loadPrefHorizontalManyCoinsNameListCoins compares symbols
     * exactly.
     */
    fun saveHorizontalPrefManyCoinsName(context: Context, appWidgetId: Int, text: String) {
        val prefs: SharedPreferences =
            context.getSharedPreferences(PREFS_NAME_WIDGETS, Context.MODE_PRIVATE)
        val prefsEditor: SharedPreferences.Editor = prefs.edit()
        prefsEditor.putString(KEY_RATES_HORIZONTAL_MANY_COINS_WIDGET + appWidgetId, text)
        prefsEditor.apply()
    }

    /**
     * After removal, loadPrefSingleCoinName falls back to DEFAULT_COIN_NAME.
     */
    fun deletePrefSingeCoinName(context: Context, appWidgetId: Int) {
        val prefs: SharedPreferences =
            context.getSharedPreferences(PREFS_NAME_WIDGETS, Context.MODE_PRIVATE)
        val prefsEditor: SharedPreferences.Editor = prefs.edit()
        prefsEditor.remove(KEY_NAME_SINGLE_COIN_WIDGET + appWidgetId)
        prefsEditor.apply()
    }

    /**
     * After removal, loadPrefManyCoinsNameListCoins falls back to the first four cached rates.
     */
    fun deletePrefManyCoins(context: Context, appWidgetId: Int) {
        val prefs: SharedPreferences =
            context.getSharedPreferences(PREFS_NAME_WIDGETS, Context.MODE_PRIVATE)
        val prefsEditor: SharedPreferences.Editor = prefs.edit()
        prefsEditor.remove(KEY_RATES_MANY_COINS_WIDGET + appWidgetId)
        prefsEditor.apply()
    }

    /**
     * A stored "ru" is reported as "en", as are a missing key and a null value.
     */
    fun getShort(context: Context): String {
        val sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE, Context.MODE_PRIVATE)
        var result = KEY_NAME_SHORT_DEFAULT
        sharedPreferences.let {
            result = it.getString(KEY_NAME_SHORT, KEY_NAME_SHORT_DEFAULT) ?: KEY_NAME_SHORT_DEFAULT
            if (result == "ru") {
                result = KEY_NAME_SHORT_DEFAULT
            }
        }
        return result
    }

    /**
     * Returns "USD" until some other value is stored under KEY_NAME_FIAT_CURRENCIES.
     */
    fun getFiatCurrencies(context: Context): String {
        val sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE, Context.MODE_PRIVATE)
        var result = DEFAULT_FIAT_CURRENCIES
        sharedPreferences.let {
            result = it.getString(KEY_NAME_FIAT_CURRENCIES, DEFAULT_FIAT_CURRENCIES) ?: DEFAULT_FIAT_CURRENCIES
        }
        return result
    }

    /**
     * Writes only when the key is missing or empty, so an existing value is never overwritten; a
     * device language of "ru" is stored as such but read back by getShort as "en".
     */
    fun setDefaultShort(context: Context) {
        val sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE, Context.MODE_PRIVATE)

        var short = ""
        sharedPreferences.let {
            short = it.getString(KEY_NAME_SHORT, "") ?: ""
        }

        if (short.isEmpty()) {
            context.getSharedPreferences(SHARED_PREFERENCE, Context.MODE_PRIVATE).edit()
                .putString(KEY_NAME_SHORT, Locale.getDefault().language).apply()
        }
    }

    /**
     * Returns "" when nothing has been saved.
     */
    fun getTickersSymbol(context: Context): String {
        val sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE_TICKERS_SYMBOLS, Context.MODE_PRIVATE)
        var result = ""
        sharedPreferences.let {
            result = it.getString(KEY_SYMBOLS, "") ?: ""
        }
        return result
    }

    fun saveTickersSymbol(context: Context, data: String) {
        val prefs: SharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE_TICKERS_SYMBOLS, Context.MODE_PRIVATE)
        prefs.edit().run {
            putString(KEY_SYMBOLS, data)
            apply()
        }
    }

    /**
     * Merges the stored list with the new names and removes duplicates; toSet keeps first-seen
     * order, so stored "A,B" plus ["B","C"] saves "A,B,C". New names are not trimmed, and a name
     * containing a comma would split on reload.
     */
    fun saveMissingCoins(context: Context, missingCoins: List<String>) {
        val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME_WIDGETS, Context.MODE_PRIVATE)
        prefs.edit().run {
            // Получаем существующие отсутствующие монеты
            val existingMissingCoins   = context.getSharedPreferences(PREFS_NAME_WIDGETS, Context.MODE_PRIVATE)
                .getString(KEY_NAME_MISSING_COINS, "")
                ?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()

            // Объединяем с новыми отсутствующими монетами
            val allMissingCoins = (existingMissingCoins + missingCoins).toSet()

            // Сохраняем обновленный список отсутствующих монет
            putString(KEY_NAME_MISSING_COINS, allMissingCoins.joinToString(","))
            // The read above sees the file before this edit, so the merge is based on the last
            // applied state.
            apply()
        }
    }

    /**
     * A missing key reads as "", which splits to [""] and filters to an empty list; brackets are
     * stripped only when both ends are present.
     */
    fun loadMissingCoins(context: Context): List<String>? {
        val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME_WIDGETS, Context.MODE_PRIVATE)
        val missingString = prefs.getString(KEY_NAME_MISSING_COINS, "")
        return missingString?.removeSurrounding("[", "]") // Убираем квадратные скобки
            ?.split(",")   // Разделяем строку на элементы по запятой
            ?.map { it.trim() }  // Убираем лишние пробелы
            ?.filter { it.isNotEmpty() }
    }
}
