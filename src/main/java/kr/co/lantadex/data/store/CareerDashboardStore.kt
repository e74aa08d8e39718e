/*
 * Holds the latest career dashboard info in a process-wide object and signals subscribers on the
 * main thread whenever it is replaced. The signal carries no data, so subscribers must read
 * careerDashboardInfo themselves. Calling clear drops the value without notifying anyone.
 */
package kr.co.lantadex.data.store

import kr.co.lantadex.data.entity.career.CareerDashboardInfo
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.PublishSubject
import rx.subjects.Subject

object CareerDashboardStore {

    val notifier: Subject<Unit, Unit> = PublishSubject.create()
    var careerDashboardInfo: CareerDashboardInfo? = null

    @JvmStatic
    @Synchronized
    fun register(): Observable<Unit> {
        return notifier.observeOn(AndroidSchedulers.mainThread())
    }

    @Synchronized
    fun update(careerDashboardInfo: CareerDashboardInfo?) {
        this.careerDashboardInfo = careerDashboardInfo
        notifier.onNext(null)
    }

    @Synchronized
    fun clear() {
        careerDashboardInfo = null
    }
}
