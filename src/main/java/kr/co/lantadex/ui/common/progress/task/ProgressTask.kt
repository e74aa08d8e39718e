/*
 * Drives one pass over a ChunkedEntityIterable on a background thread and reports each step on the
 * Android main thread. execute() first lets the subclass prepare the view and then subscribes. It
 * hands the subscription to the DialogHost, which keeps it. Subclasses decide what happens at
 * start and which listener receives the callbacks.
 */
package kr.co.lantadex.ui.common.progress.task

import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.common.progress.core.ChunkedEntityIterable
import kr.co.lantadex.ui.common.progress.core.ProgressException
import kr.co.lantadex.ui.common.progress.core.ProgressListener
import kr.co.lantadex.ui.common.progress.core.ProgressUpdate
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

abstract class ProgressTask(private val iterator: ChunkedEntityIterable, private val environment: DialogHost) {

    fun execute() {
        onStart()
        // Observable.from calls iterator() for each subscription, so each execute starts from the
        // ids not yet processed.
        val subscription = subscribeToProgress()
        environment.subscription().add(subscription)
    }

    private fun subscribeToProgress(): Subscription {
        // Each execute builds a fresh listener.
        val progressListener = createProgressListener()
        // Chunk processing runs on the io scheduler, while the three callbacks are delivered on
        // the main thread.
        return Observable.from(iterator)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ notifyProgress(progressListener, it) }, { notifyError(progressListener, it) }, { notifyCompleted(progressListener) })
    }

    private fun notifyProgress(progressListener: ProgressListener, progressUpdate: ProgressUpdate) {
        progressListener.onProgressUpdated(progressUpdate.progress)
    }

    private fun notifyError(progressListener: ProgressListener, error: Throwable) {
        // ChunkIterator wraps each exception thrown while a chunk is processed into a
        // ProgressException, and this cast depends on that.
        progressListener.onError(error as ProgressException)
    }

    private fun notifyCompleted(progressListener: ProgressListener) {
        progressListener.onCompleted()
    }

    protected abstract fun onStart()

    protected abstract fun createProgressListener(): ProgressListener
}
