/*
 * Drives the master card screen through three flows: loading a profile, deleting the master, and
 * re-uploading the master from a stored request card. Each Rx subscription goes into the shared
 * CompositeSubscription passed to BasePresenter. The delete and re-upload flows hide the view
 * before their work starts. On success they restore it with onView and show a toast, and errors go
 * to fail.
 */
package kr.co.lantadex.ui.cards.stack.detail.master

import com.lantadex.util.SubscriptionUtils

import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.entity.card.request.RequestCard
import kr.co.lantadex.data.entity.profile.Profile
import kr.co.lantadex.data.event.OriginalIdEvent
import kr.co.lantadex.data.helper.MasterCardHelper
import kr.co.lantadex.data.helper.profile.ProfileHelper
import kr.co.lantadex.data.helper.stack.RequestCardApiHelper
import kr.co.lantadex.data.helper.user.AccountHelper
import kr.co.lantadex.data.store.RequestCardStore
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.cards.request.RequestCardRemover
import kr.co.lantadex.ui.common.progress.ProgressResult
import kr.co.lantadex.util.toIdSet
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

class MasterCardPresenter(
	private val scheduler: SchedulerProvider,
	private val profileHelper: ProfileHelper,
	private val userHelper: AccountHelper,
	private val masterCardHelper: MasterCardHelper,
	private val requestCardHelper: RequestCardApiHelper,
	subscription: CompositeSubscription,
	private val masterView: MasterCardView)
	: BasePresenter(subscription, masterView) {

	interface MasterCardView : BasePresenter.BaseView2, DialogHost {
		fun refreshView()

		fun findOrLoadProfile(forceUpdate: Boolean)
		fun saveProfile(profile: Profile, id: Long)

		fun offDeleteMasterStack()

		fun goToChangeMaster()
	}

	/**
	 * Whether the profile is found, null or fails to load, the view ends with
	 * findOrLoadProfile(false). Only a non-null profile is saved first.
	 */
	fun loadProfile(id: Long) {
		val subscription = profileHelper.get(id)
			.subscribe(
				{ onProfileLoaded(id, it) },
				{ onProfileLoadFailed(it) })

		SubscriptionUtils.add(subscription, this.subscription)
	}

	private fun onProfileLoaded(id: Long, profile: Profile?) {
		if (profile != null) {
			masterView.saveProfile(profile, id)
			masterView.findOrLoadProfile(false)
		} else {
			masterView.findOrLoadProfile(false)
		}
	}

	private fun onProfileLoadFailed(t: Throwable) {
		t.printStackTrace()
		masterView.findOrLoadProfile(false)
	}

	/**
	 * The delete option is turned off before the request is made, so it is hidden even if the
	 * request later fails.
	 */
	fun deleteMaster(id: Long) {
		masterView.offDeleteMasterStack()
		val raw = userHelper.deleteMaster(id)

		val subscription = raw
			.toNetworkObservable(scheduler)
			.subscribe({ onMasterDeleted(it) }, ::fail)

		SubscriptionUtils.add(subscription, this.subscription)
	}

	/**
	 * The returned flag is ignored, so false also shows the completion toast.
	 */
	private fun onMasterDeleted(deleted: Boolean) {
		masterView.onView()
		masterView.showToast(R.string.master_card_delete_complete)
	}

	/** 요청 카드에서 다시 업데이트 된 내용을 반영한다 */
	fun handleRequestCardEvent(event: OriginalIdEvent) {
		// Nothing happens unless a request card is stored and its id matches the event's original
		// id.
		val card = RequestCardStore.get().requestCard ?: return

		// 조회 카드가 아니면 패스
		if (card.id != event.originalId) return

		// 해당 카드를 이용하여 재업로드한다!
		reuploadMaster(card, event)
	}

	/**
	 * Steps run in sequence: the old card is removed, and only after that callable emits is the
	 * new card built and uploaded. The view stays off until onMasterUpdated, or until fail on an
	 * error.
	 */
	fun reuploadMaster(
		oldCard: RequestCard,
		event: OriginalIdEvent
	) {
		masterView.offView()

		val requestCardRemover = RequestCardRemover(
			requestCardHelper,
			masterView,
			createRemoveListener())

		// fromCallable defers the removal until subscription. The flatMap ignores its result.
		val raw = Observable.fromCallable { removeOldCard(requestCardRemover, oldCard) }
		val subscription = raw
			.toNetworkObservable(scheduler)
			// 새로 업로드할 카드 작업
			.flatMap { uploadNewMaster(oldCard, event) }
			.subscribe({ onMasterUpdated(it) }, ::fail)

		SubscriptionUtils.add(subscription, this.subscription)
	}

	private fun removeOldCard(
		remover: RequestCardRemover,
		oldCard: RequestCard
	) {
		val usedIds = listOf(oldCard.id)
		remover.removeRequests(usedIds)
	}

	private fun uploadNewMaster(
		oldCard: RequestCard,
		event: OriginalIdEvent
	): Observable<RequestCard> {
		val books = oldCard.books
		// The new card carries the set of book ids from the old card's books. The event fills in
		// the rest before the card is logged and sent.
		val bookIds = books.toIdSet()

		val card = RequestCard.newUploadInstance(bookIds)
		event.populate(card)
		event.createLogger(card).send()

		return masterCardHelper.request(card)
	}

	/**
	 * The returned card is not used. The view is only refreshed.
	 */
	private fun onMasterUpdated(card: RequestCard) {
		masterView.onView()
		masterView.showToast(R.string.master_card_update_complete)

		masterView.refreshView()
	}

	/**
	 * Chunked and single-pass progress both simply refresh the view.
	 */
	private fun createRemoveListener(): RequestCardRemover.RemoveListener {
		return object : RequestCardRemover.RemoveListener {
			override fun onProcessingByChunkCompleted(it: ProgressResult) {
				masterView.refreshView()
			}

			override fun onProcessingOnceCompleted(it: ProgressResult) {
				masterView.refreshView()
			}
		}
	}
}
