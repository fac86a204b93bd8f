/*
 * Opens the configure screen of the rates list widget for a freshly placed widget and checks its
 * coin list. The tests cover four default coins, adding through the picker up to six, deleting,
 * replacing a coin by tapping its row, drag reordering, save and cancel. Rows here show coin names
 * while the preference stores symbols, so the tests check both forms. The widget id is kept in a
 * field so that savedSymbols reads that widget's own key.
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
class RatesManyCoinsWidgetConfigureActivityTest {
    companion object {
        @ClassRule @JvmField val stub = StubServerRule()
    }

    @get:Rule val startLoad = StartLoadRule()

    private var id = 0
    private fun open(saved: String? = null): Activity {
        id = widgets.createWidget(RatesManyCoinsWidget::class.java, R.layout.rates_many_coins_widget)
        // Written before the activity is built, so the screen starts from this list instead of the
        // defaults.
        saved?.let { Preference.savePrefManyCoinsName(app, id, it) }
        return Robolectric.buildActivity(RatesManyCoinsWidgetConfigureActivity::class.java, configureIntent(id)).setup().get()
    }
    private val Activity.list get() = findViewById<RecyclerView>(R.id.lvCoinsMany)
    private val Activity.add get() = findViewById<View>(R.id.tvAddCoin)
    private fun savedSymbols() = app.getSharedPreferences(Preference.PREFS_NAME_WIDGETS, 0)
        .getString(Preference.KEY_RATES_MANY_COINS_WIDGET + id, null)

    @Test
    fun addsThroughThePickerUntilSixCoinsAndDeletesTheExtraOnes() {
        val screen = open()
        assertEquals(listOf("Bitcoin", "Ethereum", "BNB", "Solana"), screen.list.names())

        // Each pick appends its coin. The four defaults plus two picks reach six, where the add
        // entry is hidden.
        pickThroughPicker(screen, { screen.add.performClick() }, "Dogecoin")
        pickThroughPicker(screen, { screen.add.performClick() }, "XRP")

        assertEquals(listOf("Bitcoin", "Ethereum", "BNB", "Solana", "Dogecoin", "XRP"), screen.list.names())
        assertEquals(View.GONE, screen.add.visibility)
        // Deleting one of the six coins brings the add entry back.
        screen.list.row("XRP").findViewById<View>(R.id.ivDelete).performClick()
        assertEquals(listOf("Bitcoin", "Ethereum", "BNB", "Solana", "Dogecoin"), screen.list.names())
        assertEquals(View.VISIBLE, screen.add.visibility)
    }

    @Test
    fun replacesThroughThePickerReordersByDragAndSavesInListOrder() {
        val screen = open()

        // The offered coins exclude the four listed ones. Trace: Cardano replaces BNB in place,
        // then the drag swaps Bitcoin and Ethereum. The list reads Ethereum, Bitcoin, Cardano,
        // Solana, and the save writes their symbols in that order.
        val offered = pickThroughPicker(screen, { screen.list.row("BNB").performClick() }, "Cardano")
        screen.list.drag("Bitcoin", past = "Ethereum")
        screen.findViewById<View>(R.id.bSave).performClick()

        assertEquals(listOf("XRP", "Dogecoin", "Cardano", "Polkadot"), offered)
        assertEquals("[ETH, BTC, ADA, SOL]", savedSymbols())
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The widget's rows, read after the save, follow the saved order.
        assertEquals(listOf("Ethereum", "Bitcoin", "Cardano", "Solana"), manyWidgetRows(id).map { it.text(R.id.tvName) })
    }

    @Test
    fun cancelKeepsTheWidgetAsItWas() {
        val screen = open(saved = "[DOT, XRP, BNB, SOL]")
        // A snapshot of the stored rates: a pick followed by cancel must leave the rates as they
        // were, not only the coin list.
        val rates = Preference.readRatesData(app)
        assertEquals(listOf("Polkadot", "XRP", "BNB", "Solana"), screen.list.names())

        pickThroughPicker(screen, { screen.list.row("BNB").performClick() }, "Cardano")
        screen.findViewById<View>(R.id.bCancel).performClick()

        assertEquals("[DOT, XRP, BNB, SOL]", savedSymbols())
        assertEquals(rates, Preference.readRatesData(app))
        // Cancel still reports RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }
}
