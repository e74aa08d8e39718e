/*
 * Starts memo processing for a list of card ids. When either completion callback fires, it returns
 * the memo to the caller as an activity result and asks the view to finish. It keeps the last
 * requested memo so that callbacks running later can put it in the result.
 */
package kr.co.lantadex.ui.memo.request

import android.app.Activity
import android.content.Intent
import kr.co.lantadex.data.helper.stack.RequestCardApiHelper
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.common.progress.ProgressResult
import kr.co.lantadex.ui.memo.request.RequestCardMemoProcessor.RequestCardMemoArgument
import kr.co.lantadex.ui.memo.request.RequestCardMemoProcessor.RequestCardMemoProcessorListener

class RequestCardMemoPresenter(
    private val view: RequestCardMemoView
) {
    private val repo = RequestCardApiHelper.INSTANCE
    /**
     * repo must be declared above this line because property initializers run in order; the
     * listener reads memo only when a callback fires.
     */
    private val processor = RequestCardMemoProcessor(repo, view, createProcessorListener())
    private var memo: String = ""

    fun addOrRemoveMemo(cardIds: List<Long>, memo: String) {
        // Stored before processing starts, so the result carries the memo that was requested.
        this.memo = memo
        val argument = RequestCardMemoArgument(cardIds, memo)
        processor.startProcessing(argument)
    }

    private fun createProcessorListener(): RequestCardMemoProcessorListener {
        return object : RequestCardMemoProcessorListener {
            override fun onProcessingByChunkCompleted(result: ProgressResult) {
                notifyResultAndFinish()
            }

            override fun onProcessingOnceCompleted(result: ProgressResult) {
                notifyResultAndFinish()
            }
        }
    }

    private fun notifyResultAndFinish() {
        Intent()
            .putExtra(RequestCardMemoActivity.MEMO_KEY, memo)
            .also {
                // When activity() is null no result is set, but onFinish is still called.
                view.activity()?.setResult(Activity.RESULT_OK, it)
            }
        view.onFinish()
    }

    interface RequestCardMemoView : BasePresenter.BaseView2, DialogHost
}
