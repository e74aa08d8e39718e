/*
 * Builds one context menu row by inflating its layout into itself and filling the text view from a
 * content value that holds the label and a color resource.
 */
package kr.co.lantadex.ui.common.view.component.menu

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import kr.co.lantadex.R
import kr.co.lantadex.binding.ContextMenuItemBinding
import kr.co.lantadex.ui.base.view.BaseView

/**
 * 컨텍스트 메뉴 아이템 뷰
 */
class ContextMenuItemView(context: Context, content: ContextMenuItemContent) : BaseView(context) {
    private val binding: ContextMenuItemBinding = ContextMenuItemBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        binding.txtContent.text = content.text
        binding.txtContent.setTextColor(
            ContextCompat.getColor(context, content.textColor)
        )
    }

    /**
     * textColor is a color resource id that ContextCompat resolves at init, not a packed ARGB
     * value, and it defaults to contents000.
     */
    data class ContextMenuItemContent(val text: String, @ColorRes val textColor: Int = R.color.contents000) {
        override fun toString(): String = "Content(text=$text, textColor=$textColor)"
    }
}
