/*
 * Supplies the three Rx schedulers callers need, so another implementation can be injected.
 */
package kr.co.lantadex.util.scheduler

import rx.Scheduler

interface SchedulerProvider {
    fun ui(): Scheduler
    fun computation(): Scheduler
    fun io(): Scheduler
}
