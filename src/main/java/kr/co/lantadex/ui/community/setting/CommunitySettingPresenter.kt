/*
 * Runs the community my-page settings screen. onCreate stores the communities, sets up the views
 * and toolbar, starts loading the user's expert profile and the post and comment totals, and logs
 * an entry event. The profile is the shared state that most click handlers check: while it is null
 * they show the register-induce dialog instead of navigating. Outside callbacks replace or clear
 * it. Loads run through fromCallable and toNetworkObservable on the given scheduler, and each
 * subscription is added to the base presenter's composite subscription so it is tied to that
 * subscription's lifetime.
 */
package kr.co.lantadex.ui.community.setting

import android.app.Activity

import com.lantadex.util.SubscriptionUtils

import kr.co.lantadex.R
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.entity.log.community.CommunityLocation
import kr.co.lantadex.data.entity.log.community.CommunityLocationPayload
import kr.co.lantadex.data.entity.log.community.CommunityProfilePayload
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigCommunityEtiquette
import kr.co.lantadex.data.helper.CursorPageRequest
import kr.co.lantadex.data.helper.community.MyCommentRepository
import kr.co.lantadex.data.helper.community.PostListContract
import kr.co.lantadex.data.helper.community.lists.MyCommentList
import kr.co.lantadex.data.helper.community.lists.MyPostList
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.common.WebViewArgument
import kr.co.lantadex.ui.community.log.CommunityLogger
import kr.co.lantadex.ui.community.profile.CommunityJobCategoryCache
import kr.co.lantadex.util.PushNotificationManager
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.third.RemoteConfigManager

import rx.Observable
import rx.subscriptions.CompositeSubscription

class CommunitySettingPresenter(
        private val scheduler: SchedulerProvider,
        private val downloader: ExpertOptionsSource,
        private val myPostInteractor: PostListContract,
        private val myCommentInteractor: MyCommentRepository,
        private val resourceManager: ResourceProvider,
        subscription: CompositeSubscription,
        private val view: CommunitySettingView
) : BasePresenter(subscription, view) {

    /**
     * Every logEvent call goes through this logger, which is created with a fixed screen name.
     */
    private val logger = CommunityLogger("cmMypage")
    /**
     * Stays null until the profile load succeeds or onProfileAdded sets it. Handlers treat null as
     * having no profile, including while the load is still running.
     */
    private var expertProfile: ExpertProfile? = null

    /**
     * Shared by both count fetches. Only metaInfo.totalCount is read from the results, so a page
     * of one item is enough.
     */
    private var cursor = CursorPageRequest(endCursor = "0", per = 1)

    private var communities: List<Community> = listOf()

    interface CommunitySettingView : BasePresenter.BaseView2 {
        fun initViews()
        fun initEvent()
        fun initToolbar(title: String)
        fun initListeners()

        fun startMyPostList(communities: List<Community>)
        fun startMyCommentList(communities: List<Community>)

        fun startMyReactedPostList(communities: List<Community>)
        fun startMyReactedCommentList(communities: List<Community>)

        fun goToWebViewNavigator(argument: WebViewArgument)


        fun showMyPostCount(count: Int)
        fun showMyCommentCount(count: Int)
        fun startMyProfile(profile: ExpertProfile)

        fun startSetNickname()

        fun startSettingsNotiCommunityActivity()

        fun startSettingsNotiActivity()

        fun goToSearchJobCategoryActivity(requestCode: Int, fromView: String)

        fun goToCommunityEditJobCategoryActivity()

        fun showProfileRegisterInduceDialog()

        fun goToProfileRegisterActivity(payloads: List<CommunityLocationPayload>)

        fun goToCommunityContentVisibilitySettingActivity()

        fun goToCommunityRankingListActivity()

        fun setResult(isProfileUpdate: Boolean)
    }

    /**
     * The communities must be stored before any click, because the four list handlers pass them
     * on. loadProfile hides the view until the profile arrives.
     */
    fun onCreate(communities: List<Community>) {
        this.communities = communities
        setupViews()
        setupToolbar()
        loadProfile()
        loadCounts()
        logEvent("entry")
    }

    /**
     * Results that are not RESULT_OK are ignored. 8001 is the code that onClickEditJobCategory
     * passes to the search screen, and it counts only with a positive job category id. 8010 passes
     * the caller's isProfileUpdate flag straight through.
     */
    fun onActivityResult(
            requestCode: Int, resultCode: Int, jobCategoryId: Long?, isProfileUpdate: Boolean
    ) {
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            8001 -> {
                if (jobCategoryId == null || jobCategoryId <= 0) {
                    return
                }
                view.setResult(true)
                view.showToast(R.string.community_job_categories_saved)
            }
            8010 -> {
                view.setResult(isProfileUpdate)
            }
            else -> {}
        }
    }

    /**
     * Closes the screen only when the deleted profile has the same id as the one held; with no
     * profile held it does nothing.
     */
    fun profileDeleted(deletedProfile: ExpertProfile) {
        expertProfile?.also {
            if (it.id == deletedProfile.id) {
                view.onFinish()
            }
        } ?: return
    }

    fun onProfileAdded(newProfile: ExpertProfile?) {
        expertProfile = newProfile
    }

    fun onProfileUpdated(updatedProfile: ExpertProfile?) {
        expertProfile = updatedProfile
    }

    /**
     * With a profile, opens it; without one, it skips the induce dialog and goes straight to
     * registration.
     */
    fun onClickProfileButton() {
        logEvent("nameInfo")

        expertProfile?.also {
            view.startMyProfile(it)
        } ?: run {
            goToProfileRegister()
        }
    }

    /**
     * Uses the profile's job category ids, or the cached ones when the profile is missing or its
     * list is empty. With none at all it opens the search screen with code 8001 and the literal
     * string "null" as fromView; otherwise it opens the editor.
     */
    fun onClickEditJobCategory() {
        logEvent("jobsetting")

        val jobCategoryIds = getJobCategoryIds()
        if (jobCategoryIds.isEmpty()) {
            view.goToSearchJobCategoryActivity(8001, "null")
        } else {
            view.goToCommunityEditJobCategoryActivity()
        }
    }

    fun onClickNicknameButton() {
        logEvent("nickname")
        if (expertProfile == null) {
            view.showProfileRegisterInduceDialog()
        } else {
            view.startSetNickname()
        }
    }

    fun onClickNotificationButton() {
        logEvent("notification")
        if (expertProfile == null) {
            view.showProfileRegisterInduceDialog()
        } else {
            // With a profile, the target screen depends on PushNotificationManager: the community
            // notification settings when notifications are on, the general settings otherwise.
            if (PushNotificationManager.isNotiOn()) {
                view.startSettingsNotiCommunityActivity()
            } else {
                view.startSettingsNotiActivity()
            }
        }
    }

    fun onClickRankingList() {
        logEvent("rankBoardClick")
        if (expertProfile == null) {
            view.showProfileRegisterInduceDialog()
        } else {
            view.goToCommunityRankingListActivity()
        }
    }

    fun onClickMyPostList() {
        logEvent("mypost")

        if (expertProfile == null) {
            view.showProfileRegisterInduceDialog()
        } else {
            view.startMyPostList(communities)
        }
    }

    fun onClickMyCommentList() {
        logEvent("mycomment")

        if (expertProfile == null) {
            view.showProfileRegisterInduceDialog()
        } else {
            view.startMyCommentList(communities)
        }
    }

    fun onClickMyReactedPostList() {
        logEvent("mypostlike")

        if (expertProfile == null) {
            view.showProfileRegisterInduceDialog()
        } else {
            view.startMyReactedPostList(communities)
        }
    }

    fun onClickMyReactedCommentList() {
        logEvent("mycommentlike")

        if (expertProfile == null) {
            view.showProfileRegisterInduceDialog()
        } else {
            view.startMyReactedCommentList(communities)
        }
    }

    fun onClickPositiveFromProfileRegisterInduce() {
        goToProfileRegister()
    }

    /**
     * Uses the term of the "communityGuideLink" remote config, with a fixed address when the
     * config or its term is missing. The page is shown under the FAQ title, and the token may be
     * sent.
     */
    fun onClickEtiquette() {
        logEvent("etiquette")
        val config = RemoteConfigManager
                .getConfigByType(RemoteConfigCommunityEtiquette::class.java, "communityGuideLink")

        val url = config?.term
                ?: "https://support.example/community-guide"
        val argument = WebViewArgument.Builder(url)
                .title(resourceManager.getString(R.string.title_faq))
                .canSendToken(true)
                .build()
        view.goToWebViewNavigator(argument)
    }

    /**
     * Unlike the other click handlers, this one neither logs nor checks the profile.
     */
    fun onClickContentVisibilitySetting() {
        view.goToCommunityContentVisibilitySettingActivity()
    }

    // private region
    private fun setupViews() {
        view.initViews()
    }

    private fun setupToolbar() {
        view.initToolbar(resourceManager.getString(R.string.community_my_page))
    }

    /**
     * The two requests run independently, and their errors are swallowed, so a failed count is
     * simply never shown.
     */
    private fun loadCounts() {
        // load my posts
        Observable.fromCallable { fetchMyPosts() }
                .toNetworkObservable(scheduler)
                .subscribe({
                    onMyPostsLoaded(it)
                }, {
                    ignoreError(it)
                })
                .also { SubscriptionUtils.add(it, subscription) }

        // load my comments
        Observable.fromCallable { fetchMyComments() }
                .toNetworkObservable(scheduler)
                .subscribe({
                    onMyCommentsLoaded(it)
                }, {
                    ignoreError(it)
                })
                .also { SubscriptionUtils.add(it, subscription) }
    }

    private fun fetchMyPosts(): MyPostList {
        // If list returns null, the !! throws inside fromCallable; that reaches the error handler
        // and is ignored like any other failure.
        return myPostInteractor.list(cursor)!!
    }

    private fun onMyPostsLoaded(result: MyPostList) {
        view.showMyPostCount(result.metaInfo.totalCount)
    }

    private fun fetchMyComments(): MyCommentList {
        return myCommentInteractor.list(cursor)
    }

    private fun onMyCommentsLoaded(result: MyCommentList) {
        view.showMyCommentCount(result.metaInfo.totalCount)
    }

    /**
     * The view stays off until the profile arrives. Only onProfileLoaded wires up listeners and
     * events, and a failure reports the error and closes the screen.
     */
    private fun loadProfile() {
        view.offView()
        Observable.fromCallable { fetchProfile() }
                .toNetworkObservable(scheduler)
                .subscribe({
                    onProfileLoaded(it)
                }, {
                    onProfileError(it)
                })
                .also { subscription.add(it) }
    }

    private fun fetchProfile(): ExpertProfile {
        return downloader.me(true)
    }

    private fun onProfileLoaded(data: ExpertProfile) {
        expertProfile = data
        view.initListeners()
        view.initEvent()
    }

    private fun onProfileError(throwable: Throwable) {
        fail(throwable)
        view.onFinish()
    }

    private fun ignoreError(throwable: Throwable) {}

    private fun getJobCategoryIds(): List<Long> {
        // An empty profile list counts as no categories and falls through to the cache.
        return expertProfile?.jobCategories?.takeIf { it.isNotEmpty() }
                ?: CommunityJobCategoryCache.getCachedJobCategories()
    }

    /**
     * A new CommunityProfilePayload is always sent first; listOfNotNull drops the extra payload
     * when it is null.
     */
    private fun logEvent(eventName: String, payload: Payload? = null) {
        logger.log(
                action = eventName,
                payloads = listOfNotNull(CommunityProfilePayload(), payload)
        )
    }

    /**
     * Tags the registration screen with the SETTINGS location, so it knows it was opened from
     * here.
     */
    private fun goToProfileRegister() {
        view.goToProfileRegisterActivity(
                payloads = listOf(CommunityLocationPayload(location = CommunityLocation.SETTINGS))
        )
    }
}
