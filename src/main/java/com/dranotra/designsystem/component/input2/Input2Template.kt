package com.dranotra.designsystem.component.input2

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.dranotra.designsystem.R

/**
 * Base of the Input2 fields: a label with an optional emphasis mark, a box holding the input and
 * a right icon, and a helper line with a counter. The box and the right icon take their look from
 * this view's drawable state, which follows input2State.
 */
abstract class Input2Template @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class Input2State {
        INACTIVE,
        FOCUSED,
        ERROR
    }

    init {
        orientation = VERTICAL
        // Must run before the findViewById properties below.
        inflate(context, R.layout.input2_template, this)
    }

    private val txtLabel: TextView = findViewById(R.id.txt_label)
    private val imgEmphasisMark: ImageView = findViewById(R.id.img_emphasis_mark)
    protected val scrollContainer: ScrollView = findViewById(R.id.scroll_input)
    protected val inputPlaceholder: AppCompatEditText = findViewById(R.id.edit_input)
    protected val imgRightIcon: ImageView = findViewById(R.id.img_right_icon)
    protected val txtHelper: TextView = findViewById(R.id.txt_helper)
    protected val txtCount: TextView = findViewById(R.id.txt_count)

    /**
     * ERROR shows the error text in place of the helper; the box outline follows the state.
     */
    var input2State: Input2State = Input2State.INACTIVE
        set(value) {
            field = value
            updateHelper()
            refreshDrawableState()
        }

    open var label: String = ""
        set(value) {
            field = value
            txtLabel.text = value
            txtLabel.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
        }

    open var placeholder: String = ""
        set(value) {
            field = value
            inputPlaceholder.hint = value
        }

    open var text: String
        get() = inputPlaceholder.text?.toString().orEmpty()
        set(value) {
            inputPlaceholder.setText(value)
        }

    open var helper: String = ""
        set(value) {
            field = value
            updateHelper()
        }

    open var error: String = ""
        set(value) {
            field = value
            updateHelper()
        }

    /**
     * Input is limited to the smaller of this and maxLength.
     */
    open var textLimitCount: Int = Int.MAX_VALUE
        set(value) {
            field = value
            applyLengthFilter()
        }

    open var maxLength: Int = Int.MAX_VALUE
        set(value) {
            field = value
            applyLengthFilter()
        }

    open var maxLines: Int
        get() = inputPlaceholder.maxLines
        set(value) {
            inputPlaceholder.maxLines = value
        }

    open var imeOptions: Int
        get() = inputPlaceholder.imeOptions
        set(value) {
            inputPlaceholder.imeOptions = value
        }

    var inputType: Int
        get() = inputPlaceholder.inputType
        set(value) {
            inputPlaceholder.inputType = value
        }

    open var emphasisMarkVisibility: Boolean = false
        set(value) {
            field = value
            imgEmphasisMark.visibility = if (value) View.VISIBLE else View.GONE
        }

    open var helperVisibility: Boolean = true
        set(value) {
            field = value
            txtHelper.visibility = if (value) View.VISIBLE else View.GONE
        }

    open var countVisibility: Boolean = false
        set(value) {
            field = value
            txtCount.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * A modal field sits on a modal surface, so it takes the modal background, the same way
     * SubTabBarTemplate does.
     */
    open var modalType: Boolean = false
        set(value) {
            field = value
            setBackgroundResource(if (value) R.color.background_modal100 else R.color.background100)
        }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        // Compared with == rather than when: this also runs from the View constructor, before
        // input2State is initialized.
        if (input2State == Input2State.ERROR) {
            mergeDrawableStates(drawableState, intArrayOf(R.attr.state_error))
        } else if (input2State == Input2State.FOCUSED) {
            mergeDrawableStates(drawableState, intArrayOf(android.R.attr.state_focused))
        }
        return drawableState
    }

    fun setInputEnabled(enabled: Boolean) {
        inputPlaceholder.isEnabled = enabled
        imgRightIcon.isEnabled = enabled
    }

    fun setSelection(index: Int) {
        inputPlaceholder.setSelection(index)
    }

    fun addTextChangedListener(textWatcher: TextWatcher) {
        inputPlaceholder.addTextChangedListener(textWatcher)
    }

    /**
     * Runs action with the whole text after every change.
     */
    fun doAfterTextChanged(action: (text: String) -> Unit) {
        inputPlaceholder.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) = action(s?.toString().orEmpty())
        })
    }

    fun isInputFocused(): Boolean = inputPlaceholder.hasFocus()

    fun showKeyboard() {
        inputPlaceholder.requestFocus()
        inputMethodManager().showSoftInput(inputPlaceholder, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard() {
        inputMethodManager().hideSoftInputFromWindow(inputPlaceholder.windowToken, 0)
        inputPlaceholder.clearFocus()
    }

    private fun inputMethodManager() =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    private fun updateHelper() {
        val isError = input2State == Input2State.ERROR
        txtHelper.text = if (isError) error else helper
        txtHelper.setTextColor(
            ContextCompat.getColor(context, if (isError) R.color.accent100 else R.color.contents200)
        )
    }

    /**
     * Replaces only the length filter, so filters added by callers stay.
     */
    private fun applyLengthFilter() {
        val filters = inputPlaceholder.filters.filterNot { it is InputFilter.LengthFilter }
        inputPlaceholder.filters =
            (filters + InputFilter.LengthFilter(minOf(maxLength, textLimitCount))).toTypedArray()
    }
}
