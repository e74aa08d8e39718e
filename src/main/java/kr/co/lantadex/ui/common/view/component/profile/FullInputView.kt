/*
 * Wraps a single text field with a hint, an optional length cap and a live character counter,
 * reading the hint and cap from XML attributes in the constructor before setupViews wires the
 * field. Every edit, typed or set in code, passes through one TextWatcher that refreshes the
 * counter and then forwards the new text to the lambda registered through
 * setOnTextChangedListener. initText records a baseline that isChanged later compares against the
 * current text, so saved values must be loaded through initText rather than setText for isChanged
 * to work.
 */
package kr.co.lantadex.ui.common.view.component.profile

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.binding.FullInputBinding
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.util.resource.ResourceProvider

class FullInputView : BaseView {

    @Inject
    lateinit var resourceManager: ResourceProvider

    private val binding = FullInputBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read from the first attribute of the FullInputView styleable; a missing attribute gives an
     * empty string.
     */
    private var hintText: String
    /**
     * Zero when the attribute is absent, which leaves the field unfiltered while the counter still
     * formats the cap as 0.
     */
    private var maxLength: Int

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FullInputView, defStyle, 0)
        hintText = typedArray.getString(0) ?: ""
        maxLength = typedArray.getInt(1, 0)
        typedArray.recycle()
        setupViews()
    }

    interface OnTextChangedListener {
        fun onTextChanged(text: String?)
    }

    /**
     * Adapts a plain lambda to OnTextChangedListener; each call to setOnTextChangedListener wraps
     * its lambda in a new one and replaces any earlier listener.
     */
    class TextChangedCallback(private val listener: (String?) -> Unit) : OnTextChangedListener {
        override fun onTextChanged(text: String?) {
            listener(text)
        }
    }

    private var initialText: String? = null

    /**
     * The baseline is stored before setText because setText fires the TextWatcher and the listener
     * at once, so a listener that calls isChanged during that call already sees the new baseline
     * and gets false.
     */
    fun initText(text: String?) {
        initialText = text
        setText(text)
    }

    /**
     * Null and empty baselines count as the same: with no baseline any non-empty text is a change,
     * so a null baseline with an empty field gives false, while baseline "abc" with field "abd"
     * gives true.
     */
    fun isChanged(): Boolean {
        val currentText = getText()?.toString()
        return if (initialText.isNullOrEmpty()) {
            !currentText.isNullOrEmpty()
        } else {
            currentText != initialText
        }
    }

    private var textChangedListener: OnTextChangedListener? = null

    private fun setupViews() {
        setHintText(hintText)                       // Hint text
        setLengthFilter(maxLength)
        // Draws the counter before any text exists; later updates come only from the watcher
        // below.
        updateCounter(0)

        binding.viewInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateCounter(s?.length ?: 0)
                textChangedListener?.onTextChanged(s?.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    fun setOnTextChangedListener(listener: (String?) -> Unit) {
        textChangedListener = TextChangedCallback(listener)
    }

    fun setText(text: String?) {
        binding.viewInput.setText(text)
    }

    /**
     * The count is drawn in contents000, or in contents200 when it is zero, and is followed by
     * unit_input_max_counter formatted with maxLength in contents200; typing 3 characters with a
     * cap of 20 yields "3" in contents000, then that string formatted with 20.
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

    fun getText(): Editable? {
        return binding.viewInput.text
    }

    /**
     * EditText throws IndexOutOfBoundsException for an index beyond the current text length, so
     * callers must keep the index within getText().
     */
    fun setSelection(index: Int) {
        binding.viewInput.setSelection(index)
    }

    /**
     * Also updates the stored hintText, so it matches the hint last shown.
     */
    fun setHintText(hint: String) {
        hintText = hint
        binding.viewInput.hint = hint
    }

    /**
     * A cap of zero or less leaves the existing filters untouched; a positive cap replaces the
     * whole filters array with one LengthFilter.
     */
    private fun setLengthFilter(maxLength: Int) {
        if (maxLength > 0) {
            binding.viewInput.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }
    }
}
