/*
 * Supplies the rows of the widget's list. onDataSetChanged fetches posts, turns each into a
 * NowWidgetItem and replaces nowWidgetItems. getCount and getViewAt then read that list. A post
 * without a title or a link is dropped. Each row shows a title, an excerpt and a thumbnail that is
 * loaded synchronously. Each row also gets a fill-in intent with its deep link, which completes
 * the click template set in initList.
 */
package kr.co.lantadex.ui.widget

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import android.net.Uri
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kr.co.lantadex.R
import kr.co.lantadex.third.analytics2.CrashReporter
import kr.co.lantadex.ui.widget.api.PostSource
import kr.co.lantadex.ui.widget.api.PostSourceImpl
import kr.co.lantadex.ui.widget.model.NowNews
import kr.co.lantadex.ui.widget.model.NowWidgetItem
import kr.co.lantadex.util.UrlBuilder
import kr.co.lantadex.util.glide.GlideWrapper

class NowWidgetListFactory(val context: Context) : RemoteViewsService.RemoteViewsFactory {

    /**
     * Starts empty, so getCount returns 0 until the first load. It is replaced as a whole, never
     * edited in place.
     */
    private var nowWidgetItems = ArrayList<NowWidgetItem>()

    override fun onCreate() {
        /* no-op */
    }

    override fun onDataSetChanged() {
        // Blocks until the whole list is built, so getCount never sees a half-filled result.
        nowWidgetItems = runBlocking {
            val nowInteractor: PostSource = PostSourceImpl()
            val result = async {
                val nowWidgetModels = arrayListOf<NowWidgetItem>()
                try {
                    nowInteractor.list().forEach { nowNews ->
                        nowNewsToNowWidgetItem(nowNews, nowInteractor)?.let {
                            nowWidgetModels.add(it)
                        }
                    }
                } catch (exception: Exception) {
                    // A failure in list() or in a conversion ends the loop. Items added before the
                    // failure are kept, so the widget may show a partial list or an empty one.
                    CrashReporter.recordException(exception)
                }
                nowWidgetModels
            }
            result.await()
        }
    }

    override fun onDestroy() {
        /* no-op */
    }

    override fun getCount(): Int {
        return nowWidgetItems.size
    }

    override fun getViewAt(position: Int): RemoteViews {
        return RemoteViews(context.packageName, R.layout.view_now_news_item).apply {
            val nowWidgetItem = nowWidgetItems[position]
            setTextViewText(R.id.txt_title, nowWidgetItem.title)
            setTextViewText(R.id.txt_caption, nowWidgetItem.excerpt)
            loadThumbnail(nowWidgetItem.thumbnailUrl, this)

            // Carries only the deep link. The framework merges it into the template PendingIntent,
            // so a tap broadcasts NOW_WIDGET_GO_TO_WEB_VIEW_ACTION with this extra.
            val fillInIntent = Intent().also {
                val extras = Bundle().also {
                    it.putString(NOW_WIDGET_DEEP_LINK, nowWidgetItem.deepLink)
                }
                it.putExtras(extras)
            }
            setOnClickFillInIntent(R.id.btn_now, fillInIntent)
        }
    }

    // 썸네일 이미지를 동기적으로 받아 뷰에 설정
    private fun loadThumbnail(url: String?, views: RemoteViews) {
        // Without a URL, the image view keeps whatever the layout defines.
        if (url == null) return

        // into(150, 150) returns a future. get() below waits on the calling thread for the 150×150
        // bitmap, which is center-cropped with 16px rounded corners.
        val bitmap = GlideWrapper.with(context).asBitmap().centerCrop()
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(16)))
            .load(url)
            .into(150, 150)

        try {
            // If the wait is interrupted or the load fails, no image is set and the row still
            // shows its text.
            views.setImageViewBitmap(R.id.img_thumbnail, bitmap.get() as Bitmap)
        } catch (e: InterruptedException) {
        } catch (e: ExecutionException) {
        }
    }

    override fun getLoadingView(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.view_now_news_loading)
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    /**
     * IDs are list positions, so they change when the list changes. That matches hasStableIds
     * returning false.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    private suspend fun nowNewsToNowWidgetItem(
        nowNews: NowNews,
        nowInteractor: PostSource
    ): NowWidgetItem? {
        // A missing rendered title returns null, and the caller skips the item.
        val title = stripHtml(nowNews.title?.rendered ?: return null)

        // 대표 이미지의 썸네일 URL, 가져오지 못하면 null
        val thumbnailUrl = nowNews.medias?.wpFeaturedmedias?.firstOrNull()?.href?.let {
            try {
                // Only the first featured media is queried. A failed lookup leaves the thumbnail
                // null instead of dropping the item.
                nowInteractor.getMedia(it)?.mediaDetails?.sizes?.thumbnail?.sourceUrl
            } catch (exception: Exception) {
                null
            }
        }
        val excerpt = stripHtml(nowNews.excerpt?.rendered)
        val link = nowNews.link ?: return null
        val channel = "widget"
        val postUrl =
            UrlBuilder(link).addQueryParameter("channel", channel).build()
        // Uri.encode escapes characters such as ':', '/', '?' and '=' in the post URL. The whole
        // URL therefore travels as the single url parameter of the deep link.
        return NowWidgetItem(title, excerpt, thumbnailUrl, "rmbr://webview/secure?url=${Uri.encode(postUrl)}")
    }

    // HTML 기호를 제거하는 부분
    private fun stripHtml(string: String?): String {
        // Removes tags and decodes entities, e.g. "&amp;" becomes "&". A null input yields an
        // empty string. Android N and later use the flagged overload.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            @Suppress("DEPRECATION")
            android.text.Html.fromHtml(string ?: "").toString()
        } else {
            android.text.Html.fromHtml(string ?: "", android.text.Html.FROM_HTML_MODE_LEGACY)
                .toString()
        }
    }
}
