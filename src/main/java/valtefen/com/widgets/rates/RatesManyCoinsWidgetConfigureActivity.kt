/*
 * Runs the setup screen for a widget that shows rates for several coins. onCreate reads the widget
 * id from the launching intent and closes at once if there is none. Otherwise it loads the coins
 * saved for that id into a drag-and-drop list. Add and replace both open
 * RatesSingleCoinWidgetConfigureActivity for a result, and onActivityResult passes the chosen name
 * to addNewCoin or replaceCoin, which look it up in the cached rates JSON; only adding falls back
 * to a server search. Save writes the merged rates and this widget's symbol list, notifies the
 * widget and returns RESULT_OK, while showHideAddButton keeps the add control in line with
 * MAX_COINS after each change.
 */
package valtefen.com.widgets.rates

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import valtefen.com.R
import valtefen.com.databinding.RatesManyCoinsWidgetConfigureBinding
import valtefen.com.utils.Preference
import valtefen.com.utils.ServerUrls
import com.telvivex.types.Rate
import com.telvivex.types.gson
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView
import com.ernestoyaquello.dragdropswiperecyclerview.listener.OnItemDragListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.util.Collections

class RatesManyCoinsWidgetConfigureActivity : Activity() {
    companion object {
        /**
         * Both the add and replace launches use this single request code; onActivityResult tells
         * them apart by the CODE_NAME extra, not by the request code.
         */
        val RESULT_CODE = 1

        val CODE_NAME = "CODE_NAME"
        /**
         * Extra key under which the replace flow sends the names already in the list.
         */
        val COINS_FILTER = ""

        val CODE_COIN_ADD_NEW = 1
        val CODE_COIN_REPLACE = 2
        val COIN_NAME_NEW = "COIN_NAME_NEW"
        val COIN_NAME_OLD = "COIN_NAME_OLD"

        val MIN_COINS = 4
        /**
         * Once the list holds this many coins, showHideAddButton hides the add control.
         */
        val MAX_COINS = 6
    }

    /**
     * Stays invalid until onCreate reads it from the intent extras.
     */
    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    private lateinit var binding: RatesManyCoinsWidgetConfigureBinding
    private lateinit var mAdapter: ManyCoinAdapter

    private val onItemDragListener = object : OnItemDragListener<Rate> {
        override fun onItemDragged(previousPosition: Int, newPosition: Int, item: Rate) {
        }

        // Rebinds every row once an item is dropped; nothing is done while the item is still being
        // dragged.
        override fun onItemDropped(previousPosition: Int, newPosition: Int, item: Rate) {
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Ignores a null or empty name. A coin found by exact name in the cached rates is added at
     * once. If the cache parsed but lacks the coin, the server is searched and the first hit is
     * added later. If the cache failed to parse, an error toast is shown.
     */
    private fun addNewCoin(newName: String?) {
        if (newName == null || newName.isEmpty()) {
            return
        }
        val ratesJson = Preference.readRatesData(this)
        // A parse failure is reported and yields null, which leads to the toast branch instead of
        // a network search.
        val cachedRates = try {
            val listRates: MutableList<Rate?> = gson.fromJson(
                ratesJson,
                object : TypeToken<List<Rate?>?>() {}.type
            )
            listRates
        } catch (e: Exception) {
            // report error to Crashlytics
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
        val newRate = cachedRates?.firstOrNull { it?.name == newName }
        if (newRate != null) {
            mAdapter.addItem(newRate)
        } else if (cachedRates != null) {
            // If not found locally, fetch from REST API
            performRestPostRequest(newName, applicationContext) { data ->
                if (!data.isNullOrEmpty()) {
                    mAdapter.addItem(data.first())
                    showHideAddButton()
                } else {
                    Log.e("RatesManyCoinsWidget", "No rates found for $newName.")
                }
            }
        } else {
            Toast.makeText(applicationContext, "Error", Toast.LENGTH_SHORT).show()
        }
        // Runs before any network reply arrives, so the fetch callback refreshes the button a
        // second time after its asynchronous add.
        showHideAddButton()
    }

    /**
     * The URL carries the fiat currency from preferences and the URL-encoded symbol, and asks for
     * the first page of at most ten results, sorted by rank in ascending order. The blocking call
     * runs inside a coroutine on GlobalScope.
     */
    private fun performRestPostRequest(coinSymbol: String, context: android.content.Context, callback: (List<Rate>?) -> Unit) {
        val url = "${ServerUrls.ticker}/rates/index?fiatSymbol=${Preference.getFiatCurrencies(context)}&search=${Uri.encode(coinSymbol)}&rowCount=10&orderBy=rank&orderDir=asc&page=1"
        val client = OkHttpClient()

        // Run in a coroutine for background execution
        GlobalScope.launch {
            try {
                // Create a GET request
                val request = Request.Builder()
                    .url(url)
                    .get()
                    .build()

                // Execute the request
                val response: Response = client.newCall(request).execute()

                // Check if the request was successful
                if (response.isSuccessful) {
                    val responseData = response.body?.string() ?: ""

                    // Parse JSON using Gson
                    val jsonObject = Gson().fromJson(responseData, Map::class.java)

                    // Gson reads the rates field as generic maps. Writing it back to JSON and
                    // parsing it with a typed token turns it into Rate objects. A missing field
                    // gives null.
                    val rates = jsonObject["rates"]?.let {
                        // Convert the List<Map<String, Any>> to List<Rate>
                        Gson().fromJson<List<Rate>>(
                            Gson().toJson(it),  // Convert the 'rates' field back to JSON
                            object : TypeToken<List<Rate>>() {}.type // Specify the TypeToken
                        )
                    }

                    // Pass the result back to the main thread
                    withContext(Dispatchers.Main) {
                        // On success the callback runs on the main thread, because it changes the
                        // adapter and the views.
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
     * Swaps a coin only when the new name is in the cached rates and the old name is in the
     * current list. There is no network fallback here. In every case that passes the null and
     * empty checks, the list is refreshed and the button updated.
     */
    private fun replaceCoin(oldName: String?, newName: String?) {
        if (newName == null || newName.isEmpty() || oldName == null || oldName.isEmpty()) {
            return
        }
        val ratesJson = Preference.readRatesData(this)
        val cachedRates = try {
            val listRates: MutableList<Rate?> = gson.fromJson(
                ratesJson,
                object : TypeToken<List<Rate?>?>() {}.type
            )
            listRates
        } catch (e: Exception) {
            // report error to Crashlytics
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
        val newRate = cachedRates?.firstOrNull { it?.name == newName }

        val oldRate = mAdapter.dataSet.firstOrNull { it.name == oldName }

        if (newRate != null && oldRate != null) {
            // replaceAll changes the adapter's list in place and replaces every element equal to
            // oldRate.
            Collections.replaceAll(mAdapter.dataSet, oldRate, newRate)
        }
        mAdapter.notifyDataSetChanged()
        showHideAddButton()
    }

    /**
     * With six coins the add control is GONE; with five or fewer it is VISIBLE.
     */
    private fun showHideAddButton() {
        if (mAdapter.dataSet.size >= MAX_COINS) {
            binding.tvAddCoin.visibility = View.GONE
        } else {
            binding.tvAddCoin.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RESULT_CODE && resultCode == RESULT_OK) {
            val code = data!!.getIntExtra(CODE_NAME, 0)

            // The codes are distinct, so at most one of these two branches runs for each result.
            if (code == CODE_COIN_ADD_NEW) {
                addNewCoin(
                    data.getStringExtra(
                        COIN_NAME_NEW
                    )
                )
            }
            if (code == CODE_COIN_REPLACE) {
                replaceCoin(data.getStringExtra(
                    COIN_NAME_OLD
                ), data.getStringExtra(
                    COIN_NAME_NEW
                ))
            }
        }
    }

    public override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)

        // The result is set to cancelled first, so leaving by Back tells the widget host that
        // setup was cancelled.
        setResult(RESULT_CANCELED)

        // Find the widget id from the intent.
        val extras = intent.extras
        if (extras != null) {
            appWidgetId = extras.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
            )
        }

        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }

        binding = RatesManyCoinsWidgetConfigureBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The add flow sends only the add code; unlike replace, it passes no filter and no widget
        // id.
        binding.tvAddCoin.setOnClickListener {
            val intent = Intent(
                applicationContext,
                RatesSingleCoinWidgetConfigureActivity::class.java
            )
            intent.putExtra(CODE_NAME, CODE_COIN_ADD_NEW)
            startActivityForResult(
                intent,
                RESULT_CODE
            )
        }

        val listCoins: List<Rate> =
            Preference.loadPrefManyCoinsNameListCoins(
                this,
                appWidgetId
            )

        // The adapter receives the saved coins plus two row callbacks: the first starts a replace
        // and the second deletes the row.
        mAdapter = ManyCoinAdapter(listCoins, { itemClickReplace: Rate ->

            val intent = Intent(
                applicationContext,
                RatesSingleCoinWidgetConfigureActivity::class.java
            )
            intent.putExtra(CODE_NAME, CODE_COIN_REPLACE)

            // Gathers the names of the coins already in the list so the picker can leave them out.
            // The names are sent as the list's toString form, for example "[BTC, ETH]".
            val listExceptName = ArrayList<String?>()
            for (rate in mAdapter.dataSet) {
                listExceptName.add(rate.name)
            }
            intent.putExtra(COINS_FILTER, listExceptName.toString())
            intent.putExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                appWidgetId
            )

            intent.putExtra(COIN_NAME_OLD, itemClickReplace.name)

            startActivityForResult(
                intent,
                RESULT_CODE
            )

        }, { itemClickDelete: Rate ->
            val data = mAdapter.dataSet.toMutableList()
            data.remove(itemClickDelete)

            mAdapter.dataSet = data
            showHideAddButton()
        })

        showHideAddButton()
        binding.lvCoinsMany.layoutManager = LinearLayoutManager(this)
        binding.lvCoinsMany.adapter = mAdapter
        binding.lvCoinsMany.setDragListener(onItemDragListener)
        binding.lvCoinsMany.setOrientation(DragDropSwipeRecyclerView.ListOrientation.VERTICAL_LIST_WITH_VERTICAL_DRAGGING)

        // Cancel saves nothing but still returns RESULT_OK with the widget id, so the host keeps
        // the widget.
        binding.bCancel.setOnClickListener {
            val intent = Intent()
            intent.putExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                appWidgetId
            )
            setResult(RESULT_OK, intent)
            finish()
        }

        binding.bSave.setOnClickListener {
            val coins: List<Rate> = mAdapter.dataSet

            val coinSymbols = ArrayList<String?>()

            val ratesJson =
                Preference.readRatesData(this)

            // A parse failure is reported and yields null, which turns off both the missing-coin
            // tracking and the appending below.
            val ratesList = try {
                gson.fromJson<MutableList<Rate>>(
                    ratesJson,
                    object : TypeToken<List<Rate>>() {}.type
                )
            } catch (e: Exception) {
                // report error to Crashlytics
                FirebaseCrashlytics.getInstance().recordException(e)
                null
            }

            // This copy receives the selected coins that the cache lacks, before it is written
            // back.
            val listRates: MutableList<Rate?>? = ratesList?.toMutableList()

            for (rate in coins) {
                val name: String? = rate.name
                val result: Rate? = ratesList?.firstOrNull { it.name == name }
                // A name is recorded as missing only when the cache parsed, the stored missing
                // list exists and that list does not yet hold the name. Each save call passes a
                // one-element list.
                if (result == null && ratesList != null) {
                    val existingMissingRates = Preference.loadMissingCoins(this)
                    if (existingMissingRates != null) {
                        if (!existingMissingRates.contains(name)) name?.let { missingName ->
                            Preference.saveMissingCoins(
                                this, listOf(missingName)
                            )
                        }
                    }
                }
                // A selected rate absent from the cached rates is appended to their copy, so coins
                // found only by remote fetch are also stored.
                if (result == null) listRates?.add(rate)
                // Symbols are collected in the list's current order, so the order set by dragging
                // is the order that gets saved.
                coinSymbols.add(rate.cryptoSymbol)
            }

            // If the cache failed to parse, listRates is null and Gson writes the text null.
            val json = Gson().toJson(listRates)

            Preference.saveRatesToSharedPreference(
                this, json
            )
            // Stores this widget's symbols as the list's toString form, for example "[BTC, ETH]".
            Preference.savePrefManyCoinsName(
                this,
                appWidgetId,
                coinSymbols.toString()
            )
            val manager = AppWidgetManager.getInstance(this)
            // Tells every placed RatesManyCoinsWidget, not just this id, that the data behind
            // lvCoins has changed.
            manager.notifyAppWidgetViewDataChanged(
                manager.getAppWidgetIds(
                    ComponentName(
                        this,
                        RatesManyCoinsWidget::class.java
                    )
                ), /*viewId=*/R.id.lvCoins
            )
            // RESULT_OK together with the widget id tells the host that setup finished and the
            // widget should be kept.
            val resultValue = Intent(this, RatesManyCoinsWidget::class.java)
            resultValue.putExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                appWidgetId
            )
            setResult(RESULT_OK, resultValue)
            finish()
        }
    }
}
