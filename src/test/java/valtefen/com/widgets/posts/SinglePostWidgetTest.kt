/*
 * Places the single-post widget after the start load has stored posts, then checks what it draws,
 * where a tap leads and the analytics lines for adding and deleting it. The first stored post is
 * the expected one. The second test edits that stored JSON before placing the widget, so the
 * widget reads the edited copy. The tests poll with waitUntil instead of asserting right after
 * placing.
 */
package valtefen.com.widgets.posts

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import valtefen.com.PostsQuery
import valtefen.com.R
import valtefen.com.StartLoadRule
import valtefen.com.StubServerRule
import valtefen.com.utils.Preference
import valtefen.com.waitUntil

@RunWith(RobolectricTestRunner::class)
class SinglePostWidgetTest {
    companion object {
        @ClassRule @JvmField val stub = StubServerRule()
    }

    @get:Rule val startLoad = StartLoadRule()

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun showsTheFirstPostWithItsThumbnailAndOpensIt() {
        waitUntil("the start's posts") { Preference.readPostsData(app).isNotEmpty() }
        // The stored JSON is parsed with the app's own query types, and element 0 of the data list
        // is the post the widget must show.
        val first = Gson().fromJson(Preference.readPostsData(app), PostsQuery.Data::class.java).locale!!.posts!!.data!![0]!!
        val widgets = shadowOf(AppWidgetManager.getInstance(app))

        val id = widgets.createWidget(SinglePostWidget::class.java, R.layout.single_post_widget_with_avatar)
        // The assertions below need the BitmapDrawable in place, so the test polls the drawn view
        // until the image has been set.
        waitUntil("the thumbnail") { widgets.getViewFor(id).findViewById<ImageView>(R.id.ivAvatar).drawable is BitmapDrawable }

        val view = widgets.getViewFor(id)
        assertEquals(first.postTranslate!!.title, view.findViewById<TextView>(R.id.tvPostTitle).text.toString())
        assertEquals(first.category!!.categoryTranslates!![0]!!.title, view.findViewById<TextView>(R.id.tvCategoryTitle).text.toString())
        // stubs/server draws a thumbnail WIDTH wide (580 by default), the post's own avatar 320 wide
        val bitmap = (view.findViewById<ImageView>(R.id.ivAvatar).drawable as BitmapDrawable).bitmap
        // This is the same 580 default that PostsRulesTest pins for getThumbnail.
        assertEquals(580, bitmap.width)
        view.performClick()
        assertEquals("valtefen://news/${first.slug}", shadowOf(app).nextStartedActivity.dataString)

        // The delete is addressed to this provider with the id. The looper is idled so the
        // deletion is handled before the log is read.
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
            .setComponent(ComponentName(app, SinglePostWidget::class.java)).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
        shadowOf(Looper.getMainLooper()).idle()
        // Whole log lines are compared, so each event must log exactly "{}" after its name, and no
        // other single-post line may appear.
        assertEquals(
            listOf("logEvent add_widget_single_post {}", "logEvent delete_widget_single_post {}"),
            ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }.filter { "widget_single_post" in it }
        )
    }

    @Test
    fun aPostWithoutAvatarStillShowsItsTitleAndOpens() {
        waitUntil("the start's posts") { Preference.readPostsData(app).isNotEmpty() }
        // JsonParser keeps every other field of the stored JSON as it was, so only the avatar
        // differs when the JSON is saved back.
        val stored = JsonParser.parseString(Preference.readPostsData(app)).asJsonObject
        val first = stored["locale"].asJsonObject["posts"].asJsonObject["data"].asJsonArray[0].asJsonObject
        first["postTranslate"].asJsonObject.remove("avatar")
        // Saved before the widget is created, so its first draw reads the post without an avatar.
        Preference.savePostsToSharedPreference(app, stored.toString())
        val widgets = shadowOf(AppWidgetManager.getInstance(app))

        val id = widgets.createWidget(SinglePostWidget::class.java, R.layout.single_post_widget_with_avatar)

        val title = first["postTranslate"].asJsonObject["title"].asString
        // With no image to wait for, the drawn title is what shows the widget has been updated.
        waitUntil("the drawn post") { widgets.getViewFor(id).findViewById<TextView>(R.id.tvPostTitle).text.toString() == title }
        widgets.getViewFor(id).performClick()
        assertEquals("valtefen://news/${first["slug"].asString}", shadowOf(app).nextStartedActivity.dataString)
    }
}
