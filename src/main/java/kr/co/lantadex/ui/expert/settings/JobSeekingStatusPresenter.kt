/*
 * Drives the screen where an expert turns job offers on or off and picks an active or passive
 * search status. onViewCreated logs entry, sets up the view and draws the stored status. Toggle
 * and option taps change the widgets at once, then send the new status through
 * requestStatusUpdate. The presenter keeps its own copy of the profile. A successful save replaces
 * that copy, and so does a matching result passed to onExpertProfileChanged. A failed save redraws
 * from the copy, undoing the early widget change. Request subscriptions go into the
 * CompositeSubscription passed in.
 */
package kr.co.lantadex.ui.expert.settings

import com.lantadex.util.SubscriptionUtils
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.CampaignPayload
import kr.co.lantadex.data.entity.log.career.ProfileJobSeekingStatusPayload
import kr.co.lantadex.data.entity.third.firebase.ExpertProfileJobSeekingStatusParam
import kr.co.lantadex.data.helper.expert.ExpertProfileHelper
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.data.retrofit.ErrorHandler
import kr.co.lantadex.third.analytics2.AnalyticsTracker
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

class JobSeekingStatusPresenter(
    private val schedulers: SchedulerProvider,
    expertProfile: ExpertProfile,
    private val campaign: String?,
    private val subscription: CompositeSubscription,
    private val view: JobSeekingStatusView
) {

    /**
     * Mutable copy of the profile holding the last saved state; failure handling and the careers
     * check both read it.
     */
    private var profile = expertProfile
    private val expertHelper = ExpertProfileHelper()
    /**
     * When campaign is null, no CampaignPayload is attached to the logger.
     */
    private val logger =
        PayloadLogger("peRecruitSetting", campaign?.let { CampaignPayload(it) })

    fun onViewCreated() {
        logger.log(
            "entry",
            payload = ProfileJobSeekingStatusPayload(profile.jobSeekingStatus)
        )
        view.run {
            initToolbar()
            initEventListeners()
            initViewListeners()
            setViewArguments()
        }
        // Draws the stored status only after the view setup calls have run.
        applyJobSeekingStatus(profile.jobSeekingStatus)
    }


    private fun applyJobSeekingStatus(status: String?) {
        // Example: null or an unknown value turns the toggle on and shows both boxes but checks
        // neither option. "inactive" and "to_be_determined" only hide the boxes, leaving the
        // options' check state and colors as they were.
        when (status) {
            "active" -> {
                setToggleState(true)

                view.setJobSeekingStatusActiveTextColor(R.color.contents000)
                view.setJobSeekingStatusPassiveTextColor(R.color.contents200)

                view.checkJobSeekingStatusActive(true)
                view.checkJobSeekingStatusPassive(false)
            }
            "passive" -> {
                setToggleState(true)

                view.setJobSeekingStatusActiveTextColor(R.color.contents200)
                view.setJobSeekingStatusPassiveTextColor(R.color.contents000)

                view.checkJobSeekingStatusActive(false)
                view.checkJobSeekingStatusPassive(true)
            }
            "inactive",
            "to_be_determined" -> {
                setToggleState(false)
            }
            // null이거나 그 외의 값일 경우 '채용 제의 받기'로 표시한다.
            else -> {
                setToggleState(true)
            }
        }
    }

    /**
     * The toggle and the two option boxes share one flag, so the options are shown only while the
     * toggle is on.
     */
    private fun setToggleState(checked: Boolean) {
        view.run {
            checkJobSeekingStatusToggle(checked)
            setBoxSeekingStatusActiveVisibility(checked)
            setBoxSeekingStatusPassiveVisibility(checked)
        }
    }

    fun onJobOfferReceptionToggleCheckedChanged(checked: Boolean) {
        if (checked) {
            // With no careers, the toggle is switched back off, a dialog is shown and no request
            // is sent.
            if (profile.careers.isEmpty()) {
                setToggleState(false)
                view.showCareersEmptyDialog()
            } else {
                // 기본설정
                requestStatusUpdate("active")

                // The widgets change right after the request starts, without waiting for its
                // result; a failure redraws them from profile.
                setToggleState(true)

                view.run {
                    setJobSeekingStatusActiveTextColor(R.color.contents000)
                    setJobSeekingStatusPassiveTextColor(R.color.contents200)

                    checkJobSeekingStatusActive(true)
                    checkJobSeekingStatusPassive(false)
                }
            }
        } else {
            // Switching off always saves "inactive"; the careers check applies only when switching
            // on.
            requestStatusUpdate("inactive")
            setToggleState(false)
        }
    }

    fun onClickPositiveFromCareersEmptyDialog() {
        // Passes the first job category, or null when the list is null or empty.
        view.goToCareerEditActivity(
            profile.id,
            profile.jobCategories?.firstOrNull(),
            profile.jobSeekingStatus
        )
    }

    fun onExpertProfileChanged(dataResult: DataResult<ExpertProfile>) {
        // Results for other profiles are ignored. An update replaces the local copy without
        // redrawing, and a deletion closes the screen.
        if (dataResult.data.id != profile.id) {
            return
        }

        if (dataResult.updated()) {
            profile = dataResult.data
        } else if (dataResult.deleted()) {
            view.finish()
        }
    }

    fun onClickSearchBlackList() {
        logger.log(
            "profileViewBlock",
            "tap"
        )
        view.showSearchBlackListView(profile, campaign)
    }

    /**
     * Passive and active exclude each other: the chosen option gets contents000 and is checked,
     * and the other gets contents200 and is unchecked, before the request is sent.
     */
    fun onClickSeekingStatusPassive() {
        view.run {
            setJobSeekingStatusActiveTextColor(R.color.contents200)
            setJobSeekingStatusPassiveTextColor(R.color.contents000)

            checkJobSeekingStatusActive(false)
            checkJobSeekingStatusPassive(true)
        }

        requestStatusUpdate("passive")
    }

    fun onClickSeekingStatusActive() {
        view.run {
            setJobSeekingStatusActiveTextColor(R.color.contents000)
            setJobSeekingStatusPassiveTextColor(R.color.contents200)

            checkJobSeekingStatusActive(true)
            checkJobSeekingStatusPassive(false)
        }

        requestStatusUpdate("active")
    }

    private fun requestStatusUpdate(status: String) {
        // offView and onView come from BaseView2; onView is called once the save succeeds.
        view.offView()
        // fromCallable defers the helper call until subscription, so nothing is sent before
        // subscribe below.
        val observable = Observable.fromCallable { expertHelper.updateJobSeekingStatus(profile.id, status) }
        SubscriptionUtils.add(
                observable.toNetworkObservable(schedulers).subscribe({
                    // The action must be read from the old profile before it is replaced. A first
                    // choice from null or "to_be_determined" logs "save"; any other prior status
                    // logs "edit".
                    val action =
                        if (profile.jobSeekingStatus == null || profile.jobSeekingStatus == "to_be_determined") {
                            "save"
                        } else {
                            "edit"
                        }
                    profile = it
                    // Example: a saved "passive" is logged as "Interested".
                    logger.log(
                        action,
                        toLogStatus(it.jobSeekingStatus)
                    )
                    AnalyticsTracker.sendEvent(
                        "save_jobSeekingStatus",
                        ExpertProfileJobSeekingStatusParam(
                            profile.jobSeekingStatus
                        )
                    )
                    // If this result reaches onExpertProfileChanged, the id matches, so profile is
                    // just reassigned to the same object.
                    DataBus.broadcast(DataResult.updated(it))
                    view.onView()
                }, {
                    it.printStackTrace()

                    // Redraws from the last saved status, undoing the widget changes made before
                    // the request.
                    applyJobSeekingStatus(profile.jobSeekingStatus)

                    ErrorHandler.failToast(it, view)
                }), subscription
        )
    }

    // 로그에 남길 상태 값으로 변환한다.
    private fun toLogStatus(status: String?): String {
        // null and "to_be_determined" both map to an empty string.
        return when (status) {
            "active" -> "jobSearch"
            "passive" -> "Interested"
            "inactive" -> "unconcern"
            else -> ""
        }
    }

    fun onBackPressed() {
        logger.log(
            "back"
        )
    }

    /**
     * Besides these methods, the presenter uses offView and onView, which are inherited from
     * BaseView2.
     */
    interface JobSeekingStatusView : BasePresenter.BaseView2 {

        fun initToolbar()

        fun initEventListeners()

        fun initViewListeners()

        fun goToCareerEditActivity(expertId: Long, jobCategoryId: Long?, jobSeekingStatus: String?)

        fun finish()

        fun setViewArguments()

        fun showCareersEmptyDialog()

        fun showSearchBlackListView(profile: ExpertProfile, campaign: String?)

        fun setJobSeekingStatusActiveTextColor(textColor: Int)

        fun setJobSeekingStatusPassiveTextColor(textColor: Int)

        fun checkJobSeekingStatusActive(checked: Boolean)

        fun checkJobSeekingStatusPassive(checked: Boolean)

        fun setBoxSeekingStatusActiveVisibility(visible: Boolean)

        fun setBoxSeekingStatusPassiveVisibility(visible: Boolean)

        fun checkJobSeekingStatusToggle(checked: Boolean)

    }
}
