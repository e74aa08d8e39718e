/*
 * A view that inflates its binding into itself and forwards taps on its add button to the Listener
 * given at construction. Taps reach the listener only after bind() has set the click handler.
 */
package kr.co.lantadex.ui.expert.settings.blacklist

import android.content.Context
import android.view.LayoutInflater
import kr.co.lantadex.binding.ExpertSearchBlacklistAddBinding
import kr.co.lantadex.ui.base.view.BaseView

class ExpertSearchBlacklistAddView : BaseView {

    interface Listener {
        fun onItemClick()
    }

    private val binding: ExpertSearchBlacklistAddBinding = ExpertSearchBlacklistAddBinding
            .inflate(LayoutInflater.from(context), this, true)

    private val listener: Listener

    constructor(context: Context, listener: Listener) : super(context) {
        this.listener = listener
    }

    fun bind() {
        binding.btnAdd.setOnClickListener { listener.onItemClick() }
    }
}
