package valtefen.com.widgets.rates

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.app.PendingIntent
import android.content.Intent
import android.content.res.Resources
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import valtefen.com.R
import valtefen.com.factoryRows
import java.time.Duration

/**
 * These are getters, not stored values, so each test reads the application Robolectric set up for
 * it.
 */
val app get() = RuntimeEnvironment.getApplication()
val widgets get() = shadowOf(AppWidgetManager.getInstance(app))

/** Lets pending layout passes and animations run. */
fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** The names a coin list shows, top to bottom. */
fun RecyclerView.names(): List<String> {
    settle()
    // Only rows laid out as children are seen. They are sorted by top because child index order
    // need not match screen order after moves.
    return (0 until childCount).map { getChildAt(it) }.sortedBy { it.top }.map { it.text(R.id.tvName) }
}

fun RecyclerView.row(name: String): View {
    settle()
    // Throws NoSuchElementException if no laid-out row has that name.
    return (0 until childCount).map { getChildAt(it) }.first { it.text(R.id.tvName) == name }
}

/**
 * Hands the system's update to the provider itself: Robolectric would deliver an explicit
 * APPWIDGET_UPDATE broadcast to every provider whose filter has that action.
 */
fun update(provider: AppWidgetProvider, id: Int) = provider.onReceive(app,
    Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))

/**
 * Leaves [keep] the only widget provider registered: Robolectric hands an explicit broadcast to every
 * receiver whose filter has its action too (other providers would then draw on the ids it carries).
 */
fun onlyProvider(keep: Class<*>) = shadowOf(app).registeredReceivers
    .filter { it.broadcastReceiver is AppWidgetProvider && it.broadcastReceiver.javaClass != keep }
    .forEach { app.unregisterReceiver(it.broadcastReceiver) }

/** As the system tells a provider one of its widgets was removed. */
fun delete(provider: AppWidgetProvider, id: Int) = provider.onReceive(app,
    Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))

fun configureIntent(id: Int) = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)

/**
 * Runs the picker a configure screen started (by [open]) for its result: returns the names the
 * picker listed and hands the tapped coin back through onActivityResult.
 */
fun pickThroughPicker(host: Activity, open: () -> Unit, name: String): List<String> {
    open()
    val started = shadowOf(host).nextStartedActivityForResult
    // The picker is built from the started intent, so it gets the extras the configure screen put
    // on it.
    val picker = Robolectric.buildActivity(RatesSingleCoinWidgetConfigureActivity::class.java, started.intent).setup().get()
    val list = picker.findViewById<RecyclerView>(R.id.rvCoins)
    val shown = list.names()
    list.row(name).performClick()
    // Fails at once if tapping a row did not finish the picker with a result.
    check(picker.isFinishing)
    shadowOf(host).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    return shown
}

/** Drags a row by its drag handle, with real touch events, until it is past the row [past]. */
fun RecyclerView.drag(name: String, past: String) {
    val row = row(name)
    val icon = row.findViewById<View>(R.id.drag_icon)
    // The touch point is in the list's coordinates: the row's offset plus the handle's centre
    // within the row.
    val x = row.left + icon.left + icon.width / 2f
    val y = row.top + icon.top + icon.height / 2f
    // A quarter row beyond the target's top carries the item past it. For rows 100 tall at tops 0
    // and 200, the distance is 200 - 0 + 25 = 225.
    val distance = row(past).top - row.top + row.height / 4f
    // All events of the gesture share this down time, as one gesture's events do.
    val t = SystemClock.uptimeMillis()
    fun touch(action: Int, dy: Float) {
        dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, y + dy, 0))
        settle()
    }
    touch(MotionEvent.ACTION_DOWN, 0f)
    (1..8).forEach { touch(MotionEvent.ACTION_MOVE, distance * it / 8) }
    touch(MotionEvent.ACTION_UP, distance)
}

/** The rows a RatesManyCoinsWidget shows, from its RemoteViewsService's factory as the host gets them. */
fun manyWidgetRows(id: Int): List<View> {
    val rows = factoryRows(ListRatesManyCoinsWidgetService::class.java,
        Intent(app, ListRatesManyCoinsWidgetService::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
    // As the host's adapter marks collection rows, so their fill-in intents are kept.
    return rows.map { it.addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD); it.apply(app, FrameLayout(app)) }
}

/** A list row's tap as the host sends it: the list's template PendingIntent filled in by the row. */
fun tapRow(list: View, row: View) {
    // The row's fill-in response is kept under the platform's "fillInIntent" tag id, found by name
    // in the android package. The cast throws if the row has none.
    val response = row.getTag(Resources.getSystem().getIdentifier("fillInIntent", "id", "android")) as RemoteViews.RemoteResponse
    (list.tag as PendingIntent).send(app, 0, response.getLaunchOptions(row).first)
    settle()
}
