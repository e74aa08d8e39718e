package kr.co.lantadex.ui.cards.stack.detail.master

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kr.co.lantadex.R
import kr.co.lantadex.binding.DialogProgressBinding
import kr.co.lantadex.ui.base.BaseDialog

/**
 * Shown while the master card is being deleted. It cannot be closed by the user; the screen that
 * opened it dismisses it when the deletion ends.
 */
class MasterStackDeleteDialog : BaseDialog() {

	private var binding: DialogProgressBinding? = null

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = DialogProgressBinding.inflate(inflater, container, false)
		return binding!!.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding?.run {
			txtProgressTitle.setText(R.string.master_card_delete)
			txtProgressDescription.visibility = View.GONE
			// The deletion reports no progress, so the bar only shows that work is going on.
			progressBar.isIndeterminate = true
			viewProgress.visibility = View.VISIBLE
			viewError.visibility = View.GONE
			viewCompleted.visibility = View.GONE
		}
		isCancelable = false
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}
}
