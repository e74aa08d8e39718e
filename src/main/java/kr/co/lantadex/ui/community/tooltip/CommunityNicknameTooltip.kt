/*
 * A custom view that inflates the nickname tooltip layout into itself and lets callers place its
 * tail arrow on the left or right of the box. setTailPosition copies the box root's current
 * constraints, changes only the arrow's horizontal bias and margin, and applies them back, so the
 * layout's other constraints stay as they are.
 */
package kr.co.lantadex.ui.community.tooltip

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.START
import kr.co.lantadex.R
import kr.co.lantadex.binding.CommunityNicknameTooltipBinding
import kr.co.lantadex.ui.base.view.BaseView

class CommunityNicknameTooltip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView(context, attrs, defStyle) {

    private val binding: CommunityNicknameTooltipBinding =
        CommunityNicknameTooltipBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTailPosition(gravity: Int, margin: Int) {
        val set = ConstraintSet()
        set.clone(binding.boxRoot)

        // Any gravity other than END, CENTER included, gets the START placement. For example,
        // (END, 16) sets bias 1.0 and pins the arrow to the right edge with a 16 px end margin.
        when (gravity) {
            Gravity.START -> {
                set.setHorizontalBias(R.id.img_arrow, 0.0f)
                set.setMargin(R.id.img_arrow, START, margin)
            }
            Gravity.END -> {
                set.setHorizontalBias(R.id.img_arrow, 1.0f)
                set.setMargin(R.id.img_arrow, END, margin)
            }
            else -> {
                set.setHorizontalBias(R.id.img_arrow, 0.0f)
                set.setMargin(R.id.img_arrow, START, margin)
            }
        }

        set.applyTo(binding.boxRoot)
    }
}
