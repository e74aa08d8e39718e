/*
 * A single picker row that shows a LanguageOption's name and, unless the row is disabled, passes
 * the option to onClickItem when tapped.
 */
package kr.co.lantadex.ui.expert.update.language

import android.content.Context
import android.view.LayoutInflater
import kr.co.lantadex.binding.StringPickerItemBinding
import kr.co.lantadex.data.entity.expert.LanguageOption
import kr.co.lantadex.ui.base.view.BaseView

class StringPickerItemView(context: Context)
    : BaseView(context) {


    private val binding = StringPickerItemBinding.inflate(LayoutInflater.from(context), this@StringPickerItemView, true)

    var onClickItem: ((LanguageOption) -> Unit)? = null

    fun bind(option: LanguageOption, isDisabled: Boolean) {
        with(binding) {
            txtItem.text = option.name
            // Disabled rows are dimmed to 30% opacity and their taps are dropped.
            txtItem.alpha = if (isDisabled) 0.3f else 1f
            // Setting the listener on each bind replaces the previous one, so a reused row only
            // reports its current option.
            this@StringPickerItemView.setOnClickListener { _ ->
                if (isDisabled) {
                    return@setOnClickListener
                }
                onClickItem?.invoke(option)
            }
        }
    }
}
