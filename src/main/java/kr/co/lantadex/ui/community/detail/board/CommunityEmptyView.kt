/*
 * Empty-state view with a message, an optional icon above the text and a border that can be
 * toggled.
 */
package kr.co.lantadex.ui.community.detail.board

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import kr.co.lantadex.binding.CommunityEmptyBinding
import kr.co.lantadex.ui.base.view.BaseView

class CommunityEmptyView : BaseView {

    /**
     * Assigned in the three-argument constructor, which the other two constructors reach, so it is
     * always set after construction.
     */
    private var binding: CommunityEmptyBinding

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        // attachToParent is true, so the inflated layout is added as a child of this view.
        binding = CommunityEmptyBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setBorderVisibility(isVisible: Boolean) {
        // GONE removes the border from layout as well as hiding it.
        binding.border.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setMessage(message: String) {
        binding.txtMessage.text = message
    }

    fun setMessage(@StringRes resId: Int) {
        binding.txtMessage.setText(resId)
    }

    fun setIcon(@DrawableRes iconRes: Int) {
        // Places the drawable above the text and clears the other three sides, using the
        // drawable's intrinsic size.
        binding.txtMessage.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(context, iconRes),
                null,
                null
        )
    }
}
