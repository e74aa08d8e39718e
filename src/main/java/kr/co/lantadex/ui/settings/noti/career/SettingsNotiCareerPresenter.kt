/*
 * Loads and saves job-offer notification settings on the IO thread through the career job-offer
 * interactor, then pushes SessionPreferences values to the view through three check callbacks.
 * Each request is added to the CompositeSubscription passed in by the fragment. Each request is
 * bracketed by offView before it starts and onView after it ends, on both success and failure.
 */
package kr.co.lantadex.ui.settings.noti.career

import kr.co.lantadex.data.entity.career.JobOfferSetting
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.career.main.CareerInteractorProvider
import kr.co.lantadex.util.RxThreadUtils
import rx.subscriptions.CompositeSubscription

class SettingsNotiCareerPresenter(
    subscription: CompositeSubscription,
    private val view: SettingsNotiCareerView
) : BasePresenter(subscription, view) {

    interface SettingsNotiCareerView : BasePresenter.BaseView2 {
        fun checkPush(checked: Boolean)
        fun checkSms(checked: Boolean)
        fun checkEmail(checked: Boolean)
    }

    private val interactor = CareerInteractorProvider.jobOfferInteractor

    /**
     * Reads only SessionPreferences and is called at start and after every request, so the
     * switches show whatever the preferences hold at that moment.
     */
    fun checkSettings() {
        view.checkPush(SessionPreferences.SETTING_CAREER_JOB_OFFER_PUSH())
        view.checkSms(SessionPreferences.SETTING_CAREER_JOB_OFFER_SMS())
        view.checkEmail(SessionPreferences.SETTING_CAREER_JOB_OFFER_EMAIL())
    }

    fun getSetting() {
        view.offView()

        subscriptions.add(
            RxThreadUtils.runOnIOThreadObservable { interactor.setting() }
                .subscribe(
                    {
                        // The emitted value is ignored, and the view is refreshed from
                        // SessionPreferences instead.
                        view.onView()
                        checkSettings()
                    },
                    {
                        view.onView()
                        it.printStackTrace()
                    }))
    }

    /**
     * Each setter sends one field and leaves the others null; for example, setSms(true) builds
     * JobOfferSetting(null, true, null).
     */
    fun setPush(value: Boolean) = saveSetting(value, null, null)
    fun setSms(value: Boolean) = saveSetting(null, value, null)
    fun setEmail(value: Boolean) = saveSetting(null, null, value)

    private fun saveSetting(push: Boolean?, sms: Boolean?, email: Boolean?) {
        view.offView()

        val jobOfferSetting = JobOfferSetting(push, sms, email)
        subscriptions.add(
            RxThreadUtils.runOnIOThreadObservable {
                interactor.setSetting(jobOfferSetting)
            }.subscribe(
                {
                    view.onView()
                    checkSettings()
                },
                {
                    view.onView()
                    // On failure the switches are still redrawn from SessionPreferences, unlike
                    // getSetting's error path, which only prints the trace.
                    checkSettings()
                    it.printStackTrace()
                }))
    }
}
