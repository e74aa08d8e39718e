/*
 * Dialog with three buttons: rescan, show request card, and close. Each click forwards to the
 * parent fragment when that fragment implements DialogListener, then dismisses the dialog. The
 * view binding exists only between onCreateView and onDestroyView.
 */
package kr.co.lantadex.ui.cards.stack.detail.master

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import kr.co.lantadex.binding.MasterReplaceRequestCardBinding
import kr.co.lantadex.ui.base.BaseDialog

class MasterReplaceRequestCardDialog : BaseDialog() {

	private var binding: MasterReplaceRequestCardBinding? = null
	/**
	 * The `!!` throws if the binding is read before onCreateView or after onDestroyView.
	 */
	private fun getBinding() = binding!!

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = MasterReplaceRequestCardBinding.inflate(inflater, container, false)
		return getBinding().root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Listeners are bound here because the binding has been set by onCreateView.
		bindClickListeners()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// The binding is dropped so the dialog holds no reference to the destroyed view.
		binding = null
	}

	private fun onRescanClicked(view: View) {
		notifyRescan()
	}

	private fun onShowRequestCardClicked(view: View) {
		notifyShowRequestCard()
	}

	private fun onCloseClicked(view: View) {
		notifyClose()
	}

	private fun bindClickListeners() {
		with (getBinding()) {
			// Function references fit View.OnClickListener; the clicked View argument is unused.
			btnRescan.setOnClickListener(::onRescanClicked)
			btnShowRequestCard.setOnClickListener(::onShowRequestCardClicked)
			btnClose.setOnClickListener(::onCloseClicked)
		}
	}

	private fun notifyRescan() {
		// If parentFragment is missing or is not a DialogListener, the click only dismisses.
		val host = parentFragment as? DialogListener
		host?.onClickRescanFromReplaceRequestCardDialog()
		dismiss()
	}

	private fun notifyShowRequestCard() {
		// The host callback runs before dismiss, while the dialog is still attached.
		val host = parentFragment as? DialogListener
		host?.onClickShowRequestCardFromReplaceRequestCardDialog()
		dismiss()
	}

	private fun notifyClose() {
		val host = parentFragment as? DialogListener
		host?.onClickCloseFromReplaceRequestCardDialog()
		dismiss()
	}

	/**
	 * To receive these clicks, the dialog's parent fragment implements this interface.
	 */
	interface DialogListener {
		/** 마스터 카드 화면의 표지 새로스캔 클릭 이벤트 */
		fun onClickRescanFromReplaceRequestCardDialog()

		/** 마스터 카드 화면의 조회 클릭 이벤트 */
		fun onClickShowRequestCardFromReplaceRequestCardDialog()

		/** 마스터 카드 화면의 닫기 클릭 이벤트 */
		fun onClickCloseFromReplaceRequestCardDialog()
	}
}
