/*
 * Framed multi-line input that extends ProfileInputView, taking label, hint, maxLines, minHeight,
 * maxLength, necessary and the text listener from that parent and rendering them into an inflated
 * layout with a scrolling frame. The constructor runs setupViews once, which applies these
 * settings, draws an empty counter and installs a focus listener and a TextWatcher on the inner
 * EditText. Focus changes recolor the label and swap the frame background, then forward to the
 * callback set with onFocusChanged. Text changes refresh the counter, then forward to
 * onTextChangeListener. Callers only hold the outer view, so setText, getText, setEnabled and the
 * focus helpers all act on the inner field.
 */
package kr.co.lantadex.ui.common.view.component.profile

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.binding.BoxInputBinding
import kr.co.lantadex.util.KeyboardUtils
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.text.StringUtils

class ProfileBoxInputView : ProfileInputView {

    @Inject
    lateinit var resourceManager: ResourceProvider

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        setupViews()
    }

    /** BINDING -------------------------------------------------------------------------------------------------------- */

    private val binding = BoxInputBinding.inflate(LayoutInflater.from(context), this, true)

    private fun setupViews() {
        setLabelText(label)                         // Label text
        setHintText(hint)                           // Hint text
        applyMaxLines()
        updateCounter(0)

        // A positive minHeight sets the scroll frame's exact layout height, not a lower bound;
        // zero or less keeps the height from the layout file.
        if (minHeight > 0) {
            binding.scrollView.layoutParams.height = minHeight
        }

        // The frame background is only updated here, so until the field first gains or loses focus
        // it keeps the drawable from the layout.
        binding.viewInput.setOnFocusChangeListener { v, hasFocus ->
            updateLabelColor()
            updateBackground()
            focusChangeListener?.invoke(v, hasFocus)
        }
        binding.viewInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateCounter(s?.length ?: 0)
                onTextChangeListener?.onTextChanged(s?.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        setLengthFilter(maxLength)

        // Colors the label once for the starting state, because the focus listener only runs on
        // later changes.
        updateLabelColor()
        // Essential View
        if (necessary) {
            binding.txtLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_essential, 0)
            binding.txtLabel.compoundDrawablePadding = ResourceUtil.getDimension(R.dimen.small).toInt()
        }
    }

    /**
     * Same format as the counter in FullInputView: an empty field shows "0" in contents200, and a
     * non-empty one shows its length in contents000; either is followed by the formatted maximum
     * in contents200.
     */
    private fun updateCounter(length: Int) {
        val color = if (length == 0) R.color.contents200 else R.color.contents000
        val spannableBuilder = SpannableStringBuilder()

        // 입력된 텍스트 길이
        val firstPartStart = spannableBuilder.length
        spannableBuilder.append(length.toString())
        spannableBuilder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(mContext, color)),
            firstPartStart,
            spannableBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // 최대 텍스트 길이
        val secondPartStart = spannableBuilder.length
        spannableBuilder.append(String.format(resourceManager.getString(R.string.unit_input_max_counter), maxLength))
        spannableBuilder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.contents200)),
            secondPartStart,
            spannableBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        binding.txtCounter.text = spannableBuilder
    }

    private fun setLengthFilter(maxLength: Int) {
        if (maxLength > 0) {
            binding.viewInput.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }
    }

    /**
     * Null is stored as an empty label, and an empty label hides the TextView entirely instead of
     * leaving a blank line.
     */
    private fun setLabelText(labelText: String?) {
        label = labelText ?: ""

        if (StringUtils.isEmpty(labelText)) {
            binding.txtLabel.visibility = View.GONE
        } else {
            binding.txtLabel.visibility = View.VISIBLE
            binding.txtLabel.text = labelText
        }
    }

    /**
     * Set through onFocusChanged and called after the label and background are updated; while it
     * is null, focus changes are not forwarded.
     */
    private var focusChangeListener: ((View, Boolean) -> Unit)? = null

    /**
     * With maxLines of zero or less the layout's own line settings stay; otherwise text past that
     * many lines is ellipsized at the end.
     */
    private fun applyMaxLines() {
        if (maxLines <= 0) return
        binding.viewInput.maxLines = maxLines
        binding.viewInput.ellipsize = TextUtils.TruncateAt.END
    }

    fun setHintText(hint: String) {
        this.hint = hint
        binding.viewInput.hint = hint
    }

    /**
     * Reads the resolved string back from the EditText, so hint stays a String that matches what
     * is shown.
     */
    fun setHintText(@StringRes resId: Int) {
        binding.viewInput.setHint(resId)
        this.hint = binding.viewInput.hint.toString()
    }

    fun isInputFocused(): Boolean {
        return binding.viewInput.isFocused
    }

    fun showKeyboard() {
        KeyboardUtils.showKeyboard(binding.viewInput)
    }

    fun onFocusChanged(func: (View, Boolean) -> Unit) {
        focusChangeListener = func
    }

    /**
     * The cursor is clamped because a positive maxLength filter truncates the text: with maxLength
     * 10 and a 15-character string the field holds 10 characters and setSelection(15) would throw,
     * so the cursor goes to 10; with maxLength 0 it goes to the full length.
     */
    fun setTextWithFocus(text: String) {
        binding.viewInput.setText(text)
        binding.viewInput.requestFocus()
        val cursorPosition = if (maxLength <= 0 || text.length < maxLength) text.length else maxLength
        binding.viewInput.setSelection(cursorPosition)
        KeyboardUtils.showKeyboard(binding.viewInput)
    }

    /**
     * Only delegates to the container view; focus on the inner EditText is reported through
     * onFocusChanged instead.
     */
    override fun setOnFocusChangeListener(onFocusChangeListener: View.OnFocusChangeListener?) {
        super.setOnFocusChangeListener(onFocusChangeListener)
    }

    override fun setText(text: String?) {
        binding.viewInput.setText(text)
    }

    /**
     * Returns the inner text as a String, or null when the EditText has no text object.
     */
    override fun getText(): String? {
        return binding.viewInput.text?.toString()
    }

    /**
     * Propagated to the inner field, since disabling the container alone does not disable its
     * children.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.viewInput.isEnabled = enabled
    }

    /** UI -------------------------------------------------------------------------------------------- */

    private fun updateLabelColor() {
        // Focused or pressed gives contents000, otherwise contents100.
        val state = if (!binding.viewInput.isFocused && !binding.viewInput.isPressed) {
            R.color.contents100
        } else {
            R.color.contents000
        }

        binding.txtLabel.setTextColor(ContextCompat.getColor(mContext, state))
    }

    /**
     * The background300 frame is used while idle and the grey150 frame while focused or pressed.
     */
    private fun updateBackground() {
        val background = if (!binding.viewInput.isFocused && !binding.viewInput.isPressed) {
            R.drawable.bg_rect_stroke_background300_dark
        } else {
            R.drawable.bg_rect_stroke_grey150_dark
        }

        binding.scrollView.setBackgroundResource(background)
    }
}
