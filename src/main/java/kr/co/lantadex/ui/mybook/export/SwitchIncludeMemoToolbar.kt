/*
 * A toolbar row holding a titled toggle for including memos, whose state is read through
 * isIncludeMemo. init sets the title from a string resource and makes the right side a Toggle.
 */
package kr.co.lantadex.ui.mybook.export

import android.content.Context
import android.view.LayoutInflater

import com.dranotra.designsystem.component.listmenu.ListMenuItem

import kr.co.lantadex.R
import kr.co.lantadex.binding.SwitchIncludeMemoToolbarBinding
import kr.co.lantadex.ui.base.view.BaseView

class SwitchIncludeMemoToolbar(context: Context) : BaseView(context) {

    private val binding: SwitchIncludeMemoToolbarBinding =
        SwitchIncludeMemoToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.rdsIncludeMemo.apply {
            leftArgument = ListMenuItem.LeftArgument.Title(context.getString(R.string.sharebook_include_memo))
            rightArgument = ListMenuItem.RightArgument.Toggle()
        }

    }

    /**
     * Reads the toggle on each access and gives false if the right argument is no longer a Toggle.
     */
    val isIncludeMemo
        get() = when (val rightArgument = binding.rdsIncludeMemo.rightArgument) {
            is ListMenuItem.RightArgument.Toggle -> rightArgument.checked
            else -> false
        }

}
