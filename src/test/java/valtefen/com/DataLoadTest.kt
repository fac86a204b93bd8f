/*
 * Checks the app's data load against the stub server's sample data: what the start load stores in
 * shared preferences and which widgets it tells, a worker run made directly, the update broadcast,
 * and a failing server request. StartLoadRule makes each test begin after the start load, so each
 * one starts from that load's stored results. ratesTime and postsTime read each store's time key,
 * giving an empty string when none is stored.
 */
package valtefen.com

import android.appwidget.AppWidgetManager
import android.content.Intent
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import valtefen.com.graphql.ApolloClientCT
import valtefen.com.utils.Preference
import valtefen.com.worker.NetworkWorkerApollo
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class DataLoadTest {
    companion object {
        @ClassRule @JvmField val stub = StubServerRule()
    }

    @get:Rule val startLoad = StartLoadRule()

    private val app = RuntimeEnvironment.getApplication()

    private fun ratesTime() = app.getSharedPreferences(Preference.PREFS_RATES_NAME, 0).getString(Preference.PREFS_KEY_TIME, "")
    private fun postsTime() = app.getSharedPreferences(Preference.PREFS_POSTS_NAME, 0).getString(Preference.PREFS_KEY_TIME, "")

    @Test
    fun appStartStoresSymbolsRatesAndPostsThenUpdatesEveryWidget() {

        val symbols = Gson().fromJson(Preference.getTickersSymbol(app), TickersMetaQuery.Data::class.java)
        // The sample data gives two currency signs, dollar then euro, and a top list of eight
        // coins headed by BTC.
        assertEquals(listOf("$", "€"), symbols.locale!!.tickerMeta!!.currencySymbols.map { it?.sign })
        assertEquals("BTC", storedRates().first().cryptoSymbol)
        assertEquals(8, storedRates().size)
        assertTrue(Preference.readRatesUpdatedTime(app).matches(Regex("\\d\\d:\\d\\d")))
        val posts = Gson().fromJson(Preference.readPostsData(app), PostsQuery.Data::class.java)
        assertTrue(posts.locale!!.posts!!.data!!.isNotEmpty())

        // Every update broadcast the app has sent, reduced to the receiver's simple class name;
        // comparing as a set lets a widget be told more than once.
        val updated = shadowOf(app).broadcastIntents
            .filter { it.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE }
            .map { it.component!!.shortClassName.substringAfterLast('.') }
        assertEquals(
            setOf("ListPostsWidget", "SinglePostWidget", "RatesSingleCoinWidget", "RatesManyCoinsWidget", "HorizontalRatesManyCoinsWidget"),
            updated.toSet()
        )
    }

    @Test
    fun workerLoadsTheSavedMissingCoinAfterTheTopListAndSucceeds() {
        // A saved missing coin is fetched after the top list, so the stored list grows from eight
        // to nine with Polkadot last.
        Preference.saveMissingCoins(app, listOf("Polkadot"))
        val wm = WorkManagerImpl.getInstance(app)
        // Built from the WorkManager instance's own executors, factory and database, with empty
        // input, so doWork runs on the test thread outside WorkManager's scheduling.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            wm.configuration.executor, wm.workTaskExecutor, wm.configuration.workerFactory,
            WorkProgressUpdater(wm.workDatabase, wm.workTaskExecutor),
            WorkForegroundUpdater(wm.workDatabase, wm.processor, wm.workTaskExecutor)
        )

        val result = NetworkWorkerApollo(app, params).doWork()

        assertEquals(ListenableWorker.Result.success(), result)
        waitUntil("the worker's rates") { storedRates().size == 9 }
        assertEquals("Polkadot", storedRates().last().name)
    }

    @Test
    fun updateBroadcastRefreshesOnlyTheRates() {
        // Emptying the stored rates first means the eight found later can only come from the
        // broadcast's reload.
        app.getSharedPreferences(Preference.PREFS_RATES_NAME, 0).edit().putString(Preference.PREFS_KEY_DATA, "[]").commit()
        val posts = Preference.readPostsData(app)
        val postsTime = postsTime()
        val symbols = Preference.getTickersSymbol(app)

        app.sendBroadcast(Intent(MainApplication.ACTION_UPDATE_DATA))

        waitUntil("the refreshed rates") { storedRates().size == 8 }
        assertEquals(posts, Preference.readPostsData(app))
        assertEquals(postsTime, postsTime())
        assertEquals(symbols, Preference.getTickersSymbol(app))
    }

    @Test
    fun serverErrorLeavesTheStoredRatesAsTheyWere() {
        val rates = Preference.readRatesData(app)
        val time = ratesTime()
        // The next request fails with 500; the rates and their time must stay as they were,
        // neither emptied nor restamped.
        stub.server.failNext(500)

        runBlocking { ApolloClientCT().requestRates(app, "en", "USD") }

        assertEquals(rates, Preference.readRatesData(app))
        assertEquals(time, ratesTime())
    }
}
