/*
 * Checks what both posts widgets show when no posts are stored, and the two string helpers
 * SinglePostWidget uses for thumbnails. The widget instance is never bound to a host; only its
 * functions are called. Expected strings are built with java.util.Base64, so the custom encoder is
 * compared against the standard one.
 */
package valtefen.com.widgets.posts

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import valtefen.com.R
import valtefen.com.utils.Preference
import valtefen.com.utils.ServerUrls
import java.util.Base64

/** No stub server here: the app's start load fails, so nothing is stored. */
@RunWith(RobolectricTestRunner::class)
class PostsRulesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val widget = SinglePostWidget()
    /**
     * Kotlin's toByteArray uses UTF-8 and the JDK encoder pads, so "a" becomes four characters
     * ending in "==".
     */
    private fun b64(s: String) = Base64.getEncoder().encodeToString(s.toByteArray())

    @Test
    fun withNothingStoredBothWidgetsShowTheirPlaceholders() {
        assertEquals("", Preference.readPostsData(app))
        val widgets = shadowOf(AppWidgetManager.getInstance(app))

        val list = widgets.createWidget(ListPostsWidget::class.java, R.layout.many_posts_widget)
        val rows = rows(adapterIntent(app, list)).map { it.draw(app) }
        // With nothing stored, the list still gets exactly one row: the placeholder text.
        assertEquals(listOf("No data, open app"), rows.map { it.findViewById<TextView>(R.id.tvPostTitle).text.toString() })

        val single = widgets.createWidget(SinglePostWidget::class.java, R.layout.single_post_widget_with_avatar)
        val view = widgets.getViewFor(single)
        assertEquals("no data", view.findViewById<TextView>(R.id.tvCategoryTitle).text.toString())
        // Clicking the placeholder starts no activity.
        view.performClick()
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun thumbnailIsTheImageBaseThenWidthAndBase64OfTheSource() {
        val base = ServerUrls.images
        // The URL is built as the image base, "/", the width, "_", the base64 of the whole source
        // URL, then the extension. The width is 580 unless given, and the extension is lowercased.
        // "jpeg" becomes "jpg", and a URL without an extension also gets ".jpg".
        assertEquals("$base/580_${b64("http://h/a.PNG")}.png", widget.getThumbnail("http://h/a.PNG"))
        assertEquals("$base/320_${b64("http://h/b.webp")}.webp", widget.getThumbnail("http://h/b.webp", width = 320))
        assertEquals("$base/580_${b64("http://h/c.jpeg")}.jpg", widget.getThumbnail("http://h/c.jpeg"))
        assertEquals("$base/580_${b64("http://h/noext")}.jpg", widget.getThumbnail("http://h/noext"))
        // An empty source skips the pattern and returns the default image unchanged.
        assertEquals("fallback.png", widget.getThumbnail("", defaultImage = "fallback.png"))
    }

    @Test
    fun customBtoaIsStandardBase64WithPadding() {
        // Lengths 0 to 4 cover every padding case. The generated strings use chars 1 to 250, so
        // chars above 127 take two UTF-8 bytes. Each input doubles as its assertion's failure
        // message.
        val inputs = listOf("", "a", "ab", "abc", "abcd", "\u0000\u0000", "Ünïcødé ₿ 日本", "http://127.0.0.1:8080/uploads/post-101.png") +
            (0 until 64).map { n -> String(CharArray(n) { ((it * 37 + n) % 250 + 1).toChar() }) }
        inputs.forEach { assertEquals(it, b64(it), widget.customBtoa(it)) }
    }
}
