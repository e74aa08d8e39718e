/*
 * Runs a ProgressTask without a dialog. The view is switched off while chunks are processed and
 * switched back on when the run succeeds or fails. Each callback is forwarded to the caller's
 * listener.
 */
package kr.co.lantadex.ui.common.progress.task

import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.common.progress.core.ChunkedEntityIterable
import kr.co.lantadex.ui.common.progress.core.ProgressException
import kr.co.lantadex.ui.common.progress.core.ProgressListener

class ListenerProgressTask(iterator: ChunkedEntityIterable,
                           environment: DialogHost,
                           private val progressListener: ProgressListener,
                           private val onExecutionCompleted: () -> Unit) : ProgressTask(iterator, environment) {

    private val view: BasePresenter.BaseView2 = environment.view()

    override fun onStart() {
        view.offView()
    }

    override fun createProgressListener(): ProgressListener {
        return object: ProgressListener {
            override fun onProgressUpdated(progress: Int) {
                progressListener.onProgressUpdated(progress)
            }

            override fun onCompleted() {
                // The view is restored before the listener and the completion callback run, so
                // both see it enabled.
                view.onView()
                progressListener.onCompleted()
                // Only a successful run reaches the owner's completion callback; after an error
                // the owner hears only through onError.
                onExecutionCompleted()
            }

            override fun onError(e: ProgressException) {
                view.onView()
                progressListener.onError(e)
            }
        }
    }
}
