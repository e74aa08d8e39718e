package com.dranotra.designsystem.component

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dranotra.designsystem.R

/**
 * Base of the text fields built on input_text_field_template: a label with an optional emphasis
 * mark, a box holding the edit text and a trailing icon, and a helper line with a counter.
 * Subclasses decide which of the protected properties they expose.
 */
abstract class InputTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        // Must run before the findViewById properties below.
        inflate(context, R.layout.input_text_field_template, this)
    }

    private val labelTextview: TextView = findViewById(R.id.txt_label)
    private val emphasisMarkImageview: ImageView = findViewById(R.id.img_emphasis_mark)
    private val countTextview: TextView = findViewById(R.id.txt_count)
    protected val inputBox: TouchInterceptingConstraintLayout = findViewById(R.id.box_input)
    protected val inputContainerScrollView: ScrollView = findViewById(R.id.scroll_input)
    protected val inputEdittext: ErrorStateEditText = findViewById(R.id.edit_input)
    protected val trailingIconImageview: ImageView = findViewById(R.id.img_trailing_icon)
    protected val helperTextview: TextView = findViewById(R.id.txt_helper)

    private var onTextChangedListener: ((text: String) -> Unit)? = null

    init {
        inputEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateCount()
                onTextChangedListener?.invoke(s?.toString().orEmpty())
            }
        })
    }

    protected open var text: String
        get() = inputEdittext.text?.toString().orEmpty()
        set(value) {
            inputEdittext.setText(value)
        }

    protected open var hint: String
        get() = inputEdittext.hint?.toString().orEmpty()
        set(value) {
            inputEdittext.hint = value
        }

    /**
     * An empty label hides the label row's text.
     */
    protected open var label: String = ""
        set(value) {
            field = value
            labelTextview.text = value
            labelTextview.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
        }

    protected open var helper: String = ""
        set(value) {
            field = value
            updateHelper()
        }

    protected open var showHelper: Boolean = true
        set(value) {
            field = value
            helperTextview.visibility = if (value) View.VISIBLE else View.GONE
        }

    protected open var labelEmphasisMarkShown: Boolean = false
        set(value) {
            field = value
            emphasisMarkImageview.visibility = if (value) View.VISIBLE else View.GONE
        }

    protected open var inputType: Int
        get() = inputEdittext.inputType
        set(value) {
            inputEdittext.inputType = value
        }

    protected open var imeOptions: Int
        get() = inputEdittext.imeOptions
        set(value) {
            inputEdittext.imeOptions = value
        }

    /**
     * Setting it puts the field in the error state, where it is shown in the helper line instead of
     * helper until isErrorState is turned off.
     */
    protected open var errorText: String = ""
        set(value) {
            field = value
            isErrorState = true
        }

    protected open var isErrorState: Boolean
        get() = inputEdittext.isErrorState
        set(value) {
            inputEdittext.isErrorState = value
            updateHelper()
        }

    /**
     * The maximum text length; 0 means no limit. Other input filters are kept.
     */
    protected open var limit: Int = 0
        set(value) {
            field = value
            val filters = inputEdittext.filters.filterNot { it is InputFilter.LengthFilter }
            inputEdittext.filters =
                (if (value > 0) filters + InputFilter.LengthFilter(value) else filters).toTypedArray()
            updateCount()
        }

    protected open var showCount: Boolean = false
        set(value) {
            field = value
            countTextview.visibility = if (value) View.VISIBLE else View.GONE
            updateCount()
        }

    /**
     * Keeps one listener; it receives the whole text after every change.
     */
    fun setOnTextChangedListener(listener: (text: String) -> Unit) {
        onTextChangedListener = listener
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        inputBox.isEnabled = enabled
        inputEdittext.isEnabled = enabled
    }

    private fun updateHelper() {
        val error = inputEdittext.isErrorState
        helperTextview.text = if (error) errorText else helper
        helperTextview.setTextColor(
            ContextCompat.getColor(context, if (error) R.color.accent100 else R.color.contents200)
        )
    }

    private fun updateCount() {
        val length = inputEdittext.text?.length ?: 0
        // With a limit the counter reads "length/limit", e.g. 12/100.
        countTextview.text = if (limit > 0) {
            String.format(context.getString(R.string.input2_text_multi_count_format), length, limit)
        } else {
            length.toString()
        }
    }
}
