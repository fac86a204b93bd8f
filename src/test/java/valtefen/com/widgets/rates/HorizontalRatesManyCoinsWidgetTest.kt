/*
 * Places the five-slot horizontal rates widget and checks each slot against the stored rates for
 * the saved coins. The tests cover the colour of the day change, the coin link opened on a tap,
 * and the reload button that refreshes the stored rates. Both tests run after the start load,
 * whose stored rates give the expected prices and changes.
 */
package valtefen.com.widgets.rates

import android.view.View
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
class HorizontalRatesManyCoinsWidgetTest {
    companion object {
        @ClassRule @JvmField val stub = StubServerRule()
    }

    @get:Rule val startLoad = StartLoadRule()

    private val slots = listOf(R.id.tvName0, R.id.tvName1, R.id.tvName2, R.id.tvName3, R.id.tvName4)

    @Test
    fun fiveSlotsShowTheSavedCoinsInOrderAndOpenTheCoinOnTap() {
        val id = widgets.createWidget(HorizontalRatesManyCoinsWidget::class.java, R.layout.horizontal_rates_many_coins_widget)
        // update then runs the provider for this id after the save, so the slots are drawn from
        // the saved list.
        Preference.saveHorizontalPrefManyCoinsName(app, id, "[SOL, BTC, DOGE, ETH, XRP]")

        update(HorizontalRatesManyCoinsWidget(), id)

        val view = widgets.getViewFor(id)
        assertEquals(listOf("SOL", "BTC", "DOGE", "ETH", "XRP"), slots.map { view.text(it) })
        // Slot 2 is DOGE, whose negative change is drawn in the minus colour. Slot 0 is SOL, which
        // gets a plus sign and the plus colour.
        assertEquals("$0.16", view.text(R.id.tvPrice2))
        assertEquals("-3.21%", view.text(R.id.tvChangeDay2))
        assertEquals(app.getColor(R.color.text_color_change_minus), view.findViewById<TextView>(R.id.tvChangeDay2).currentTextColor)
        assertEquals("+5.92%", view.text(R.id.tvChangeDay0))
        assertEquals(app.getColor(R.color.text_color_change_plus), view.findViewById<TextView>(R.id.tvChangeDay0).currentTextColor)
        // rl_coin1 is the second slot, BTC. This widget puts the symbol in the coin link, where
        // RatesManyCoinsWidget's rows put the name.
        view.findViewById<View>(R.id.rl_coin1).performClick()
        settle()
        assertEquals("valtefen://coin/BTC/bitcoin", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun reloadButtonShowsTheUpdateTimeAndRefreshesTheRates() {
        val id = widgets.createWidget(HorizontalRatesManyCoinsWidget::class.java, R.layout.horizontal_rates_many_coins_widget)
        // The time is matched only as two two-digit groups, since the clock differs between runs.
        assertTrue(widgets.getViewFor(id).text(R.id.tv_update).matches(Regex("Updated at \\d\\d:\\d\\d")))
        onlyProvider(HorizontalRatesManyCoinsWidget::class.java)
        // Emptying the stored rates first means only the reload can bring the count back up to
        // eight.
        Preference.saveRatesToSharedPreference(app, "[]")

        widgets.getViewFor(id).findViewById<View>(R.id.iv_reload).performClick()

        waitUntil("the refreshed rates") { storedRates().size == 8 }
        // explicit, as Android 8 and later deliver no implicit broadcast to a widget's receiver
        assertTrue(shadowOf(app).broadcastIntents.any {
            it.action == MainApplication.ACTION_UPDATE_DATA && it.component?.className == HorizontalRatesManyCoinsWidget::class.java.name
        })
    }
}
