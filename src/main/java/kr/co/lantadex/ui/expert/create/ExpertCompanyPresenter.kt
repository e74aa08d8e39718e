/*
 * Supplies the company list for a list screen and also loads profile options and a preset's
 * company name. Each load is read from the downloader on the io scheduler and delivered on the ui
 * scheduler. The view is turned off before options or the preset load, and turned on again when
 * the result arrives. Those subscriptions are added to the CompositeSubscription shared with the
 * base presenter, so they can be cleared together.
 */
package kr.co.lantadex.ui.expert.create

import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.expert.Company
import kr.co.lantadex.data.entity.expert.ExpertPreset
import kr.co.lantadex.data.entity.expert.ProfileOptions
import kr.co.lantadex.data.retrofit.PagedResponse
import kr.co.lantadex.ui.base.presenter.ListPresenter
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

class ExpertCompanyPresenter(
    private val scheduler: SchedulerProvider,
    private val downloader: ExpertOptionsSource,
    private val view: ExpertCompanyView,
    subscription: CompositeSubscription
) : ListPresenter<Company>(
    subscription, view
) {

    override fun fetchPage(page: Int): Observable<PagedResponse<Company>>? {
        return null
    }

    /**
     * This returns a cold Observable, so no loading happens until the caller subscribes. Results
     * are delivered on the ui scheduler.
     */
    override fun fetchAll(): Observable<List<Company>> {
        return Observable
                .fromCallable { loadCompanies() }
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
    }

    private fun loadCompanies(): List<Company> {
        // The preset's companies are copied into a new mutable list rather than handed back
        // directly.
        return downloader.loadPreset(false).companies.toMutableList()
    }

    fun loadOptions() {
        view.offView()

        subscription.add(Observable
                .fromCallable { loadProfileOptions() }
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({ onOptionsLoaded2(it) }, this::onOptionsLoadError))
    }

    private fun loadProfileOptions(): ProfileOptions {
        return downloader.loadOptions()
    }

    private fun onOptionsLoaded2(options: ProfileOptions) {
        view.onView()
        view.onOptionsLoaded()
    }

    /**
     * A failure is printed and then handled like a success. The view is turned back on and told
     * the options are loaded either way.
     */
    private fun onOptionsLoadError(throwable: Throwable) {
        throwable.printStackTrace()
        view.onView()
        view.onOptionsLoaded()
    }

    /**
     * Unlike loadOptions, an error here goes to the base presenter's fail instead of to this
     * class's own handler.
     */
    fun loadEmptyCompany() {
        view.offView()
        subscription.add(Observable
                .fromCallable { loadEmptyPreset() }
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({ onEmptyPresetLoaded(it) }, { fail(it) }))
    }

    private fun loadEmptyPreset(): ExpertPreset {
        return downloader.loadPreset(false)
    }

    private fun onEmptyPresetLoaded(preset: ExpertPreset) {
        view.onView()
        // The preset's company may be null, and the view interface accepts that.
        view.onCompanyNameLoaded(preset.company)
    }

    interface ExpertCompanyView : ListView<Company> {
        fun onOptionsLoaded()
        fun onCompanyNameLoaded(company: String?)
    }
}
