/*
 * Exercises Preference's coin lookups on the rates the start load stored, and its store of missing
 * coin names. Coin lists are saved per widget id as bracketed, comma-separated strings, and each
 * lookup returns Rate objects in the requested order.
 */
package valtefen.com.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
class PreferenceTest {
    companion object {
        @ClassRule @JvmField val stub = StubServerRule()
    }

    @get:Rule val startLoad = StartLoadRule()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Rates come from the start load, so lookups wait for them first.
     */
    private fun awaitRates() = waitUntil("the start's rates") { Preference.readRatesData(app).isNotEmpty() }

    @Test
    fun coinLookupsKeepTheRequestedOrderAndEachItsOwnMatching() {
        awaitRates()
        // Entries match by symbol in any case or by name: sol gives Solana, DOT gives Polkadot,
        // BTC gives Bitcoin.
        Preference.savePrefManyCoinsName(app, 1, "[sol, DOT, BTC]")
        Preference.saveHorizontalPrefManyCoinsName(app, 1, "[XRP, sol, DOT]")

        assertEquals(listOf("Solana", "Polkadot", "Bitcoin"), Preference.loadPrefManyCoinsNameListCoins(app, 1).map { it.name })
        // The horizontal lookup matches differently: the same sol is dropped here, while XRP and
        // DOT are found.
        assertEquals(listOf("XRP", "Polkadot"), Preference.loadPrefHorizontalManyCoinsNameListCoins(app, 1).map { it.name })
        Preference.saveRatesToSharedPreference(app, Preference.readRatesData(app).replace("\"Dogecoin\"", "\"Shiba Inu\""))
        // With Dogecoin renamed, the multiword name Shiba Inu is found, BTC gives nothing here,
        // and BNB is found.
        assertEquals(listOf("Shiba Inu", "BNB"), Preference.getCoinsByNames(app, "[Shiba Inu, BTC, BNB]").map { it.name })
    }

    @Test
    fun coinLookupsFallBackToTheirDefaultsAndGiveNothingWithoutRates() {
        awaitRates()
        Preference.savePrefManyCoinsName(app, 1, "[XYZ]")
        Preference.saveHorizontalPrefManyCoinsName(app, 1, "[XYZ]")

        // An unmatched name and a never-saved widget id both give defaults: the first four coins
        // for the list lookups, five for the horizontal one, and BTC for the single coin.
        val firstFour = listOf("BTC", "ETH", "BNB", "SOL")
        assertEquals(firstFour, Preference.loadPrefManyCoinsNameListCoins(app, 1).map { it.cryptoSymbol })
        assertEquals(firstFour, Preference.loadPrefManyCoinsNameListCoins(app, 2).map { it.cryptoSymbol })
        assertEquals(listOf("BTC", "ETH", "BNB", "XRP", "ADA"), Preference.loadPrefHorizontalManyCoinsNameListCoins(app, 2).map { it.cryptoSymbol })
        assertEquals(firstFour, Preference.getCoinsByNames(app, "[Nothing]").map { it.cryptoSymbol })
        assertEquals("BTC", Preference.loadPrefSingleCoinName(app, 2))

        // With no stored rates every lookup is empty, whatever names were saved.
        Preference.saveRatesToSharedPreference(app, "")
        assertTrue(Preference.loadPrefManyCoinsNameListCoins(app, 1).isEmpty())
        assertTrue(Preference.loadPrefHorizontalManyCoinsNameListCoins(app, 1).isEmpty())
        assertTrue(Preference.getCoinsByNames(app, "[Bitcoin]").isEmpty())
    }

    @Test
    fun missingCoinsMergeWithoutRepeatsAndReadBothStoredForms() {
        assertEquals(emptyList<String>(), Preference.loadMissingCoins(app))

        Preference.saveMissingCoins(app, listOf("Polkadot", "Cardano"))
        // The second save merges into the first: Cardano is not repeated and XRP is appended.
        Preference.saveMissingCoins(app, listOf("Cardano", "XRP"))

        assertEquals(listOf("Polkadot", "Cardano", "XRP"), Preference.loadMissingCoins(app))
        // A bracketed string written straight into the store is read too, and it replaces the
        // merged list.
        app.getSharedPreferences(Preference.PREFS_NAME_WIDGETS, 0).edit()
            .putString(Preference.KEY_NAME_MISSING_COINS, "[Polkadot, XRP]").commit()
        assertEquals(listOf("Polkadot", "XRP"), Preference.loadMissingCoins(app))
    }
}
