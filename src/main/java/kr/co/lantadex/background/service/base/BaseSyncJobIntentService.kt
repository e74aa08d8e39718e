/*
 * Runs a SyncProcessor's stream on the JobIntentService worker thread and blocks that thread until
 * the stream ends, so each job lasts as long as its sync. Completion and error both end in the
 * subclass's stopService. onDestroy clears any subscription still held, and that unsubscribe also
 * releases a worker still waiting.
 */
package kr.co.lantadex.background.service.base

import android.content.Intent
import androidx.core.app.JobIntentService
import rx.subscriptions.CompositeSubscription
import java.util.concurrent.CountDownLatch

abstract class BaseSyncJobIntentService : JobIntentService() {
    private val subscriptions = CompositeSubscription()

    abstract val processor: SyncProcessor

    override fun onHandleWork(intent: Intent) {
        // A job that arrives while a sync is running is dropped here; it is not queued behind the
        // running sync.
        if(processor.isProcessing) {
            return
        }

        // onHandleWork waits until the processing stream ends. Both completion and error end in
        // stopService.
        val latch = CountDownLatch(1)
        val subscription =
            processor
                .startProcessing()
                .doOnUnsubscribe { latch.countDown() }
                .subscribe({
                    onProcessingDone(this, it)
                }, {
                    onProcessingError(this, it)
                })
        subscriptions.add(subscription)
        latch.await()
        // Removed after the wait so finished subscriptions do not pile up in the composite for the
        // life of the service.
        subscriptions.remove(subscription)
    }

    override fun onDestroy() {
        subscriptions.clear()
        super.onDestroy()
    }

    abstract fun stopService()

    companion object {
        private fun onProcessingDone(service: BaseSyncJobIntentService, result: Boolean) {
            service.stopService()
        }

        private fun onProcessingError(service: BaseSyncJobIntentService, error: Throwable) {
            error.printStackTrace()
            service.stopService()
        }
    }
}
