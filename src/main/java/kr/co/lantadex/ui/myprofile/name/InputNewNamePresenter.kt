/*
 * Validates and saves an expert's new name. Text changes keep the latest non-blank input and
 * toggle the complete button. A completion tap sends the profile service a profile holding only
 * the name. On success the update is broadcast on DataBus and a master-card sync runs; the view
 * then shows a toast and finishes, while errors go to fail. onCreate must run first, because it
 * stores the profile whose id the update uses and asks the view to attach its listeners.
 */
package kr.co.lantadex.ui.myprofile.name

import com.lantadex.util.add
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.helper.MasterCardHelper
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

/**
 * 새로운 이름 입력 프리젠터
 */
class InputNewNamePresenter(
    private val scheduler: SchedulerProvider,
    private val expertInteractor: ExpertProfileService,
    private val masterCardHelper: MasterCardHelper,
    private val resourceManager: ResourceProvider,
    subscription: CompositeSubscription,
    private val view: InputNewNameView
) : BasePresenter(subscription, view) {

    /**
     * Holds the last non-blank text, since blank edits leave it unchanged. For example, typing
     * "Kim" and then clearing the field keeps "Kim" here while the button is disabled.
     */
    private var inputName = ""
    private lateinit var expertProfile: ExpertProfile

    interface InputNewNameView: BasePresenter.BaseView2 {
        fun inputErrorName(msg: String)
        fun initListener()
        fun setBtnCompleteEnable(enable: Boolean)
    }

    fun onCreate(expertProfile: ExpertProfile) {
        this.expertProfile = expertProfile
        view.initListener()
    }

    private fun saveName(name: String?) {
        if (name.isNullOrBlank()) {
            view.inputErrorName(resourceManager.getString(R.string.expert_error_name_empty))
            return
        }

        // Only name is set, so the request carries just the changed field; the target id comes
        // from the profile stored in onCreate.
        val updateExpertProfile = ExpertProfile().apply {
            this.name = name
        }

        view.offView()
        // switchMap replaces the updated profile with the sync's Boolean, so onSaveSucceeded
        // receives the sync event rather than the profile.
        val subscription = Observable.fromCallable { updateExpertProfile(updateExpertProfile) }.toNetworkObservable(scheduler)
                .doOnNext { profile -> notifyProfileUpdated(profile) }
                .switchMap { expertProfile -> syncMasterCard(expertProfile) }
                .subscribe( { event -> onSaveSucceeded(name, event) }, { err -> onSaveFailed(err) } )

        subscription.add(this.subscription)
    }

    private fun updateExpertProfile(profile: ExpertProfile): ExpertProfile {
        return expertInteractor.updateProfile(expertProfile.id, profile)
    }

    private fun notifyProfileUpdated(profile: ExpertProfile) {
        DataBus.get().notify(DataResult.updated(profile))
    }

    private fun syncMasterCard(expertProfile: ExpertProfile): Observable<Boolean> {
        return masterCardHelper.syncObservable()
    }

    private fun onSaveSucceeded(name:String?, event: Boolean?) {
        view.onView()

        // The toast text is the saved name directly followed by the localized completion string.
        val message = "$name${resourceManager.getString(R.string.input_new_name_save_complete)}"
        view.showToast(message)

        view.onFinish()
    }

    private fun onSaveFailed(thr: Throwable) {
        thr.printStackTrace()
        fail(thr)
    }

    fun onClickComplete() {
        saveName(inputName)
    }

    fun onTextChangedListener(text:String?) {
        if(text.isNullOrBlank()) {
            view.setBtnCompleteEnable(false)
        } else {
            inputName = text
            view.setBtnCompleteEnable(true)
        }
    }

}
