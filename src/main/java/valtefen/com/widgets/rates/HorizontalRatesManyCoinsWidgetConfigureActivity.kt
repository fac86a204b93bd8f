/*
 * Lets the user choose, reorder, replace and delete the coins shown by one instance of the
 * horizontal many-coins widget, then saves them and refreshes that widget. onCreate reads the
 * widget id, loads the saved coin list into the adapter and wires up the buttons. Adding and
 * replacing both launch a picker activity for a result, and onActivityResult routes the returned
 * coin name to addNewCoin or replaceCoin. Both methods look coins up in the cached rates JSON from
 * Preference, and addNewCoin can fall back to a server search. The adapter's dataSet is the shared
 * state, and every change to it is followed by showHideAddButton.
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
import androidx.recyclerview.widget.LinearLayoutManager
import valtefen.com.databinding.HorizontalRatesManyCoinsWidgetConfigureBinding
import valtefen.com.utils.Preference
import valtefen.com.utils.ServerUrls
import com.telvivex.types.Rate
import com.telvivex.types.gson
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView
import com.ernestoyaquello.dragdropswiperecyclerview.listener.OnItemDragListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * The configuration screen for the [HorizontalRatesManyCoinsWidget] AppWidget.
 */
class HorizontalRatesManyCoinsWidgetConfigureActivity: Activity() {

    /**
     * Stays INVALID_APPWIDGET_ID unless the launching intent carries an id; onCreate finishes in
     * that case, so later code works with a real id.
     */
    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    private lateinit var mAdapter: HorizontalManyCoinAdapter
    private lateinit var binding: HorizontalRatesManyCoinsWidgetConfigureBinding

    /**
     * RESULT_CODE is the request code for both the add and the replace launches; the CODE_NAME
     * extra tells onActivityResult which flow returned.
     */
    companion object {
        val RESULT_CODE = 1
        val CODE_NAME = "CODE_NAME"
        val CODE_COIN_ADD_NEW = 1
        val CODE_COIN_REPLACE = 2
        val COIN_NAME_NEW = "COIN_NAME_NEW"
        val COIN_NAME_OLD = "COIN_NAME_OLD"
        val COINS_FILTER = ""
        val MIN_COINS = 4
        val MAX_COINS = 5
    }

    /**
     * Looks the coin up by name in the cached rates so a known coin is added at once; the server
     * is queried only when the cache parsed but lacks that name, and the first result of that
     * search is appended.
     */
    private fun addNewCoin(coinName: String?) {
        if (coinName.isNullOrEmpty()) return

        val json = Preference.readRatesData(this)
        val listType = object : TypeToken<List<Rate>>() {}.type

        // A cache that fails to parse is reported to Crashlytics and treated as null, which skips
        // both the local add and the network search.
        val cachedRates = try {
            gson.fromJson<List<Rate>>(json, listType)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }

        val coinToAdd: Rate? = cachedRates?.find { it?.name == coinName }

        if (coinToAdd != null) {
            mAdapter.addItem(coinToAdd)
        } else if (cachedRates != null) {
            // The callback calls showHideAddButton again because a fetched coin arrives after the
            // synchronous call below has already run.
            performRestPostRequest(coinName, applicationContext) { rateNew ->
                if (!rateNew.isNullOrEmpty()) { mAdapter.addItem(rateNew.first()); showHideAddButton() } else Log.e("RatesHorizontalManyCoinsWidget", "No rates found for $coinName.")
            }
        }

        // This runs before any network fetch returns, so it uses the list size at this moment; a
        // fetched coin updates the button again when it is added.
        showHideAddButton()
    }

    /**
     * Searches the server for the coin in the user's fiat currency, asking for the first page of
     * up to 10 rows ordered by ascending rank; the blocking OkHttp call runs inside a GlobalScope
     * coroutine so it stays off the UI thread.
     */
    private fun performRestPostRequest(
        coinName: String,
        appContext: Context,
        callback: (List<Rate>?) -> Unit
    ) {
        // Uri.encode escapes the coin name so spaces or symbols in it don't break the query
        // string.
        val url = "${ServerUrls.ticker}/rates/index?fiatSymbol=${Preference.getFiatCurrencies(appContext)}&search=${Uri.encode(coinName)}&rowCount=10&orderBy=rank&orderDir=asc&page=1"
        val client = OkHttpClient()

        GlobalScope.launch {
            try {
                val request = Request.Builder()
                    .url(url)
                    .get()
                    .build()

                val response: Response = client.newCall(request).execute()
                if (response.isSuccessful) {
                    val responseBody = response.body?.string() ?: ""
                    // The body is first parsed into a generic map; the "rates" entry is then
                    // serialised again and re-parsed with a TypeToken, so Gson builds typed Rate
                    // objects instead of nested maps.
                    val result = Gson().fromJson(responseBody, Map::class.java)
                    val rates = result["rates"]?.let {
                        Gson().fromJson<List<Rate>>(Gson().toJson(it), object : TypeToken<List<Rate>>() {}.type)
                    }

                    // On success the callback runs on the main thread, because it changes the
                    // adapter and views.
                    withContext(Dispatchers.Main) {
                        callback(rates)
                    }
                } else {
                    Log.e("OkHttp", "Error: ${response.message}")
                    response.close()
                    callback(null)
                }
            } catch (e: Exception) {
                Log.e("RatesSingleCoinWidget", "Exception occurred: ${e.message}", e)
                callback(null)
            }

        }
    }

    /**
     * Puts the new coin, taken from the cached rates, in place of the old coin in the adapter, so
     * its position is kept. If either lookup fails, the list is unchanged but still redrawn.
     */
    private fun replaceCoin(coinNameOld: String?, coinNameNew: String?) {
        if (coinNameNew.isNullOrEmpty() || coinNameOld.isNullOrEmpty()) return

        val json = Preference.readRatesData(this)
        val listType = object : TypeToken<List<Rate>>() {}.type

        val cachedRates = try {
            gson.fromJson<List<Rate>>(json, listType)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }

        val coinNew: Rate? = cachedRates?.find { it?.name == coinNameNew }
        val coinOld: Rate? = mAdapter.dataSet.find { it.name == coinNameOld }

        if (coinNew != null && coinOld != null) {
            // Replaces every element equal to coinOld; for example, [A, B, C] with old B and new D
            // becomes [A, D, C].
            Collections.replaceAll(mAdapter.dataSet, coinOld, coinNew)
        }

        mAdapter.notifyDataSetChanged()

        showHideAddButton()
    }

    private fun showHideAddButton() {
        // With MAX_COINS at 5, a list of 5 hides the add control, and deleting one coin (size 4)
        // shows it again.
        if (mAdapter.dataSet.size >= MAX_COINS) {
            binding.tvAddCoin.visibility = View.GONE
        } else {
            binding.tvAddCoin.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RESULT_CODE && resultCode == RESULT_OK) {
            // Results from other requests or from cancelled pickers are ignored by the check
            // above; when RESULT_OK comes back, data is assumed to be present.
            val code = data!!.getIntExtra(CODE_NAME, 0)
            if (code == CODE_COIN_ADD_NEW) {
                addNewCoin(data.getStringExtra(COIN_NAME_NEW))
            }
            if (code == CODE_COIN_REPLACE) {
                replaceCoin(data.getStringExtra(COIN_NAME_OLD), data.getStringExtra(COIN_NAME_NEW))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set the result to CANCELED.  This will cause the widget host to cancel
        // out of the widget placement if the user presses the back button.
        setResult(RESULT_CANCELED)

        // Find the widget id from the intent.
        val extras = intent.extras
        if (extras != null) {
            appWidgetId = extras.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
            )
        }

        // If this activity was started with an intent without an app widget ID, finish with an error.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }

        // Inflate the layout for this activity, init the view and take needed data from shared prefs
        binding = HorizontalRatesManyCoinsWidgetConfigureBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The add flow sends only the CODE_NAME extra, without the widget id or the current coin
        // names that the replace flow sends.
        binding.tvAddCoin.setOnClickListener {
            val intent =
                Intent(applicationContext, RatesSingleCoinWidgetConfigureActivity::class.java)
            intent.putExtra(CODE_NAME, CODE_COIN_ADD_NEW)
            startActivityForResult(intent, RESULT_CODE)
        }

        // The adapter's clickReplace sends the current names under COINS_FILTER, plus the old
        // name, which replaceCoin expects back in COIN_NAME_OLD. clickDelete assigns a filtered
        // copy to dataSet rather than removing the coin in place.
        val coins = Preference.loadPrefHorizontalManyCoinsNameListCoins(this, appWidgetId)

        // Set adapter
        mAdapter = HorizontalManyCoinAdapter(coins,
            clickReplace = { coin ->
                val intent =
                    Intent(applicationContext, RatesSingleCoinWidgetConfigureActivity::class.java)
                intent.putExtra(CODE_NAME, CODE_COIN_REPLACE)
                val coinNamesTemp: MutableList<String?> = mutableListOf()
                mAdapter.dataSet.forEach {
                    // Null names are kept, and toString joins the list into a form such as "[BTC,
                    // null]".
                    coinNamesTemp.add(it.name)
                }
                intent.putExtra(
                    COINS_FILTER, coinNamesTemp.toString()
                )
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                intent.putExtra(COIN_NAME_OLD, coin.name)
                startActivityForResult(intent, RESULT_CODE)
            },
            clickDelete = { coin ->
                val dataSetTemp = mAdapter.dataSet.toMutableList()
                dataSetTemp.remove(coin)
                mAdapter.dataSet = dataSetTemp
                showHideAddButton()
            }
        )
        showHideAddButton()

        // Add adapter to recyclerview and setup it
        binding.lvCoinsMany.layoutManager = LinearLayoutManager(this)
        binding.lvCoinsMany.adapter = mAdapter
        // Drop events only redraw the list; save reads mAdapter.dataSet in its current order.
        binding.lvCoinsMany.setDragListener(onItemDragListener)
        binding.lvCoinsMany.orientation =
            DragDropSwipeRecyclerView.ListOrientation.VERTICAL_LIST_WITH_VERTICAL_DRAGGING

        // buttons actions
        binding.bCancel.setOnClickListener {
            // Cancel still returns RESULT_OK with the widget id, so the host keeps the widget
            // placed, but the edited list is not saved.
            val intent = Intent()
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            setResult(RESULT_OK, intent)
            finish()
        }

        binding.bSave.setOnClickListener {
            // Collects each chosen coin's cryptoSymbol in list order; its toString, for example
            // "[BTC, ETH]", is what gets stored for this widget id.
            val coinSymbols = mutableListOf<String?>()
            val json = Preference.readRatesData(this)
            val listType = object : TypeToken<List<Rate>>() {}.type
            val cachedRates = try {
                gson.fromJson<List<Rate>>(json, listType)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                null
            }
            val ratesToSave = cachedRates?.toMutableList()

            mAdapter.dataSet.forEach {
                val coin = cachedRates?.find { rate -> rate.name == it.name }

                // A chosen coin that is absent from a successfully parsed cache is appended to the
                // rates to save. Its name is recorded as missing only when the stored missing list
                // loads and does not already contain it.
                if (coin == null && cachedRates != null) {
                    val missingCoinsList = Preference.loadMissingCoins(this)
                    if (missingCoinsList != null && !missingCoinsList.contains(it.name)) {
                        it.name?.let { name -> Preference.saveMissingCoins(this, listOf(name)) }
                    }
                    ratesToSave?.add(it)
                }

                coinSymbols.add(it.cryptoSymbol)
            }

            // Save rates data to pref
            Preference.saveRatesToSharedPreference(this, Gson().toJson(ratesToSave))
            // Both writes happen before the widget update below runs.
            Preference.saveHorizontalPrefManyCoinsName(this, appWidgetId, coinSymbols.toString())

            // It is the responsibility of the configuration activity to update the app widget
            val appWidgetManager = AppWidgetManager.getInstance(this)
            updateAppWidgetHorizontalManyCoins(this, appWidgetManager, appWidgetId)

            // Make sure we pass back the original appWidgetId
            val resultValue = Intent(this, HorizontalRatesManyCoinsWidget::class.java)
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            setResult(RESULT_OK, resultValue)
            finish()
        }
    }

    /**
     * onItemDragged does nothing; only a drop triggers a full redraw.
     */
    private val onItemDragListener: OnItemDragListener<Rate> = object : OnItemDragListener<Rate> {
        override fun onItemDragged(previousPosition: Int, newPosition: Int, item: Rate) {}
        override fun onItemDropped(previousPosition: Int, newPosition: Int, item: Rate) {
            mAdapter.notifyDataSetChanged()
        }
    }
}
