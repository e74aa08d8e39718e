package kr.co.lantadex.ui.community.post.detail.presenter

import com.lantadex.util.SubscriptionUtils
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.entity.community.Comment
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.CommunityFilter
import kr.co.lantadex.data.entity.community.ProfileVisibility
import kr.co.lantadex.data.entity.community.ReactionType
import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.log.LoggerData
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.entity.log.community.CommunityCommentPayload
import kr.co.lantadex.data.entity.log.community.CommunityDeletePostPopupMessageTestCampaignPayload
import kr.co.lantadex.data.entity.log.community.CommunityPayload
import kr.co.lantadex.data.entity.log.community.CommunityPostPayload
import kr.co.lantadex.data.entity.log.community.CommunityProfilePayload
import kr.co.lantadex.data.entity.log.community.CommunitySearchPostPayload
import kr.co.lantadex.data.entity.log.community.BaseCommunityPayload
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigCommunityDeletePostPopupMessageTest
import kr.co.lantadex.data.helper.community.CommunityRepository
import kr.co.lantadex.data.helper.community.PostContract
import kr.co.lantadex.data.helper.community.UserBlockRepository
import kr.co.lantadex.data.helper.community.request.CategoryRequest
import kr.co.lantadex.data.helper.logging.AnalyticsLogger
import kr.co.lantadex.data.helper.PageCursor
import kr.co.lantadex.domain.entity.ad.AdBanner
import kr.co.lantadex.domain.entity.ad.AdBannerEffectType
import kr.co.lantadex.domain.entity.ad.AdBannerSpace
import kr.co.lantadex.domain.interactor.ad.AdBannerClickReporter
import kr.co.lantadex.domain.interactor.ad.AdBannerExposeReporter
import kr.co.lantadex.domain.interactor.community.CommunityFilterStore
import kr.co.lantadex.domain.usecase.community.CommunityMembershipCheck
import kr.co.lantadex.domain.usecase.community.PollLoader
import kr.co.lantadex.ui.ads.tooltip.TooltipLogger
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.base.presenter.BasePresenter.BaseView2
import kr.co.lantadex.ui.community.log.CommunityLogger
import kr.co.lantadex.ui.community.comment.CommentItem
import kr.co.lantadex.ui.community.comment.CommentItemMapper
import kr.co.lantadex.ui.community.post.CommunityPostLogger
import kr.co.lantadex.ui.community.post.detail.adapter.binder.BestCommentsBinderInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.CommentsInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.PostUserActionsInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.UserPostsBinderInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.UserPostsBottomBinderInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.UserPostsTitleBinderInterface
import kr.co.lantadex.ui.community.usecase.CareerYearUseCase
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import kr.co.lantadex.R
import kr.co.lantadex.data.retrofit.ErrorHandler2
import rx.Observable
import rx.Subscription
import rx.subscriptions.CompositeSubscription
import java.util.Date

class CommunityPostDetailPresenter : BasePresenter(),
    PostUserActionsInterface,
    UserPostsBinderInterface,
    UserPostsBottomBinderInterface,
    UserPostsTitleBinderInterface,
    BestCommentsBinderInterface,
    CommentsInterface {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var community: Community

    private val communityHelper: CommunityRepository
    private val communityDataHelper: PostContract
    private val communityUseCase: CareerYearUseCase
    private val communityInteractor: AdBannerExposeReporter
    private val commentInteractor: AdBannerClickReporter
    private val expertUseCase: PollLoader
    private val bcRepository: UserBlockRepository
    private val commentFilterRepository: CommunityFilterStore
    private val networkHelper: SchedulerProvider
    private val resourceProvider: ResourceProvider

    private val view: CommunityPostDetailView
    private val analyticsTracker: CommunityLogger

    /**
     * Holds every thread flattened, with each parent followed by its replies.
     */
    private val commentItems: ArrayList<CommentItem>
    private val bestCommentItems: ArrayList<CommentItem>
    private val reportSubscriptions: MutableMap<String, Subscription>

    /**
     * Flattens one comment and its replies depth-first: the comment first, then each reply
     * followed by its own replies. Replies are built without isBestComment, so only the top-level
     * comment can show the placeholder.
     */
    private fun buildCommentItems(
        loadedAt: Date?,
        comment: Comment,
        jobCategories: List<JobCategory>,
        postMemberExit: Boolean,
        postProfileVisibility: ProfileVisibility,
        isBestComment: Boolean = false
    ): List<CommentItem> {
        // The delete dialog text depends on comment.author: the writer's text when true, the admin
        // text otherwise.
        val commentItem = CommentItemMapper().toCommentItem(
            comment = comment,
            memberProfile = comment.author,
            jobCategories = jobCategories,
            loadedAt = loadedAt,
            postAuthor = comment.postAuthor,
            postProfileVisibility = postProfileVisibility,
            isCommentWriter = comment.author || postMemberExit,
            isPostingAllowed = community.isActive,
            deleteMessage = getCommentDeleteMessage(comment.author),
            justBeforeString = resourceProvider.getString(R.string.community_comment_written_just_before),
            minutesAgoString = resourceProvider.getString(R.string.community_comment_written_n_minutes_ago),
            hoursAgoString = resourceProvider.getString(R.string.community_comment_written_n_hours_ago),
            anonymousString = resourceProvider.getString(R.string.community_post_member_anonymous),
            anotherJobCategoryString = resourceProvider.getString(R.string.expert_job_category_etc),
            leftUserString = resourceProvider.getString(R.string.community_left_member),
            isVisibleCommentPlaceholder = isBestComment,
            isMyComment = postMemberExit
        )
        val commentItems = arrayListOf(commentItem)
        val childCommentItems = comment.childComments.flatMap { childComment ->
            buildCommentItems(
                loadedAt = loadedAt,
                comment = childComment,
                jobCategories = jobCategories,
                postMemberExit = postMemberExit,
                postProfileVisibility = postProfileVisibility
            )
        }
        // The saved filters are read again on every recursive call, once per comment.
        val communityFilters = commentFilterRepository.getAll()

        // Child comments hidden by a saved filter are left out; the comment itself is always kept
        childCommentItems.forEach { filteredCommentItem ->
            val isFiltered = communityFilters.any { communityFilter ->
                filteredCommentItem.comment.id == communityFilter.commentId &&
                    filteredCommentItem.comment.postId == communityFilter.postId
            }
            if (!isFiltered) {
                commentItems.add(filteredCommentItem)
            }
        }
        return commentItems
    }

    private fun getCommentDeleteMessage(isCommentWriter: Boolean): String {
        return if (isCommentWriter) {
            resourceProvider.getString(R.string.community_comment_delete_dialog_description)
        } else {
            resourceProvider.getString(R.string.community_admin_comment_delete_confirm_dialog_message)
        }
    }

    private fun logEvent(eventName: String, actionId: String? = null, payloads: List<Payload>) {
        // The search payload goes last, and only when it has been set.
        val allPayloads = payloads + listOfNotNull(searchPayload)
        CommunityPostLogger.log(eventName, actionId, allPayloads)
    }

    private fun logReaction(reactionType: ReactionType, type: String, basePayloads: List<Payload>) {
        // LIKE is logged as "new"; every other reaction type is logged as "cancel".
        val action = if (reactionType == ReactionType.LIKE) {
            "new"
        } else {
            "cancel"
        }
        logEvent(type, action, basePayloads)
    }

    /**
     * Reads community, so it throws if called before community is assigned. The profile payload is
     * always empty here.
     */
    fun buildBasePayloads(): List<Payload> {
        return listOf<BaseCommunityPayload>(
            CommunityPayload(community.id, community.isActive),
            CommunityPostPayload(postId = postId),
            CommunityProfilePayload()
        )
    }

    private fun buildCommentPayloads(commentId: Long): List<Payload> {
        return buildBasePayloads() + CommunityCommentPayload(commentId = commentId)
    }

    /**
     * Replaces one thread in place. The first element of comments is taken as the thread's parent.
     * Nothing happens if comments is null or empty, if community is null, or if the parent is not
     * already listed. community is reassigned before the parent lookup, so it changes even when
     * the list does not.
     */
    private fun updateComments(community: Community?, comments: List<CommentItem>?) {
        if (comments.isNullOrEmpty()) return
        if (community == null) return
        this.community = community

        val parentCommentId = comments.first().id
        // The index is taken before removal. It stays correct because, as built, replies follow
        // their parent, so nothing in front of the parent is removed. Example: [A, a1, a2, B] with
        // [A', a1', a2', a3'] becomes [A', a1', a2', a3', B].
        val startIndex = commentItems.indexOfFirst { it.id == parentCommentId }
        if (startIndex == -1) return

        // filter builds a separate list, so removing from commentItems while iterating is allowed.
        // Only the parent and its direct replies match; deeper replies whose parentId is a reply
        // are left in place.
        commentItems.filter { item ->
            item.id == parentCommentId || item.comment.parentId == parentCommentId
        }.forEach { item ->
            commentItems.remove(item)
        }
        commentItems.addAll(startIndex, comments)

        // Best comments are separate items, so only text, reply count, reaction count and own
        // reaction are copied over. Other fields keep their old values.
        comments.forEach { newComment ->
            val bestCommentIndex = bestCommentItems.indexOfFirst { it.id == newComment.id }
            if (bestCommentIndex >= 0) {
                bestCommentItems[bestCommentIndex].text = newComment.text
                bestCommentItems[bestCommentIndex].childCommentCount = newComment.childCommentCount
                bestCommentItems[bestCommentIndex].reactionCount = newComment.reactionCount
                bestCommentItems[bestCommentIndex].myReactionType = newComment.myReactionType
            }
        }

        fetchCommentsThen {
            view.notifyDataSetChanged()
        }
    }

    /**
     * The editor and comment input are cleared before reloading. postDate is used as the reference
     * time for the relative "minutes/hours ago" labels.
     */
    private fun loadComments(cursor: PageCursor) {
        view.hideKeyboard()
        view.clearCommentEditor()
        resetCommentInput()
        val subscription = getJobCategoriesAndMeObs(community)
            .flatMap { (jobCategories, communityMember) ->
                buildCommentsObservable(
                    community = community,
                    communityMember = communityMember,
                    loadedAt = postDate,
                    jobCategories = jobCategories,
                    page = cursor
                )
            }
            .subscribe({
                view.notifyDataSetChanged()
                view.onView()
            }, { error ->
                fail(error)
            })
        SubscriptionUtils.add(subscription, this.subscription)
    }

    /**
     * The local filter row is written before the report request. A failed request still leaves the
     * post filtered, and both outcomes finish the screen with a refresh result.
     */
    private fun reportPost(category: String, categoryReason: Int) {
        val subscription = Observable.fromCallable {
            commentFilterRepository.insertFilterData(CommunityFilter(community.id, postId, null))
        }.map {
            // categoryReason is a string resource id; its resolved text is sent with the category.
            communityDataHelper.reports(postId, CategoryRequest(category, resourceProvider.getString(categoryReason)))
            Unit
        }
            .toNetworkObservable(networkHelper)
            .subscribe({
                view.showToast(R.string.community_post_reports_complete_dialog_message)
                view.finishWithNeedToRefreshResult()
            }, { error ->
                fail(error)
                view.finishWithNeedToRefreshResult()
            })
        SubscriptionUtils.add(subscription, this.subscription)
    }

    private fun buildDeletePostPayloads(): List<Payload> {
        // The campaign is chosen by whether any comment items are loaded. Each payload sets only
        // one of its two fields, and that field is null when the remote config is absent.
        return if (commentItems.isNotEmpty()) {
            listOf(
                CommunityDeletePostPopupMessageTestCampaignPayload(
                    hasComment = deletePostPopupMessage?.hasComment?.campaign
                )
            )
        } else {
            listOf(
                CommunityDeletePostPopupMessageTestCampaignPayload(
                    emptyComment = deletePostPopupMessage?.emptyComment?.campaign
                )
            )
        }
    }

    /**
     * A member gets onSuccess(value) at once. A non-member who may join gets onAccessAllow()
     * instead, so value is never passed on that path. The view is turned off only while the join
     * check runs. On error only a toast is shown.
     */
    private fun <T> checkAccessWithValue(
        isMember: Boolean,
        isJoinableCommunityUseCase: CommunityMembershipCheck,
        schedulerProvider: SchedulerProvider,
        subscriptions: CompositeSubscription,
        view: BaseView2,
        communityId: Long,
        value: T,
        onSuccess: (T) -> Unit,
        onAccessAllow: () -> Unit,
        onAccessDeny: () -> Unit
    ) {
        if (isMember) {
            onSuccess(value)
        } else {
            view.offView()
            val subscription = Observable.fromCallable {
                isJoinableCommunityUseCase.invoke(communityId)
            }
                .toNetworkObservable(schedulerProvider)
                .subscribe({ isJoinable ->
                    view.onView()
                    if (isJoinable) {
                        onAccessAllow()
                    } else {
                        onAccessDeny()
                    }
                }, { error ->
                    ErrorHandler2.failToast(error, view)
                })
            SubscriptionUtils.add(subscription, subscriptions)
        }
    }

    /**
     * Same flow as checkAccessWithValue, but a member goes straight to onAccessAllow().
     */
    private fun checkAccessWithAction(
        isMember: Boolean,
        isJoinableCommunityUseCase: CommunityMembershipCheck,
        schedulerProvider: SchedulerProvider,
        subscriptions: CompositeSubscription,
        view: BaseView2,
        communityId: Long,
        onAccessAllow: () -> Unit,
        onAccessDeny: () -> Unit
    ) {
        if (isMember) {
            onAccessAllow()
        } else {
            view.offView()
            val subscription = Observable.fromCallable {
                isJoinableCommunityUseCase.invoke(communityId)
            }
                .toNetworkObservable(schedulerProvider)
                .subscribe({ isJoinable ->
                    view.onView()
                    if (isJoinable) {
                        onAccessAllow()
                    } else {
                        onAccessDeny()
                    }
                }, { error ->
                    ErrorHandler2.failToast(error, view)
                })
            SubscriptionUtils.add(subscription, subscriptions)
        }
    }


    /**
     * Stays 0 until a post is set, so payloads built earlier carry 0.
     */
    private var postId: Long = 0L
    private var postDate: Date? = null
    private var searchPayload: CommunitySearchPostPayload? = null
    private var adBanner: AdBanner? = null
    private var hasAdBanner: Boolean = false
    private var isAdExposed: Boolean = false
    private var deletePostPopupMessage: RemoteConfigCommunityDeletePostPopupMessageTest? = null

    /**
     * Does nothing without a banner. isAdExposed is set before the request, so it is already true
     * if the send fails. The tooltip log runs only after the send emits, and errors are only
     * printed.
     */
    private fun sendAdExposure() {
        if (adBanner == null) return

        val adBannerInfo = requireNotNull(adBanner)
        isAdExposed = true

        val subscription = communityInteractor.send(
            adId = adBannerInfo.id,
            adSpace = AdBannerSpace.COMMUNITY_DETAIL.rawText
        )
            .doOnNext {
                logAdBannerTooltipClick(adBannerInfo)
            }
            .subscribe({ }, { error ->
                error.printStackTrace()
            })
        this.subscription.add(subscription)
    }

    /**
     * Logs the "exposure" action, and only for banners with the TOOLTIP effect.
     */
    private fun logAdBannerTooltipClick(adBannerInfo: AdBanner) {
        if (adBannerInfo.effect == AdBannerEffectType.TOOLTIP) {
            TooltipLogger().log(
                actionName = "exposure",
                adBanner = adBannerInfo,
                space = AdBannerSpace.COMMUNITY_DETAIL.rawText
            )
        }
    }

    /**
     * Sends an "adsNotExposure" event tagged with frame "line" and the given ad space.
     */
    private fun logAdNotExposure(space: String) {
        val payload = LogPayloadBuilder()
            .add("frame", "line")
            .add("ad_space", space)
            .build()
        LoggerData("adsNotExposure", "exposure", null).apply {
            data.addPayload(payload)
        }.also { loggerData ->
            AnalyticsLogger.log(loggerData)
        }
    }
}
