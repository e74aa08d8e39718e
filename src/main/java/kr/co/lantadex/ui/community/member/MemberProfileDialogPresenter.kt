/*
 * Drives a community member profile popup: the view forwards lifecycle and click events here, and
 * this presenter pushes display arguments back through the MemberProfileDialogView contract.
 * onViewCreated stores the post, comment, origin and profile item, renders the known data at once,
 * and then starts up to two background loads: a post count, and a fuller profile when the item
 * lacks badge data. Both loads go through NetworkObservables with the injected scheduler, and
 * their subscriptions join the shared CompositeSubscription. The post count result sets
 * postCountHidden and postCountText, which later gate the post-list click and fill the analytics
 * payload.
 */
package kr.co.lantadex.ui.community.member

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.dranotra.designsystem.component.community.CommunityLabelView
import com.dranotra.designsystem.component.community.CommunityProfileImageView
import com.dranotra.designsystem.component.listmenu.ListMenuItem
import com.dranotra.designsystem.component.profile.ProfilePopupMenuItem
import com.lantadex.util.StringUtils
import com.lantadex.util.SubscriptionUtils
import kr.co.lantadex.R
import kr.co.lantadex.common.network.NetworkObservables
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.community.Label
import kr.co.lantadex.data.entity.community.ProfileVisibility
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigCommunityEtiquette
import kr.co.lantadex.domain.usecase.community.MemberProfileQuery
import kr.co.lantadex.domain.usecase.community.ProfilePostCountQuery
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.common.WebViewArgument
import kr.co.lantadex.ui.community.common.getCommunityProfileImageViewArgument
import kr.co.lantadex.ui.community.log.CommunityLogger
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

class MemberProfileDialogPresenter(
        private val scheduler: SchedulerProvider,
        private val memberProfileItemUseCaseInteractor: MemberProfileQuery,
        private val expertDownloader: ExpertOptionsSource,
        private val resourceManager: ResourceProvider,
        private val getProfilesPostsCountUseCase: ProfilePostCountQuery,
        private val view: MemberProfileDialogView,
        subscription: CompositeSubscription) : BasePresenter(subscription, view) {

    /**
     * Stored by onViewCreated and read by the click handlers and logEvent. Post and comment ids
     * stay null until then.
     */
    private var postId: Long? = null
    private var commentId: Long? = null
    private var fromLocation: MemberProfileDialogPresenter.FromLocationType? = null
    /**
     * Starts true, so a tap on the post count row does nothing until a Zero or NonZero count has
     * arrived.
     */
    private var postCountHidden: Boolean = true
    /**
     * Sent as post_cnt in every log payload. It stays at this initial text until a count result
     * replaces it.
     */
    private var postCountText: String = "null"
    /**
     * Must be set by onViewCreated before any click handler runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var memberProfileItem: MemberProfileItem
    /**
     * Every event from this popup is logged under this screen name, with the origin as the label.
     */
    private val tracker = CommunityLogger("cmProfilePopup")


    /**
     * Only applies the dialog layout. All data binding waits for onViewCreated.
     */
    fun onStart() {
        view.setDialogLayout()
    }

    /**
     * The view must call this once with the opening context. Known data is rendered synchronously
     * first, so the popup is filled before either network result comes back.
     */
    fun onViewCreated(
            postId: Long?,
            commentId: Long?,
            isRepPrivatePostOrComment: Boolean,
            shouldDisplayBlockUserButton: Boolean,
            fromLocation: MemberProfileDialogPresenter.FromLocationType?,
            memberProfileItem: MemberProfileItem
    ) {
        this.postId = postId
        this.commentId = commentId
        this.fromLocation = fromLocation
        this.memberProfileItem = memberProfileItem

        // Kicks off the asynchronous count. updateMoreButton and the bind calls below do not wait
        // for it.
        loadPostCount(postId, commentId)
        updateMoreButton(postId, commentId, isRepPrivatePostOrComment, shouldDisplayBlockUserButton)
        bindProfileImage(memberProfileItem)
        bindLabel(memberProfileItem.label)
        view.renderText(memberProfileItem)
        view.setBtnListener()
        bindBadgeInformation(memberProfileItem)

        // The extra profile request runs only when the passed item has no badge data. Its success
        // path re-renders the same widgets with the fetched item.
        if (!memberProfileItem.hasBadgeInformation) {
            loadProfile(postId, commentId, memberProfileItem.profileVisibility, memberProfileItem.label)
        }
    }

    /**
     * Used only as the nicktf flag in the log payload.
     */
    private fun isPartialVisibility(): Boolean {
        return memberProfileItem.profileVisibility == ProfileVisibility.PARTIAL
    }

    /**
     * With neither a post nor a comment id there is nothing to query, so the count row is left
     * alone. Otherwise the row is shown first with a private placeholder, and the asynchronous
     * result then replaces that placeholder.
     */
    private fun loadPostCount(postId: Long?, commentId: Long?) {
        if (postId == null && commentId == null) {
            return
        }

        view.setRdsUserPostCountVisibility(true)
        view.setRdsUserPostCountLeft(ListMenuItem.LeftArgument.Title(resourceManager.getString(R.string.community_user_post)))

        view.setRdsUserPostCountRight(
                ListMenuItem.RightArgument.Text(
                        SpannableStringBuilder().apply {
                            val color = resourceManager.getColor(R.color.contents200)
                            val span = ForegroundColorSpan(color)
                            // The span covers only the appended word, from the builder's length
                            // before the append to its length after it.
                            val start = length

                            append(resourceManager.getString(R.string.word_private))

                            setSpan(
                                    span,
                                    start,
                                    length,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                )
        )

        // fromCallable defers the query until subscription, so it runs on the scheduler that
        // toNetworkObservable applies rather than on the caller's thread.
        val postCountObservable = Observable
                .fromCallable {
                    getProfilesPostsCountUseCase(postId, commentId)
                }

        val postCountSubscription = NetworkObservables.toNetworkObservable(postCountObservable, scheduler)
                .subscribe(
                        { result ->
                            when (result) {
                                is ProfilePostCountQuery.ProfilePostCountResult.Zero -> {
                                    // The Zero and NonZero branches behave the same. Both unlock
                                    // the click, record the count, and show it with an arrow. For
                                    // example, a total of 0 shows "0" and a total of 7 shows "7".
                                    postCountHidden = false
                                    postCountText = result.totalCount.toString()

                                    view.setRdsUserPostCountRight(
                                            ListMenuItem.RightArgument.ArrowWithText(result.totalCount.toString())
                                    )
                                }
                                is ProfilePostCountQuery.ProfilePostCountResult.NonZero -> {
                                    postCountHidden = false
                                    postCountText = result.totalCount.toString()

                                    view.setRdsUserPostCountRight(
                                            ListMenuItem.RightArgument.ArrowWithText(result.totalCount.toString())
                                    )
                                }
                                // None keeps the click locked and restores the same grey private
                                // text used as the placeholder. postCountText is not changed here.
                                ProfilePostCountQuery.ProfilePostCountResult.None -> {
                                    postCountHidden = true

                                    view.setRdsUserPostCountRight(
                                            ListMenuItem.RightArgument.Text(
                                                    SpannableStringBuilder().apply {
                                                        val color = resourceManager.getColor(R.color.contents200)
                                                        val span = ForegroundColorSpan(color)
                                                        val start = length

                                                        append(resourceManager.getString(R.string.word_private))

                                                        setSpan(
                                                                span,
                                                                start,
                                                                length,
                                                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                                        )
                                                    }
                                            )
                                    )
                                }
                            }
                            // The exposure event is sent once for whichever result arrived, after
                            // the state above is updated, so public and post_cnt reflect the
                            // result. No event is sent on error.
                            logEvent("exposure")
                        },
                        { error ->
                            error.printStackTrace()
                        }
                )
        // Registering the subscription with the shared composite ties its lifetime to the
        // presenter's subscription handling.
        SubscriptionUtils.add(postCountSubscription, subscription)
    }

    /**
     * A private post or comment always hides the more button. Otherwise the button needs both the
     * caller's flag and at least one id. For example, with the flag true, postId null and
     * commentId 5, the button is shown. With both ids null it is hidden.
     */
    private fun updateMoreButton(
            postId: Long?,
            commentId: Long?,
            isRepPrivatePostOrComment: Boolean,
            shouldDisplayBlockUserButton: Boolean
    ) {
        val shouldDisplay =
                if (isRepPrivatePostOrComment) {
                    false
                } else {
                    shouldDisplayBlockUserButton && (postId != null || commentId != null)
                }
        view.setMoreButtonVisibility(shouldDisplay)
    }

    /**
     * Fills the like and badge rows from the item. A monthlyReactionCount of 12 becomes the title
     * "12", and a missing badge grade shows "-".
     */
    private fun bindBadgeInformation(memberProfileItem: MemberProfileItem) {
        view.setLikeInformationArgument(
                ProfilePopupMenuItem.Argument(
                        title = memberProfileItem.monthlyReactionCount.toString()
                )
        )

        view.setBadgeInformationArgument(
                ProfilePopupMenuItem.Argument(
                        title = memberProfileItem.profileBadgeGrade ?: "-",
                        iconUrl = memberProfileItem.profileBadgeUrl
                )
        )
    }

    /**
     * Job categories are loaded first and passed into the member query. The id check sits inside
     * the map, so the category load still runs when both ids are null, and that case then yields
     * Empty without calling the query.
     */
    private fun loadProfile(
            postId: Long?,
            commentId: Long?,
            profileVisibility: ProfileVisibility,
            label: Label?
    ) {
        val profileObservable = Observable.fromCallable {
            expertDownloader.loadJobCategories().orEmpty()
        }.map { expertOptions ->
            run {
                if (postId == null && commentId == null) {
                    return@run MemberProfileQuery.MemberProfileResult.Empty
                }

                // postId is passed as profileId and commentId as memberId, and the visibility from
                // the original item is passed as followType.
                memberProfileItemUseCaseInteractor.get(
                        profileId = postId,
                        memberId = commentId,
                        followType = profileVisibility,
                        communityJobCategories = expertOptions
                )
            }
        }

        val profileSubscription = NetworkObservables.toNetworkObservable(profileObservable, scheduler)
                .subscribe(
                        { result ->
                            when (result) {
                                // Empty and Error both hide the like, badge and guide rows. Error
                                // additionally shows the message carried by the result.
                                MemberProfileQuery.MemberProfileResult.Empty -> {
                                    view.setLikeInformationVisibility(false)
                                    view.setBadgeInformationVisibility(false)
                                    view.setGuideVisibility(false)
                                }
                                is MemberProfileQuery.MemberProfileResult.Error -> {
                                    view.setLikeInformationVisibility(false)
                                    view.setBadgeInformationVisibility(false)
                                    view.setGuideVisibility(false)
                                    view.showToast(result.message)
                                }
                                is MemberProfileQuery.MemberProfileResult.Success -> {
                                    view.setLikeInformationVisibility(true)
                                    view.setBadgeInformationVisibility(true)

                                    // The fetched item replaces what was drawn from the passed
                                    // item. The label is still the one captured from the original
                                    // item, because the result's label is not used.
                                    bindProfileImage(result.memberProfileItem)
                                    bindLabel(label)
                                    view.renderText(result.memberProfileItem)
                                    bindBadgeInformation(result.memberProfileItem)
                                }
                            }
                        },
                        { error ->
                            fail(error)
                            view.onFinish()
                        }
                )
        SubscriptionUtils.add(profileSubscription, subscription)
    }

    /**
     * A null label hides the label view and leaves its previous argument untouched.
     */
    private fun bindLabel(label: Label?) {
        label?.let {
            view.setRdsLabelArgument(
                    CommunityLabelView.Argument(
                            label.text,
                            label.accentColor,
                            label.backgroundColor
                    )
            )
        }
        view.setRdsLabelVisibility(label != null)
    }

    /**
     * isLeave is passed as hidden, so the visibility's extension builds the image argument for a
     * member who has left.
     */
    private fun bindProfileImage(memberProfileItem: MemberProfileItem) {
        val communityProfileImageViewArgument =
                memberProfileItem.profileVisibility.getCommunityProfileImageViewArgument(
                        hidden = memberProfileItem.isLeave,
                        nicknameId = memberProfileItem.nicknameId,
                        imageUrl = memberProfileItem.imageUrl
                )
        view.renderImage(communityProfileImageViewArgument)
    }

    /**
     * Both guide entry points open the same page.
     */
    fun onClickFromGuide1() {
        openBadgeGuide()
    }

    fun onClickFromGuide2() {
        openBadgeGuide()
    }

    /**
     * The link comes from the ranking field of the communityGuideLink remote config. When that
     * config or field is absent, the built-in address is used. canSendToken(true) is set on the
     * web view argument.
     */
    private fun openBadgeGuide() {
        val guideUrl = RemoteConfigManager.getConfigByType(RemoteConfigCommunityEtiquette::class.java, "communityGuideLink")?.ranking
            ?: "https://support.example/hc/ko/articles/4407166525209"

        val argument = WebViewArgument.Builder(guideUrl)
            .title(resourceManager.getString(R.string.title_community_badge_condition))
            .canSendToken(true)
            .build()
        view.goToWebViewNavigator(argument)
    }

    fun onClickFromUserBlock() {
        // 글에서 들어왔는지 댓글에서 들어왔는지에 따라 차단 요청을 나눈다
        when {
            // A post id takes precedence whenever it is present. A comment id is used only when
            // there is no post id, and with neither id nothing happens.
            postId == null -> commentId?.let { view.onClickFromUserBlockFromComment(commentId = it) }
            else -> postId?.let { view.onClickFromUserBlockFromPost(postId = it) }
        }
    }

    /**
     * Ignored while the count is hidden (not loaded yet, or None) or when there are no ids. This
     * matches the conditions under which loadPostCount never ran.
     */
    fun onClickFromPostCount() {
        if (postCountHidden) {
            return
        }

        if (postId == null && commentId == null) {
            return
        }

        // The click is logged before the list text is built and before navigation.
        logEvent("postListClick")

        // "이름 | 설명" or "이름" or "" 형식 따라 가야됨.
        val listText = when (memberProfileItem.profileVisibility) {
            // PUBLIC uses description2 and PARTIAL uses description1. With name "A" and
            // description "B" the text is "A | B". With a null or blank description it is just
            // "A", and PRIVATE always gives an empty string.
            ProfileVisibility.PUBLIC -> StringBuilder().apply {
                append(memberProfileItem.name)
                if (StringUtils.isNotNullNorBlank(memberProfileItem.description2)) {
                    append(" | ")
                    append(memberProfileItem.description2)
                }
            }.toString()
            ProfileVisibility.PARTIAL -> StringBuilder().apply {
                append(memberProfileItem.name)
                if (StringUtils.isNotNullNorBlank(memberProfileItem.description1)) {
                    append(" | ")
                    append(memberProfileItem.description1)
                }
            }.toString()
            ProfileVisibility.PRIVATE -> ""
        }

        view.goToCommunityUserPostList(postId, commentId, listText)
    }

    /**
     * Nothing is logged when the origin is unknown. The origin's string is the label, and the
     * payload carries the ids, the partial-visibility flag, whether the count is public, and the
     * count text.
     */
    private fun logEvent(buttonId: String) {
        val from = fromLocation?.from ?: return
        val logPayload = LogPayloadBuilder()
            .addOrNull(key = "post_id", value = postId)
            .addOrNull(key = "comment_id", value = commentId)
            .addOrNull(key = "nicktf", value = isPartialVisibility())
            .addOrNull(key = "public", value = !postCountHidden)
            .addOrNull(key = "post_cnt", value = postCountText)
            .build()
        tracker.log(
            action = buttonId,
            label = from,
            payloads = listOf(logPayload)
        )
    }

    /**
     * Everything the presenter can ask the dialog to render, navigate to, or forward. The
     * presenter holds no Android view references of its own.
     */
    interface MemberProfileDialogView : BasePresenter.BaseView2 {
        fun setDialogLayout()
        fun renderText(
                memberProfileItem: MemberProfileItem,
        )
        fun setBtnListener()
        fun setGuideVisibility(isVisible: Boolean)
        fun goToWebViewNavigator(webViewArgument: WebViewArgument)
        fun onClickFromUserBlockFromPost(postId: Long)
        fun onClickFromUserBlockFromComment(commentId: Long)
        fun goToCommunityUserPostList(postId: Long?, commentId: Long?, listText: String)
        fun setRdsUserPostCountRight(argument: ListMenuItem.RightArgument)
        fun setRdsUserPostCountLeft(argument: ListMenuItem.LeftArgument.Title)
        fun setRdsUserPostCountVisibility(isVisible: Boolean)
        fun setRdsLabelArgument(argument: CommunityLabelView.Argument)
        fun setRdsLabelVisibility(isVisible: Boolean)
        fun setBadgeInformationArgument(argument: ProfilePopupMenuItem.Argument)
        fun setLikeInformationArgument(argument: ProfilePopupMenuItem.Argument)
        fun setBadgeInformationVisibility(isVisible: Boolean)
        fun setLikeInformationVisibility(isVisible: Boolean)
        fun setMoreButtonVisibility(isVisible: Boolean)
        fun renderImage(argument: CommunityProfileImageView.ProfileImageArgument)
    }

    /**
     * Where the popup was opened from. The from string is used only as the log label, and a null
     * origin disables logging.
     */
    enum class FromLocationType(val from: String) {
        POST("post"),
        COMMENT("comment"),
        MAIN_FEED("mainFeed"),
        HOME_FEED("homeFeed")
        ;
    }
}
