/*
 * Holds the name and the single Career edited on the career step of expert profile creation, and
 * fills that career from the profile's first career and then from a preset loaded on the io
 * scheduler. setInitialProfile must run first because every other path reads the lateinit career.
 * Each change to the name or company re-evaluates whether the view may go on. createProfile hands
 * the finished profile to the service off the main thread and passes the result or error back on
 * the ui scheduler. logLabel records where the company came from and is sent with every log call.
 */
package kr.co.lantadex.ui.expert.create

import java.util.Calendar
import java.util.Date
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.Company
import kr.co.lantadex.data.entity.expert.ExpertPreset
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.helper.expert.ExpertProfileCreateSource
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

class ExpertCareerPresenter(
        private val scheduler: SchedulerProvider,
        private val downloader: ExpertOptionsSource,
        private val helper: ExpertProfileService,
        private val view: ExpertCareerView,
        subscription: CompositeSubscription
) : BasePresenter(subscription, view) {

    internal var name: String? = null
    /**
     * Reading this before setInitialProfile throws UninitializedPropertyAccessException.
     */
    internal lateinit var career: Career

    internal var logLabel: String? = null

    fun setInitialProfile(profile: ExpertProfile) {
        this.name = profile.name
        view.showInputName(profile.name.isNullOrEmpty())

        // Only the first career is edited, and an empty Career is used when the profile has none.
        career = profile.careers.getOrNull(0) ?: Career()
        // A career without a company id is labelled "getSelf"; one with an id is labelled
        // "getList".
        logLabel = if (career.companyId == null) "getSelf" else "getList"

        view.setCompanyName(career.company ?: "")

        updateNextButton()
    }

    fun loadPreset() {
        // Both the success and error branches call onView, so the view is re-enabled however the
        // load ends.
        view.offView()
        subscriptions.add(
                Observable.fromCallable { downloader.loadPreset(false) }
                        .subscribeOn(scheduler.io())
                        .observeOn(scheduler.ui())
                        .subscribe({
                            view.onView()
                            applyPresetAddress(it)

                            // A matched company overwrites name, id and industry and relabels the
                            // source as "map" before the entry event is logged.
                            it.matchedCompany?.let {
                                logLabel = "map"
                                loadCompanyInfo(it)
                            }

                            log("entry")
                            // The preset's company text is used only when neither the initial
                            // profile nor a matched company supplied a non-empty name.
                            if (career.company.isNullOrEmpty()) {
                                career.company = it.company
                                view.setCompanyName(it.company ?: "")
                            }

                            view.setDepartment(it.department ?: "")
                            view.setPosition(it.position ?: "")

                            updateNextButton()
                        }, {
                            it.printStackTrace()
                            view.onView()
                        }))
    }

    private fun applyPresetAddress(preset: ExpertPreset) {
        career.addressLevel1 = preset.addressLevel1
        career.addressLevel2 = preset.addressLevel2
        // This keeps the preset text for the companySearchText getter, which returns it only while
        // the career has no company name.
        companySearchText = preset.company
    }

    // 경력에 회사명이 없으면 저장된 검색어를 반환한다.
    internal var companySearchText: String? = null
        get() {
            val companyName = career.company
            return if (companyName.isNullOrBlank()) field else companyName
        }

    /**
     * This replaces any earlier company but leaves logLabel unchanged.
     */
    fun loadCompanyInfo(company: Company) {
        career.company = company.name
        career.companyId = company.id
        career.industryId = company.industryId
        view.setCompanyName(company.name ?: "")
        updateNextButton()
    }

    fun updateName(name: String?) {
        this.name = name
        updateNextButton()
    }

    /**
     * Department and position do not affect the next button, so it is not re-evaluated here.
     */
    fun updateDepartment(department: String?) {
        career.department = department
    }

    fun updatePosition(position: String?) {
        career.position = position
    }

    fun updateJoinedDate(yearInt: Int, monthOfYearInt: Int) {
        val calendar = Calendar.getInstance()
        // Calendar months are zero-based, so month 3 becomes index 2, the day is pinned to 1, and
        // the time of day stays at the current time.
        calendar.set(yearInt, monthOfYearInt - 1, 1)
        val joinedDate = Date(calendar.timeInMillis)
        career.joinedDate = joinedDate
    }

    fun deleteJoinedDate() {
        career.joinedDate = null
    }

    private fun updateNextButton() {
        // For example, name "Kim" with a blank company disables the button.
        view.enableBtnNext(!name.isNullOrBlank() && !career.company.isNullOrBlank())
    }

    /**
     * This mutates and returns the same profile instance that was passed in.
     */
    fun getUpdatedProfile(profile: ExpertProfile): ExpertProfile {
        profile.name = this.name
        profile.setCareer(this.career)
        return profile
    }

    fun createProfile(profile: ExpertProfile) {
        log("next")
        view.offView()
        subscriptions.add(
                Observable.fromCallable { helper.create(profile, ExpertProfileCreateSource.CAREER) }
                        .subscribeOn(scheduler.io())
                        .observeOn(scheduler.ui())
                        .subscribe({
                            view.onView()
                            view.onProfileCreated(it)
                        }, this::fail)
        )
    }

    fun log(action: String) = view.log(action, logLabel)

    interface ExpertCareerView : BasePresenter.BaseView2 {
        fun showInputName(show: Boolean)
        fun setCompanyName(company: String)
        fun setDepartment(department: String)
        fun setPosition(position: String)
        fun enableBtnNext(enable: Boolean)
        fun onProfileCreated(profile: ExpertProfile)
        fun log(action: String, label: String?)
    }
}
