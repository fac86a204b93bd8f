/*
 * Places the rates list widget, checks the rows its service builds for the saved coins, and checks
 * where a row tap leads. It also checks that the reload button refreshes the stored rates through
 * the widget alone. The prices have the same shapes that UtilsTest pins for roundingPrice: two
 * decimals below a thousand, and a grouped whole number above it.
 */
package valtefen.com.widgets.rates

import android.content.Intent
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import valtefen.com.MainApplication
import valtefen.com.R
import valtefen.com.StartLoadRule
import valtefen.com.StubServerRule
import valtefen.com.storedRates
import valtefen.com.utils.Preference
import valtefen.com.waitUntil

@RunWith(RobolectricTestRunner::class)
class RatesManyCoinsWidgetTest {
    companion object {
        @ClassRule @JvmField val stub = StubServerRule()
    }

    @get:Rule val startLoad = StartLoadRule()

    @Test
    fun rowsShowTheSavedCoinsInOrderAndOpenTheCoinOnTap() {
        val id = widgets.createWidget(RatesManyCoinsWidget::class.java, R.layout.rates_many_coins_widget)
        Preference.savePrefManyCoinsName(app, id, "[SOL, BTC, XRP]")

        // Fetched after the save, so the rows follow the saved order SOL, BTC, XRP, each shown by
        // its name.
        val rows = manyWidgetRows(id)

        assertEquals(listOf("Solana", "Bitcoin", "XRP"), rows.map { it.text(R.id.tvName) })
        assertEquals(listOf("$148.07", "$64,124", "$0.51"), rows.map { it.text(R.id.tvPrice) })
        assertEquals(listOf("+5.92%", "+1.84%", "-1.56%"), rows.map { it.text(R.id.tvChangeDay) })
        // The third row's negative change is drawn in the minus colour.
        assertEquals(app.getColor(R.color.text_color_change_minus), rows[2].findViewById<TextView>(R.id.tvChangeDay).currentTextColor)
        // The tap uses row 1's fill-in, and the link carries that coin's name, Bitcoin, not its
        // symbol.
        tapRow(widgets.getViewFor(id).findViewById(R.id.lvCoins), rows[1])
        assertEquals("valtefen://coin/Bitcoin/bitcoin", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun reloadButtonShowsTheUpdateTimeAndRefreshesTheRatesThroughTheWidget() {
        val id = widgets.createWidget(RatesManyCoinsWidget::class.java, R.layout.rates_many_coins_widget)
        assertTrue(widgets.getViewFor(id).text(R.id.tv_update).matches(Regex("Updated at \\d\\d:\\d\\d")))
        onlyProvider(RatesManyCoinsWidget::class.java)
        // Only the widget may answer its reload: the app's own receiver for the action is taken away.
        shadowOf(app).registeredReceivers.filter { it.intentFilter.hasAction(MainApplication.ACTION_UPDATE_DATA) }
            .forEach { app.unregisterReceiver(it.broadcastReceiver) }
        // Emptying the stored rates first means only the reload can bring the count up to eight.
        Preference.saveRatesToSharedPreference(app, "[]")

        widgets.getViewFor(id).findViewById<android.view.View>(R.id.iv_reload).performClick()

        waitUntil("the refreshed rates") { storedRates().size == 8 }
    }
}
