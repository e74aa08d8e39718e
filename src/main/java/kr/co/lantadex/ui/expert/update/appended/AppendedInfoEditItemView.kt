/*
 * Shows one editable row bound to a single AppendedInfo. It displays the entry's value and a hint
 * chosen by category, and forwards every text change to whatever InfoEditListener is set at that
 * moment.
 */
package kr.co.lantadex.ui.expert.update.appended

import android.view.LayoutInflater
import butterknife.ButterKnife
import kr.co.lantadex.R
import kr.co.lantadex.binding.AppendedInfoEditItemBinding
import kr.co.lantadex.data.entity.expert.AppendedInfo
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.view.BaseItemView
import kr.co.lantadex.util.ResourceUtil

class AppendedInfoEditItemView(env: DialogHost) : BaseItemView<AppendedInfo>(env) {
    private val binding: AppendedInfoEditItemBinding =
        AppendedInfoEditItemBinding.inflate(LayoutInflater.from(context), this, true)
    var onInfoEditListener: InfoEditListener? = null
    /**
     * Kept so the activity can find the row that holds a given entry.
     */
    var appendedInfo: AppendedInfo? = null

    init {
        ButterKnife.bind(this, binding.root)
    }

    fun bind(appendedInfo: AppendedInfo) {
        setItem(appendedInfo)
        this.appendedInfo = appendedInfo
        // A null value is shown as empty text.
        binding.inputAppendedInfo.text = appendedInfo.value ?: ""
        binding.inputAppendedInfo.placeholder = hintForCategory(appendedInfo.category)
        // The listener is looked up when the text changes, not when bind runs, so a listener
        // assigned after bind still receives the edits.
        binding.inputAppendedInfo.doAfterTextChanged {
            onInfoEditListener?.onTextChanged(it)
        }
    }

    /**
     * Categories other than the three known ones get an empty hint.
     */
    private fun hintForCategory(category: String?): String {
        return when (category) {
            AppendedInfo.CATEGORY_ROLE -> ResourceUtil.getString(R.string.expert_hint_role)
            AppendedInfo.CATEGORY_CERTIFICATE -> ResourceUtil.getString(R.string.expert_hint_certificate)
            AppendedInfo.CATEGORY_URL -> ResourceUtil.getString(R.string.expert_hint_blog)
            else -> ""
        }
    }

    fun showKeyboard() {
        binding.inputAppendedInfo.showKeyboard()
    }

    interface InfoEditListener {
        fun onTextChanged(text: String?)
        fun onClickDelete(appendedInfo: AppendedInfo)
    }
}
