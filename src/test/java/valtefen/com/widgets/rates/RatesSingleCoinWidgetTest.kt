/*
 * Robolectric tests of the single-coin rates widget. Each test saves a coin name for a new widget
 * id and hands the provider an update. It then waits until the widget is drawn and checks what it
 * shows. The first test also taps the widget to check its deep link, then deletes the widget to
 * check that the saved name is dropped.
 */
package valtefen.com.widgets.rates

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.telvivex.types.Rate
import com.telvivex.types.gson
import valtefen.com.R
import valtefen.com.StartLoadRule
import valtefen.com.StubServerRule
import valtefen.com.utils.Preference
import valtefen.com.waitUntil

@RunWith(RobolectricTestRunner::class)
class RatesSingleCoinWidgetTest {
    companion object {
        @ClassRule @JvmField val stub = StubServerRule()
    }

    @get:Rule val startLoad = StartLoadRule()

    @Test
    fun drawsTheSavedCoinOpensItsDeepLinkAndForgetsItWhenDeleted() {
        val id = widgets.createWidget(RatesSingleCoinWidget::class.java, R.layout.rates_widget_small)
        Preference.savePrefSingeCoinName(app, id, "Ethereum")

        update(RatesSingleCoinWidget(), id)

        // The provider draws after update returns, so the test waits for the name before it reads
        // any other view of the widget.
        waitUntil("the drawn widget") { widgets.getViewFor(id).text(R.id.tvName) == "Ethereum" }
        val view = widgets.getViewFor(id)
        assertEquals("ETH", view.text(R.id.tvSlug))
        assertEquals("$3,106", view.text(R.id.tvPrice))
        assertEquals("+2.47%", view.text(R.id.tvChangeDay))
        // The day change is positive here (+2.47%), so the plus colour is expected.
        assertEquals(app.getColor(R.color.text_color_change_plus), view.findViewById<TextView>(R.id.tvChangeDay).currentTextColor)
        assertTrue(view.findViewById<ImageView>(R.id.ivLogo).drawable is BitmapDrawable)

        view.findViewById<android.view.View>(R.id.singleWidgetContainer).performClick()
        // Settling runs the main looper so the click's launch is done before the next started
        // activity is read.
        settle()
        assertEquals("valtefen://coin/Ethereum/ethereum", shadowOf(app).nextStartedActivity.dataString)

        delete(RatesSingleCoinWidget(), id)
        // Deleting the widget removes the coin name saved under this widget's own key (the key
        // name plus the id), so reading it back gives null.
        assertNull(app.getSharedPreferences(Preference.PREFS_NAME_WIDGETS, 0).getString(Preference.KEY_NAME_SINGLE_COIN_WIDGET + id, null))
    }

    @Test
    fun aCoinWhoseLogoFailsToLoadStillShowsItsPrice() {
        // stubs/server has no logo for a symbol missing from its data
        Preference.saveRatesToSharedPreference(app, gson.toJson(listOf(Rate(1.0, "NOLOGO", "Nologo", "nologo", "2.5", 1.0, null, null, null, null, null))))
        val id = widgets.createWidget(RatesSingleCoinWidget::class.java, R.layout.rates_widget_small)
        Preference.savePrefSingeCoinName(app, id, "Nologo")

        update(RatesSingleCoinWidget(), id)

        waitUntil("the drawn widget") { widgets.getViewFor(id).text(R.id.tvName) == "Nologo" }
        // The saved rate gives Nologo the price string "2.5", drawn with a dollar sign; the check
        // passes only if the failed logo load did not stop the draw.
        assertEquals("$2.5", widgets.getViewFor(id).text(R.id.tvPrice))
    }
}
