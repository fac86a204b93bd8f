/*
 * Supplies the list widget's collection adapter: for each binding intent it builds a
 * ListPostsRemoteViewsFactory from the widget id and the "width" and "height" extras.
 */
package valtefen.com.widgets.posts

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.content.res.Configuration
import android.widget.RemoteViewsService

class ListPostsWidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): ListPostsRemoteViewsFactory {
        return ListPostsRemoteViewsFactory(
            this,
            intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0),
            intent.getIntExtra("width", 0),
            intent.getIntExtra("height", 0)

        )
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }
}
