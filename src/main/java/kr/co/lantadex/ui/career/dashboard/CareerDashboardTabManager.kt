/*
 * Process-wide holder of the current dashboard tab and the swipe flag; setting either property
 * pushes the new value to its subject's subscribers.
 */
package kr.co.lantadex.ui.career.dashboard

import rx.Observable
import rx.subjects.PublishSubject

object CareerDashboardTabManager {

    fun onTabChanged() : Observable<CareerDashBoardTab> {
        return tabSubject
    }

    fun isTabScrollEnabled() : Observable<Boolean> {
        return tabScrollSubject
    }

    var currentTab : CareerDashBoardTab = CareerDashBoardTab.JOB_OFFERS
        set(value) {
            field = value
            tabSubject.onNext(value)
        }

    var isTabScrollEnabled : Boolean = true
        set(value) {
            field = value
            tabScrollSubject.onNext(value)
        }

    /**
     * PublishSubject replays nothing, so subscribers see only changes made after they subscribe.
     */
    private val tabSubject = PublishSubject.create<CareerDashBoardTab>()
    private val tabScrollSubject = PublishSubject.create<Boolean>()
}
