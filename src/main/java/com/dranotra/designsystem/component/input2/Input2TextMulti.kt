/*
 * Multi-line text input that builds on Input2Template and forwards every styled property to the
 * template's own setter. The init block adjusts the template's views, installs a text watcher and
 * a focus listener, and then applies the XML attributes. Typing refreshes the "current/limit"
 * counter. Gaining or losing focus shows or hides the soft keyboard and moves the template between
 * FOCUSED and INACTIVE, while an ERROR state is kept. Outside code sets states through the public
 * Input2TextState values, which are mapped onto the template's own state values.
 */
package com.dranotra.designsystem.component.input2

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.dranotra.designsystem.R

class Input2TextMulti @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    Input2Template(context, attrs, defStyleAttr) {

    /**
     * Caller's focus listener, run after the internal focus handling on every focus change.
     */
    private var inputFocusChangeListener: OnFocusChangeListener? = null

    override var label: String = ""
        set(value) {
            field = value
            super.label = value
        }

    override var placeholder: String = ""
        set(value) {
            field = value
            super.placeholder = value
        }

    override var text: String = ""
        get() = super.text
        set(value) {
            field = value
            super.text = value
        }

    override var helper: String = ""
        set(value) {
            field = value
            super.helper = value
        }

    override var error: String = ""
        set(value) {
            field = value
            super.error = value
        }

    override var textLimitCount: Int = 1
        set(value) {
            // Zero or negative limits are ignored, so the previous limit and counter text stay in
            // place.
            if (value > 0) {
                field = value
                super.textLimitCount = value

                // Redraws the counter against the new limit using the current text length, for
                // example "abc" with limit 10 passes 3 and 10.
                setTextCountFormat(text.length)
            }
        }

    override var emphasisMarkVisibility: Boolean = false
        set(value) {
            field = value
            super.emphasisMarkVisibility = value
        }

    override var modalType: Boolean = false
        get() = super.modalType
        set(value) {
            field = value
            super.modalType = value
        }

    override var helperVisibility: Boolean
        get() = super.helperVisibility
        set(value) {
            super.helperVisibility = value
        }

    override var countVisibility: Boolean
        get() = super.countVisibility
        set(value) {
            super.countVisibility = value
        }

    /**
     * @see [setInput2State] 참고
     */
    var textInput2State: Input2TextState = Input2TextState.INACTIVE
        set(value) {
            field = value
            setInput2State(value)
        }

    init {
        imgRightIcon.visibility = GONE
        txtCount.visibility = VISIBLE
        (txtHelper.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin = resources.getDimensionPixelSize(R.dimen.spacing_12)

            // Assigning the params back is what makes the new bottom margin take effect.
            txtHelper.layoutParams = this
        }

        // Listeners go in before attributes are read, so the counter watcher already exists when
        // the attributes are applied.
        setUpInputListeners()

        val typeArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.Input2TextMulti,
            defStyleAttr,
            0
        )

        setAttributeSet(typeArray)
    }

    fun setOnInputFocusChangeListener(listener: OnFocusChangeListener) {
        inputFocusChangeListener = listener
    }

    /**
     * The inner input is enabled or disabled first, then the view itself.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setInputEnabled(enabled)
        super.setEnabled(enabled)
    }

    private fun setTextCountFormat(textCount: Int) {
        val formatString = context.getString(R.string.input2_text_multi_count_format)
        // The format string receives the character count and then the limit.
        val formattedText = String.format(formatString, textCount, textLimitCount)
        txtCount.text = formattedText
    }

    private fun setUpInputListeners() {
        inputPlaceholder.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    // A null sequence leaves the counter unchanged.
                    setTextCountFormat(s.length)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        inputPlaceholder.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            if (hasFocus) {
                // Focus is gained: show the keyboard for this field and switch to FOCUSED styling.
                imm.showSoftInput(v, 0)
                input2State = Input2Template.Input2State.FOCUSED
            } else {
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                // On blur, ERROR survives so error styling stays after the user leaves the field;
                // any other state falls back to INACTIVE.
                if (input2State != Input2Template.Input2State.ERROR) {
                    input2State = Input2Template.Input2State.INACTIVE
                }
            }

            inputFocusChangeListener?.onFocusChange(v, hasFocus)
        }
    }

    private fun setAttributeSet(typedArray: TypedArray) {
        typedArray.apply {
            // Each setter here goes through the overridden properties above, so the template
            // updates as well.
            try {
                getString(R.styleable.Input2TextMulti_input2_label)?.let {
                    label = it
                }

                getString(R.styleable.Input2TextMulti_input2_placeholder)?.let {
                    placeholder = it
                }

                getString(R.styleable.Input2TextMulti_input2_helper)?.let {
                    helper = it
                }

                getString(R.styleable.Input2TextMulti_android_text)?.let {
                    text = it
                }

                getString(R.styleable.Input2TextMulti_input2_error)?.let {
                    error = it
                }

                // When no limit attribute is given, the limit becomes Int.MAX_VALUE, which passes
                // the positive check.
                getInt(
                    R.styleable.Input2TextMulti_input2_text_limit_count,
                    Int.MAX_VALUE
                ).let {
                    textLimitCount = it
                }

                getBoolean(R.styleable.Input2TextMulti_input2_emphasis_mark_visibility, false).let {
                    emphasisMarkVisibility = it
                }

                getBoolean(R.styleable.Input2TextMulti_input2_helper_visibility, true).let {
                    helperVisibility = it
                }

                getBoolean(R.styleable.Input2TextMulti_input2_count_visibility, true).let {
                    countVisibility = it
                }

                getBoolean(R.styleable.Input2TextMulti_android_enabled, true).let {
                    super.setInputEnabled(it)
                }

                getBoolean(R.styleable.Input2TextMulti_input2_modal_type, false).let {
                    modalType = it
                }
                
                // The integer is read as an Input2TextState ordinal; unknown values become
                // INACTIVE.
                getInt(R.styleable.Input2TextMulti_input2_state, 0).let {
                    setInput2State(Input2TextState.get(it))
                }

                // This runs even without the attribute; the default 0 is raised to the minimum
                // height.
                getDimensionPixelSize(R.styleable.Input2TextMulti_input2_text_field_height, 0).let {
                    setInput2HeightSizeType(it)
                }
            } finally {
                // The finally block recycles the TypedArray even if a setter above throws.
                recycle()
            }
        }
    }

    private fun setInput2State(input2TextState: Input2TextState) {
        super.input2State =
            when (input2TextState) {
                Input2TextState.INACTIVE -> Input2Template.Input2State.INACTIVE
                // ACTIVATED has no separate template state and shows the same FOCUSED styling.
                Input2TextState.ACTIVATED -> Input2Template.Input2State.FOCUSED
                Input2TextState.FOCUSED -> Input2Template.Input2State.FOCUSED
                Input2TextState.ERROR -> Input2Template.Input2State.ERROR
            }
    }

    private fun setInput2HeightSizeType(attrHeight: Int) {
        val minHeight = resources.getDimensionPixelOffset(R.dimen.input2_text_multi_input_min_height)
        val maxHeight = resources.getDimensionPixelOffset(R.dimen.input2_text_multi_input_max_height)

        // Values below the minimum are raised to it, and all others are capped at the maximum, for
        // example 0 gives min and a huge value gives max.
        val height = if (attrHeight < minHeight) {
            attrHeight.coerceAtLeast(minHeight)
        } else {
            attrHeight.coerceAtMost(maxHeight)
        }

        scrollContainer.layoutParams.apply {
            this.height = height

            // Assigning the params back applies the new height to the scroll container.
            scrollContainer.layoutParams = this
        }

        inputPlaceholder.setHeight(height)
        // Text starts at the top and the input accepts line breaks, which makes the field
        // multi-line.
        inputPlaceholder.gravity = Gravity.TOP
        inputPlaceholder.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
    }
}
