package kr.co.lantadex.ui.community.post.detail.presenter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.lantadex.util.SubscriptionUtils
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.CommunityType
import kr.co.lantadex.data.entity.community.Member
import kr.co.lantadex.data.entity.community.Post
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.helper.CursorPageRequest
import kr.co.lantadex.data.helper.community.CommunityRepository
import kr.co.lantadex.domain.interactor.ad.AdBannerClickReporter
import kr.co.lantadex.domain.usecase.community.PollLoader
import kr.co.lantadex.domain.usecase.community.ProfilePostsQuery
import kr.co.lantadex.domain.usecase.community.ProfilePostsQuery.ProfilePostsResult
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.community.comment.CommentItem
import kr.co.lantadex.ui.community.log.CommunityLogger
import kr.co.lantadex.ui.community.post.PostItem
import kr.co.lantadex.ui.community.post.detail.adapter.binder.BestCommentsBinderInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.CommentsInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.PostUserActionsInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.UserPostsBinderInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.UserPostsBottomBinderInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.UserPostsTitleBinderInterface
import kr.co.lantadex.ui.community.usecase.CareerYearUseCase
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable

class CommunityPostDetailPresenter(
    private val networkHelper: SchedulerProvider,
    private val communityHelper: CommunityRepository,
    private val postUseCase: ProfilePostsQuery,
    private val communityUseCase: CareerYearUseCase,
    private val commentInteractor: AdBannerClickReporter,
    private val expertUseCase: PollLoader,
    private val resourceProvider: ResourceProvider,
    internal val view: CommunityPostDetailView,
    private val analyticsTracker: CommunityLogger
) : BasePresenter(), PostUserActionsInterface,
    UserPostsBinderInterface, UserPostsBottomBinderInterface,
    UserPostsTitleBinderInterface,
    BestCommentsBinderInterface, CommentsInterface {

    internal lateinit var community: Community
    internal lateinit var postItem: PostItem
    private var postId: Long = 0L
    override var member: Member? = null
        private set
    private var isLoaded: Boolean = false

    private val userPostItems = ArrayList<Post>()
    private val commentItems = ArrayList<CommentItem>()
    private val bestCommentItems = ArrayList<CommentItem>()

    override val reactionCount: Int
        get() = postItem.reactionCount

    override val commentsSize: Int
        get() = commentItems.size

    override val bestCommentsSize: Int
        get() = bestCommentItems.size

    override fun getBestCommentItem(position: Int): CommentItem? {
        return bestCommentItems.getOrNull(position)
    }

    override fun getCommentItem(position: Int): CommentItem? {
        return commentItems.getOrNull(position)
    }

    override fun scrollToPositionBelowTop(position: Int, offset: Int) {
        view.scrollToTop(position, offset)
    }

    override fun onClickUserPost(post: Post) {
        logEvent(
            "writersOtherPostClick",
            "post",
            listOf(
                LogPayloadBuilder().add("post_id", postId)
                    .add("community_id", community.id).build()
            )
        )
        view.goToPostDetail(community, post.boardId, post.id, post.viewedAt)
    }

    override val userPostsSize: Int
        get() = userPostItems.size

    override fun getUserPostItem(position: Int): Post {
        // Unlike the comment getters, this throws when position is not below userPostsSize.
        return userPostItems[position]
    }

    override fun onClickUserPostsSeeAll() {
        with(postItem) {
            // Names of up to 12 characters are kept as they are. A 15-character name becomes its
            // first 12 characters plus "...", 15 characters in all.
            val communityName =
                if (communityName.length <= 12) communityName else StringBuilder(
                    communityName.substring(0, 12)
                ).append("...").toString()
            val title =
                resourceProvider.getString(R.string.community_user_post_other_in_community)
                    .format(
                        communityName
                    )
            val subtitle =
                resourceProvider.getString(R.string.string_bar_string)
                    .format(
                        memberName,
                        memberDescription
                    )

            logEvent(
                "writersOtherPostClick",
                "moreView",
                listOf(
                    LogPayloadBuilder().add("post_id", postId)
                        .add("community_id", community.id).build()
                )
            )
            // Inside with(postItem), post refers to the post being viewed, not one from the list.
            view.goToUserPostList(post.id, post.communityId, title, subtitle)
        }
    }

    override val userPostsTitleText: SpannableStringBuilder
        get() {
            val span = SpannableStringBuilder()

            // The writer's name takes the secondary100 colour, and the suffix that follows takes
            // contents000.
            val main100 = ForegroundColorSpan(resourceProvider.getColor(R.color.secondary100))
            // The start is recorded before each append so the span covers only the appended text.
            // INCLUSIVE_EXCLUSIVE extends the span to text inserted at its start but not at its
            // end.
            var spanStart = span.length
            span.append(postItem.memberName)
            span.setSpan(main100, spanStart, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            val memberNameSpan =
                ForegroundColorSpan(resourceProvider.getColor(R.color.contents000))
            spanStart = span.length
            span.append(resourceProvider.getString(R.string.community_user_post_other))
            span.setSpan(
                memberNameSpan,
                spanStart,
                span.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            return span
        }

    private fun loadCommunity(
        community: Community?,
        communityId: Long,
        action: (Community) -> Unit
    ) {
        // A community already at hand runs the action synchronously. Otherwise the community is
        // read from the repository, and a null result or an error closes the screen instead.
        if (community != null) {
            action(community)
        } else {
            // The subscription is registered in subscriptions rather than left unreferenced.
            SubscriptionUtils.add(
                Observable.fromCallable {
                    communityHelper.get(communityId)
                }
                    .toNetworkObservable(networkHelper)
                    .subscribe(
                        { community ->
                            if (community == null) {
                                view.onFinish()
                            } else {
                                action(community)
                            }
                        },
                        { e ->
                            fail(e)
                            view.onFinish()
                        }
                    ),
                subscriptions
            )
        }
    }

    private fun fetchProfilePosts(communityId: Long, memberId: Long): Observable<ProfilePostsResult> {
        // fromCallable defers the use-case call until subscription, and it then runs on the io
        // scheduler.
        return Observable.fromCallable {
            // Five posts are requested while at most three are shown, because one of them may be
            // the post being viewed.
            postUseCase(
                CursorPageRequest<String>(endCursor = "0", perPage = 5),
                communityId,
                memberId = memberId
            )
        }.subscribeOn(networkHelper.io())
    }

    // Keeps up to three other posts of the writer, excluding the current post, for insight communities only.
    private fun applyProfilePosts(result: ProfilePostsResult?) {
        // Cleared first so posts from an earlier load never linger, and a null or unrecognised
        // result leaves the list empty.
        userPostItems.clear()
        when (result) {
            is ProfilePostsResult.Empty -> {
                userPostItems.clear()
            }

            is ProfilePostsResult.Found -> {
                // The type check does not depend on the post, so outside INSIGHT communities every
                // post is dropped. With five posts fetched and the current one among them, four
                // remain and three are kept.
                val data =
                    result.profilePostList.posts
                        .filter { data -> postId != data.post.id && community.type == CommunityType.INSIGHT }
                        .take(3)
                if (data.isNotEmpty()) {
                    userPostItems.addAll(data.map { it.post })
                } else {
                    userPostItems.clear()
                }
            }

            else -> {}
        }
    }

}
