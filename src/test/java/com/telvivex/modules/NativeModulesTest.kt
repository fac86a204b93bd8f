/*
 * Each test instance builds its own ReactApplicationContext, whose device event emitter records
 * every emitted event. It creates modules from the application's React packages against that
 * context and calls them with a recording Promise. StubServerRule starts the server once per
 * class, and StartLoadRule holds each test until the app's start load has finished, so that load
 * stays out of the assertions. Results and events can arrive after a call returns, so the tests
 * poll with waitUntil, then check the Result fields and the events through seen and seenIds.
 */
package com.telvivex.modules

import com.facebook.react.ReactApplication
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableMap
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import valtefen.com.MainActivity
import valtefen.com.NativePreferenceForReactSpec
import valtefen.com.StartLoadRule
import valtefen.com.StubServerRule
import valtefen.com.utils.Preference
import valtefen.com.waitUntil
import java.util.concurrent.TimeUnit

/** The four native modules, reached through the packages MainApplication registers, called as JavaScript calls them. */
@RunWith(RobolectricTestRunner::class)
class NativeModulesTest {
    companion object {
        @ClassRule @JvmField val stub = StubServerRule()
    }

    @get:Rule val startLoad = StartLoadRule()

    private val app = RuntimeEnvironment.getApplication()

    /** What the JavaScript side received: event name and its map. */
    private val events = mutableListOf<Pair<String, Map<String, Any?>>>()

    /**
     * Each payload is turned into a HashMap as it arrives; the list's lock is taken here and in
     * seen and seenIds because events can be emitted while the test thread reads them.
     */
    private val reactContext = ReactApplicationContext(app).apply {
        setDeviceEventEmitter { name, data ->
            synchronized(events) { events.add(name to (data as WritableMap).toHashMap()) }
        }
    }

    /**
     * Creates fresh modules from every registered package on each call and picks the one whose
     * getName matches; single throws if no module, or more than one, has that name.
     */
    private fun module(name: String): NativeModule =
        (app as ReactApplication).reactNativeHost.packages
            .flatMap { it.createNativeModules(reactContext) }
            .single { it.name == name }

    private fun seen(event: String, key: String, id: String) =
        synchronized(events) { events.filter { it.first == event && it.second[key] == id }.map { it.second } }

    /**
     * Matches on either the id or the hash key, since the POST module's error event carries hash;
     * returns event names in emission order, such as onOpen, onComment, onMessage, onMessage,
     * onClosed for the rates stream.
     */
    private fun seenIds(id: String) =
        synchronized(events) { events.filter { it.second["id"] == id || it.second["hash"] == id }.map { it.first } }

    /**
     * Volatile fields let waitUntil on the test thread see a result set on another thread; done is
     * written last, so once it reads true, value or code is already visible.
     */
    private class Result : Promise {
        @Volatile var done = false
        @Volatile var value: Any? = null
        @Volatile var code: String? = null
        override fun resolve(value: Any?) { this.value = value; done = true }
        override fun reject(code: String, message: String) { this.code = code; done = true }
    }

    /**
     * Returns as soon as block returns; a module that settles later leaves done false until then.
     */
    private fun call(block: (Promise) -> Unit) = Result().also(block)

    @Test
    fun sseModuleSendsEachStreamsEventsUnderItsIdUntilStopped() {
        val sse = module("NewSseModule") as NewSseModule
        val url = stub.server.url() + "/sse/rates?symbols=BTC,ETH"

        val start = call { sse.startListening("rates", url, it) }
        assertTrue(start.done); assertNull(start.code)
        // The first stream is still registered under rates, so a second start with the same id is
        // rejected.
        assertEquals("E_ALREADY_LISTENING", call { sse.startListening("rates", url, it) }.code)
        // A path the server lacks still starts without rejection; the 404 reaches JavaScript later
        // as an onError event for missing.
        val missing = call { sse.startListening("missing", stub.server.url() + "/sse/none", it) }
        assertNull(missing.code)

        waitUntil("the rates stream's end") { seen("onClosed", "id", "rates").isNotEmpty() }
        assertEquals(listOf("onOpen", "onComment", "onMessage", "onMessage", "onClosed"), seenIds("rates").take(5))
        assertEquals("hello", seen("onComment", "id", "rates")[0]["comment"].toString().trim())
        val messages = seen("onMessage", "id", "rates").take(2)
        assertEquals(listOf("rate", "rate"), messages.map { it["event"] })
        assertTrue(messages[0]["data"].toString().contains("\"BTC\""))
        assertTrue(messages[1]["data"].toString().contains("\"ETH\""))

        waitUntil("the 404's error") { seen("onError", "id", "missing").isNotEmpty() }
        assertTrue(seen("onError", "id", "missing")[0]["error"].toString().contains("404"))
        assertTrue(seen("onMessage", "id", "missing").isEmpty())

        // Both streams have ended by now, yet each id stays registered until stopListening: the
        // first stop resolves and the second is rejected.
        for (id in listOf("rates", "missing")) {
            val stop = call { sse.stopListening(id, it) }
            assertTrue(stop.done); assertNull(stop.code)
            assertEquals("E_NOT_LISTENING", call { sse.stopListening(id, it) }.code)
        }
    }

    @Test
    fun ssePostModulePostsTheBodyForwardsDataLinesAndReportsFailures() {
        val post = module("NewSsePostModule") as NewSsePostModule
        MockWebServer().use { server ->
            assertEquals("E_NOT_LISTENING", call { post.stopListening(it) }.code)

            // The expected messages show the handling: the data: prefix is stripped, the event:
            // line, the bare ping line and the whitespace-only line give no message, and the id: 7
            // line is forwarded whole.
            server.enqueue(MockResponse().setHeader("Content-Type", "text/event-stream")
                .setBody("event: update\ndata: {\"a\":1}\n\nping\n\n   \ndata: x\nid: 7\n\n"))
            val body = "{\"short\":\"en\",\"offset\":0}"
            // This promise settles only when the response body ends, not when the request starts,
            // hence the wait on done.
            val ok = call { post.startListeningWithPost("feed", server.url("/sse/posts").toString(), body, it) }
            waitUntil("the stream's end") { ok.done }
            assertNull(ok.code)
            val request = server.takeRequest()
            assertEquals("POST", request.method)
            assertEquals(body, request.body.readUtf8())
            assertEquals("text/event-stream", request.getHeader("Accept"))
            assertTrue(request.getHeader("Content-Type")!!.startsWith("application/json"))
            assertEquals(listOf("{\"a\":1}", "x", "id: 7"), seen("onMessage", "id", "feed").map { it["data"] })

            server.enqueue(MockResponse().setResponseCode(500))
            val failed = call { post.startListeningWithPost("broken", server.url("/sse/posts").toString(), body, it) }
            waitUntil("the failure") { failed.done }
            assertEquals("E_POST_FAILED", failed.code)
            // Takes the recorded request so that the timed takeRequest below returns the third
            // call's request, not this one.
            server.takeRequest()
            assertEquals(1, seen("onError", "hash", "broken").size)
            assertTrue(seen("onMessage", "id", "broken").isEmpty())

            // NO_RESPONSE accepts the request but never answers, so the call hangs until
            // stopListening, which takes no id, cancels it; the cancelled call is rejected with
            // E_POST_FAILED and emits one onError, like the 500.
            server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE))
            val hanging = call { post.startListeningWithPost("slow", server.url("/sse/posts").toString(), body, it) }
            server.takeRequest(20, TimeUnit.SECONDS)!!
            val stop = call { post.stopListening(it) }
            assertTrue(stop.done); assertNull(stop.code)
            waitUntil("the cancelled call's end") { hanging.done }
            assertEquals("E_POST_FAILED", hanging.code)
            assertEquals(1, seen("onError", "hash", "slow").size)
            assertEquals("E_NOT_LISTENING", call { post.stopListening(it) }.code)
        }
    }

    @Test
    fun inAppReviewCompletesWithAnOpenActivityAndRejectsWithoutOne() {
        val review = module("InAppReview") as InAppReviewModule

        assertEquals("NO_ACTIVITY", call { review.requestReview(it) }.code)

        // Gives the context a current activity, which the review flow needs; without one the call
        // above is rejected with NO_ACTIVITY.
        reactContext.onHostResume(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        val done = call { review.requestReview(it) }
        waitUntil("the review flow") { done.done }
        assertNull(done.code)
        assertEquals("Review flow completed", done.value)
    }

    @Test
    fun preferenceModuleStoresWhatTheDataLoaderAndWidgetsRead() {
        val prefs = module(NativePreferenceForReactSpec.NAME) as NativePreferenceForReactSpec
        // Clearing the store makes the getters fall back to en and USD.
        app.getSharedPreferences(Preference.SHARED_PREFERENCE, 0).edit().clear().commit()
        assertEquals("en", prefs.shortReact)
        assertEquals("USD", prefs.fiatCurrencies)

        prefs.setShortReact("de")
        prefs.setFiatCurrenciesReact("EUR")

        assertEquals("de", Preference.getShort(app))
        assertEquals("EUR", Preference.getFiatCurrencies(app))
        assertEquals("de", prefs.shortReact)
        assertEquals("EUR", prefs.fiatCurrencies)
    }
}
