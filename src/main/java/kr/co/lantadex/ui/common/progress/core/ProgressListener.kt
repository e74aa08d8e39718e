/*
 * Receives a run's progress percent, its failure and its completion; ProgressTask calls these on
 * the main thread.
 */
package kr.co.lantadex.ui.common.progress.core

interface ProgressListener {

    fun onProgressUpdated(progress: Int)

    fun onError(e: ProgressException)

    fun onCompleted()

    companion object {
        // No-op listener for callers that need no callbacks.
        val EMPTY: ProgressListener = object: ProgressListener {
            override fun onProgressUpdated(progress: Int) = Unit
            override fun onCompleted() = Unit
            override fun onError(e: ProgressException) = Unit
        }
    }
}
