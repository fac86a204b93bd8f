/*
 * Checks three Utils helpers: the ticker sign for the selected fiat, price formatting by
 * magnitude, and widget cell counts from a size. The stub server rule wraps the whole class once,
 * and the start-load rule wraps each test. The ticker test waits for the stored symbols before it
 * reads them.
 */
package valtefen.com.utils

import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import valtefen.com.StartLoadRule
import valtefen.com.StubServerRule
import valtefen.com.waitUntil

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    companion object {
        @ClassRule @JvmField val stub = StubServerRule()
    }

    @get:Rule val startLoad = StartLoadRule()

    @Test
    fun tickerSymbolIsTheSelectedFiatsStoredSignElseDollar() {
        val app = RuntimeEnvironment.getApplication()
        waitUntil("the stored ticker symbols") { Preference.getTickersSymbol(app).isNotEmpty() }
        // commit writes synchronously, so each following getCurrentTickerSymbol reads the fiat
        // just selected.
        fun select(fiat: String) = app.getSharedPreferences(Preference.SHARED_PREFERENCE, 0).edit()
            .putString(Preference.KEY_NAME_FIAT_CURRENCIES, fiat).commit()

        assertEquals("$", Utils.getCurrentTickerSymbol(app))
        select("EUR")
        assertEquals("€", Utils.getCurrentTickerSymbol(app))
        select("GBP")
        assertEquals("$", Utils.getCurrentTickerSymbol(app))
        select("EUR")
        // EUR stays selected while the stored symbols are emptied, so the dollar is also what
        // comes back when no symbols are stored at all.
        Preference.saveTickersSymbol(app, "")
        assertEquals("$", Utils.getCurrentTickerSymbol(app))
    }

    @Test
    fun roundingPriceFormatsByMagnitude() {
        // The cases pin the output by range: 0.000012345 and 0.0012345 keep three significant
        // digits, and 0.5123 and 148.068 round to two decimals. From 3105.72 up, the result is a
        // whole number with thousands grouped.
        assertEquals("null", Utils.roundingPrice(null))
        assertEquals("0.0000123", Utils.roundingPrice(0.000012345))
        assertEquals("0.00123", Utils.roundingPrice(0.0012345))
        assertEquals("0.51", Utils.roundingPrice(0.5123))
        assertEquals("0", Utils.roundingPrice(0.0))
        assertEquals("148.07", Utils.roundingPrice(148.068))
        assertEquals("3,106", Utils.roundingPrice(3105.72))
        assertEquals("64,124", Utils.roundingPrice(64123.5))
        assertEquals("-2.5", Utils.roundingPrice(-2.5))
    }

    @Test
    fun calcCellForWidgetReadsMinWidthAndMaxHeight() {
        // Each list varies only one argument and reads one half of the pair, with the extremes 0
        // and 9999 elsewhere. Widths 40 and 100 give 1 cell and 400 gives 5; heights go from 1
        // cell at 100 to 7 at 800.
        val widths = listOf(40, 100, 180, 250, 300, 400).map { Utils.calcCellForWidget(0, 0, it, 9999).first }
        val heights = listOf(100, 180, 300, 400, 500, 600, 800).map { Utils.calcCellForWidget(9999, it, 0, 0).second }

        assertEquals(listOf(1, 1, 2, 3, 4, 5), widths)
        assertEquals(listOf(1, 2, 3, 4, 5, 6, 7), heights)
    }
}
