package valtefen.com.widgets.posts

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RemoteViews
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import valtefen.com.factoryRows

/** The RemoteViews a widget last pushed, as the home screen holds them. */
fun lastViews(app: Context, id: Int): RemoteViews {
    // Reads a private field of Robolectric's shadow by reflection; renaming it there breaks every
    // helper in this file.
    val infos = ReflectionHelpers.getField<Map<Int, Any>>(shadowOf(AppWidgetManager.getInstance(app)), "widgetInfos")
    // An id never created has no entry, and reading the field then fails.
    return ReflectionHelpers.getField(infos[id], "lastRemoteViews")
}

/** A field of the first action of a kind in pushed RemoteViews, as the host reads it when applying them. */
fun <T> RemoteViews.actionField(action: String, field: String): T =
    ReflectionHelpers.getField(ReflectionHelpers.getField<List<Any>>(this, "mActions").first { it.javaClass.simpleName == action }, field)

/** The list's adapter intent the widget pushed (setRemoteAdapter). */
fun adapterIntent(app: Context, id: Int): Intent = lastViews(app, id).actionField("SetRemoteViewsAdapterIntent", "mIntent")

/** A row's fill-in intent (setOnClickFillInIntent). */
fun fillIn(row: RemoteViews): Intent =
    ReflectionHelpers.getField(row.actionField<Any>("SetOnClickResponse", "mResponse"), "mFillIntent")

/** Rows as the host gets them: the service's factory for the widget's adapter intent, called off the main thread. */
fun rows(intent: Intent): List<RemoteViews> = factoryRows(ListPostsWidgetService::class.java, intent)

/**
 * Inflates the pushed views as a host does; the FrameLayout serves only as parent and is never
 * shown.
 */
fun RemoteViews.draw(app: Context): View = apply(app, FrameLayout(app))

/** Resizes a placed widget as the home screen does (the provider gets onAppWidgetOptionsChanged). */
fun resize(app: Context, id: Int, minWidth: Int, maxHeight: Int) =
    AppWidgetManager.getInstance(app).updateAppWidgetOptions(id, Bundle().apply {
        // Min and max are set equal, so whichever bound the provider reads, resize(300, 110) means
        // 300 wide and 110 high.
        putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, minWidth)
        putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, minWidth)
        putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, maxHeight)
        putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, maxHeight)
    })
