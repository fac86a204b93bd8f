/*
 * Lets the user pick one coin, either to configure a single-coin home-screen widget or, when
 * started with a code extra by the many-coins configure activity, to return the chosen name as an
 * activity result. onCreate parses the cached rates JSON from Preference, shows it in a
 * SingleCoinAdapter and filters it as the user types. When the local filter finds nothing, it
 * falls back to a remote ticker search. A tap goes to onCoinSelected, which either sends back
 * add/replace extras or saves the coin for the widget id, redraws the widget and finishes with
 * RESULT_OK. Coins not in the cache are first fetched through performRestPostRequest, which runs
 * on a GlobalScope coroutine and reports back on the main thread.
 */
package valtefen.com.widgets.rates

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import valtefen.com.databinding.RatesWidgetSingleConfigureBinding
import valtefen.com.utils.Preference
import valtefen.com.utils.onTextChanged
import valtefen.com.utils.ServerUrls
import com.telvivex.types.Rate
import com.telvivex.types.gson
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class RatesSingleCoinWidgetConfigureActivity : Activity() {

    /**
     * Stays INVALID_APPWIDGET_ID unless the launching intent carries the id. In code mode it may
     * legitimately stay invalid, because no widget is configured there.
     */
    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    private lateinit var binding: RatesWidgetSingleConfigureBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set first so that a back press or any early finish reports cancellation to the widget
        // host, which then drops the widget instead of placing an unconfigured one.
        setResult(RESULT_CANCELED)
        //get appWidgetId

        val extras = intent.extras
        if (extras != null) {
            appWidgetId = extras.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
            )
        }

        var hasCode = false
        var code = 0
        // The CODE_NAME extra switches the activity into picker mode for the many-coins screen, so
        // a missing widget id is tolerated. Without that extra, an invalid id ends the activity at
        // once with the cancelled result.
        if (intent.hasExtra(RatesManyCoinsWidgetConfigureActivity.CODE_NAME)) {
            hasCode = true
            // The default 0 applies only if the extra exists but is not an Int, since hasExtra was
            // already checked.
            code = intent.getIntExtra(RatesManyCoinsWidgetConfigureActivity.CODE_NAME, 0)
        } else {
            if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
                finish()
                return
            }
        }



        binding = RatesWidgetSingleConfigureBinding.inflate(layoutInflater)
        setContentView(binding.root)


        val rawRatesJson = Preference.readRatesData(this)
        val ratesListType = object : TypeToken<List<Rate>>() {}.type
        // A parse failure is recorded to Crashlytics and yields null, which leads to the no-data
        // view below.
        val rates = try {
            gson.fromJson<List<Rate>>(rawRatesJson, ratesListType)
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            null
        }

        // A null or empty cache hides search and back and shows tvNoData, so no coin can be
        // chosen.
        if (rates != null && rates.isNotEmpty()) {
            val adapter =
                SingleCoinAdapter { coinName -> onCoinSelected(hasCode, code, this, intent, rates, coinName) }
            binding.rvCoins.layoutManager = LinearLayoutManager(this)
            binding.rvCoins.adapter = adapter
            binding.etSearch.onTextChanged {
                // A null text counts as empty, which restores the full cached list.
                val searchText = it ?: ""
                if (searchText.isNotEmpty()) {
                    // Substring match ignoring case, for example "bit" matches "Bitcoin".
                    val filteredCoins = filterCoinsFromJsonRates(searchText, rates)
                    if (filteredCoins.isEmpty()) {

                        // Shown before the network search; the callback hides it whether or not
                        // results arrive.
                        binding.progressBar.visibility = View.VISIBLE

                        // No local results, try the REST API
                        performRestPostRequest(
                            searchText,
                            applicationContext
                        ) { allRatesFromRestApi ->
                            binding.progressBar.visibility = View.GONE

                            // Remote results replace what the adapter shows; they are not merged
                            // into the cached rates here.
                            if (allRatesFromRestApi != null && allRatesFromRestApi.isNotEmpty()) {
                                adapter.updateCoins(allRatesFromRestApi)
                            } else {
                                adapter.updateCoins(emptyList())
                                Log.e(
                                    "RatesSingleCoinWidget",
                                    "No rates found for search: $searchText"
                                )
                            }
                        }

                    } else {
                        adapter.updateCoins(filteredCoins)
                    }
                } else {
                    adapter.updateCoins(rates)
                }
            }
            // In replace mode, coins named in COINS_FILTER are removed from the initial list.
            // removeAll relies on Rate equality against what getCoinsByNames returns.
            if (code == RatesManyCoinsWidgetConfigureActivity.CODE_COIN_REPLACE) {
                val coinsFilter = intent.getStringExtra(RatesManyCoinsWidgetConfigureActivity.COINS_FILTER) ?: ""
                val ignore = Preference.getCoinsByNames(this, coinsFilter)
                val coinsFiltered = rates.toMutableList().apply { removeAll(ignore) }
                adapter.updateCoins(coinsFiltered)
            } else {
                // If the adapter throws while taking the list, the screen switches to the no-data
                // state and the error is sent to both Crashlytics and Analytics.
                try {
                    adapter.updateCoins(rates)
                } catch (ex: Exception) {
                    binding.etSearch.visibility = View.GONE
                    binding.ivBack.visibility = View.GONE
                    binding.tvNoData.visibility = View.VISIBLE
                    FirebaseCrashlytics.getInstance().recordException(ex)
                    FirebaseAnalytics.getInstance(this).logEvent(
                        "error_no_data_single_coin_conf_activity",
                        Bundle().apply { putString("exception", ex.message) })

                }

            }
            // Back confirms with RESULT_OK and the widget id without choosing a coin, so nothing
            // is saved to Preference on this path.
            binding.ivBack.setOnClickListener {
                val resultValue = Intent()
                resultValue.putExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    appWidgetId
                )
                setResult(RESULT_OK, resultValue)

                finish()
            }
        } else {
            // Handle case where there's no data or rates is empty
            binding.etSearch.visibility = View.GONE
            binding.ivBack.visibility = View.GONE
            binding.tvNoData.visibility = View.VISIBLE
        }
    }

    /**
     * A null list gives an empty result; otherwise names are matched by case-insensitive
     * substring.
     */
    private fun filterCoinsFromJsonRates(query: String, allRates: List<Rate>?): List<Rate> {
        return allRates?.filter { it.name.contains(query, ignoreCase = true) } ?: emptyList()
    }

    /**
     * The result is capped at 10 rows ordered by rank. The query is URI-encoded; the fiat list is
     * inserted into the URL without encoding.
     */
    private fun performRestPostRequest(
        query: String?,
        context: Context,
        callback: (List<Rate>?) -> Unit
    ) {
        val currencies: String = Preference.getFiatCurrencies(context)
        // Builds the ticker search URL from the fiat currency list stored in Preference and the
        // search text.
        val url =
            "${ServerUrls.ticker}/rates/index?fiatSymbol=$currencies&search=${Uri.encode(query)}&rowCount=10&orderBy=rank&orderDir=asc&page=1"

        // A new OkHttpClient is created for every search.
        val client = OkHttpClient()
       // GlobalScope.launch with no dispatcher runs on Dispatchers.Default, so the blocking
       // execute() stays off the main thread. Each failure branch calls the callback with null on
       // Dispatchers.Main.
       GlobalScope.launch {
            try {
                // Build the request
                val request = Request.Builder()
                    .url(url)
                    .get()
                    .build()

                // Execute the request synchronously (on the current thread)
                val response = client.newCall(request).execute()

                if (response.isSuccessful) {
                    // A null body becomes an empty string. Gson returns null for it, so the !!
                    // throws and the outer catch reports null.
                    val responseBody = response.body?.string() ?: ""
                    try {
                        val jsonResponse =
                            Gson().fromJson(responseBody, MutableMap::class.java)!! as Map<String, Any?>

                        // The response must be an object whose "rates" key holds an array. Gson
                        // maps JSON arrays to ArrayList when the target is a Map, hence the type
                        // check.
                        val rawRates = jsonResponse["rates"]
                        if (rawRates is ArrayList<*>) {
                            try {
                                val ratesDataList = ArrayList<Rate>()
                                // Each raw element is re-serialised and parsed as a Rate. Bad
                                // elements are logged and skipped, so the callback can receive a
                                // partial or empty list.
                                for (rawRate in rawRates) {
                                    try {
                                        val jsonString = Gson().toJson(rawRate) // Convert raw json to JSON string.
                                        ratesDataList.add(Gson().fromJson(jsonString, Rate::class.java))
                                    } catch (e: Exception) {
                                        Log.e(
                                            "RatesSingleCoinWidget",
                                            "Error parsing individual rate: ${e.message}",
                                            e
                                        )
                                    }
                                }
                                withContext(Dispatchers.Main) {
                                    callback(ratesDataList)
                                }
                            } catch (e: Exception) {
                                Log.e(
                                    "RatesSingleCoinWidget",
                                    "Error parsing rates array: ${e.message}",
                                    e
                                )
                                withContext(Dispatchers.Main) {
                                    callback(null)
                                }
                            }
                        } else {
                            Log.e(
                                "RatesSingleCoinWidget",
                                "Rates is not an ArrayList: ${rawRates?.javaClass?.name}"
                            )
                            withContext(Dispatchers.Main) {
                                callback(null)
                            }
                        }
                    } catch (e: Exception) {
                        Log.e("RatesSingleCoinWidget", "Error parsing response: ${e.message}", e)
                        withContext(Dispatchers.Main) {
                            callback(null)
                        }
                    }
                } else {
                    Log.e(
                        "RatesSingleCoinWidget",
                        "Error: ${response.code} - ${response.message}"
                    )
                    // The failed response is closed explicitly before reporting null.
                    response.close()
                    withContext(Dispatchers.Main) {
                        callback(null)
                    }
                }
            } catch (e: Exception) {
                Log.e("RatesSingleCoinWidget", "Exception occurred: ${e.message}", e)
                withContext(Dispatchers.Main) {
                    callback(null)
                }
            }
        }

    }

    /**
     * Handles a tap from the adapter. The hasCode, code and callingIntent arguments come from
     * onCreate and decide whether to return a result or configure the widget.
     */
    private fun onCoinSelected(
        hasCode: Boolean,
        code: Int,
        widgetActivity: RatesSingleCoinWidgetConfigureActivity,
        callingIntent: Intent,
        existingRates: List<Rate>,
        coinName: String?
    ) {
        // In code mode only CODE_COIN_ADD_NEW and CODE_COIN_REPLACE produce a result; any other
        // code leaves the activity open.
        if (hasCode) {
            if (code == RatesManyCoinsWidgetConfigureActivity.CODE_COIN_ADD_NEW) {
                val result = Intent().apply {
                    putExtra(RatesManyCoinsWidgetConfigureActivity.CODE_NAME, RatesManyCoinsWidgetConfigureActivity.CODE_COIN_ADD_NEW)
                    putExtra(RatesManyCoinsWidgetConfigureActivity.COIN_NAME_NEW, coinName)
                }
                widgetActivity.setResult(RESULT_OK, result)
                widgetActivity.finish()
            }
            if (code == RatesManyCoinsWidgetConfigureActivity.CODE_COIN_REPLACE) {
                val result = Intent().apply {
                    putExtra(RatesManyCoinsWidgetConfigureActivity.CODE_NAME, RatesManyCoinsWidgetConfigureActivity.CODE_COIN_REPLACE)
                    // The old name is copied from the launching intent so the caller knows which
                    // coin to swap for the new one.
                    putExtra(RatesManyCoinsWidgetConfigureActivity.COIN_NAME_OLD, callingIntent.getStringExtra(RatesManyCoinsWidgetConfigureActivity.COIN_NAME_OLD))
                    putExtra(RatesManyCoinsWidgetConfigureActivity.COIN_NAME_NEW, coinName)
                }
                widgetActivity.setResult(RESULT_OK, result)
                widgetActivity.finish()
            }
        } else {
            // Looks up the tapped name in the cached rates; a hit allows configuring the widget
            // without a network call.
            val selectedCoin: Rate? = existingRates.find { it?.name == coinName }
            if (selectedCoin != null) {
                if (existingRates.isNotEmpty()) {
                    // selectedCoin was matched by name, so coinName is non-null here and the default
                    // fallback is not reached.
                    Preference.savePrefSingeCoinName(widgetActivity, widgetActivity.appWidgetId, coinName ?: Preference.DEFAULT_COIN_NAME)

                    val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(widgetActivity)
                    // The widget is redrawn before finishing so it shows the chosen coin as soon
                    // as it is placed.
                    updateAppWidgetSingleCoin(widgetActivity, appWidgetManager, widgetActivity.appWidgetId)

                    // The host reads EXTRA_APPWIDGET_ID from this result to confirm which widget
                    // was configured.
                    val resultValue = Intent(widgetActivity, RatesSingleCoinWidget::class.java).apply {
                        putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetActivity.appWidgetId)
                    }
                    widgetActivity.setResult(RESULT_OK, resultValue)
                    widgetActivity.finish()
                } else {
                    Toast.makeText(widgetActivity.applicationContext, "Error", Toast.LENGTH_SHORT).show()
                }
            } else {
                // not found attempt to call backend
                if (coinName != null) {
                    // The name is saved only when the stored list exists and lacks it;
                    // saveMissingCoins receives just the new name.
                    val missingCoins = Preference.loadMissingCoins(widgetActivity)
                    if (missingCoins != null && !missingCoins.contains(coinName)) {
                        Preference.saveMissingCoins(widgetActivity, listOf(coinName))
                    }
                    // Saved before the fetch, so the widget id maps to this coin even if the
                    // request fails.
                    Preference.savePrefSingeCoinName(widgetActivity, widgetActivity.appWidgetId, coinName)

                    val loadingToast = Toast.makeText(widgetActivity, "Loading widget data...", Toast.LENGTH_SHORT).apply { show() }

                    // Searches remotely by coin name. Results are appended to the cached rates
                    // without removing duplicates, stored as JSON, and then the widget is redrawn.
                    widgetActivity.performRestPostRequest(coinName, widgetActivity.applicationContext) { newRates ->
                        if (newRates != null && newRates.isNotEmpty()) {
                            val existingRatesList = existingRates.toMutableList()
                            existingRatesList.addAll(newRates)
                            val updatedRatesJson = Gson().toJson(existingRatesList)
                            Preference.saveRatesToSharedPreference(widgetActivity, updatedRatesJson)

                            val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(widgetActivity)
                            updateAppWidgetSingleCoin(widgetActivity, appWidgetManager, widgetActivity.appWidgetId)

                            loadingToast.cancel()
                            val resultValue = Intent(widgetActivity, RatesSingleCoinWidget::class.java).apply {
                                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetActivity.appWidgetId)
                            }
                            widgetActivity.setResult(RESULT_OK, resultValue)
                            widgetActivity.finish()
                        } else {
                            // On failure the activity stays open with RESULT_CANCELED still in
                            // effect, so the user can pick again.
                            loadingToast.cancel()
                            Toast.makeText(widgetActivity.applicationContext, "Error loading coin data", Toast.LENGTH_SHORT).show()
                            Log.e("RatesSingleCoinWidget", "No rates found for $coinName.")
                        }
                    }
                }
            }
        }
    }

}
