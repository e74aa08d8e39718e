/*
 * Turns a parcelled community navigation request into one or more screens to open, then closes
 * itself. onCreate reads the Argument that newIntent stored, and navigateTo runs createIntents
 * inside an observable wrapped by NetworkObservables with the injected scheduler. Each success or
 * failure ends in launchIntents, which restores the view, starts any intents as one stack and
 * finishes. Community lookups list every community when a profile exists, or list them filtered by
 * job category ids otherwise. Failures raised as CommunityNavigationException become a toast, and
 * other errors go to handleError.
 */
package kr.co.lantadex.ui.community.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.lantadex.util.SubscriptionUtils
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.common.network.MainTabHelper
import kr.co.lantadex.common.network.NetworkObservables
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.CommunityStatus
import kr.co.lantadex.data.helper.JobCategoryRepository
import kr.co.lantadex.data.helper.community.CommunityRepository
import kr.co.lantadex.data.helper.community.PostContract
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.community.best.CommunityBestPreviewListActivity
import kr.co.lantadex.ui.community.detail.CommunityActivity
import kr.co.lantadex.ui.community.induce.CommunityInduceActivity
import kr.co.lantadex.ui.community.post.detail.CommunityPostDetailActivity
import kr.co.lantadex.ui.community.profile.CommunityJobCategoryCache
import kr.co.lantadex.ui.community.ranking.CommunityRankingListActivity
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable

class CommunityNavigationActivity : BaseActivity() {
    /**
     * These lateinit fields must be assigned before onCreate reaches navigateTo, or reading them
     * throws UninitializedPropertyAccessException.
     */
    lateinit var communityInteractor: CommunityRepository
    lateinit var estimatedJobCategoryInteractor: JobCategoryRepository
    lateinit var postInteractor: PostContract
    lateinit var downloader: ExpertOptionsSource
    lateinit var scheduler: SchedulerProvider

    /**
     * Each value selects one branch of createIntents; RANKING_BOARD and BEST_ALL ignore the
     * community and post ids.
     */
    enum class Target {
        FEED, POST, POST_COMMENT, INDUCE, RANKING_BOARD, BEST_ALL, POST_HOME
    }

    /**
     * For FEED, INDUCE and the three POST targets, a null communityId makes createIntents return
     * an empty array, so the activity just finishes.
     */
    @Parcelize
    data class Argument(
        val target: Target,
        val communityId: Long?,
        val postId: Long? = null,
        val commentId: Long? = null,
        val fromNotification: Boolean = false
    ) : Parcelable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both zero arguments turn off the enter and exit animations for this short-lived routing
        // screen.
        overridePendingTransition(0, 0)

        setContentView(R.layout.activity_frame)

        // The extra key must match the one used in newIntent; without a readable Argument the
        // activity finishes before any navigation starts.
        val parameter = intent.getParcelableExtra<Argument>("COMMUNITY_NAVIGATION_PARAMETER") ?: run {
            finish()
            return
        }

        MainTabHelper.handleMainTabArgument(intent)
        MainTabHelper.handleCommunityEntryArgument(intent)

        parameter.apply {
            navigateTo(target, communityId, postId, commentId, fromNotification)
        }
    }

    private fun navigateTo(
        target: Target,
        communityId: Long?,
        postId: Long?,
        commentId: Long?,
        fromNotification: Boolean
    ) {
        // offView is undone by onView in launchIntents, which both the success and error callbacks
        // reach.
        offView()
        // fromCallable defers createIntents until subscription, so its repository calls run under
        // the wrapped observable and anything it throws arrives in the error callback.
        val createIntentObservable = Observable.fromCallable {
            createIntents(target, communityId, postId, commentId, fromNotification)
        }
        val subscription = NetworkObservables.toNetworkObservable(
            createIntentObservable,
            scheduler
        ).subscribe({
            launchIntents(it)
        }, {
            handleNavigationError(it)
        })

        // Registers the subscription with the activity's own subscription holder.
        SubscriptionUtils.add(subscription, this.subscription)
    }

    private fun handleNavigationError(error: Throwable) {
        if (error is CommunityNavigationException) {
            showToast(error.message)
        } else {
            handleError(error)
        }

        // The empty array reuses launchIntents only to restore the view and finish the activity.
        launchIntents(arrayOf())
    }

    private fun launchIntents(intents: Array<Intent>) {
        onView()
        if (intents.isNotEmpty()) {
            // The array order becomes the back stack: the first intent sits at the bottom and the
            // last is shown, so [community, post] leaves the community screen behind the post.
            ActivityStarter.startActivities(context, intents)
        }
        finish()
    }

    @Throws
    private fun createIntents(
        target: Target,
        communityId: Long?,
        postId: Long?,
        commentId: Long?,
        fromNotification: Boolean
    ): Array<Intent> {
        return when (target) {
            Target.POST, Target.POST_COMMENT, Target.POST_HOME -> {
                communityId ?: return emptyArray()

                // accessAllowed is true only when the community was found among the listed OPENED
                // communities; a community fetched directly by id comes back with false.
                val (accessAllowed, community) = resolveCommunityAccess(target, communityId)
                val communityIntent = if (target == Target.POST_HOME) {
                    createCommunityIntent(community)
                } else {
                    null
                }

                // For POST and POST_COMMENT, communityIntent is null and filterNotNull drops it.
                // For POST_HOME with fromNotification false and access true the result is
                // [community, post], while fromNotification true gives only [post].
                if (!fromNotification && accessAllowed) {
                    arrayOf(
                        communityIntent,
                        createPostDetailIntent(context, community, postId, commentId, accessAllowed)
                    ).filterNotNull().toTypedArray()
                } else {
                    arrayOf(
                        createPostDetailIntent(context, community, postId, commentId, accessAllowed)
                    ).filterNotNull().toTypedArray()
                }
            }
            Target.FEED -> {
                communityId ?: return emptyArray()

                // resolveCommunity throws instead of returning null, so this array always holds
                // exactly one intent.
                arrayOf(
                    createCommunityIntent(resolveCommunity(target, communityId))
                )
            }
            Target.INDUCE -> {
                communityId ?: return emptyArray()

                val community = resolveCommunity(target, communityId)
                val communityIntent = createCommunityIntent(community)

                // An inactive community yields only the induce screen; an active one yields
                // [community, post detail].
                createInducePostIntents(community, postId, communityIntent)
            }
            Target.RANKING_BOARD -> {
                arrayOf(
                    CommunityRankingListActivity.newIntent(context)
                )
            }
            Target.BEST_ALL -> {
                arrayOf(
                    CommunityBestPreviewListActivity.newIntent(context)
                )
            }
        }
    }

    private fun createCommunityIntent(community: Community): Intent {
        return CommunityActivity.newIntent(context, community.id, community)
    }

    @Throws
    private fun createPostDetailIntent(context: Context, community: Community, postId: Long?, commentId: Long?, accessAllowed: Boolean): Intent {
        // A null postId or a post that postInteractor cannot find is raised as
        // CommunityNavigationException with no string resource.
        val post = postId?.let { postInteractor.get(it) } ?: throw CommunityNavigationException()

        val argument = CommunityPostDetailActivity.Argument(
            community = community,
            boardId = post.boardId,
            postId = post.id,
            viewedAt = post.viewedAt,
            communityId = community.id,
            commentId = commentId,
            accessAllowed = accessAllowed
        )

        return CommunityPostDetailActivity.newIntent(context, argument)
    }

    @Throws
    private fun createInducePostIntents(community: Community, postId: Long?, intent: Intent): Array<Intent> {
        val post = postId?.let { postInteractor.get(it) } ?: throw CommunityNavigationException(R.string.community_error_cannot_show_post)

        // The post's board must be one of this community's boards, otherwise the path is rejected.
        if (!community.boards.any { it.id == post.boardId }) {
            throw CommunityNavigationException(R.string.community_error_induce_wrong_path)
        }

        // The commentId and accessAllowed arguments are left out here, unlike in
        // createPostDetailIntent.
        return if (community.isActive) {
            val argument = CommunityPostDetailActivity.Argument(
                community = community,
                boardId = post.boardId,
                postId = post.id,
                viewedAt = post.viewedAt,
                communityId = community.id
            )

            arrayOf(intent, CommunityPostDetailActivity.newIntent(context, argument))
        } else {
            val argument = CommunityInduceActivity.Argument(community = community, post = post)

            arrayOf(CommunityInduceActivity.newInstance(context, argument))
        }
    }

    @Throws
    private fun resolveCommunity(target: Target, communityId: Long): Community {
        // A non-null result from me(false) is taken to mean a profile exists, which selects the
        // unfiltered community list.
        val hasProfile = downloader.me(false) != null
        val communities = if (hasProfile) {
            communityInteractor.list()
        } else {
            val jobCategories = resolveJobCategoryIds(target)
            communityInteractor.list(jobCategories)
        }

        // Matches only a community with the requested id whose status is OPENED; an id that
        // matches a community with another status still throws.
        return communities.firstOrNull { it.id == communityId && it.status == CommunityStatus.OPENED }
            ?: throw CommunityNavigationException(R.string.community_error_cannot_join)
    }

    @Throws
    private fun resolveCommunityAccess(target: Target, communityId: Long): CommunityAndPermission {
        val hasProfile = downloader.me(false) != null
        val communities = if (hasProfile) {
            communityInteractor.list()
        } else {
            val jobCategories = resolveJobCategoryIds(target)
            communityInteractor.list(jobCategories)
        }

        // The returns inside let exit the whole function. If the id is not in the OPENED list, the
        // community is fetched by id with access denied, and it throws only when that fetch also
        // gives null.
        return communities.firstOrNull { it.id == communityId && it.status == CommunityStatus.OPENED }?.let {
            return CommunityAndPermission(true, it)
        } ?: communityInteractor.get(communityId)?.let {
            return CommunityAndPermission(false, it)
        } ?: throw CommunityNavigationException(R.string.community_error_cannot_join)
    }

    @Throws
    private fun resolveJobCategoryIds(target: Target): List<Long> {
        return when (target) {
            Target.POST, Target.POST_HOME, Target.POST_COMMENT, Target.FEED -> {
                CommunityJobCategoryCache.getCachedJobCategories()
            }
            Target.INDUCE -> {
                // INDUCE requires a non-empty company in the loaded preset and an estimated job
                // category, and the same error is raised if either is missing.
                if (downloader.loadPreset(false).company.isNullOrEmpty()) {
                    throw CommunityNavigationException(R.string.community_error_cannot_show_post)
                }

                initState()?.let { listOf(it) } ?: throw CommunityNavigationException(R.string.community_error_cannot_show_post)
            }
            else -> emptyList()

        }
    }

    /**
     * Prefers the position-based id over the department-based one, and returns null when the job
     * category, its keyword-based part or both ids are null.
     */
    private fun initState(): Long? {
        return estimatedJobCategoryInteractor.jobCategory()
            ?.keywordBasedJobCategory
            ?.let { it.positionBasedJobCategoryId ?: it.departmentBasedJobCategoryId }
    }

    /**
     * Couples a resolved community with whether it came from the OPENED list, as destructured in
     * createIntents.
     */
    data class CommunityAndPermission(
        val accessAllowed: Boolean,
        val community: Community
    )
    companion object {
        @JvmStatic
        fun newIntent(context: Context, argument: Argument): Intent {
            return Intent(context, CommunityNavigationActivity::class.java)
                .putExtra("COMMUNITY_NAVIGATION_PARAMETER", argument)
        }
    }
}
