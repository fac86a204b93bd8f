/*
 * Opens the configure screen of the five-slot horizontal rates widget for a freshly placed widget
 * and checks its coin list. The tests cover the defaults, delete and add through the coin picker,
 * replacing a coin by tapping its row, drag reordering, save and cancel. Each open stores the new
 * widget id in a field, so savedSymbols reads back exactly that widget's preference key. Saved
 * lists are compared as the string the preference holds, with symbols in list order.
 */
package valtefen.com.widgets.rates

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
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
import valtefen.com.utils.Preference

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h900dp")
class HorizontalRatesManyCoinsWidgetConfigureActivityTest {
    companion object {
        @ClassRule @JvmField val stub = StubServerRule()
    }

    @get:Rule val startLoad = StartLoadRule()

    private var id = 0
    /**
     * A saved list is written before the activity is built, so the screen starts from that list
     * rather than the defaults.
     */
    private fun open(saved: String? = null): Activity {
        id = widgets.createWidget(HorizontalRatesManyCoinsWidget::class.java, R.layout.horizontal_rates_many_coins_widget)
        saved?.let { Preference.saveHorizontalPrefManyCoinsName(app, id, it) }
        return Robolectric.buildActivity(HorizontalRatesManyCoinsWidgetConfigureActivity::class.java, configureIntent(id)).setup().get()
    }
    private val Activity.list get() = findViewById<RecyclerView>(R.id.lvCoinsMany)
    private val Activity.add get() = findViewById<View>(R.id.tvAddCoin)
    // This screen's rows show the symbol first (tvName) and the name below it.
    private fun Activity.delete(name: String) = list.row(name).findViewById<View>(R.id.ivDelete).performClick()
    /**
     * The key is the widget prefix followed by the id; null means this widget never saved a list.
     */
    private fun savedSymbols() = app.getSharedPreferences(Preference.PREFS_NAME_WIDGETS, 0)
        .getString(Preference.KEY_RATES_HORIZONTAL_MANY_COINS_WIDGET + id, null)

    @Test
    fun showsTheFiveDefaultsAndAddsThroughThePickerAfterADelete() {
        val screen = open()
        assertEquals(listOf("BTC", "ETH", "BNB", "XRP", "ADA"), screen.list.names())
        // The add entry is hidden while five coins are listed and reappears once one is deleted.
        assertEquals(View.GONE, screen.add.visibility)

        screen.delete("BNB")
        assertEquals(View.VISIBLE, screen.add.visibility)
        // The picked coin is appended at the end; it does not take BNB's old place.
        pickThroughPicker(screen, { screen.add.performClick() }, "Solana")

        assertEquals(listOf("BTC", "ETH", "XRP", "ADA", "SOL"), screen.list.names())
        assertEquals(View.GONE, screen.add.visibility)
    }

    @Test
    fun replacesThroughThePickerReordersByDragSavesInListOrderAndRedraws() {
        val screen = open()

        // The offered coins exclude the five listed ones. Trace: [BTC, ETH, BNB, XRP, ADA] becomes
        // [BTC, ETH, BNB, DOT, ADA] when Polkadot replaces XRP in place. The drag then swaps BTC
        // and ETH, so the save writes [ETH, BTC, BNB, DOT, ADA].
        val offered = pickThroughPicker(screen, { screen.list.row("XRP").performClick() }, "Polkadot")
        screen.list.drag("BTC", past = "ETH")
        screen.findViewById<View>(R.id.bSave).performClick()

        assertEquals(listOf("Solana", "Dogecoin", "Polkadot"), offered)
        assertEquals("[ETH, BTC, BNB, DOT, ADA]", savedSymbols())
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The save also redraws the widget, so its five name slots show the new order.
        val widget = widgets.getViewFor(id)
        assertEquals(listOf("ETH", "BTC", "BNB", "DOT", "ADA"),
            listOf(R.id.tvName0, R.id.tvName1, R.id.tvName2, R.id.tvName3, R.id.tvName4).map { widget.text(it) })
    }

    @Test
    fun cancelKeepsTheWidgetAsItWas() {
        val screen = open(saved = "[DOT, SOL, BTC, ETH]")
        assertEquals(listOf("DOT", "SOL", "BTC", "ETH"), screen.list.names())

        screen.delete("SOL")
        // Cancel leaves the stored string as it was, and the screen still reports RESULT_OK.
        screen.findViewById<View>(R.id.bCancel).performClick()

        assertEquals("[DOT, SOL, BTC, ETH]", savedSymbols())
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }
}
