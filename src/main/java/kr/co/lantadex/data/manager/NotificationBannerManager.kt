/*
 * Gives the shared banner tracking behaviour the "notification" category, and after each schedule
 * change emits a signal that register() delivers on the Android main thread.
 */
package kr.co.lantadex.data.manager

import kr.co.lantadex.data.entity.banner.BannerSchedule
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.PublishSubject

object NotificationBannerManager : BannerTrackingManager() {
    private val notifier = PublishSubject.create<Void>()

    override fun getCategory() = "notification"

    override fun setSchedule(schedule: BannerSchedule?) {
        super.setSchedule(schedule)
        notifier.onNext(null)
    }

    fun register(): Observable<Void> {
        return notifier.observeOn(AndroidSchedulers.mainThread())
    }
}
