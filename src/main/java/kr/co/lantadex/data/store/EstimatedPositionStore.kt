/*
 * Saves the estimated position group in session preferences and also pushes each new value to
 * subscribers on the UI scheduler. get reads back the stored value. register delivers only values
 * put after subscribing, because a PublishSubject replays nothing.
 */
package kr.co.lantadex.data.store

import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subjects.PublishSubject

object EstimatedPositionStore {
    private val positionGroupSubject: PublishSubject<String> = PublishSubject.create()

    fun put(positionGroup: String) {
        SessionPreferences2.put("ESTIMATED_POSITION_GROUP", positionGroup)
        positionGroupSubject.onNext(positionGroup)
    }

    fun get(): String? {
        return SessionPreferences2.getString("ESTIMATED_POSITION_GROUP")
    }

    fun register(scheduler: SchedulerProvider): Observable<String> {
        return positionGroupSubject.observeOn(scheduler.ui())
    }
}
