/*
 * Inflates a single row layout into itself and shows an icon and a title, both given as resource
 * ids.
 */
package kr.co.lantadex.ui.base.view

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kr.co.lantadex.binding.BaseCheckBottomSheetItemBinding

class BaseCheckBottomSheetItemView(context: Context) : BaseView(context) {
    val binding: BaseCheckBottomSheetItemBinding =
        BaseCheckBottomSheetItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(@DrawableRes icon: Int, @StringRes title: Int) {
        binding.imgIcon.setImageResource(icon)
        // getText keeps any styling from the string resource, which getString would drop.
        binding.txtTitle.text = resources.getText(title)
    }
}
