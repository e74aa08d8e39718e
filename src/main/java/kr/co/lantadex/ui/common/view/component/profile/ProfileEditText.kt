/*
 * Combines a label, an input layout and a DataInputProfileView into one profile text field,
 * configured from attributes that the ProfileInputView constructor has already read before
 * setupViews runs. The label's color follows error, focus and press state. Each edit clears the
 * shown error and passes the new text to the registered listener.
 */
package kr.co.lantadex.ui.common.view.component.profile

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import kr.co.lantadex.R
import kr.co.lantadex.binding.ProfileEditTextBinding
import kr.co.lantadex.ui.common.view.component.DataInputProfileView
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.text.StringUtils

class ProfileEditText : ProfileInputView {
    private lateinit var binding: ProfileEditTextBinding
    /**
     * Set by setError and read by updateLabelColor; true while a non-empty error message is shown.
     */
    private var hasError: Boolean = false

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = ProfileEditTextBinding.inflate(LayoutInflater.from(context), this, true)
        setupViews()
    }

    private fun setupViews() {
        binding.viewInput.setInputLayout(binding.inputLayout)
        setLabelText(label)
        binding.viewInput.empty()
        setHintText(hint)
        applyMaxLines()
        // The focus flag passed in is ignored; updateLabelColor reads the view's current focus and
        // press state itself.
        binding.viewInput.setOnFocusChangeListener { _: View?, _: Boolean -> updateLabelColor() }
        binding.viewInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every text change clears the error, which also returns the label from the error
                // color to its focus-based color.
                setError("")
                if (onTextChangeListener != null) onTextChangeListener!!.onTextChanged(s?.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        setLengthFilter(maxLength)

        updateLabelColor()

        // Fields marked necessary get the essential icon at the end of the label, spaced by the
        // small dimension.
        if (necessary) {
            binding.txtLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_essential, 0)
            binding.txtLabel.setCompoundDrawablePadding(ResourceUtil.getDimension(R.dimen.small).toInt())
        }
    }

    /**
     * Replaces the input's filters with a single LengthFilter; a maxLength of 0 (the attribute
     * default) or less leaves the filters untouched.
     */
    private fun setLengthFilter(maxLength: Int) {
        if (maxLength > 0)
            binding.viewInput.setFilters(arrayOf(InputFilter.LengthFilter(maxLength)))
    }

    private fun setLabelText(text: String) {
        label = text
        // An empty label hides the label view rather than leaving blank space.
        if (StringUtils.isEmpty(text)) binding.txtLabel.visibility = View.GONE
        else {
            binding.txtLabel.visibility = View.VISIBLE
            binding.txtLabel.text = text
        }
    }

    private fun applyMaxLines() {
        // A maxLines of 0 keeps the widget's default; a positive value caps the lines and ends
        // overflowing text with an ellipsis.
        if (maxLines > 0) {
            binding.viewInput.maxLines = maxLines
            binding.viewInput.ellipsize = TextUtils.TruncateAt.END
        }
    }

    fun setHintText(hint: String) {
        this.hint = hint
        binding.viewInput.hint = hint
    }

    /**
     * Passing an empty string removes the error: hasError becomes false and the label returns to
     * its normal color.
     */
    fun setError(error: String) {
        hasError = !StringUtils.isEmpty(error)
        updateLabelColor()
        binding.inputLayout.error = error
    }

    override fun setText(text: String?) {
        binding.viewInput.setText(text, true)
    }

    override fun getText(): String? {
        return binding.viewInput.text?.toString()
    }

    fun removeSpace() {
        binding.viewInput.removeSpace()
    }

    val inputView: DataInputProfileView
        get() = binding.viewInput

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        binding.viewInput.isEnabled = enabled
    }

    /**
     * The error color wins over focus: a focused field with an error shows accent100, a focused
     * one without an error shows contents000, and an idle one shows contents100.
     */
    private fun updateLabelColor() {
        val color = if (hasError) R.color.accent100
        else if (binding.viewInput.isFocused || binding.viewInput.isPressed) R.color.contents000
        else R.color.contents100

        binding.txtLabel.setTextColor(ContextCompat.getColor(context, color))
    }
}
