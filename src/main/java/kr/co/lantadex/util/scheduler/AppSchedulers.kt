/*
 * The standard scheduler set: the main thread for UI, the shared Rx computation pool for CPU work
 * and the IO pool.
 */
package kr.co.lantadex.util.scheduler

import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AppSchedulers : SchedulerProvider {
    override fun ui(): Scheduler = AndroidSchedulers.mainThread()
    override fun computation(): Scheduler = Schedulers.computation()
    override fun io(): Scheduler = Schedulers.io()
}
