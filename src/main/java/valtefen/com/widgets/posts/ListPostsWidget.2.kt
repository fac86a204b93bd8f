package valtefen.com.widgets.posts

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews
import valtefen.com.R_2
import valtefen.com.utils.Utils

/**
 * Builds the shared click template for the post list; each row fills in its own extras, so on
 * Android S and above the intent must be mutable for those extras to merge.
 */
fun getPendingIntentClickManyPosts(context: Context, appWidgetId: Int): PendingIntent {
    val flag: Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        else PendingIntent.FLAG_UPDATE_CURRENT
    val intent = Intent(context, ListPostsWidget::class.java)
    intent.action = "CLICK_ITEM"
    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
    // Request code 0 with FLAG_UPDATE_CURRENT means every widget instance shares one
    // PendingIntent, and the latest call replaces its widget id extra.
    return PendingIntent.getBroadcast(context, 0, intent, flag)
}

/**
 * Picks the compact logo when the first value from calcCellForWidget is 1 or 2, and the full
 * widget logo otherwise.
 */
fun initAppLogo(appWidgetManager: AppWidgetManager, appWidgetId: Int, views: RemoteViews) {
    val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
    val cellsForMinHeight = Utils.calcCellForWidget(
        options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT),
        options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT),
        options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH),
        options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)
    ).first.toInt()
    val logo =
        if (cellsForMinHeight == 1 || cellsForMinHeight == 2) R_2.drawable.ic_logo
        else R_2.drawable.ic_widget_logo
    views.setImageViewResource(R_2.id.iv_logo, logo)

}

fun updateAppWidgetPost(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
    val intent = Intent(context, ListPostsWidgetService::class.java)
    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
    // Writing the intent into its own data URI makes intents for different widget ids distinct, so
    // the system binds a separate adapter per widget instead of reusing one.
    intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))
    val views = RemoteViews(context.packageName, R_2.layout.many_posts_widget)
    views.setRemoteAdapter(R_2.id.lvPosts, intent)
    initAppLogo(appWidgetManager, appWidgetId, views)
    views.setPendingIntentTemplate(
        R_2.id.lvPosts, getPendingIntentClickManyPosts(context, appWidgetId)
    )
    // Asks the list adapter to reload its data before the new views are pushed.
    appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R_2.id.lvPosts)
    appWidgetManager.updateAppWidget(appWidgetId, views)
}
