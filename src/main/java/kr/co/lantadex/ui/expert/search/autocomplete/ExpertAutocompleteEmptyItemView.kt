/*
 * Draws the direct-input row as a guide text plus the keyword inside a formatted, underlined
 * label, and makes the whole row clickable.
 */
package kr.co.lantadex.ui.expert.search.autocomplete

import android.content.Context
import android.view.LayoutInflater

import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertAutocompleteEmptyItemBinding
import kr.co.lantadex.ui.base.view.BaseView

class ExpertAutocompleteEmptyItemView(context: Context) : BaseView(context) {

    private val binding = ExpertAutocompleteEmptyItemBinding.inflate(LayoutInflater.from(context), this, true)

    private val maxInputLength = 14

    /**
     * A null keyword returns before anything is set, so the row keeps its previous texts and
     * listener. Only the label is shortened: a 20-character keyword shows its first 14 characters
     * plus "...", while a click still passes the full keyword.
     */
    fun bind(guide: String, keyword: String?, listener: EmptyItemClickListener) {
        if (keyword == null) {
            return
        }
        binding.boxRoot.setOnClickListener { listener.onClick(keyword) }
        binding.txtGuide.setText(guide)
        val shortKeyword = if (keyword.length > maxInputLength) keyword.substring(0, maxInputLength) + "..." else keyword
        binding.txtInput.setText(String.format(context.getString(R.string.expert_search_input_directly), shortKeyword))
        binding.txtInput.paint.isUnderlineText = true
    }

    interface EmptyItemClickListener {
        fun onClick(keyword: String)
    }
}
