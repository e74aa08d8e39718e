/*
 * Drives the screen that adds, edits or deletes one language on an expert profile.
 * initializeWithLanguage must run first: it stores the profile, seeds a LanguageRequest from the
 * existing language if there is one, and fills the view. The language picker, setLanguage and
 * setLevel then change that same request. save or delete sends it as a one-item list through
 * ExpertProfileService on the given scheduler, and the returned profile is broadcast on DataBus
 * before the screen closes.
 */
package kr.co.lantadex.ui.expert.update.language

import com.lantadex.util.add
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.Language
import kr.co.lantadex.data.entity.expert.LanguageOption
import kr.co.lantadex.data.entity.expert.LanguageRequest
import kr.co.lantadex.data.entity.expert.Level
import kr.co.lantadex.data.entity.log.CampaignPayload
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

class LanguageEditPresenter(private val scheduler: SchedulerProvider, private val helper: ExpertProfileService, private val downloader: ExpertOptionsSource, private val resources: ResourceProvider, subscription: CompositeSubscription, private val view: LanguageEditView) : BasePresenter(subscription, view) {

    interface LanguageEditView : BasePresenter.BaseView2 {

        fun initAppBar(title: String)
        fun setLanguageLevel(levelStringValue: String?)
        fun setLanguageName(name: String?)
        fun showLanguagePicker(languages: List<LanguageOption>, expertProfile: ExpertProfile)
        fun showBtnDelete(visible: Boolean)
        fun enableSaveBtn()
    }

    /**
     * Being lateinit, it throws if read before initializeWithLanguage, and both the picker path
     * and the save path read it.
     */
    private lateinit var profile: ExpertProfile
    /**
     * One request collects every change for the screen's lifetime; delete marks it for
     * destruction, and that flag also picks the closing toast.
     */
    private val request = LanguageRequest()

    /**
     * Null until initializeWithLanguage runs, so the save path logs through it with safe calls.
     */
    private var logger: PayloadLogger? = null

    fun initializeWithLanguage(profile: ExpertProfile, language: Language?, campaignId: String?) {
        this.profile = profile
        // The campaign payload is attached to logged events only when a campaign id was given.
        val payload = if (campaignId == null) {
            null
        } else {
            CampaignPayload(campaignId)
        }
        logger = PayloadLogger("peLanguage", payload)

        // For a new language nothing is put, so the request starts empty and only gets a code and
        // level from the user's picks.
        if (language != null) {
            request.putId(language.id)
            request.putCode(language.code)
            request.putLevel(language.level)
        }

        view.initAppBar(resources.getString((if (language == null) R.string.expert_add_language else R.string.expert_language_edit)))
        view.setLanguageName(language?.name)
        // A null level here clears the level label.
        applyLevel(language?.level)

        val isDeleteVisible = language != null
        view.showBtnDelete(isDeleteVisible)

        view.enableSaveBtn()
    }

    private fun fetchLanguages(): List<LanguageOption> {
        // A null list from the source becomes an empty one, so the picker still opens, just with
        // no options.
        return downloader.loadLanguages().orEmpty()

    }

    fun onClickInputLanguageName() {
        // On failure the picker does not open and the error is reported.
        Observable.fromCallable<List<LanguageOption>> { this.fetchLanguages() }
                .toNetworkObservable(scheduler, false)
                .subscribe({ this.onLanguagesLoaded(it) }) { this.fail(it) }
                .add(subscription)
    }

    private fun onLanguagesLoaded(languages: List<LanguageOption>) {
        view.showLanguagePicker(languages, profile)
    }

    fun setLanguage(language: LanguageOption) {
        request.putCode(language.code)
        view.setLanguageName(language.name)
        view.enableSaveBtn()
    }

    fun setLevel(levelStringValue: String?) {
        // A null pick is ignored, leaving both the request's level and the shown label as they
        // were.
        levelStringValue ?: return
        request.putLevel(levelStringValue)
        applyLevel(levelStringValue)
    }

    private fun applyLevel(inputLevelStringValue: String?) {
        // Level.from turns the stored string into a Level; when it yields null, the label is
        // cleared instead of showing a resource string.
        val level = Level.from(inputLevelStringValue)

        if (level == null) {
            view.setLanguageLevel(null)
        } else {
            val levelStringResId = level.localizedString
            view.setLanguageLevel(resources.getString(levelStringResId))
        }

        view.enableSaveBtn()

    }

    fun delete() {
        // The destroy flag is set before save, so save logs "delete" and onSaveComplete shows the
        // delete toast.
        request.putDestroy(true)
        save()
    }

    fun save() {
        if (request.isDestroyRequest()) {
            logger?.log("delete")
        } else {
            logger?.log("languageSave", if (request.isCreateRequest()) "add" else "edit")
        }

        // The view is turned off for the request and turned back on in onSaveComplete.
        view.offView()
        Observable.fromCallable { updateProfileLanguages() }
                .toNetworkObservable(scheduler)
                .subscribe({ this.onSaveComplete(it) }) { this.fail(it) }
                .add(subscription)
    }

    private fun updateProfileLanguages(): ExpertProfile {
        // The single request is sent under "languages_attributes" for this profile's id, and the
        // call returns the updated profile.
        return helper.updateProfile(profile.id, listOf<LanguageRequest>(request), "languages_attributes")
    }

    private fun onSaveComplete(profile: ExpertProfile) {
        // The broadcast happens before finishing, so anything observing DataBus receives the
        // updated profile.
        DataBus.broadcast(DataResult.updated(profile))

        view.onView()
        view.showToast(if (request.isDestroyRequest()) R.string.expert_language_delete_complete else R.string.expert_language_save_complete)
        view.onFinish()
    }

}
