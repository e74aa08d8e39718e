/*
 * Runs the join flow for a community. It first loads the user's expert profile on an IO thread. If
 * the profile is null or has no job categories, it sends the user to registerProfile or
 * updateProfile instead of joining. Otherwise it joins and then re-reads the community by id to
 * report success. Both asynchronous steps are added to the inherited subscriptions; offView is
 * called before the join request, and onView as each step's result arrives.
 */
package kr.co.lantadex.ui.community.dialog

import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.Member
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.helper.community.CommunityMemberRepository
import kr.co.lantadex.data.helper.community.CommunityRepository
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.community.common.ItemNotFoundException
import kr.co.lantadex.util.RxThreadUtils
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

class CommunityJoinPresenter(
    private val scheduler: SchedulerProvider,
    private val downloader: ExpertOptionsSource,
    private val communityInteractor: CommunityRepository,
    private val memberInteractor: CommunityMemberRepository,
    subscription: CompositeSubscription,
    private val view: JoinView
) : BasePresenter(subscription, view) {

    interface JoinView : BasePresenter.BaseView2 {
        fun registerProfile()

        fun updateProfile(profile: ExpertProfile)

        fun onJoinSucceeded(community: Community)

        fun onJoinFailed()
    }

    /**
     * An error while loading the profile goes only to fail; onJoinFailed is called only for errors
     * from the join request itself.
     */
    fun join(community: Community) {
        subscriptions.add(
            RxThreadUtils.runOnIOThreadObservable(scheduler) { loadProfile() }
                .subscribe({ profile -> onProfileLoaded(community, profile) }, this::fail)
        )
    }

    /**
     * A null result is treated as "no profile" and routes to registerProfile.
     */
    private fun loadProfile(): ExpertProfile? = downloader.me(false)

    private fun onProfileLoaded(community: Community, profile: ExpertProfile?) {
        view.onView()

        // Joining requires an existing profile with at least one job category.
        when {
            // The order of checks matters: the null case must come first so that the jobCategories
            // check can use a non-null profile.
            profile == null             -> view.registerProfile()
            profile.jobCategories.isNullOrEmpty() -> view.updateProfile(profile)
            else                                    -> joinCommunity(community)
        }
    }

    private fun joinCommunity(community: Community) {
        view.offView()

        fun joinMember() = memberInteractor.join(community)

        // The Member from the join is ignored; the community is fetched again by id, only after
        // memberInteractor.join has returned.
        fun fetchCommunity(member: Member?): Community? = communityInteractor.get(community.id)

        val observable = Observable.fromCallable(::joinMember).map(::fetchCommunity)

        subscriptions.add(
            observable.toNetworkObservable(scheduler).subscribe(
                ::onJoinResult,
                ::onJoinError
            )
        )
    }

    private fun onJoinResult(community: Community?) {
        view.onView()

        when {
            // A join that succeeds but whose re-fetch returns null is reported through fail with
            // ItemNotFoundException, and onJoinFailed is not called in that case.
            community == null -> fail(ItemNotFoundException())
            else              -> view.onJoinSucceeded(community)
        }
    }

    /**
     * fail runs before onJoinFailed, so any shared error handling happens first.
     */
    private fun onJoinError(e: Throwable) {
        fail(e)
        view.onJoinFailed()
    }
}
