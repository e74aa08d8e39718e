/*
 * Builds one home widget per widget description, either from the contents it already carries or by
 * fetching items through its source URL. Each description becomes its own Observable, merged by
 * flatMap, so widgets arrive in completion order rather than list order. Both paths type the
 * widget by its first item's class, and any failure yields an ErrorWidget with the description's
 * id instead of ending the stream.
 */
package kr.co.lantadex.domain.usecase.home

import android.net.Uri
import kr.co.lantadex.data.repository.home.HomeRepository
import kr.co.lantadex.domain.entity.home.ArticleEntity
import kr.co.lantadex.domain.entity.home.BannersEntity
import kr.co.lantadex.domain.entity.home.CommunityPostEntity
import kr.co.lantadex.domain.entity.home.HomeWidget
import kr.co.lantadex.domain.entity.home.ImageCardLargeEntity
import kr.co.lantadex.domain.entity.home.ImageCardMediumEntity
import kr.co.lantadex.domain.entity.home.ImageCardNameCardEntity
import kr.co.lantadex.domain.entity.home.ImageCardSmallEntity
import kr.co.lantadex.domain.entity.home.ImagesEntity
import kr.co.lantadex.domain.entity.home.ProfilesEntity
import kr.co.lantadex.domain.entity.home.SurveysEntity
import kr.co.lantadex.domain.entity.home.WidgetInfoEntity
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable

class HomeWidgetsLoader(
    private val homeRepository: HomeRepository,
    private val scheduler: SchedulerProvider
) : GetHomeWidgetsUseCase {

    override fun invoke(widgetList: List<WidgetInfoEntity>) = loadWidgets(widgetList)

    /**
     * flatMap subscribes to every inner stream at once: fetched widgets run concurrently on the IO
     * scheduler, while inline ones emit synchronously and can arrive before them. An empty input
     * list completes without emitting.
     */
    private fun loadWidgets(widgets: List<WidgetInfoEntity>) = Observable
        .from(widgets)
        .flatMap { loadWidget(it) }

    /**
     * Null or empty contents choose the fetch path, so a description with contents [] fetches from
     * its sourceUrl instead of building an empty widget.
     */
    private fun loadWidget(widget: WidgetInfoEntity) =
        if (widget.contents.isNullOrEmpty()) {
            // These two calls run inside the callable below, so its onErrorReturn covers them.
            Observable
                .fromCallable {
                    val sourceContents = lastPathSegment(widget.sourceUrl)
                    val queryMap = buildQueryMap(widget.sourceUrl)
                    fetchWidgetList(widget, sourceContents, queryMap)
                }
                .subscribeOn(scheduler.io())
                .map { mapWidgetResult(widget, it) }
                .onErrorReturn { widgetErrorOnFetch(widget, it) }
        } else {
            // Inline contents skip the IO scheduler and map on the subscribing thread; an
            // unrecognised or mixed item list becomes an ErrorWidget through onErrorReturn.
            Observable
                .just(widget.contents)
                .map { mapWidgetList(widget, it) }
                .onErrorReturn { widgetErrorOnEmpty(widget, it) }
        }

    /**
     * A URL with no path, such as one ending at its host, has no last segment and throws, so that
     * widget becomes an ErrorWidget.
     */
    private fun lastPathSegment(url: String): String {
        return Uri.parse(url).lastPathSegment ?: throw Exception()
    }

    /**
     * Copies only the format and per query parameters as strings, skipping absent ones; for
     * example ?format=x&per=5&page=2 yields {format=x, per=5}.
     */
    private fun buildQueryMap(url: String): HashMap<String, Any> {
        val uri = Uri.parse(url)
        return HashMap<String, Any>().apply {
            uri.getQueryParameter("format")?.let { put("format", it) }
            uri.getQueryParameter("per")?.let { put("per", it) }
        }
    }

    /**
     * Passes the description's own format together with the path segment and query map to the
     * repository.
     */
    private fun fetchWidgetList(
        widget: WidgetInfoEntity,
        sourceContents: String,
        queryMap: HashMap<String, Any>
    ) = homeRepository.widgetList(
        widget.format,
        sourceContents,
        queryMap
    )

    /**
     * A Failure result fails this cast with ClassCastException, which the fetch path's
     * onErrorReturn converts into an ErrorWidget.
     */
    private fun mapWidgetResult(
        widget: WidgetInfoEntity,
        result: HomeResult<List<Any>>
    ) = mapWidgetItems(widget, (result as HomeResult.Success).value)

    /**
     * mapWidgetItems casts every element to the first item's class, so an ArticleEntity followed
     * by a BannersEntity throws ClassCastException; a null first item or an unknown class reaches
     * the else branch and throws.
     */
    private fun mapWidgetList(
        widget: WidgetInfoEntity,
        list: List<Any>
    ) = mapWidgetItems(widget, list)

    /**
     * The throwable is discarded and only the id is kept, so fetch and inline failures produce
     * identical widgets.
     */
    private fun widgetErrorOnFetch(widget: WidgetInfoEntity, e: Throwable?) =
        HomeWidget.ErrorWidget(widget.id)

    private fun widgetErrorOnEmpty(widget: WidgetInfoEntity, e: Throwable?) =
        HomeWidget.ErrorWidget(widget.id)

    // The widget type is chosen by the type of its first item.
    private fun mapWidgetItems(
        widget: WidgetInfoEntity,
        items: List<Any?>
    ): HomeWidget = when (items.firstOrNull()) {
        is ArticleEntity -> HomeWidget.ArticleWidget(
            widget.id, widget.label, widget.title, widget.link, items.map { it as ArticleEntity })
        is ImageCardSmallEntity -> HomeWidget.ImageCardSmallWidget(
            widget.id, widget.label, widget.title, widget.link, items.map { it as ImageCardSmallEntity })
        is ImageCardNameCardEntity -> HomeWidget.ImageCardNameCardWidget(
            widget.id, widget.label, widget.title, widget.link, items.map { it as ImageCardNameCardEntity })
        is ImageCardMediumEntity -> HomeWidget.ImageCardMediumWidget(
            widget.id, widget.label, widget.title, widget.link, items.map { it as ImageCardMediumEntity })
        is ImageCardLargeEntity -> HomeWidget.ImageCardLargeWidget(
            widget.id, widget.label, widget.title, widget.link, items.map { it as ImageCardLargeEntity })
        is ImagesEntity -> HomeWidget.ImagesWidget(
            widget.id, widget.label, items.map { it as ImagesEntity })
        is ProfilesEntity -> HomeWidget.ProfilesWidget(
            widget.id, widget.label, widget.title, widget.link, items.map { it as ProfilesEntity })
        is BannersEntity -> HomeWidget.BannersWidget(
            widget.id, widget.label, widget.title, widget.link, items.map { it as BannersEntity })
        is CommunityPostEntity -> HomeWidget.CommunityPostWidget(
            widget.id, widget.label, widget.title, widget.link, items.map { it as CommunityPostEntity })
        is SurveysEntity -> HomeWidget.SurveysWidget(
            widget.id, widget.label, widget.title, widget.link, items.map { it as SurveysEntity })
        else -> throw Exception()
    }

}
