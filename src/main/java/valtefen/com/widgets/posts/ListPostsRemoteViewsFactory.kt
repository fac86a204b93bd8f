/*
 * Supplies the rows of the posts list widget from post data that the app stores as JSON in
 * preferences. After a data-change notice the system calls onDataSetChanged, then getCount,
 * getItemId and getViewAt for each row. getViewAt parses the stored JSON again itself, so rows
 * show the latest stored posts even if the lateinit field was never filled. Each row gets a title,
 * a category, an optional rounded avatar and a fill-in intent. That intent carries the post's
 * identifiers for the click template set by the widget provider.
 */
package valtefen.com.widgets.posts

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import valtefen.com.PostsQuery
import valtefen.com.R
import valtefen.com.utils.Preference
import valtefen.com.utils.Utils
import valtefen.com.widgets.posts.ListPostsWidget.Companion.EXTRA_ITEM_CATEGORY
import valtefen.com.widgets.posts.ListPostsWidget.Companion.EXTRA_ITEM_SLUG
import valtefen.com.widgets.posts.ListPostsWidget.Companion.EXTRA_ITEM_TITLE
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.dylanvann.fastimage.GlideApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

class ListPostsRemoteViewsFactory(
    private val context: Context,
    private val appWidgetId: Int,
    private val width: Int,
    private val height: Int
) : RemoteViewsService.RemoteViewsFactory {

    /**
     * Parsed post list. It stays uninitialised until stored data exists, which getCount and
     * getItemId check before reading it.
     */
    private lateinit var posts: PostsQuery.Data

    override fun onCreate() {

    }

    override fun onDataSetChanged() {
        val preferencesData = Preference.readPostsData(context)
        if (!preferencesData.isNullOrEmpty()) {
            posts = Gson().fromJson(preferencesData, PostsQuery.Data::class.java)
        }
    }

    override fun onDestroy() {

    }

    /**
     * Reports one row when nothing is parsed yet, so that single row can show the "No data, open
     * app" text.
     */
    override fun getCount(): Int {
        if (!::posts.isInitialized) {
            return 1
        }
        return posts.locale?.posts?.data?.size ?: 1
    }

    /**
     * Ids come from getItemId: the post id, or 0 when none is available.
     */
    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getViewAt(position: Int): RemoteViews {

        val appWidgetManager = AppWidgetManager.getInstance(context)
        val options = appWidgetManager.getAppWidgetOptions(appWidgetId)

        val minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
        val maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
        val minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        val maxWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)
        val cellsForItem = Utils.calcCellForWidget(minHeight, maxHeight, minWidth, maxWidth)

        val preferencesData = Preference.readPostsData(context)

        val heightWidget = cellsForItem.second

        // Rows in a widget one or two cells tall, e.g. with a maxHeight of 200 dp, get no avatar.
        val smallWidget = heightWidget == 1 || heightWidget == 2

        val remoteView = RemoteViews(context.packageName, R.layout.list_item_post_widget)

        if (preferencesData.isNullOrEmpty()) {
            remoteView.setTextViewText(R.id.tvPostTitle, "No data, open app")
            return remoteView
        } else {
            posts = Gson().fromJson(preferencesData, PostsQuery.Data::class.java)

            if (posts.locale == null) {
                remoteView.setTextViewText(R.id.tvPostTitle, "No data, open app")
                return remoteView
            }
            val title =
                posts.locale?.posts?.data?.get(position)?.postTranslate?.title
            val avatarLink = posts.locale?.posts?.data?.get(position)?.postTranslate?.avatar
            val categoryTitle = posts.locale?.posts?.data?.get(position)?.category?.categoryTranslates?.firstOrNull()?.title
            val categorySlug = posts.locale?.posts?.data?.get(position)?.category?.slug
            val slug = posts.locale?.posts?.data?.get(position)?.slug

            remoteView.setTextViewText(R.id.tvPostTitle, title)

            try {
                // For the "jp" setting the title is limited to two lines; any exception here is
                // ignored and the layout's own limit stays.
                if(Preference.getShort(context)=="jp"){
                    remoteView.setInt(R.id.tvPostTitle,
                        "setMaxLines", 2)
                }
            }catch (e:Exception){

            }


            remoteView.setTextViewText(R.id.tvCategoryTitle, categoryTitle)

            val extras = Bundle()
            extras.putString(EXTRA_ITEM_SLUG, slug)
            extras.putString(EXTRA_ITEM_CATEGORY, categorySlug)
            extras.putString(EXTRA_ITEM_TITLE, title)

            // These extras are merged into the widget's pending intent template, so a tap
            // broadcasts slug, category and title to the provider's onReceive.
            val fillInIntent = Intent()
            fillInIntent.putExtras(extras)
            remoteView.setOnClickFillInIntent(R.id.manyPostsContainer, fillInIntent)


            if(smallWidget){
                remoteView.setViewVisibility(R.id.ivAvatar, View.GONE)
            } else {

                // RemoteViews can't load images asynchronously, so the avatar is
                // fetched synchronously with Glide and set as a bitmap.

                try {
                    // submit().get() blocks this thread until Glide delivers the bitmap or fails;
                    // RoundedCorners(100) rounds the corners with a 100-pixel radius.
                    val bitmap: Bitmap = GlideApp.with(context)
                            .asBitmap()
                            .load(avatarLink)
                            .transform(RoundedCorners(100))
                            .submit()
                            .get()

                    remoteView.setImageViewBitmap(R.id.ivAvatar, bitmap)
                } catch (e: Exception) {
                    // On failure the error goes to Crashlytics and to an analytics event with its
                    // message, and no bitmap is set on the avatar view.
                    FirebaseCrashlytics.getInstance().recordException(e)

                    val bundle = Bundle()
                    bundle.putString("exception", e.message)
                    FirebaseAnalytics.getInstance(context)
                        .logEvent("error_load_avatar_widget_many_posts", bundle)
                    e.printStackTrace()
                }
            }
            return remoteView
        }


    }

    /**
     * Null makes the host show its default loading view.
     */
    override fun getLoadingView(): RemoteViews? {
        return null
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    /**
     * Falls back to 0 before data is parsed or when a post has no id.
     */
    override fun getItemId(position: Int): Long {
        if (!::posts.isInitialized) {
            return 0
        }
        return posts.locale?.posts?.data?.get(position)?.id?.toLong() ?: 0
    }
}
