/*
 * Draws one suggestion row. When a keyword is present, the name is rendered by
 * getHighlightSearchText with the keyword highlighted in the secondary100 color; otherwise the
 * plain name is shown. A click reports the whole AutocompleteData to the listener.
 */
package kr.co.lantadex.ui.expert.search.autocomplete

import android.content.Context
import android.view.LayoutInflater

import kr.co.lantadex.R
import kr.co.lantadex.data.entity.expert.AutocompleteData
import kr.co.lantadex.binding.ExpertAutocompleteItemBinding
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.util.text.getHighlightSearchText

class ExpertAutocompleteItemView(context: Context) : BaseView(context) {

    private val binding = ExpertAutocompleteItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(result: AutocompleteData, keyword: String, listener: ItemClickListener) {
        binding.boxRoot.setOnClickListener { listener.onClick(result) }
        // A null name becomes an empty string before highlighting.
        if (keyword.isNotEmpty()) {
            binding.txtResult.setText(getHighlightSearchText(result.name.orEmpty(), keyword, R.color.secondary100))
        } else {
            binding.txtResult.setText(result.name)
        }
    }

    interface ItemClickListener {
        fun onClick(data: AutocompleteData)
    }
}
