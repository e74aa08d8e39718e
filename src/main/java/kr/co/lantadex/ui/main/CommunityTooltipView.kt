/*
 * Custom view that inflates the community tooltip layout into itself when it is built, and lets a
 * caller set the tooltip's text and click handler through bind.
 */
package kr.co.lantadex.ui.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import kr.co.lantadex.binding.CommunityTooltipBinding
import kr.co.lantadex.ui.base.view.BaseView

class CommunityTooltipView : BaseView {
    private val binding: CommunityTooltipBinding =
        CommunityTooltipBinding.inflate(LayoutInflater.from(context), this, true)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * The listener is attached to the text view, not to this view itself.
     */
    fun bind(message: String, onClickListener: View.OnClickListener) {
        binding.txtTooltip.text = message
        binding.txtTooltip.setOnClickListener(onClickListener)
    }
}
