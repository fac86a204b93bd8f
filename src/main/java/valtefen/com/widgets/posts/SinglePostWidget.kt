package valtefen.com.widgets.posts

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import valtefen.com.PostsQuery
import valtefen.com.R
import valtefen.com.utils.Preference
import valtefen.com.utils.ServerUrls
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dylanvann.fastimage.GlideApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

class SinglePostWidget : AppWidgetProvider() {
    /**
     * Builds "<base>/<width>_<Base64 of url>.<ext>". For example, "x/y.PNG" with width 580 gives
     * ".../580_<encoded>.png", while an unknown or absent extension, as in "x/y", falls back to
     * "jpg". An empty url returns defaultImage, and any exception leaves the original url as the
     * result.
     */
    fun getThumbnail(
        imageUrl: String = "", width: Int = 580,
        defaultImage: String = "",
        imageTypes: Set<String> = setOf("jpg", "png", "gif", "webp"),
        baseImageUrl: String = ServerUrls.images
    ): String {
        if (imageUrl.isEmpty()) return defaultImage

        var thumbnail = imageUrl

        try {
            val encodedImage = customBtoa(imageUrl)
            val initialExtension = imageUrl.substringAfterLast('.', "").lowercase()
            val extension = if (imageTypes.contains(initialExtension)) initialExtension else "jpg"

            thumbnail = "$baseImageUrl/${width}_${encodedImage}.$extension"
        } catch (e: Exception) {

        }

        return thumbnail
    }


    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // Each id is updated independently from the same cached post.
        for (appWidgetId in appWidgetIds) {
            updateAppWidgetSinglePost(context, appWidgetManager, appWidgetId)
        }
    }

    private fun updateAppWidgetSinglePost(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        val views = RemoteViews(context.packageName, R.layout.single_post_widget_with_avatar)
        // Only the first post of the parsed data is shown. A null parse result shows a "no data"
        // label and returns before any click action or image is set.
        val post =
            Gson().fromJson(Preference.readPostsData(context), PostsQuery.Data::class.java)
        if (post == null) {
            views.setTextViewText(R.id.tvCategoryTitle, "no data")
            appWidgetManager.updateAppWidget(appWidgetId, views)
            return
        }
        val postTitle = post.locale?.posts?.data?.firstOrNull()?.postTranslate?.title
        val thumbnail = post.locale?.posts?.data?.firstOrNull()?.postTranslate?.avatar?.let {
            getThumbnail(it)
        } ?: ""
        val categoryTitle = post.locale?.posts?.data?.firstOrNull()?.category?.categoryTranslates?.firstOrNull()?.title
        val postSlug = post.locale?.posts?.data?.firstOrNull()?.slug
        views.setTextViewText(R.id.tvPostTitle, postTitle)
        views.setTextViewText(R.id.tvCategoryTitle, categoryTitle)
        // Android 12 and later require PendingIntents to declare mutability, so FLAG_IMMUTABLE is
        // added there; FLAG_UPDATE_CURRENT refreshes an existing matching intent.
        val flag: Int =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            else PendingIntent.FLAG_UPDATE_CURRENT

        val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse("valtefen://news/$postSlug"))
        
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, flag)

        views.setOnClickPendingIntent(R.id.singlePostContainer,
            pendingIntent)

        // The image loads asynchronously, and the widget is pushed only from the callbacks, so
        // text and click changes appear when the load settles, with or without the image.
        try {
            // The catch covers only errors thrown while starting the request; load failures arrive
            // in onLoadFailed instead.
            GlideApp.with(context)
                .asBitmap()
                .load(thumbnail)
                .transform(GranularRoundedCorners(25f, 25f, 0f, 0f))
                .into(object :
                    CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap, transition: Transition<in Bitmap>?
                    ) {
                        views.setImageViewBitmap(
                            R.id.ivAvatar, resource
                        )
                        appWidgetManager.updateAppWidget(appWidgetId, views)
                    }
                    override fun onLoadCleared(placeholder: Drawable?) {
                        appWidgetManager.updateAppWidget(appWidgetId, views)
                    }
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        appWidgetManager.updateAppWidget(appWidgetId, views)
                    }
                })
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            FirebaseAnalytics.getInstance(context).logEvent("error_load_avatar_widget_single_post", Bundle().apply {
                putString("exception", e.message)
            })
            e.printStackTrace()
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        FirebaseAnalytics.getInstance(context).logEvent("delete_widget_single_post", null)
        super.onDeleted(context, appWidgetIds)
    }

    /**
     * Android calls this when the first instance of this widget is added, so this event counts
     * activations, while onDeleted logs each removal.
     */
    override fun onEnabled(context: Context) {
        FirebaseAnalytics.getInstance(context).logEvent("add_widget_single_post", null)
    }

    override fun onDisabled(context: Context) {
    }

    /**
     * Standard Base64 over the string's UTF-8 bytes, turning each three bytes into four characters
     * with '=' padding. For example, "Ma" gives bytes 77 and 97, padded with 0 to 0x4D6100, which
     * splits into 6-bit values 19, 22, 4 and 0; this emits "TWE" and then '=' because the third
     * byte is missing.
     */
    fun customBtoa(input: String): String {
        val characterSet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
        val bytes = input.toByteArray()
        val encoded = StringBuilder()

        for (i in bytes.indices step 3) {
            val byte1 = bytes[i].toInt() and 0xFF
            val byte2 = bytes.getOrNull(i + 1)?.toInt()?.and(0xFF) ?: 0
            val byte3 = bytes.getOrNull(i + 2)?.toInt()?.and(0xFF) ?: 0

            val combined = (byte1 shl 16) or (byte2 shl 8) or byte3

            val char1 = characterSet[(combined shr 18) and 0x3F]
            val char2 = characterSet[(combined shr 12) and 0x3F]
            // The third and fourth characters become '=' when their source bytes lie past the end,
            // which keeps the output length a multiple of four.
            val char3 = if (i + 1 < bytes.size) characterSet[(combined shr 6) and 0x3F] else '='
            val char4 = if (i + 2 < bytes.size) characterSet[combined and 0x3F] else '='

            encoded.append(char1).append(char2).append(char3).append(char4)

        }
        return encoded.toString()
    }


}
