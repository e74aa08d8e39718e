/*
 * Runs a three-step job offer reward flow: it loads the offer, shows the apply step, collects the
 * chosen offer and joined date, shows the submit step with a date three months after joining, then
 * submits and shows the completed step. The jobOffer and joinedAt fields are state shared across
 * these steps; the apply step's callbacks fill them, and both the next and submit handlers do
 * nothing until the values they need are set. On submit, the reward request and the cached profile
 * load run in parallel and are zipped, and the profile name picks the final screen.
 */
package kr.co.lantadex.ui.career.offer.reward

import com.lantadex.util.SubscriptionUtils
import kr.co.lantadex.R
import kr.co.lantadex.common.network.NetworkObservables
import kr.co.lantadex.data.analytics.InAppEntryPointHolder
import kr.co.lantadex.data.analytics.Logger
import kr.co.lantadex.data.entity.career.JobOffer
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.helper.career.JobOfferDataSource
import kr.co.lantadex.domain.usecase.expert.GetMyExpertProfile
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.DateUtils
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription
import java.util.Calendar
import java.util.Date

class JobOfferRewardPresenter(
    subscription: CompositeSubscription,
    private val view: RewardView,
    private val resource: ResourceProvider,
    private val scheduler: SchedulerProvider,
    private val logger: Logger,
    private val jobOfferInteractor: JobOfferDataSource,
    private val getCachedProfileUseCase: GetMyExpertProfile
) : BasePresenter(subscription, view) {

    interface RewardView : BasePresenter.BaseView2 {
        fun initAppbar()
        fun initStackChangedListener()
        fun setJobOfferRewardApplyFragment(jobOffer: JobOffer?)
        fun setJobOfferRewardCompletedFragment(name: String)
        fun setJobOfferRewardSubmitFragment(month: Int, day: Int)
    }

    /**
     * Last offer from the initial load or the apply step; submit needs its id.
     */
    private var jobOffer: JobOffer? = null
    /**
     * Set only by the apply step; onClickNextFromRewardApply and onClickSubmitFromRewardSubmit
     * both need it.
     */
    private var joinedAt: Date? = null

    fun onCreate(jobOfferId: Long?, entryInApp: String) {
        view.initAppbar()
        view.initStackChangedListener()

        // Stored in a shared holder before any logging in this flow.
        InAppEntryPointHolder.point = entryInApp
        // The apply fragment is shown in every case, with null when there is no id, the load fails
        // or the offer already has reward info.
        loadJobOffer(jobOfferId) { item ->
            jobOffer = item
            view.setJobOfferRewardApplyFragment(item)
        }
    }

    fun onChangedJobOfferFromRewardApply(jobOffer: JobOffer) {
        this.jobOffer = jobOffer
        logger.log(
            "click",
            "selectPosition",
            LogPayloadBuilder().add("job_offer_id", jobOffer.id).build()
        )
    }

    fun onChangedJoinedAtFromRewardApply(joinedAt: Date) {
        this.joinedAt = joinedAt
    }

    fun onClickNextFromRewardApply() {
        // With no joined date picked yet, the click is ignored and no log is written.
        joinedAt?.let {
            // Date three months after joining
            val calendar = Calendar.getInstance()
            calendar.time = it
            calendar.add(Calendar.MONTH, 3)

            logger.log(
                "click",
                "nextBtn",
                LogPayloadBuilder().addOrReturn("job_offer_id", jobOffer?.id).build()
            )

            // Calendar months are zero-based, so +1 is needed; a joined date in month index 10
            // becomes index 1 after adding 3 months and is shown as month 2. Calendar.add keeps
            // the day within the target month, so day 31 can become 30 or less.
            val month = calendar.get(Calendar.MONTH) + 1
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            view.setJobOfferRewardSubmitFragment(month, day)
        }
    }

    fun onClickSubmitFromRewardSubmit() {
        jobOffer?.id?.let { jobOfferId ->
            joinedAt?.let { date ->
                val format = resource.getString(R.string.format_print_date_dash)
                val joinedAtString = DateUtils.convertFormat(date, format)
                logger.log("click", "sendApplicationBtn")

                // zip emits only after both calls succeed; an error from either goes to showError
                // and the completed screen is not shown.
                val observable = Observable.zip(
                    Observable.fromCallable { fetchMatchingReward(jobOfferId, joinedAtString) }
                        .subscribeOn(scheduler.io()),

                    Observable.fromCallable { fetchCachedProfile() }
                        .map { output -> extractProfile(output) }
                        .subscribeOn(scheduler.io()),

                    { offer, profile -> selectProfile(offer, profile) }
                )
                    .observeOn(scheduler.ui())
                    .subscribe({ profile ->
                        showCompletedProfile(profile)
                    }, { e ->
                        showError(e)
                    })
                // Added to the presenter's composite so it is tracked with its other
                // subscriptions.
                SubscriptionUtils.add(observable, subscriptions)
            }
        }
    }

    fun onClickConfirmFromRewardCompleted() {
        view.onFinish()
    }

    private fun fetchMatchingReward(jobOfferId: Long, joinedAtString: String) =
        jobOfferInteractor.requestMatchingReward(jobOfferId, joinedAtString)

    private fun fetchCachedProfile() = getCachedProfileUseCase()

    private fun extractProfile(output: GetMyExpertProfile.Output) = output.profile

    /**
     * The reward response only gates completion through zip; its value is dropped and the profile
     * is passed on.
     */
    private fun selectProfile(jobOffer: JobOffer?, profile: ExpertProfile?) = profile

    private fun showCompletedProfile(profile: ExpertProfile?) {
        val name = profile?.name
        // A missing profile or name ends the flow without the completed screen.
        if (name != null) {
            view.setJobOfferRewardCompletedFragment(name)
        } else {
            view.onFinish()
        }
    }

    private fun showError(e: Throwable) {
        view.showToast(e.message)
    }

    /**
     * With a null id the callback runs at once, before any work is scheduled.
     */
    private fun loadJobOffer(jobOfferId: Long?, result: (JobOffer?) -> Unit) {
        if (jobOfferId == null) {
            result(null)
            return
        }

        val observable = Observable.fromCallable {
            jobOfferInteractor.get(jobOfferId)
        }
        val subscription = NetworkObservables
            .toNetworkObservable<JobOffer?>(observable, scheduler)
            .subscribe({ item ->
                // An offer that already has reward info is passed on as no offer
                if (item?.rewardInfo != null) result(null) else result(item)
            }, {
                result(null)
            })
        SubscriptionUtils.add(subscription, subscriptions)
    }
}
