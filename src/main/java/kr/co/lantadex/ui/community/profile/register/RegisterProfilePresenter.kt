/*
 * Drives a profile registration screen. initialize stores the optional community and copies only
 * the profile id, then fetches the current nickname. On success, that fetch fills the nickname
 * field, loads the profile's first job category and logs an entry event. Nickname and job category
 * changes both re-check isInputValid to enable the next button. updateProfile either updates the
 * nickname and expert profile, or also joins the community and reloads it. Every chain is added to
 * the shared CompositeSubscription and reports errors through fail().
 */
package kr.co.lantadex.ui.community.profile.register

import com.lantadex.util.add
import com.lantadex.util.isNotNullNorEmpty
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.entity.log.community.CommunityPayload
import kr.co.lantadex.data.helper.community.CommunityMemberRepository
import kr.co.lantadex.data.helper.community.CommunityNicknameUpdateException
import kr.co.lantadex.data.helper.community.CommunityRepository
import kr.co.lantadex.data.helper.community.NicknameContract
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.community.log.CommunityLogger
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

class RegisterProfilePresenter(
    private val scheduler: SchedulerProvider,
    private val downloader: ExpertOptionsSource,
    private val interactor: ExpertProfileService,
    private val communityInteractor: CommunityRepository,
    private val nicknameInteractor: NicknameContract,
    private val memberInteractor: CommunityMemberRepository,
    private val resourceManager: ResourceProvider,
    subscription: CompositeSubscription,
    private val view: ProfileView2,
) : BasePresenter(subscription, view) {

    private val logger = CommunityLogger("cmpfstart")

    private var nickname: String? = null
    /**
     * Holds only the id copied in initialize and the job category chosen on this screen, and is
     * the object passed to updateProfile. Other fields of the profile given to initialize are not
     * copied into it.
     */
    private val profile = ExpertProfile()
    private var community: Community? = null

    fun initialize(community: Community?, profile: ExpertProfile) {
        this.community = community
        this.profile.id = profile.id

        fetchNickname(profile)
    }

    private fun fetchNickname(profile: ExpertProfile) {
        Observable.fromCallable { nicknameInteractor.me() }
            .toNetworkObservable(scheduler)
            .subscribe({
                    // A null result shows as an empty field, and the null is also stored as the
                    // nickname, so the next button stays disabled.
                    view.setNickname(it?.name ?: "")
                    // Only the first job category of the passed profile is used. Null or
                    // non-positive ids are ignored by loadJobCategories.
                    loadJobCategories(profile.jobCategories?.firstOrNull())

                    updateNickname(it?.name)

                    logEntry()
                },
                {
                    // On failure no nickname, job category or entry log is set.
                    view.onView()
                    it.printStackTrace()
                })
            .add(subscription)
    }

    /**
     * Stores the value without any length check and re-evaluates the next button.
     */
    fun updateNickname(nickname: String?) {
        this.nickname = nickname

        refreshNextButton()
    }

    fun navigateInputJob() {
        // 8001: request code for the job category picker
        view.moveToSelectJobCategories(8001, "null")
    }

    fun updateProfile() {
        // Requires at least two characters, so "a" shows the invalid-input error and "ab"
        // proceeds. isInputValid only checks non-empty, so a one-character nickname can enable the
        // button yet still fail here.
        if (!nickname.isNullOrEmpty() && nickname!!.length >= 2) {
            view.offView()

            // The local copy allows a smart cast of the mutable property to a non-null Community.
            val community = community
            if (community == null) {
                updateNicknameRemote(nickname!!)
            } else {
                joinCommunity(community, nickname!!)
            }
        } else {
            view.setNicknameError(ResourceUtil.getString(R.string.community_nickname_invalid_input))
        }
    }

    private fun updateNicknameRemote(nickname: String) {
        Observable.fromCallable {
            nicknameInteractor.update(nickname)
        }
            .map {
                interactor.updateProfile(profile.id, profile)
            }
            .doOnNext {
                DataBus.get().notify(DataResult.updated(it))
            }
            .toNetworkObservable(scheduler)
            .subscribe({
                logComplete()

                view.onView()
                view.onUpdateProfileSuccess(it)
            }, {
                fail(it)

                // A CommunityNicknameUpdateException goes only to fail(); any other error also
                // triggers the view's failure callback.
                if (it !is CommunityNicknameUpdateException) {
                    view.onUpdateProfileFail()
                }
            })
            .add(subscription)
    }

    private fun joinCommunity(community: Community, nickname: String) {
        Observable.fromCallable {
            nicknameInteractor.update(nickname)
        }
            .map {
                // Update expert profile
                interactor.updateProfile(profile.id, profile)
            }
            .map {
                // Each step runs only after the previous one returned without throwing. If joining
                // fails, the profile update has already been published and is not undone.
                DataBus.get().notify(DataResult.updated(it))
                memberInteractor.join(community)
            }
            .map {
                // The chain's final value is the community reloaded by id, which onJoinCompleted
                // receives.
                communityInteractor.get(community.id)
            }
            .toNetworkObservable(scheduler)
            .subscribe({
                    logComplete()

                    view.onView()
                    view.onJoinCompleted(it)
                    view.onJoinResultFinish(true)
                },
                {
                    fail(it)

                    if (it !is CommunityNicknameUpdateException) {
                        view.onJoinResultFinish(false)
                    }
                }
            )
            .add(subscription)
    }

    private fun refreshNextButton() {
        view.enableBtnNext(isInputValid())
    }

    private fun isInputValid(): Boolean {
        return nickname.isNotNullNorEmpty()
                && !profile.jobCategories.isNullOrEmpty()
    }

    private fun logEvent(action: String, payloads: List<Payload>) {
        logger.log(
            action,
            "profile",
            payloads
        )
    }

    private fun logEntry() {
        logEvent("entry", listOf(buildEntryPayload()))
    }

    private fun logComplete() {
        logEvent("complete", buildCompletePayloads())
    }

    private fun buildEntryPayload(): CommunityPayload {
        return CommunityPayload(community?.id)
    }

    private fun buildCompletePayloads(): List<CommunityPayload> {
        return listOf(buildEntryPayload())
    }

    fun onActivityResultJobCategory(jobCategoryId: Long?) {
        loadJobCategories(jobCategoryId)
    }

    private fun loadJobCategories(jobCategoryId: Long?) {
        // Ids that are null or at most zero, such as 0, return without touching the profile or the
        // view.
        if (jobCategoryId == null || jobCategoryId <= 0L) return

        Observable.fromCallable {
            downloader.loadJobCategories().orEmpty()
        }
            .toNetworkObservable(scheduler)
            .subscribe({
                // The chosen id replaces any earlier selection, and is stored only after the
                // category list has loaded.
                profile.jobCategories = listOf(jobCategoryId)
                view.setJobCategoryName(it.findSubCategoryName(jobCategoryId))
                refreshNextButton()
            }, this::fail)
            .add(subscription)
    }

    /**
     * Searches the subcategories of every top-level category; top-level category ids themselves
     * are never matched.
     */
    private fun List<JobCategory>.findSubCategoryName(jobCategoryId: Long?): String {
        val name = flatMap { category ->
            category.subCategories
        }
            .firstOrNull { category ->
                category.id == jobCategoryId
            }
            ?.name

        // A subcategory named like the expert_job_category_etc string is shown as empty, and so is
        // an id with no match.
        return if (name == resourceManager.getString(R.string.expert_job_category_etc)) {
            ""
        } else {
            name ?: ""
        }
    }

    interface ProfileView2 : BasePresenter.BaseView2 {
        fun setNickname(nickname: String)
        fun setNicknameError(text: String)
        fun setJobCategoryName(jobCategory: String)
        fun enableBtnNext(enable: Boolean)
        fun moveToSelectJobCategories(
            requestCode: Int,
            expertType: String
        )

        fun onJoinResultFinish(result: Boolean)
        fun onUpdateProfileSuccess(profile: ExpertProfile)
        fun onUpdateProfileFail()
        fun onJoinCompleted(community: Community?)
    }
}
