/*
 * Runs the posts list widget. It binds the list to ListPostsWidgetService, picks a logo by width,
 * installs one click template and turns item taps into deep links. onUpdate and
 * onAppWidgetOptionsChanged both build the many_posts_widget layout the same way. onUpdate does it
 * through updateAppWidgetPost, which also asks the list to reload. A tapped row's fill-in extras
 * come back here as a CLICK_ITEM broadcast, and onReceive opens the matching screen. Enabling,
 * deleting and clicking are logged to Firebase Analytics.
 */
package valtefen.com.widgets.posts

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import valtefen.com.R
import valtefen.com.utils.Utils
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Implementation of App Widget functionality.
 */
class ListPostsWidget : AppWidgetProvider() {

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            updateAppWidgetPost(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ACTION) {
            val slug = intent.getStringExtra(EXTRA_ITEM_SLUG)
            val category = intent.getStringExtra(EXTRA_ITEM_CATEGORY)
            val title = intent.getStringExtra(EXTRA_ITEM_TITLE)

            // A row without a slug opens nothing.
            if (slug.isNullOrEmpty()) {
                return
            }

            // A receiver has no activity task of its own, so each deep link sets
            // FLAG_ACTIVITY_NEW_TASK to start an activity from this context.
            val deeplinkIntent = Intent(Intent.ACTION_VIEW)
            FirebaseAnalytics.getInstance(context).logEvent("widget_many_post_onclick", null)
            // "explained" posts open the web route carrying slug, encoded title and category; all
            // others open the news route by slug only.
            if(category=="explained"){
                deeplinkIntent.data = Uri.parse("valtefen://web-news/$slug/${Uri.encode(title)}/$category")
                deeplinkIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            } else{
                deeplinkIntent.data = Uri.parse("valtefen://news/$slug")
                deeplinkIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

            context.startActivity(deeplinkIntent)
        }
        // Passes the standard widget broadcasts on to onUpdate, onDeleted and the other callbacks.
        super.onReceive(context, intent)
    }

    override fun onEnabled(context: Context) {
        FirebaseAnalytics.getInstance(context).logEvent("add_widget_many_post", null)

    }

    override fun onDisabled(context: Context) {
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray?) {
        FirebaseAnalytics.getInstance(context).logEvent("delete_widget_many_post", null)

    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {

        val maxWidth = newOptions?.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)
        val maxHeight = newOptions?.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)

        val intent = Intent(context, ListPostsWidgetService::class.java)
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        intent.putExtra("width", maxWidth)
        intent.putExtra("height", maxHeight)

        // Intents that differ only in extras count as equal, so the intent's own URI becomes its
        // data to keep each widget id's adapter separate.
        intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))
        val views = RemoteViews(context.packageName, R.layout.many_posts_widget)
        views.setRemoteAdapter(R.id.lvPosts, intent)
        initAppLogo(appWidgetManager, appWidgetId, views)
        views.setPendingIntentTemplate(
            R.id.lvPosts,
            getPendingIntentClickManyPosts(context, appWidgetId)
        )
        // Unlike updateAppWidgetPost, no data-change notice is sent here.
        appWidgetManager.updateAppWidget(appWidgetId, views)
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    /**
     * ACTION is both the template's action and the value onReceive checks; the extra keys are
     * shared with the row factory.
     */
    companion object {
        val EXTRA_ITEM_SLUG = "EXTRA_ITEM_SLUG"
        val EXTRA_ITEM_CATEGORY = "EXTRA_ITEM_CATEGORY"
        val EXTRA_ITEM_TITLE = "EXTRA_ITEM_TITLE"
        val ACTION = "CLICK_ITEM"
    }
}

fun getPendingIntentClickManyPosts(context: Context, appWidgetId: Int): PendingIntent {
    // From Android 12 on the template must be mutable so the rows' fill-in intents can add their
    // extras.
    val flag: Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        else PendingIntent.FLAG_UPDATE_CURRENT
    val intent = Intent(context, ListPostsWidget::class.java)
    intent.action = ListPostsWidget.ACTION
    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
    // Every widget uses request code 0 and an equal intent, so all share one PendingIntent;
    // FLAG_UPDATE_CURRENT replaces its widget id extra with the latest one.
    return PendingIntent.getBroadcast(context, 0, intent, flag)
}

fun initAppLogo(appWidgetManager: AppWidgetManager, appWidgetId: Int, views: RemoteViews) {
    val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
    val cellsWidth = Utils.calcCellForWidget(
        options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT),
        options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT),
        options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH),
        options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)
    ).first
    // One or two columns, e.g. a minWidth of 150 dp, show ic_logo; wider widgets show
    // ic_widget_logo.
    val logo =
        if (cellsWidth == 1 || cellsWidth == 2) R.drawable.ic_logo
        else R.drawable.ic_widget_logo
    views.setImageViewResource(R.id.iv_logo, logo)

}

fun updateAppWidgetPost(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
    val intent = Intent(context, ListPostsWidgetService::class.java)
    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
    intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))
    val views = RemoteViews(context.packageName, R.layout.many_posts_widget)
    views.setRemoteAdapter(R.id.lvPosts, intent)
    initAppLogo(appWidgetManager, appWidgetId, views)
    views.setPendingIntentTemplate(
        R.id.lvPosts, getPendingIntentClickManyPosts(context, appWidgetId)
    )
    // Makes the factory run onDataSetChanged, which re-reads the stored posts.
    appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.lvPosts)
    appWidgetManager.updateAppWidget(appWidgetId, views)
}
