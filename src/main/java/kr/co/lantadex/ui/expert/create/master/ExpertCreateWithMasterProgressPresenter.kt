/*
 * Drives a three-step progress screen that builds an expert profile. First it loads a preset, then
 * it loads profile options, and finally it creates the profile on the server. Each step is zipped
 * with a timer so that it never finishes sooner than a fixed minimum time. Each step runs on the
 * io scheduler and reports on the ui scheduler. loadPreset starts loadOptions by itself.
 * loadOptions then asks the view for input, and the view later calls createProfile. Every
 * subscription goes into the shared CompositeSubscription, and any error calls fail and then
 * view.onError.
 */
package kr.co.lantadex.ui.expert.create.master

import androidx.annotation.StringRes
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.Company
import kr.co.lantadex.data.entity.expert.ExpertPreset
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.ProfileOptions
import kr.co.lantadex.data.helper.expert.ExpertProfileCreateSource
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.functions.Func2
import rx.subscriptions.CompositeSubscription
import java.util.concurrent.TimeUnit

class ExpertCreateWithMasterProgressPresenter @Inject constructor(
        private val schedulerProvider: SchedulerProvider,
        private val downloader: ExpertOptionsSource,
        private val creator: ExpertProfileService,
        subscriptions: CompositeSubscription,
        view: CreatorView)
        : BasePresenter(subscriptions, view) {

    interface CreatorView : BasePresenter.BaseView2 {
        fun logProgress(label: String)
        fun updateProgress(progress: Int, @StringRes message: Int)

        fun onError()
        fun showInputView(hasList: Boolean, profile: ExpertProfile)
        fun onProfileCreated(profile: ExpertProfile)
    }

    private val view: CreatorView = view
    /**
     * With zip, the result comes out only when both sources have emitted. A load that takes 200 ms
     * is shown at 1500 ms, while a load that takes 2000 ms is shown at 2000 ms. A failing load
     * errors at once and does not wait for the timer.
     */
    private val timeoutMillis = 1500L // minimum time each step takes
    /**
     * Set only in loadPreset's success path. loadOptions, formatProfile and
     * createProfile(Company?) throw if they run before that.
     */
    lateinit var preset: ExpertPreset

    fun loadPreset() {
        val loadPresetWithTimeout = Observable.zip(
                Observable.fromCallable { downloader.loadPreset(true) },
                Observable.timer(timeoutMillis, TimeUnit.MILLISECONDS, this.schedulerProvider.computation()),
                Func2<ExpertPreset, Long, ExpertPreset> { preset, _ -> preset })

        val disposable = loadPresetWithTimeout
                .subscribeOn(this.schedulerProvider.io())
                .observeOn(this.schedulerProvider.ui())
                .subscribe(
                        { preset ->
                            view.logProgress("mPfprogress1")
                            view.updateProgress(30, R.string.expert_create_progress_guide_2)
                            this.preset = preset
                            // Options are loaded only after the preset is stored, because the
                            // loadOptions handler reads preset.
                            loadOptions()
                        },
                        {
                            fail(it)
                            view.onError()
                        })

        subscriptions.add(disposable)
    }

    fun loadOptions() {
        // The options value is thrown away and mapped to true, so only the fact that the load
        // succeeded matters here.
        val loadWithTimeout = Observable.zip(
                Observable.fromCallable { downloader.loadOptions() },
                Observable.timer(timeoutMillis, TimeUnit.MILLISECONDS, this.schedulerProvider.computation()),
                Func2<ProfileOptions, Long, Boolean> { _, _ -> true })

        val disposable = loadWithTimeout
                .subscribeOn(this.schedulerProvider.io())
                .observeOn(this.schedulerProvider.ui())
                .subscribe(
                        {
                            view.logProgress("mPfprogress2")
                            view.updateProgress(60, R.string.expert_create_progress_guide_3)

                            // A list is offered only when the preset has no matched company and
                            // has at least one candidate. For example, matchedCompany null with
                            // two companies gives true, and a matched company gives false whatever
                            // the list holds.
                            val hasList = preset.matchedCompany == null && preset.companies.isNotEmpty()
                            view.showInputView(hasList, formatProfile())
                        },
                        {
                            fail(it)
                            view.onError()
                        })

        subscriptions.add(disposable)
    }

    /**
     * The company is taken from preset.matchedCompany, then from the selected argument, and
     * otherwise a new Company named after preset.company is built. Because the matched company
     * comes first, a selection passed in is ignored whenever the preset already has a match.
     */
    fun formatProfile(selected: Company? = null): ExpertProfile {
        val profile = ExpertProfile()

        val career = Career(preset.matchedCompany ?: selected ?: Company(name = preset.company)).apply {
            department = preset.department
            position = preset.position
            addressLevel1 = preset.addressLevel1
            addressLevel2 = preset.addressLevel2
        }

        profile.run {
            setCareer(career, true, true)
            name = preset.name
        }

        return profile
    }

    fun createProfile(selected: Company? = null) {
        createProfile(formatProfile(selected))
    }

    /**
     * The progress log fires on the calling thread right away, before any network work starts.
     */
    fun createProfile(profile: ExpertProfile) {
        view.logProgress("mPfprogress3")

        val createProfileWithTimeout = Observable.zip(
                Observable.fromCallable { creator.create(profile, ExpertProfileCreateSource.CAREER) },
                Observable.timer(timeoutMillis, TimeUnit.MILLISECONDS, this.schedulerProvider.computation()),
                Func2<ExpertProfile, Long, ExpertProfile> { created, _ -> created })

        val disposable = createProfileWithTimeout
                .subscribeOn(this.schedulerProvider.io())
                .observeOn(this.schedulerProvider.ui())
                .doOnNext {
                    // Progress is shown at 100 on the ui thread first. The 100 ms delay that
                    // follows gives that state a moment on screen before onProfileCreated. The
                    // delay runs on computation, so a second observeOn is needed to return to ui.
                    view.updateProgress(100, R.string.expert_create_progress_guide_3)
                }
                .delay(100L, TimeUnit.MILLISECONDS, this.schedulerProvider.computation())
                .observeOn(this.schedulerProvider.ui())
                .subscribe(
                        {
                            view.onProfileCreated(it)
                        },
                        {
                            fail(it)
                            view.onError()
                        })

        subscriptions.add(disposable)
    }
}
