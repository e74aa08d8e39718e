/*
 * Stores the guide-shown flag in SessionPreferences2 and emits each put through a PublishSubject.
 * Subscribers to register() get only later puts, with consecutive repeats dropped, while get()
 * defaults to false.
 */
package kr.co.lantadex.ui.career.offer.guide

import kr.co.lantadex.data.preferences.SessionPreferences2
import rx.Observable
import rx.subjects.PublishSubject

object JobOfferGuideShownStore {
    private val subject: PublishSubject<Boolean> = PublishSubject.create()

    fun put(shown: Boolean) {
        SessionPreferences2.put("JOB_OFFER_GUIDE_SHOWN", shown)
        subject.onNext(shown)
    }

    fun get(): Boolean {
        return SessionPreferences2.getBoolean("JOB_OFFER_GUIDE_SHOWN", false)
    }

    fun register(): Observable<Boolean> {
        return subject.distinctUntilChanged()
    }
}
