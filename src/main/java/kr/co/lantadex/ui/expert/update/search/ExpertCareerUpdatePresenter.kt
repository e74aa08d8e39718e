/*
 * Searches careers by name and phone, loads the signed-in expert's profile, and writes a chosen
 * set of careers back to it. fetchAll, driven by ListPresenter, runs the search and numbers the
 * results. name and phone must be set before it runs. loadProfile must succeed before
 * checkCareerCount, updateCareer or logEntry, because they read the lateinit profile. updateCareer
 * logs, hides the view, sends the careers and broadcasts the returned profile.
 */
package kr.co.lantadex.ui.expert.update.search

import javax.inject.Inject
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.downloader.CareerSource
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.data.retrofit.PagedResponse
import kr.co.lantadex.ui.base.presenter.ListPresenter
import kr.co.lantadex.util.RxThreadUtils
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable

class ExpertCareerUpdatePresenter @Inject constructor(
    private val scheduler: SchedulerProvider,
    private val downloader: CareerSource,
    private val expertDownloader: ExpertOptionsSource,
    private val expertHelper: ExpertProfileService,
    subscription: rx.subscriptions.CompositeSubscription,
    private val view: ExpertCareerUpdateView
) : ListPresenter<Career>(subscription, view) {
    /**
     * Assigned only in fetchSearchResults. logRequest reads it when a logger is given, so the
     * search must have finished before updateCareer.
     */
    private lateinit var searchResult: List<Career>
    private lateinit var profile: ExpertProfile
    /**
     * Assigned by the caller; fetchSearchResults reads both.
     */
    lateinit var name: String
    lateinit var phone: String

    override fun fetchAll(): Observable<List<Career>> {
        return RxThreadUtils.runOnIOThreadObservable(scheduler) {
            fetchSearchResults()
        }
    }

    private fun fetchSearchResults(): List<Career> {
        val response = downloader.searchCareers(name, phone, false)
        // Give each result a sequential local id
        var id = 0L
        // apply changes the returned objects in place. Three results get ids 0, 1 and 2 in
        // response order.
        val result = response.map { it.apply { this.id = id++ } }
        searchResult = result.toMutableList()
        return searchResult
    }

    fun loadProfile() {
        subscriptions.add(
            RxThreadUtils.runOnIOThreadObservable(scheduler) {
                expertDownloader.me(false)
            }.observeOn(scheduler.ui())
                .subscribe(
                    { handleProfile(it) },
                    { handleProfileError(it) }
                )
        )
    }

    /**
     * A null profile shows a toast and closes the screen, so profile stays uninitialised.
     */
    private fun handleProfile(profile: ExpertProfile?) {
        if (profile == null) {
            view.showToast("프로필이 존재하지 않습니다")
            view.onFinish()
            return
        }

        this.profile = profile
        view.onProfileLoaded(profile)
    }

    private fun handleProfileError(e: Throwable) {
        e.printStackTrace()
        view.onFinish()
    }

    fun checkCareerCount(id: Long, number: Int) {
        // The limit is 50 careers in total. With 48 existing, checking 2 passes, while checking 3
        // calls onOverMax with 48.
        if (profile.careers.size + number <= 50) {
            view.onChecked(id, number)
        } else {
            view.onOverMax(id, profile.careers.size)
        }
    }

    fun updateCareer(logger: PayloadLogger?, careers: List<Career>) {
        logRequest(logger, careers)

        // The view is shown again in handleProfileUpdated.
        view.offView()
        subscriptions.add(
            RxThreadUtils.runOnIOThreadObservable(scheduler) {
                updateProfileRequest(careers)
            }.subscribe(
                { handleProfileUpdated(it) },
                this::fail
            )
        )
    }

    private fun updateProfileRequest(careers: List<Career>): ExpertProfile {
        // Each career is cloned and its id cleared, so the local ids from fetchSearchResults are
        // not sent. The caller's objects keep their ids.
        val request = careers.map { it.clone().apply { this.id = null } }
            .let {
                expertHelper.updateProfile(
                    profile.id,
                    it,
                    "careers_attributes"
                )
            }
        return request
    }

    private fun handleProfileUpdated(profile: ExpertProfile) {
        // Publishes the updated profile on DataBus before the screen closes.
        DataBus.broadcast(DataResult.updated(profile))

        view.onView()
        view.onProfileUpdated(profile)
        view.onFinish()
    }

    fun logEntry(logger: PayloadLogger?, response: List<Career>?) {
        // Without a logger nothing is logged.
        logger ?: return

        // A null or empty response logs the bare "entry" event without a payload.
        if (response.isNullOrEmpty()) {
            logger.log("entry")
            return
        }
        logger.log("entry",
            payload = LogPayloadBuilder()
                .add("response", response.map { it.serialize() })
                .addOrReturn("mainCareer", profile.getMainCareer()?.serialize())
                .build()
        )
    }

    private fun logRequest(logger: PayloadLogger?, request: List<Career>) {
        logger ?: return

        logger.log("finish",
            payload = LogPayloadBuilder()
                .add("request", request.map { it.serialize() })
                .add("response", searchResult.map { it.serialize() })
                .addOrReturn("mainCareer", profile.getMainCareer()?.serialize())
                .build()
        )
    }

    /**
     * Returns null; results load only through fetchAll.
     */
    override fun fetchPage(page: Int): Observable<PagedResponse<Career>>? {
        return null
    }

    interface ExpertCareerUpdateView : ListPresenter.ListView<Career> {
        fun onProfileLoaded(profile: ExpertProfile)
        fun onProfileUpdated(profile: ExpertProfile)
        fun onChecked(id: Long, checkedNumber: Int)
        fun onOverMax(id: Long, checkedNumber: Int)
    }
}
