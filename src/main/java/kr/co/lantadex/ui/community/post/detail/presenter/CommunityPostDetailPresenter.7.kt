package kr.co.lantadex.ui.community.post.detail.presenter

import com.lantadex.util.rx.add
import java.util.Date
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.CommunityType
import kr.co.lantadex.data.entity.community.Member
import kr.co.lantadex.data.entity.community.isAdmin
import kr.co.lantadex.data.helper.community.CommunityRepository
import kr.co.lantadex.data.helper.community.PostContract
import kr.co.lantadex.data.helper.community.UserBlockRepository
import kr.co.lantadex.domain.entity.ad.AdBanner
import kr.co.lantadex.domain.entity.ad.AdBannerEffectType
import kr.co.lantadex.domain.entity.ad.AdBannerSpace
import kr.co.lantadex.domain.entity.ad.AdVideoEventType
import kr.co.lantadex.domain.interactor.community.CommunityFilterStore
import kr.co.lantadex.domain.interactor.ad.AdBannerClickReporter
import kr.co.lantadex.domain.interactor.ad.AdVideoEventReporter
import kr.co.lantadex.domain.usecase.ad.AdBannerSource
import kr.co.lantadex.domain.usecase.community.InsightCommunityCheck
import kr.co.lantadex.ui.ads.tooltip.TooltipLogger
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.common.tracking.ViewTracker
import kr.co.lantadex.ui.community.comment.CommentItem
import kr.co.lantadex.ui.community.common.InsightChecker
import kr.co.lantadex.ui.community.log.CommunityLogger
import kr.co.lantadex.ui.community.post.PostItem
import kr.co.lantadex.ui.community.post.detail.adapter.binder.BestCommentsBinderInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.CommentsInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.PostUserActionsInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.UserPostsBinderInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.UserPostsBottomBinderInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.UserPostsTitleBinderInterface
import kr.co.lantadex.ui.community.post.menu.CommunityMenuBottomSheet.Argument
import kr.co.lantadex.ui.community.usecase.CareerYearUseCase
import kr.co.lantadex.ui.community.usecase.CommentUseCase
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.Subscription

class CommunityPostDetailPresenter : BasePresenter<CommunityPostDetailView>(),
    PostUserActionsInterface,
    UserPostsBinderInterface,
    UserPostsBottomBinderInterface,
    UserPostsTitleBinderInterface,
    BestCommentsBinderInterface,
    CommentsInterface {

    private lateinit var communityHelper: CommunityRepository

    private lateinit var communityDataHelper: PostContract

    private lateinit var communityUseCase: CareerYearUseCase

    private lateinit var nicknameUseCase: CommentUseCase


    private lateinit var adBannerUseCase: AdBannerSource

    private lateinit var commentInteractor: AdBannerClickReporter

    private lateinit var sendAdVideoEventUseCase: AdVideoEventReporter

    private lateinit var userBlockRepository: UserBlockRepository

    private lateinit var commentFilterRepository: CommunityFilterStore

    private lateinit var hasPermissionUseCase: InsightCommunityCheck

    private lateinit var networkHelper: SchedulerProvider

    private lateinit var resourceProvider: ResourceProvider

    private lateinit var view: CommunityPostDetailView

    private lateinit var analyticsTracker: CommunityLogger

    private val commentItems = arrayListOf<CommentItem>()

    lateinit var community: Community

    lateinit var postItem: PostItem

    private var postDate: Date? = null

    private var nextCursor: String? = null

    private var anonymousName: String? = null

    private val pendingSubscriptions = mutableMapOf<String, Subscription>()

    private var isAnonymous = false

    private var adBanner: AdBanner? = null

    private var hasAdBanner = false

    private var impressionTracker: ViewTracker<VisibleItem>? = null

    private var isAdExposed = false

    private var isAdapterInitialized = false

    private var commentScrollDone = false

    private var postId: Long = 0

    /**
     * The hasAdBanner flag guards this, so repeated calls build only one tracker until
     * releaseTrackingBus runs. The first callback toggles box reactions and the second sends ad
     * exposure.
     */
    private fun initializeTrackingBus() {
        if (hasAdBanner) return

        impressionTracker = ViewTracker<VisibleItem>(
            { updateBoxReactions(it) },
            { onPostVisible(it) }
        )

        hasAdBanner = true
    }

    /**
     * This does nothing if no tracker was set up. Clearing the flag lets initializeTrackingBus
     * build a new tracker later.
     */
    private fun releaseTrackingBus() {
        if (!hasAdBanner) return
        impressionTracker?.unsubscribe()
        hasAdBanner = false
    }

    /**
     * The bounds are inclusive. For example, with a visible range of 3..7, index 5 hides the box
     * reactions and index 8 shows them.
     */
    private fun updateBoxReactions(visibleItem: VisibleItem) {
        val startItemPosition = visibleItem.startItemPosition
        val endItemPosition = visibleItem.endItemPosition
        val index = visibleItem.index

        if (startItemPosition <= index &&
            index <= endItemPosition
        ) {
            view.hideBoxReactions()
        } else {
            view.showBoxReactions()
        }
    }

    private fun onPostVisible(visibleItem: VisibleItem) {
        val startItemPosition = visibleItem.startItemPosition
        val endItemPosition = visibleItem.endItemPosition
        val index = visibleItem.index

        // Exposure is sent only while isAdExposed is false and the index lies inside the inclusive
        // visible range.
        if (startItemPosition <= index &&
            index <= endItemPosition
        ) {
            when {
                isAdExposed -> Unit
                else -> sendAdExposure()
            }
        }
    }

    private fun postTrackingEvent(visibleItem: VisibleItem) {
        impressionTracker?.postViewEvent(visibleItem)
    }

    private fun printError(e: Throwable) = e.printStackTrace()

    private fun onAdBannerVideoClick(
        adBannerCell: AdBanner.Cell,
        sec: Long,
        position: String?
    ) {
        // Both url and videoAdId must be present. The non-null assertions below rely on these two
        // checks, and without them nothing is reported and no player opens.
        if (adBannerCell.information?.url == null) return
        if (adBannerCell.information!!.videoAdId == null) return

        commentInteractor.send(sec, AdBannerSpace.COMMUNITY_DETAIL.rawText)
            .subscribe({}, Throwable::printStackTrace)
            .also {
                it.add(subscription)
            }

        // Reporting failures are only printed. Navigation to the player still happens either way.
        sendAdVideoEventUseCase(
            adBannerCell.information!!.videoAdId,
            AdVideoEventType.CLICK,
            AdBannerSpace.COMMUNITY_DETAIL.rawText
        ).subscribe({}, Throwable::printStackTrace).also {
            it.add(subscription)
        }

        view.goToAdAVPlayerActivity(
            sec,
            adBannerCell.information!!.url,
            position,
            adBannerCell.information!!.videoAdId,
            adBannerCell.information!!.aspectRatio,
            AdBannerSpace.COMMUNITY_DETAIL.rawText
        )
    }

    private fun openDeepLink(deeplink: String?) {
        view.goToDeepLink(deeplink)
    }

    private fun onAdBannerClick(adBanner: AdBanner) {
        // The tooltip click is logged only after the report emits, so a failed report logs no
        // tooltip click. The banner action below runs at once regardless.
        commentInteractor.send(adBanner.id, AdBannerSpace.COMMUNITY_DETAIL.rawText)
            .doOnNext {
                if (adBanner.effect == AdBannerEffectType.TOOLTIP) {
                    TooltipLogger().log(
                        "click",
                        adBanner,
                        AdBannerSpace.COMMUNITY_DETAIL.rawText
                    )
                }
            }
            .subscribe({}, Throwable::printStackTrace)
            .also {
                it.add(subscription)
            }

        view.executeBannerAction(adBanner.action)
    }

    /**
     * A missing bound is passed as -1 rather than dropping the event.
     */
    private fun postViewRange(min: Int?, max: Int?, i: Int) {
        postTrackingEvent(VisibleItem(i, min ?: -1, max ?: -1))
    }

    /**
     * Resetting isAdExposed lets the returned banner be reported as exposed again the next time it
     * becomes visible.
     */
    private fun consumePendingAd(): AdBanner? {
        isAdExposed = false
        return adBanner
    }

    /**
     * A filter entry with a null commentId applies to the post itself, so the screen closes with a
     * refresh result. An entry with a commentId, or no entry at all, leaves the screen open.
     */
    private fun loadPostFilter() {
        Observable.fromCallable {
            commentFilterRepository.getPostFilterData(community.id, postId)
        }.toNetworkObservable(networkHelper)
            .subscribe({ filterAdapterItem ->
                if (filterAdapterItem != null && filterAdapterItem.commentId == null) {
                    view.showToast(R.string.community_reports_post)
                    view.finishWithNeedToRefreshResult()
                }
            }, {
                it.printStackTrace()
            }).also {
                it.add(subscription)
            }
    }

    /**
     * The previous banner is cleared before the request, so a slow or failed load leaves no stale
     * banner behind. The view is told to redraw only once its adapter exists.
     */
    private fun loadAdBanner() {
        adBanner = null
        adBannerUseCase.get().subscribe({
            // A null banner is logged as a non-exposure, then still stored so adBanner stays null.
            if (it == null) {
                logAdNotExposure(AdBannerSpace.COMMUNITY_DETAIL.rawText)
            }
            adBanner = it
            if (isAdapterInitialized) {
                view.updateAdViewIfAdapterIsInitialized()
            }
        }, {
            it.printStackTrace()
        }).also {
            subscription.add(it)
        }
    }

    /**
     * With no lastID nothing happens, even when cmtId is given. With no cmtId, the list scrolls to
     * the comment whose id equals lastID, or to the comment title if none matches. With a cmtId,
     * the comment detail screen opens instead of scrolling.
     */
    private fun scrollToComment(lastID: Long?, commentItems: List<CommentItem>, cmtId: Long?) {
        lastID ?: return
        cmtId ?: run {
            val position = commentItems.indexOfFirst { it.id == lastID }
            if (position > -1) {
                view.scrollToCommentTop(position)
                return
            } else {
                view.scrollToCommentTitle()
            }
            return
        }

        view.goToCommunityCommentDetail(
            community = community,
            postId = postId,
            nextId = null,
            lastId = null,
            postDate = postDate,
            postVisibility = postItem.memberItem.profileVisibility,
            commentEditorType = CommunityCommentsDetailPresenter.CommentEditorType.NONE,
            isAnonymous = false,
            cmtId = cmtId
        )
    }

    /**
     * This shows the empty-post notice and then closes the screen.
     */
    private fun onPostEmpty() {
        view.showToast(R.string.community_post_empty_guide)
        view.onFinish()
    }

    private fun showPostMenu(memberItem: Member?) {
        val isAdmin = memberItem?.isAdmin() ?: false
        val isPostAuthor = postItem.post.author

        // An author in an inactive community gets no menu at all.
        if (!isCommunityActive() && isPostAuthor) {
            return
        }

        when {
            // The admin check comes before the author check, so an admin who wrote the post gets
            // the admin menu, which includes reporting.
            isAdmin ->
                view.initMenu(
                    listOf(
                        Argument(
                            textRes = R.string.community_context_menu_update_board,
                            action = {
                                view.goToCommunityPostEdit(community, postId)
                            }
                        ),
                        Argument(
                            textRes = R.string.community_context_menu_delete,
                            color = R.color.accent100,
                            action = {
                                onClickDeletePostFromMenu(isPostAuthor)
                            }
                        ),
                        Argument(
                            textRes = R.string.community_context_menu_reports,
                            action = {
                                view.goToCommunityReport(
                                    community = community,
                                    postId = postId,
                                    isPostAuthor = postItem.post.author
                                )
                            }
                        ),
                        Argument(
                            textRes = R.string.community_context_menu_share,
                            action = {
                                view.sharePost(community, postId, postItem.post.author)
                            }
                        )
                    )
                )
            isPostAuthor ->
                view.initMenu(
                    listOf(
                        Argument(
                            textRes = R.string.community_context_menu_edit,
                            drawable = R.drawable.icon_edit_m,
                            action = {
                                view.goToCommunityPostEdit(community, postId)
                            }
                        ),
                        Argument(
                            textRes = R.string.community_context_menu_delete,
                            drawable = R.drawable.icon_delete_black_m,
                            action = {
                                onClickDeletePostFromMenu(isPostAuthor)
                            }
                        ),
                        Argument(
                            textRes = R.string.community_context_menu_share,
                            drawable = R.drawable.icon_share_m,
                            action = {
                                view.sharePost(community, postId, postItem.post.author)
                            }
                        )
                    )
                )
            else -> {
                // Anyone who is neither admin nor author can block the author, report the post, or
                // share it.
                view.initMenu(
                    listOf(
                        Argument(
                            textRes = R.string.community_context_menu_user_block,
                            drawable = R.drawable.icon_visibility_off_m,
                            action = {
                                view.showBlockDialog(
                                    communityPointer = CommunityPointer(
                                        community = community,
                                        postId = postId,
                                        commentId = null,
                                        replyId = null,
                                        isPostAuthor = postItem.post.author,
                                        isOpenKeyboard = false,
                                        isAnonymous = false
                                    ),
                                    targetMemberName = postItem.memberItem.nickname,
                                    isPostMenu = true
                                )
                            }
                        ),
                        Argument(
                            textRes = R.string.community_context_menu_reports,
                            drawable = R.drawable.icon_report_m,
                            action = {
                                view.goToCommunityReport(community, postId, postItem.post.author)
                            }
                        ),
                        Argument(
                            textRes = R.string.community_context_menu_share,
                            drawable = R.drawable.icon_share_m,
                            action = {
                                view.sharePost(community, postId, postItem.post.author)
                            }
                        )
                    )
                )
            }
        }
    }

    private fun resolveDisplayName(
        userNick: String?,
        anonNick: String?,
        isAnonymous: Boolean
    ): String {
        val base = if (isAnonymous) userNick else anonNick
        // A null nickname falls back to the generic member word, so the result is never null.
        return base ?: resourceProvider.getString(R.string.word_member)
    }

    /**
     * The isAnonymous parameter shadows the field. Inside this method, this.isAnonymous is the
     * field, set only by the insight permission check.
     */
    private fun setupCommentEditor(
        memberOfNickname: Member?,
        isAnonymous: Boolean
    ) {
        resolveDisplayName(memberOfNickname?.nickname?.name, anonymousName, isAnonymous).also { name ->
            val placeholder = resourceProvider.getString(R.string.community_post_comment_add)
            when (community.type != CommunityType.INSIGHT && !InsightChecker().isInsight(community.id)) {
                true -> {
                    when {
                        isAnonymous -> {
                            // A missing nickname id falls back to 0 for the dummy avatar.
                            view.setCommentEditorDummyAvatar(memberOfNickname?.nickname?.id ?: 0L)
                        }
                        else -> {
                            view.setCommentEditorAvatar(memberOfNickname?.profile?.profileImage?.original)
                        }
                    }
                    // The placeholder's "{name}" token is matched case-sensitively, so a resource
                    // spelled "{Name}" would be shown unreplaced.
                    view.setCommentEditorPlaceholder(placeholder.replace("{name}", name.toString(), ignoreCase = false))
                }
                else -> {
                    // Insight communities: the editor look depends on the user's insight permission
                    Observable.fromCallable {
                        // Communities of type INSIGHT, or ids that InsightChecker flags, wait for
                        // this permission check before the avatar and placeholder are set. Other
                        // communities set them at once.
                        hasPermissionUseCase(community.id)
                    }.toNetworkObservable(networkHelper)
                        .subscribe({
                            if (it) {
                                // With the permission, the field becomes true and the placeholder
                                // always uses anonymousName (or the generic member word when it is
                                // null), whatever the isAnonymous parameter says.
                                this.isAnonymous = true
                                view.setCommentEditorPlaceholder(resolveDisplayName(null, anonymousName, false).let { name ->
                                    placeholder.replace("{name}", name.toString(), ignoreCase = false)
                                })
                                view.setCommentEditorAvatar(memberOfNickname?.profile?.profileImage?.original)
                            } else {
                                this.isAnonymous = false
                                when {
                                    isAnonymous -> {
                                        view.setCommentEditorDummyAvatar(memberOfNickname?.nickname?.id ?: 0L)
                                    }
                                    else -> {
                                        view.setCommentEditorAvatar(memberOfNickname?.profile?.profileImage?.original)
                                    }
                                }
                                view.setCommentEditorPlaceholder(placeholder.replace("{name}", name.toString(), ignoreCase = false))
                            }
                        }, {
                            // A failed permission check counts as no permission, but the editor
                            // avatar and placeholder are left unset on this path.
                            this.isAnonymous = false
                            it.printStackTrace()
                        }).also {
                            it.add(subscription)
                        }
                }
            }
        }
    }

    private fun scrollToPendingComment() {
        // More comments are loaded only when a cursor remains, the scroll has not finished, and at
        // least one comment is already loaded. The null check here is what the non-null assertion
        // below relies on.
        if (nextCursor == null ||
            commentScrollDone ||
            commentItems.size == 0
        ) return

        loadComments(nextCursor!!, community)
    }
}
