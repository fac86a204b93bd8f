/*
 * Opens the configure screen of the single-coin rates widget and checks its search. Typing filters
 * the stored coins by name, and a query that matches no name goes to the server while a progress
 * bar shows. Tapping a coin saves it, returns RESULT_OK with the widget id and draws the widget. A
 * coin known only to the server is appended to the stored rates and recorded in the list
 * loadMissingCoins reads. With no stored rates, the screen shows its no-data text and reports
 * RESULT_CANCELED.
 */
package valtefen.com.widgets.rates

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import valtefen.com.R
import valtefen.com.StartLoadRule
import valtefen.com.StubServerRule
import valtefen.com.storedRates
import valtefen.com.utils.Preference
import valtefen.com.waitUntil

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h900dp")
class RatesSingleCoinWidgetConfigureActivityTest {
    companion object {
        @ClassRule @JvmField val stub = StubServerRule()
    }

    @get:Rule val startLoad = StartLoadRule()

    private fun open(id: Int) = Robolectric.buildActivity(RatesSingleCoinWidgetConfigureActivity::class.java, configureIntent(id)).setup().get()
    private val Activity.list get() = findViewById<RecyclerView>(R.id.rvCoins)
    /**
     * Setting the text is enough to run the filter; no key events or submit action are sent.
     */
    private fun Activity.search(text: String) = findViewById<EditText>(R.id.etSearch).setText(text)

    @Test
    fun filtersByNameSearchesTheServerWhenNothingMatchesAndConfiguresTheTappedCoin() {
        val id = widgets.createWidget(RatesSingleCoinWidget::class.java, R.layout.rates_widget_small)
        val screen = open(id)
        // With no query, the list shows every stored rate in stored order.
        assertEquals(storedRates().map { it.name }, screen.list.names())

        // A part of the name matches: "coin" finds Bitcoin and Dogecoin.
        screen.search("coin")
        assertEquals(listOf("Bitcoin", "Dogecoin"), screen.list.names())
        // No stored name contains "BTC", so the screen asks the server and shows the progress bar
        // until the answer arrives.
        screen.search("BTC")
        assertEquals(View.VISIBLE, screen.findViewById<ProgressBar>(R.id.progressBar).visibility)
        waitUntil("the server's coins") { screen.findViewById<ProgressBar>(R.id.progressBar).visibility == View.GONE }
        assertEquals(listOf("Bitcoin"), screen.list.names())

        screen.list.row("Bitcoin").performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The result carries the widget id, as the host expects from a configure activity.
        assertEquals(id, shadowOf(screen).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
        assertEquals("Bitcoin", Preference.loadPrefSingleCoinName(app, id))
        waitUntil("the drawn widget") { widgets.getViewFor(id).text(R.id.tvName) == "Bitcoin" }
    }

    @Test
    fun coinFoundOnlyOnTheServerIsSavedAsMissingWithItsRate() {
        // Polkadot is removed from the stored rates so that it can be found only through the
        // server.
        Preference.saveRatesToSharedPreference(app, Gson().toJson(storedRates().filter { it.name != "Polkadot" }))
        val id = widgets.createWidget(RatesSingleCoinWidget::class.java, R.layout.rates_widget_small)
        val screen = open(id)

        screen.search("DOT")
        waitUntil("the server's coins") { screen.list.names() == listOf("Polkadot") }
        screen.list.row("Polkadot").performClick()

        // The screen finishes only after the pick has been handled, so the assertions wait for
        // that first.
        waitUntil("the configured widget") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(listOf("Polkadot"), Preference.loadMissingCoins(app))
        // The server's rate for the picked coin is appended at the end of the stored rates.
        assertEquals("DOT", storedRates().last().cryptoSymbol)
        waitUntil("the drawn widget") { widgets.getViewFor(id).text(R.id.tvName) == "Polkadot" }
    }

    @Test
    fun withoutStoredRatesShowsItsNoDataText() {
        Preference.saveRatesToSharedPreference(app, "")
        val screen = open(widgets.createWidget(RatesSingleCoinWidget::class.java, R.layout.rates_widget_small))

        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tvNoData).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.etSearch).visibility)
        // Here the screen reports RESULT_CANCELED, unlike the two configured cases.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }
}
