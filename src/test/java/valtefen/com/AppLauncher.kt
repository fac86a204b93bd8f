/*
 * run drives one pass in a fixed order: the main activity is built and drawn, awaitStartLoad holds
 * until the start's data is stored, each widget is placed and drawn from that data, and last the
 * native modules are called with the main activity resumed. widget, show and save share the
 * AppWidgetManager and the output folder; texts gathers what a view tree shows for the console,
 * and save renders that tree to a PNG. settle and waitUntil run the main looper so work posted
 * from loader threads completes before anything is read.
 */
package valtefen.com

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RemoteViewsService
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.telvivex.modules.InAppReviewModule
import com.telvivex.modules.NewSseModule
import com.telvivex.modules.NewSsePostModule
import com.telvivex.preferenceforreact.PreferenceForReactModule
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import valtefen.com.utils.Preference
import valtefen.com.widgets.posts.ListPostsWidget
import valtefen.com.widgets.posts.ListPostsWidgetService
import valtefen.com.widgets.posts.SinglePostWidget
import valtefen.com.widgets.rates.HorizontalRatesManyCoinsWidget
import valtefen.com.widgets.rates.HorizontalRatesManyCoinsWidgetConfigureActivity
import valtefen.com.widgets.rates.ListRatesManyCoinsWidgetService
import valtefen.com.widgets.rates.RatesManyCoinsWidget
import valtefen.com.widgets.rates.RatesManyCoinsWidgetConfigureActivity
import valtefen.com.widgets.rates.RatesSingleCoinWidget
import valtefen.com.widgets.rates.RatesSingleCoinWidgetConfigureActivity
import java.io.File

/**
 * Runs the app here, doing only the host's part: Android (Robolectric) starts the Application,
 * a home screen places and draws each widget, the user opens each configure screen, and
 * JavaScript calls each native module. It prints what each shows and saves PNGs under
 * target/launch/. A run, not a test: `mvn -B test -Dtest=AppLauncher [-Dvaltefen.data=FILE]`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppLauncher {
    companion object {
        /**
         * The data file comes from the valtefen.data property, so a run can load other data; the
         * rule starts the server and points the app's server properties at it before Robolectric
         * creates the application.
         */
        @ClassRule @JvmField
        val stub = StubServerRule(System.getProperty("valtefen.data", "stubs/server/sample-data.json"))
    }

    private val app = RuntimeEnvironment.getApplication()
    private val widgets = AppWidgetManager.getInstance(app)
    private val out = File("target/launch").apply { mkdirs() }

    @Test
    fun run() {
        println("== servers at ${stub.server.url()}")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        show("main screen", main)
        // Widgets are drawn from stored data, so they are placed only after the start load has
        // stored it.
        awaitStartLoad()
        println("== data stored: rates updated at ${Preference.readRatesUpdatedTime(app)}")

        // The two list widgets pass their RemoteViewsService so their rows are drawn too; the
        // three rates widgets pass a configure screen.
        widget("ListPostsWidget", ListPostsWidget::class.java, R.layout.many_posts_widget, ListPostsWidgetService::class.java)
        widget("SinglePostWidget", SinglePostWidget::class.java, R.layout.single_post_widget_with_avatar)
        widget("RatesSingleCoinWidget", RatesSingleCoinWidget::class.java, R.layout.rates_widget_small,
            configure = RatesSingleCoinWidgetConfigureActivity::class.java)
        widget("RatesManyCoinsWidget", RatesManyCoinsWidget::class.java, R.layout.rates_many_coins_widget,
            ListRatesManyCoinsWidgetService::class.java, RatesManyCoinsWidgetConfigureActivity::class.java)
        widget("HorizontalRatesManyCoinsWidget", HorizontalRatesManyCoinsWidget::class.java, R.layout.horizontal_rates_many_coins_widget,
            configure = HorizontalRatesManyCoinsWidgetConfigureActivity::class.java)

        modules(main)
    }

    /**
     * Places the widget as a home screen does (opening its configure screen, where the user picks
     * the first coin or saves the list shown), then draws it at a small and a large size.
     */
    private fun widget(name: String, provider: Class<out AppWidgetProvider>, layout: Int,
                       service: Class<out RemoteViewsService>? = null, configure: Class<out Activity>? = null) {
        // The shadow binds a new widget id to the provider with the given layout, as a home screen
        // does when a widget is dropped.
        val id = shadowOf(widgets).createWidget(provider, layout)
        if (configure != null) {
            val intent = Intent(app, configure).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
            val screen = Robolectric.buildActivity(configure, intent).setup().get()
            show("configure screen ${configure.simpleName}", screen)
            (screen.findViewById<RecyclerView>(R.id.rvCoins)?.getChildAt(0) ?: screen.findViewById(R.id.bSave)).performClick()
            settle()
            println("   configure screen result: ${if (shadowOf(screen).resultCode == Activity.RESULT_OK) "OK" else "CANCELED"}")
        }
        // Minimum and maximum are set equal so the provider sees one fixed size: 110 by 110 dp,
        // then 320 by 400 dp.
        for ((size, dp) in listOf("small" to intArrayOf(110, 110), "large" to intArrayOf(320, 400))) {
            val options = Bundle().apply {
                putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, dp[0]); putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, dp[0])
                putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, dp[1]); putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, dp[1])
            }
            widgets.updateAppWidgetOptions(id, options)
            // The system's broadcasts to this provider alone (Robolectric would hand them to every provider).
            provider.getDeclaredConstructor().newInstance().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id).putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, options))
            // A new provider instance for each broadcast, made through its no-argument
            // constructor, as the system creates a receiver for each broadcast it delivers.
            provider.getDeclaredConstructor().newInstance().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
            settle()
            val page = LinearLayout(app).apply { orientation = LinearLayout.VERTICAL; setBackgroundColor(Color.LTGRAY) }
            // The widget's view is capped at 200 dp high; at xhdpi, whose density is 2, the large
            // size becomes 320 by 200 dp, that is 640 by 400 px.
            page.addView(shadowOf(widgets).getViewFor(id), LinearLayout.LayoutParams(dp(dp[0]), dp(dp[1].coerceAtMost(200))))
            // List widgets' rows come from their factory, given the widget id as a home screen
            // gives it; each RemoteViews is inflated into the page under the widget.
            if (service != null) factoryRows(service, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
                .forEach { page.addView(it.apply(app, page)) }
            println("== widget $name ($size, ${dp[0]}x${dp[1]} dp): ${texts(page)}")
            save(page, "widget-$name-$size", dp[0])
            // Frees these views from this page; a view that still has a parent cannot be added to
            // another, and the next size adds the widget's view to a new page.
            page.removeAllViews()
        }
    }

    /** Calls each native module as JavaScript does; the JavaScript side prints what it receives. */
    private fun modules(main: Activity) {
        // The emitter records event names for waitUntil and prints each event as JavaScript would
        // receive it; onHostResume gives the modules a current activity, without which the review
        // call is rejected.
        val context = ReactApplicationContext(app)
        val events = mutableListOf<String>()
        context.setDeviceEventEmitter { name, data -> synchronized(events) { events.add(name) }; println("   JS <- $name $data") }
        context.onHostResume(main)
        val modules = (app as ReactApplication).reactNativeHost.packages
            .flatMap { it.createNativeModules(context) }.associateBy { it.name }
        println("== native modules: ${modules.keys}")

        val preference = modules["NativePreferenceForReact"] as PreferenceForReactModule
        preference.setShortReact("en")
        preference.setFiatCurrenciesReact("EUR")
        println("== NativePreferenceForReact: getShortReact=${preference.getShortReact()} getFiatCurrencies=${preference.getFiatCurrencies()}")

        val sse = modules["NewSseModule"] as NewSseModule
        println("== NewSseModule")
        sse.startListening("rates", stub.server.url() + "/sse/rates?symbols=BTC,ETH", promise("startListening"))
        // Waits for any onClosed event; this is the only stream open, so the first one marks its
        // end.
        waitUntil("the GET stream's end") { synchronized(events) { "onClosed" in events } }
        sse.stopListening("rates", promise("stopListening"))

        val post = modules["NewSsePostModule"] as NewSsePostModule
        println("== NewSsePostModule")
        val done = promise("startListeningWithPost")
        // The POST promise settles when the stream ends, so waiting on settled covers the whole
        // response.
        post.startListeningWithPost("posts", stub.server.url() + "/sse/posts", "{\"short\":\"en\"}", done)
        waitUntil("the POST stream's end") { done.settled }

        println("== InAppReview")
        val review = promise("requestReview")
        (modules["InAppReview"] as InAppReviewModule).requestReview(review)
        waitUntil("the review flow") { review.settled }
    }

    /**
     * settled is volatile because waitUntil reads it on the test thread while a module may settle
     * the promise on another.
     */
    private class PrintingPromise(private val call: String) : Promise {
        @Volatile var settled = false
        override fun resolve(value: Any?) { settled = true; println("   $call resolved: $value") }
        override fun reject(code: String, message: String) { settled = true; println("   $call rejected: $code $message") }
    }

    private fun promise(call: String) = PrintingPromise(call)

    private fun show(name: String, activity: Activity) {
        settle()
        val root = activity.window.decorView.rootView
        println("== $name: ${texts(root)}")
        // Width is exactly 411 dp and height exactly 891 dp, the screen size in the Config
        // qualifiers.
        save(root, name.replace(' ', '-'), 411, MeasureSpec.EXACTLY)
    }

    /** Lets image loads and posted work finish. */
    private fun settle() = repeat(40) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(25) }

    /**
     * Depth first, in child order; an invisible or gone view hides its whole subtree, and blank
     * texts are dropped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Truncates to whole pixels; 110 dp at density 2 gives 220 px.
     */
    private fun dp(value: Int) = (value * app.resources.displayMetrics.density).toInt()

    /**
     * Width is exact; height is at most 891 dp by default, so a widget page takes its own height;
     * each side is at least 1 px because createBitmap rejects a zero size.
     */
    private fun save(view: View, name: String, widthDp: Int, heightMode: Int = MeasureSpec.AT_MOST) {
        view.measure(MeasureSpec.makeMeasureSpec(dp(widthDp), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(dp(891), heightMode))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.measuredWidth.coerceAtLeast(1), view.measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
