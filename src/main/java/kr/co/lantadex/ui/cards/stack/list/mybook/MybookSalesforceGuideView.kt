/*
 * Wraps the salesforce guide layout. The show method switches its root between VISIBLE and GONE,
 * so a hidden guide takes no layout space.
 */
package kr.co.lantadex.ui.cards.stack.list.mybook

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import kr.co.lantadex.binding.MybookSalesforceGuideBinding
import kr.co.lantadex.ui.base.view.BaseView

class MybookSalesforceGuideView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr) {

    private val binding = MybookSalesforceGuideBinding.inflate(LayoutInflater.from(context), this, true)

    fun show(visible: Boolean) {
        binding.root.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
