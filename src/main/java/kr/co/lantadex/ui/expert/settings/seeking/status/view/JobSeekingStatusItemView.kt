/*
 * A single status row built from an inflated layout. bind stores the item and shows its check
 * state, label and guide text, and a tap on the row box reports the stored item to the listener.
 */
package kr.co.lantadex.ui.expert.settings.seeking.status.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import kr.co.lantadex.binding.ExpertJobSeekingStatusItemBinding
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.expert.settings.seeking.status.presenter.JobSeekingStatusItem

@SuppressLint("ViewConstructor")
class JobSeekingStatusItemView(
        context: Context,
        private val itemListener: ItemClickListener
) : BaseView(context) {

    private val binding: ExpertJobSeekingStatusItemBinding =
        ExpertJobSeekingStatusItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set by bind and read by the click handler at tap time, so bind must run before the row can
     * be tapped.
     */
    private lateinit var item: JobSeekingStatusItem

    init {
        setupListeners()
    }

    fun bind(item: JobSeekingStatusItem) = binding.run {
        this@JobSeekingStatusItemView.item = item
        checkSeekingStatus.setCheckedSilently(item.isChecked)
        txtSeekingStatus.setText(item.text)
        txtGuide.setText(item.guideText)
    }

    private fun setupListeners() {
        binding.run {
            // Disabled so the box is the only tap target, and the check mark shows only what bind
            // sets.
            checkSeekingStatus.isEnabled = false
            boxJobSeekingStatus.setOnClickListener { itemListener.onClickItem(item) }
        }
    }

    interface ItemClickListener {
        fun onClickItem(item: JobSeekingStatusItem)
    }
}
