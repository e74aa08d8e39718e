/*
 * Checks and saves an expert's display name, and sends profile-photo clicks to the view. save
 * rejects an empty name through inputErrorName and logs whether the name differs from
 * originalProfile. It then sends a profile holding only the new name to ExpertProfileService
 * through toNetworkObservable. On success, the result is published on DataBus and the view
 * finishes. originalProfile must be assigned before save is called.
 */
package kr.co.lantadex.ui.expert.update.main

import kr.co.lantadex.R
import kr.co.lantadex.common.network.NetworkObservables.toNetworkObservable
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.profile.ProfileCrucialPayload
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.scheduler.SchedulerProvider
import kr.co.lantadex.util.text.StringUtils
import rx.Observable
import rx.subscriptions.CompositeSubscription

class ProfileNamePresenter(private val scheduler: SchedulerProvider,
                           private val helper: ExpertProfileService,
                           subscription: CompositeSubscription,
                           private val editView: ProfileEditView
) : BasePresenter(subscription, editView) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var originalProfile: ExpertProfile

    fun save(name: String?) {
        if (StringUtils.isEmpty(name)) {
            editView.inputErrorName(ResourceUtil.getString(R.string.expert_error_name_empty))
            return
        }

        // logger
        val isReset = !(originalProfile.name?.contentEquals(name ?: "") ?: false)
        PayloadLogger("peCrucial").log("save", payload = ProfileCrucialPayload(isReset))

        // Only the name is filled in on this new object, so the request carries no other field.
        val profile = ExpertProfile()
        profile.name = name

        // fromCallable defers the helper call until subscription, so it runs under the scheduler
        // given to toNetworkObservable.
        val apiObservable = Observable.fromCallable {
            helper.updateProfile(originalProfile.id, profile)
        }

        editView.offView()
        subscription.add(toNetworkObservable(apiObservable, scheduler).subscribe({
            editView.onView()

            // notify DataResult done
            DataBus.get().notify(DataResult.updated(it))

            editView.onFinish()
        }, {
            fail(it)
        }))
    }

    fun onClickFromBtnImgEdit() {
        trackPhotoEvent("entry", "edit")
        editView.showAvatarEditPopup()
    }

    fun onClickFromImgProfile() {
        editView.goToPhotoProfileActivity()
    }

    /**
     * Both empty-state clicks log "add" and open the same popup, while onClickFromBtnImgEdit logs
     * "edit".
     */
    fun onClickFromEmptyBtnImgEdit() {
        trackPhotoEvent("entry", "add")
        editView.showAvatarEditPopup()
    }

    fun onClickFromEmptyImgProfile() {
        trackPhotoEvent("entry", "add")
        editView.showAvatarEditPopup()
    }

    fun onActivityResult(image: String?) {
        editView.setImage(image)
    }

    private fun trackPhotoEvent(category: String, action: String?) {
        PayloadLogger("pePhoto").log(category, action)
    }

    interface ProfileEditView : BasePresenter.BaseView2 {
        fun goToPhotoProfileActivity()
        fun inputErrorName(message: String)
        fun setImage(image: String?)
        fun showAvatarEditPopup()
    }
}
