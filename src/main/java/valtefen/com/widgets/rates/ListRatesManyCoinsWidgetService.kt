/*
 * Gives a widget's collection view a ListRemoteViewsFactory for the requesting widget id. If the
 * intent carries no id, 0 is used.
 */
package valtefen.com.widgets.rates

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.RemoteViewsService

class ListRatesManyCoinsWidgetService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent): ListRemoteViewsFactory {
        val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
        return ListRemoteViewsFactory(this, appWidgetId)
    }

}
