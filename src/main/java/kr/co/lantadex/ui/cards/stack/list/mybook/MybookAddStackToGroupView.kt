/*
 * Shows or hides the add-stack-to-group prompt row by toggling the visibility of its inflated
 * root.
 */
package kr.co.lantadex.ui.cards.stack.list.mybook

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import kr.co.lantadex.binding.MybookAddStackToGroupBinding
import kr.co.lantadex.ui.base.view.BaseView

class MybookAddStackToGroupView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr) {

    private val binding = MybookAddStackToGroupBinding.inflate(LayoutInflater.from(context), this, true)

    fun show(visible: Boolean) {
        // Hiding uses GONE rather than INVISIBLE, so the row takes no space in the layout.
        binding.boxRoot.visibility = if (visible) VISIBLE else GONE
    }

}
