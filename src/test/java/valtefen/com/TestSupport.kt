package valtefen.com

import android.content.Intent
import android.os.Looper
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.google.gson.reflect.TypeToken
import com.telvivex.types.Rate
import com.telvivex.types.gson
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import valtefen.com.utils.Preference
import valtefen.com.widgets.posts.SinglePostWidget
import valtefen.stubserver.StubServer
import java.nio.file.Paths
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * Runs stubs/server on its sample data for one test class and points the app's server settings at
 * it; used as a @ClassRule, so the settings are in place before Robolectric creates the app.
 */
class StubServerRule(private val dataFile: String = "stubs/server/sample-data.json") : ExternalResource() {
    lateinit var server: StubServer
    /**
     * Values before this rule ran, with null meaning unset, so after can restore or clear each
     * property.
     */
    private val saved = mutableMapOf<String, String?>()

    override fun before() {
        server = StubServer.start(Paths.get(dataFile), 0)
        // The graphql path keeps the production default's "/v1/" shape.
        point("valtefen.graphql.url", server.url() + "/v1/")
        point("valtefen.ticker.url", server.url())
        point("valtefen.images.url", server.url() + "/images")
    }

    override fun after() {
        server.close()
        // Restored after the server closes. A property that was unset before is cleared rather
        // than set.
        saved.forEach { (key, value) -> if (value == null) System.clearProperty(key) else System.setProperty(key, value) }
    }

    private fun point(key: String, value: String) {
        saved[key] = System.getProperty(key)
        System.setProperty(key, value)
    }
}

/**
 * Before each test of a class that runs stubs/server, waits until the app's start has loaded its
 * data and told the widgets, so that no part of that load runs into the test or the next one.
 */
class StartLoadRule : ExternalResource() {
    override fun before() = awaitStartLoad()
}

/** Waits for the app's start load: telling SinglePostWidget to redraw is its last step. */
fun awaitStartLoad() {
    val app = RuntimeEnvironment.getApplication()
    // A failed read of the broadcast list counts as not yet and is retried.
    waitUntil("the start's data load") {
        // the list is filled from the loader's thread
        runCatching { shadowOf(app).broadcastIntents.any { it.component?.className == SinglePostWidget::class.java.name } }
            .getOrDefault(false)
    }
    // Runs what the load posted last, before the test begins.
    shadowOf(Looper.getMainLooper()).idle()
}

/** The rates the app stored, read as the widgets read them. */
fun storedRates(): List<Rate> =
    gson.fromJson(Preference.readRatesData(RuntimeEnvironment.getApplication()), object : TypeToken<List<Rate>>() {}.type)

/** A list widget's rows as a home screen gets them: its RemoteViewsService's factory, called off the main thread. */
fun factoryRows(service: Class<out RemoteViewsService>, intent: Intent): List<RemoteViews> {
    // Created as a home screen would create the service, then asked for the factory for this
    // widget's intent.
    val factory = Robolectric.setupService(service).onGetViewFactory(intent)
    val pool = Executors.newSingleThreadExecutor()
    try {
        // The work runs on a pool thread and is awaited with waitUntil, not a bare get. The main
        // looper keeps running what the factory posts, which a blocked main thread could not do.
        val rows = pool.submit(Callable {
            factory.onCreate()
            factory.onDataSetChanged()
            (0 until factory.count).map { factory.getViewAt(it) }
        })
        waitUntil("the factory's rows") { rows.isDone }
        return rows.get()
    } finally {
        // In finally, so the pool thread also stops when the wait times out.
        pool.shutdown()
    }
}

/** Waits for work running on other threads, running what they post to the main looper meanwhile. */
fun waitUntil(what: String, condition: () -> Boolean) {
    // 20 s is the limit for every wait, including the widget factories and the streams.
    val end = System.currentTimeMillis() + 20_000
    while (true) {
        // Idles before each check, so work posted from other threads can make the condition true.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // Checked after the condition, so a condition met on the last round still passes.
        // Otherwise an IllegalStateException names what timed out.
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(50)
    }
}
