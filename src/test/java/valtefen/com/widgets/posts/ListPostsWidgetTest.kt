/*
 * Drives the list-of-posts home screen widget through Robolectric's widget host. The tests create
 * and resize it, draw the rows its service hands out, tap them through the pushed pending-intent
 * template, and delete it. Expected titles, categories and slugs come from the posts the start
 * load stored, so the assertions follow whatever the stub server serves. Analytics events are read
 * back from log lines under the "FirebaseAnalytics" tag: "logEvent add_widget_many_post {}" yields
 * "add_widget_many_post".
 */
package valtefen.com.widgets.posts

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import valtefen.com.MainActivity
import valtefen.com.PostsQuery
import valtefen.com.R
import valtefen.com.StartLoadRule
import valtefen.com.StubServerRule
import valtefen.com.utils.Preference
import valtefen.com.waitUntil

@RunWith(RobolectricTestRunner::class)
class ListPostsWidgetTest {
    companion object {
        @ClassRule @JvmField val stub = StubServerRule()
    }

    @get:Rule val startLoad = StartLoadRule()

    private val app = RuntimeEnvironment.getApplication()
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))

    /**
     * Waits until the start load has stored posts, then unwraps each nullable level with !!, so an
     * absent level fails the test at once. The rows are expected in this stored order.
     */
    private fun storedPosts(): List<PostsQuery.Data1> {
        waitUntil("the start's posts") { Preference.readPostsData(app).isNotEmpty() }
        return Gson().fromJson(Preference.readPostsData(app), PostsQuery.Data::class.java).locale!!.posts!!.data!!.map { it!! }
    }

    private fun View.text(viewId: Int) = findViewById<TextView>(viewId).text.toString()
    // only this widget's events: a former test's app may still be logging its failed loads
    private fun events() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg.substringAfter("logEvent ").substringBefore(" ") }
        .filter { "many_post" in it }

    @Test
    fun rowsShowEveryStoredPostAndFollowTheWidgetSize() {
        val posts = storedPosts()
        // createWidget binds a new id to the provider, and its pushed remote views are what
        // lastViews and adapterIntent read later.
        val id = widgets.createWidget(ListPostsWidget::class.java, R.layout.many_posts_widget)

        // wide but one cell high: no avatars
        resize(app, id, 300, 110)
        // resize sets both min and max height to 110, and that value reaches the row factory as
        // the adapter intent's "height" extra.
        assertEquals(110, adapterIntent(app, id).getIntExtra("height", 0))
        val small = rows(adapterIntent(app, id)).map { it.draw(app) }
        assertEquals(posts.map { it.postTranslate!!.title }, small.map { it.text(R.id.tvPostTitle) })
        assertEquals(posts.map { it.category!!.categoryTranslates!![0]!!.title }, small.map { it.text(R.id.tvCategoryTitle) })
        assertTrue(small.all { it.findViewById<View>(R.id.ivAvatar).visibility == View.GONE })
        assertTrue(small.all { it.findViewById<TextView>(R.id.tvPostTitle).maxLines == 3 })

        // Written before the next resize, so the rows built after it see "jp" as the stored short
        // name.
        app.getSharedPreferences(Preference.SHARED_PREFERENCE, 0).edit().putString(Preference.KEY_NAME_SHORT, "jp").commit()
        // narrow but four cells high: avatars
        resize(app, id, 110, 400)
        assertEquals(400, adapterIntent(app, id).getIntExtra("height", 0))
        val large = rows(adapterIntent(app, id)).map { it.draw(app) }
        assertEquals(posts.size, large.size)
        posts.zip(large).forEach { (post, row) ->
            val avatar = row.findViewById<ImageView>(R.id.ivAvatar)
            assertEquals(View.VISIBLE, avatar.visibility)
            // A row holds a BitmapDrawable exactly when its post has an avatar. A post without one
            // still has a visible image view.
            assertEquals(post.postTranslate!!.avatar != null, avatar.drawable is BitmapDrawable)
            assertEquals(2, row.findViewById<TextView>(R.id.tvPostTitle).maxLines)
        }
        // An avatar load failure is among the events logged for this widget.
        assertTrue("error_load_avatar_widget_many_posts" in events())
    }

    @Test
    fun rowTapOpensTheNewsOrWebNewsLinkAndATapWithoutSlugNothing() {
        val posts = storedPosts()
        val id = widgets.createWidget(ListPostsWidget::class.java, R.layout.many_posts_widget)
        // Each row only adds a fill-in intent. Sending this template with a row's fill-in is how
        // the host starts the activity for that row.
        val template = lastViews(app, id).actionField<PendingIntent>("SetPendingIntentTemplate", "mPendingIntentTemplate")
        val rows = rows(adapterIntent(app, id))

        // Sending the pending intent posts work to the main looper, so the looper is idled before
        // the started activity is read. A null result means the tap opened nothing.
        fun tap(fillIn: Intent): Intent? {
            template.send(app, 0, fillIn)
            shadowOf(Looper.getMainLooper()).idle()
            return shadowOf(app).nextStartedActivity
        }
        // indexOfFirst gives -1 when every post is an explained one, and rows[-1] would then fail
        // the test.
        val news = posts.indexOfFirst { it.category!!.slug != "explained" }
        val opened = tap(fillIn(rows[news]))!!
        assertEquals("valtefen://news/${posts[news].slug}", opened.dataString)
        // Resolving the intent checks that it lands in MainActivity, not only that a URI was
        // built.
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(opened, 0)!!.activityInfo.name)
        val explained = posts.first { it.category!!.slug == "explained" }
        // the title ("What is a blockchain?") is one path segment, its "?" no query
        assertEquals(
            listOf(explained.slug, explained.postTranslate!!.title, "explained"),
            tap(fillIn(rows[posts.indexOf(explained)]))!!.data!!.pathSegments
        )
        // A fill-in that has a title but no slug starts no activity.
        assertNull(tap(Intent().putExtra(ListPostsWidget.EXTRA_ITEM_TITLE, "no slug")))
        // The three taps above must produce exactly two click events.
        assertEquals(2, events().count { it == "widget_many_post_onclick" })
    }

    @Test
    fun addingAndDeletingTheWidgetLogTheirEvents() {
        val id = widgets.createWidget(ListPostsWidget::class.java, R.layout.many_posts_widget)
        // Creating the widget alone logs the add event, and the list must hold nothing else.
        assertEquals(listOf("add_widget_many_post"), events())

        // The broadcast is addressed to this provider with the widget id, as the host sends it.
        // Idling the looper lets the deletion run before the events are read again.
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
            .setComponent(ComponentName(app, ListPostsWidget::class.java)).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("add_widget_many_post", "delete_widget_many_post"), events())
    }
}
