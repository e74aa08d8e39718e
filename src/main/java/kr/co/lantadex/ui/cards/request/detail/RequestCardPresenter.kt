/*
 * Drives the request card detail screen. It can load a card by id, delete it, or replace it by
 * uploading a new card and then removing the old one, and it reports each outcome to
 * RequestCardView. Every operation first calls offView. Success paths call onView again, and
 * failures go to the base presenter's fail. Load and upload subscriptions are kept in the base
 * class's subscriptions. Deletion is handed to RequestCardRemover with a listener that ends in
 * onRequestCardDeleted. Master cards are sent through MasterCardHelper, and other cards through
 * RequestCardApiHelper.
 */
package kr.co.lantadex.ui.cards.request.detail

import kr.co.lantadex.R
import kr.co.lantadex.data.entity.card.request.RequestCard
import kr.co.lantadex.data.event.OriginalIdEvent
import kr.co.lantadex.data.helper.MasterCardHelper
import kr.co.lantadex.data.helper.stack.RequestCardApiHelper
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.cards.request.RequestCardRemover
import kr.co.lantadex.ui.common.progress.ProgressResult
import kr.co.lantadex.util.IdentifiableUtils
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class RequestCardPresenter(private val view: RequestCardView) :
        BasePresenter(view.subscription(), view) {

    private val requestCardHelper = RequestCardApiHelper.INSTANCE
    private val remoteHelper = MasterCardHelper.INSTANCE

    fun list(requestCardId: List<Long>) {
        view.offView()

        subscriptions.add(requestCardHelper.list(requestCardId).subscribe(
                { onListLoaded(it) }, { onListFailed(it) }))
    }

    private fun onListLoaded(cards: List<RequestCard>) {
        view.onView()

        // Only the first returned card is shown, even when several ids were requested. An empty
        // list means the card no longer exists, so the screen is told that it was deleted.
        if (cards.isNotEmpty()) {
            view.refresh(cards[0])
        } else {
            view.showToast(R.string.stack_not_exist)
            view.onRequestCardDeleted()
        }
    }

    private fun onListFailed(error: Throwable) {
        fail(error)
    }

    fun delete(requestCard: RequestCard) {
        view.offView()

        RequestCardRemover(requestCardHelper, view, createDeleteCallback())
                .startProcessing(RequestCardRemover.RemoveArgument(listOf(requestCard.id)))
    }

    fun uploadImage(oldCard: RequestCard, event: OriginalIdEvent, isMaster: Boolean) {
        view.offView()

        // The remover gets the same delete listener that delete uses, so removing the old card
        // after the upload reports through the same callbacks.
        val remover = RequestCardRemover(requestCardHelper, view, createDeleteCallback())

        // The upload runs first. Only after it succeeds is the old card removed on the io
        // thread. An error from either step goes to onUploadFailed.
        subscriptions.add(Observable.just(Unit)
                .flatMap { uploadCard(oldCard, event, isMaster, it) }
                .observeOn(Schedulers.io())
                .doOnNext { removeCard(remover, oldCard) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onUploadCompleted(isMaster, it) }, { onUploadFailed(it) }))
    }

    private fun removeCard(remover: RequestCardRemover, oldCard: RequestCard) {
        // Runs synchronously inside doOnNext, so a thrown exception ends the chain with an
        // error.
        remover.removeRequests(listOf(oldCard.id))
    }

    private fun uploadCard(oldCard: RequestCard, event: OriginalIdEvent, isMaster: Boolean, unit: Unit): Observable<RequestCard>? {
        // The new card starts with the same set of book ids as the old one. The event then fills
        // in its other fields and sends a log before the request is made.
        val card = RequestCard.newUploadInstance(IdentifiableUtils.toIdSet(oldCard.books))

        event.populate(card)
        event.createLogger(card)
                .send()

        return if (isMaster) {
            remoteHelper.request(card)
        } else {
            requestCardHelper.request(card, true)
        }
    }

    private fun onUploadCompleted(isMaster: Boolean, card: RequestCard?) {
        view.onView()

        // A master update closes the screen. A general update stays on the screen and refreshes it
        // with the card that the upload returned.
        if (isMaster) {
            view.showToast(R.string.master_card_update_complete)
            view.onRequestCardDeleted()
        } else {
            view.showToast(R.string.card_modify_complete)
            view.refresh(card!!)
        }
    }

    private fun onUploadFailed(error: Throwable) {
        fail(error)
    }

    private fun createDeleteCallback() = object : RequestCardRemover.RemoveListener {
        override fun onProcessingOnceCompleted(result: ProgressResult) {
            view.showToast(R.string.master_card_delete_complete)
            view.onRequestCardDeleted()
        }

        // Unlike the single-pass completion, chunked completion closes the screen without showing
        // a toast.
        override fun onProcessingByChunkCompleted(result: ProgressResult) {
            view.onRequestCardDeleted()
        }
    }

    fun sync() {
        remoteHelper.sync()
    }

    interface RequestCardView : BasePresenter.BaseView2, DialogHost {

        fun refresh(card: RequestCard)

        fun onRequestCardDeleted()
    }


}
