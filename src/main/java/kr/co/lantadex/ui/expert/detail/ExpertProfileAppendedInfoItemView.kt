/*
 * Renders one appended-info entry as text. The value is passed through a highlight helper using
 * the secondary100 color, and link movement is enabled so that clickable spans in the text respond
 * to taps.
 */
package kr.co.lantadex.ui.expert.detail

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertProfileAppendedInfoItemBinding
import kr.co.lantadex.data.entity.expert.AppendedInfo
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.util.text.SpannableUtils

class ExpertProfileAppendedInfoItemView(context: Context) : BaseView(context) {
    private val binding: ExpertProfileAppendedInfoItemBinding =
        ExpertProfileAppendedInfoItemBinding.inflate(LayoutInflater.from(context), this, true)


    fun bind(appendedInfo: AppendedInfo) {
        binding.txtContent.text = SpannableUtils.getHighlightExtraText(
            context, R.color.secondary100,
            SpannableString(appendedInfo.value)
        )

        // Without this movement method, clickable spans in the text would not react to taps.
        binding.txtContent.movementMethod = LinkMovementMethod.getInstance()
    }
}
