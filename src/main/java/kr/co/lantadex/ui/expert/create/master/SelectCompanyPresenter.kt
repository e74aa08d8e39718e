/*
 * Loads the expert preset on the io scheduler and delivers results on the ui scheduler. The result
 * goes either to ListPresenter as the company list or to the view as the preset's company name.
 * loadPreset hides the view first and shows it again only once the name arrives; errors go to fail
 * instead.
 */
package kr.co.lantadex.ui.expert.create.master

import rx.Observable

import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.expert.Company
import kr.co.lantadex.data.entity.expert.ExpertPreset
import kr.co.lantadex.data.retrofit.PagedResponse
import kr.co.lantadex.ui.base.presenter.ListPresenter
import kr.co.lantadex.util.scheduler.SchedulerProvider

class SelectCompanyPresenter(
    private val scheduler: SchedulerProvider,
    private val downloader: ExpertOptionsSource,
    subscription: rx.subscriptions.CompositeSubscription,
    private val view: SelectCompanyView,
) : ListPresenter<Company>(subscription, view) {

    interface SelectCompanyView : ListPresenter.ListView<Company> {
        fun onCompanyNameLoaded(companyName: String?)
    }

    /**
     * Returns null because the list is not paged; companies come from fetchAll.
     */
    override fun fetchPage(page: Int): Observable<PagedResponse<Company>>? = null

    override fun fetchAll(): Observable<List<Company>> {
        return Observable.fromCallable {
            fetchPreset()
        }.subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .map {
                // Runs after observeOn, so the list copy is made on the ui scheduler.
                toCompanyList(it)
            }
    }

    fun loadPreset() {
        view.offView()

        // Added to the shared composite so this load is tracked with the presenter's other
        // subscriptions.
        subscriptions.add(Observable.fromCallable {
            fetchPresetForLoad()
        }.subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe(this::showCompanyName, this::fail))
    }

    private fun fetchPreset(): ExpertPreset {
        return downloader.loadPreset(false)
    }

    private fun fetchPresetForLoad(): ExpertPreset {
        return downloader.loadPreset(false)
    }

    private fun showCompanyName(preset: ExpertPreset) {
        view.onView()
        // The company name may be null, and the view receives it unchanged.
        view.onCompanyNameLoaded(preset.company)
    }

    private fun toCompanyList(preset: ExpertPreset): MutableList<Company> {
        // Copies the preset's companies into a new mutable list, as the return type requires.
        return preset.companies.toMutableList()
    }
}
