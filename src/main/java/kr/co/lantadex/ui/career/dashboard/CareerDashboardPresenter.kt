/*
 * Coordinates the dashboard view: it drives one-time setup, keeps the tab bar and pager in sync,
 * refreshes badges from the dashboard source on every resume, and publishes the settled tab to
 * CareerDashboardTabManager half a second after a page is selected. All Rx work is added to the
 * shared subscription.
 */
package kr.co.lantadex.ui.career.dashboard

import com.lantadex.domain.entity.career.JobApplicationStatus
import com.lantadex.util.add
import java.util.Date
import java.util.concurrent.TimeUnit
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.entity.career.CareerDashboardInfo
import kr.co.lantadex.data.helper.career.CareerDashboardSource
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

class CareerDashboardPresenter internal constructor(
    subscription: CompositeSubscription,
    private val view : CareerDashboardView,
    private val scheduler : SchedulerProvider,
    private val dashboardInteractor : CareerDashboardSource
) : BasePresenter(subscription, view) {

    interface CareerDashboardView : BasePresenter.BaseView2 {
        fun initTooBar()
        fun initViewPagerAdapter(campagin : String?, status : JobApplicationStatus?)
        fun initSubTabBar()
        fun initPageChangeCallback()
        fun initEvent()
        fun showBadge(vararg show : Boolean)
        fun onSubTabBarChange(position : Int)
        fun onPagerChange(position : Int)
        fun onPageInputEnabledChange(enable : Boolean)
    }

    /**
     * Each selection starts its own timer, so swiping 0 to 1 to 2 quickly publishes 1, then 2,
     * each 500 ms after its own selection.
     */
    private val delayInMillis = 500L

    fun onCreate(capmaignId : String?, status : JobApplicationStatus?, pagerIndex : Int?) {
        /**
         * 최초 한번만 실행 되어야 하는 로직, 대쉬보드 진입시
         */
        view.initTooBar()
        view.initEvent()
        view.initViewPagerAdapter(capmaignId, status)
        view.initSubTabBar()
        view.initPageChangeCallback()
        // Comes last so the adapter and page callback already exist when the page is set; a null
        // index opens page 0, the job offer tab.
        view.onPagerChange(pagerIndex ?: 0)
    }

    fun onResume() {
        subscribeDashboardInfo()
    }

    fun onSubTabBarChanged(index : Int) {
        // Moving the pager here leads back to onPageSelected, which updates the tab bar with the
        // same index.
        view.onPagerChange(index)
    }

    fun onPageSelected(index : Int) {
        view.onSubTabBarChange(index)
        scheduleTabChange(index)
    }

    fun onPageInputEnabledChanged(enable : Boolean) {
        view.onPageInputEnabledChange(enable)
    }

    private fun subscribeDashboardInfo() {
        // fromCallable defers dashboardInteractor.get() until subscription, so the call is not
        // made while the chain is built; errors go to fail.
        Observable
            .fromCallable { dashboardInteractor.get() }
            .toNetworkObservable(scheduler)
            .subscribe(
                {
                    updateBadges(it)
                },
                this::fail
            )
            .add(subscription)
    }

    private fun updateBadges(dashboardInfo : CareerDashboardInfo?) {
        if (dashboardInfo == null) {
            return
        }

        // Order is offers, messages, applications, profile views; applications always pass false.
        // Profile views compare against the stored last seen time, which defaults to 0 when unset.
        view.showBadge(
            dashboardInfo.jobOffer.hasNewItems(),
            dashboardInfo.jobOfferMessage.hasNewItems(),
            false,
            dashboardInfo.profileView.hasViewCount(
                Date(
                    SessionPreferences2.getLong(
                        "CAREER_PROFILE_VIEW_LAST_SEEN_AT",
                        0L
                    )
                )
            )
        )
    }

    private fun scheduleTabChange(index : Int) {
        Observable
            .timer(delayInMillis, TimeUnit.MILLISECONDS, scheduler.computation())
            .map {
                // An index with no tab maps to null, which the subscriber ignores.
                CareerDashBoardTab.from(index)
            }
            .observeOn(scheduler.ui())
            .subscribe(
                { tab ->
                    tab?.let { CareerDashboardTabManager.currentTab = it }
                },
                Throwable::printStackTrace
            )
            .add(subscription)
    }
}
