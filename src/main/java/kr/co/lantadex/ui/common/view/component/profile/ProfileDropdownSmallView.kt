/*
 * Read-only dropdown field that shows either a chosen value or, when none is set, the inherited
 * hint as grey placeholder text, with an arrow icon shown only while enabled. The empty flag
 * separates the placeholder from a real value, so getText never returns the hint. Construction
 * ends in setText(null), so the field starts in the placeholder state.
 */
package kr.co.lantadex.ui.common.view.component.profile

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import kr.co.lantadex.R
import kr.co.lantadex.binding.ProfileDropdownSmallBinding
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.text.StringUtils

class ProfileDropdownSmallView : ProfileInputView {

    /** BINDING ------------------------------------------------------------------------------- */

    private val binding = ProfileDropdownSmallBinding.inflate(LayoutInflater.from(context), this, true)

    /** DATA ---------------------------------------------------------------------------------- */

    private var empty = false

    /** CONSTRUCTOR --------------------------------------------------------------------------- */

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        setupViews()
    }

    /** UI ------------------------------------------------------------------------------------ */

    private fun setupViews() {
        // Label text
        if (StringUtils.isEmpty(label)) binding.txtLabel.visibility = View.GONE
        else {
            binding.txtLabel.visibility = View.VISIBLE
            binding.txtLabel.text = label
        }

        applyMaxLines()
        // Puts the field into the placeholder state and notifies onTextChangeListener with null.
        setText(null)

        // Essential View
        if (necessary) {
            binding.txtLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_essential, 0)
            binding.txtLabel.compoundDrawablePadding = ResourceUtil.getDimension(R.dimen.small).toInt()
        }
    }

    /**
     * With maxLines of zero or less the layout's own settings stay; otherwise the shown value is
     * ellipsized at the end.
     */
    private fun applyMaxLines() {
        if (maxLines <= 0) return
        binding.txtInput.maxLines = maxLines
        binding.txtInput.ellipsize = TextUtils.TruncateAt.END
    }

    /** DATA ---------------------------------------------------------------------------------- */

    override fun getText(): String? {
        // Returns null in the placeholder state, so the hint shown in txtInput is never reported
        // as a value.
        return if (empty) null else binding.txtInput.text?.toString()
    }

    /**
     * Null and empty both show the hint in contents200 and set empty. The listener still receives
     * the original argument, so setText("") reports "" while getText() returns null.
     */
    override fun setText(text: String?) {
        if (text.isNullOrEmpty()) {
            empty = true
            binding.txtInput.text = hint
            binding.txtInput.setTextColor(ContextCompat.getColor(mContext, R.color.contents200))
        } else {
            empty = false
            binding.txtInput.text = text
            binding.txtInput.setTextColor(ContextCompat.getColor(mContext, R.color.contents000))
        }

        onTextChangeListener?.onTextChanged(text)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // When disabled the arrow is hidden, not greyed, and the shown text is left as it is.
        binding.imgArrow.visibility = if (enabled) View.VISIBLE else View.GONE
    }
}
