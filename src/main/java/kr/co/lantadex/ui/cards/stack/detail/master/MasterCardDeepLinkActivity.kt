/*
 * Hosts a frame layout and fills it with a fragment chosen from stored master-stack and
 * request-card state. Each emission of the master card sync stream re-runs that choice and
 * replaces the fragment. The subscription goes into the base activity's shared subscriptions.
 */
package kr.co.lantadex.ui.cards.stack.detail.master

import android.os.Bundle

import javax.inject.Inject

import kr.co.lantadex.R
import kr.co.lantadex.data.helper.MasterCardHelper
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.data.store.RequestCardStore
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.cards.request.detail.RequestCardFragment

class MasterCardDeepLinkActivity : BaseActivity() {

	@Inject lateinit var masterCardHelper: MasterCardHelper

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(
			R.layout.activity_frame)

		// Every emission, true or false, rebuilds the fragment. An error is only printed, so no
		// fragment is set for it.
		val masterCardHelperSubscription =
				masterCardHelper.syncObservable().subscribe({ onSyncChanged(it) }, { logError(it) })
		subscriptions.add(masterCardHelperSubscription)
	}

	private fun onSyncChanged(isSynced: Boolean) {
		// The sync flag is ignored. The choice rests only on what StackService and
		// RequestCardStore hold at this moment.
		setFragment(createFragment())
	}

	private fun logError(throwable: Throwable) {
		throwable.printStackTrace()
	}

	/**
	 * Order of checks: a main card (weak data gives the empty screen), then a stored request card,
	 * then the empty screen. A null stack counts as having no main card.
	 */
	private fun createFragment(): BaseFragment {
		val stack = StackService.getMaster()
		val requestCard = RequestCardStore.get().getRequestCard()

		val mainCard = stack?.mainCard
		when {
			mainCard != null ->
				when {
					// 비어있는 마스터 카드라면 미스매칭
					mainCard.isWeakData -> return MasterEmptyFragment()

					// 정상적인 정보가 있다면 정상처리
					else -> return MasterCardFragment()
				}

			// Sync 받지 못했지만 요청카드가 있다면 거기서 보여주기
			requestCard != null -> return RequestCardFragment.newInstance(requestCard.id, null)
		}

		// 스택이나 메인카드가 잡히지 않는 상태면 미스매칭 화면 보여주기
		return MasterEmptyFragment()
	}

}
