/*
 * Builds a non-editable input field on top of Input2Template whose taps on the text area or the
 * right arrow icon go to onClickListener, or to the view's own click when none is set. Text-like
 * properties keep a copy in their backing field and forward each write to the template, while text
 * and helperVisibility read back from it. XML attributes are read once in init. Each change of
 * input2ArrowState refreshes the drawable state, adding one custom state attribute for the arrow
 * icon's look, and sets the template's matching Input2State.
 */
package com.dranotra.designsystem.component.input2

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.dranotra.designsystem.R

/**
 * Input2 Arrow Type Component
 */
class Input2Arrow @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    Input2Template(context, attributeSet, defStyleAttr) {

    /**
     * The backing field only mirrors the value; every write is also passed on to the template.
     */
    override var emphasisMarkVisibility: Boolean = false
        set(visibility) {
            field = visibility; super.emphasisMarkVisibility = visibility
        }

    /**
     * Reads come from the template, so the value reported is the template's and not this backing
     * field.
     */
    override var helperVisibility: Boolean = false
        get() = super.helperVisibility
        set(visibility) {
            field = visibility; super.helperVisibility = visibility
        }

    /**
     * Set Click Listener
     */
    var onClickListener: (() -> Unit)? = null

    /**
     * Set label
     */
    override var label: String = ""
        set(text) {
            field = text; super.label = text
        }

    /**
     * Set placeholder
     */
    override var placeholder: String = ""
        set(placeholder) {
            field = placeholder; super.placeholder = placeholder
        }

    /**
     * Set text
     */
    override var text: String = ""
        get() = super.text
        set(text) {
            field = text; super.text = text
        }

    /**
     * Set helper text
     */
    override var helper: String = ""
        set(helper) {
            field = helper; super.helper = helper
        }

    /**
     * Set error text
     */
    override var error: String = ""
        set(error) {
            field = error; super.error = error
        }

    /**
     * Set state
     */
    var input2ArrowState: Input2ArrowState = Input2ArrowState.DROPDOWN_INACTIVE
        set(state) {
            // The field must be set before refreshDrawableState, because onCreateDrawableState
            // reads input2ArrowState to choose the extra state attribute.
            field = state
            refreshDrawableState()
            // Keeps the template's Input2State in line with the arrow state; setInput2State holds
            // the mapping.
            setInput2State(state)
        }

    /**
     * DropDown State Type
     */
    enum class Input2ArrowState {
        DROPDOWN_INACTIVE,
        DROPDOWN_ACTIVATED,
        DROPDOWN_ERROR,
        RIGHT_ARROW_INACTIVE,
        RIGHT_ARROW_ERROR,
        ;

        companion object {
            /**
             * Matches by ordinal, so the XML integer is the enum's position: 0 gives
             * DROPDOWN_INACTIVE, 4 gives RIGHT_ARROW_ERROR, and 7 or -1 falls back to
             * DROPDOWN_INACTIVE. Reordering the constants changes what existing XML values mean.
             */
            fun get(state: Int): Input2ArrowState {
                values().forEach {
                    if (it.ordinal == state) {
                        return it
                    }
                }
                return DROPDOWN_INACTIVE
            }
        }
    }

    init {
        // The character counter is hidden, and the input accepts no typing and takes no focus, so
        // a tap only reaches the click handlers set below.
        txtCount.visibility = View.GONE
        inputPlaceholder.setInputType(InputType.TYPE_NULL)
        inputPlaceholder.isFocusable = false
        inputPlaceholder.setOnClickListener(this::notifyPlaceholderClick)
        imgRightIcon.setImageResource(R.drawable.selector_input2_arrow)
        // Taps on the arrow take the same route as taps on the text area.
        imgRightIcon.setOnClickListener(this::notifyArrowClick)
        val typedArray =
            context.theme.obtainStyledAttributes(
                attributeSet,
                R.styleable.Input2Arrow,
                defStyleAttr,
                0
            )
        // Values from XML go through the same property setters that code would use, and the
        // TypedArray is recycled inside.
        setAttributeSet(typedArray)
    }

    // Without onClickListener, a tap on the field or the arrow is the view's own click (setOnClickListener).
    private fun notifyPlaceholderClick(view: View) {
        onClickListener?.invoke() ?: performClick()
    }

    /**
     * Same rule as notifyPlaceholderClick, for taps on the arrow icon.
     */
    private fun notifyArrowClick(view: View) {
        onClickListener?.invoke() ?: performClick()
    }

    /**
     * Apply enable state
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Also switches the template's input on or off, then retints the arrow: contents000 when
        // enabled, contents300 when disabled.
        super.setInputEnabled(enabled)
        ImageViewCompat.setImageTintList(
            imgRightIcon,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    if (enabled) R.color.contents000 else R.color.contents300
                )
            )
        )
    }

    /**
     * DrawableState Creator
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one extra slot so that a single custom state attribute can be merged into the
        // array without resizing it.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        // mergeDrawableStates writes into drawableState in place, so returning that array carries
        // the added attribute.
        when (input2ArrowState) {
            Input2ArrowState.DROPDOWN_INACTIVE ->
                mergeDrawableStates(
                    drawableState,
                    intArrayOf(R.attr.input2_dropdown_inactive)
                )
            Input2ArrowState.DROPDOWN_ACTIVATED ->
                mergeDrawableStates(
                    drawableState,
                    intArrayOf(R.attr.input2_dropdown_activated)
                )
            Input2ArrowState.DROPDOWN_ERROR ->
                mergeDrawableStates(
                    drawableState,
                    intArrayOf(R.attr.input2_dropdown_error)
                )
            Input2ArrowState.RIGHT_ARROW_INACTIVE ->
                mergeDrawableStates(
                    drawableState,
                    intArrayOf(R.attr.input2_right_arrow_inactive)
                )
            Input2ArrowState.RIGHT_ARROW_ERROR ->
                mergeDrawableStates(
                    drawableState,
                    intArrayOf(R.attr.input2_right_arrow_error)
                )
            else -> {}
        }
        return drawableState
    }

    private fun setAttributeSet(typedArray: TypedArray) {
        try {
            // An absent string attribute returns null and is skipped, which leaves the
            // empty-string default.
            typedArray.getString(R.styleable.Input2Arrow_input2_label)
                ?.let { label = it }
            typedArray.getString(R.styleable.Input2Arrow_input2_placeholder)
                ?.let { placeholder = it }
            typedArray.getString(R.styleable.Input2Arrow_input2_helper)
                ?.let { helper = it }
            typedArray.getString(R.styleable.Input2Arrow_android_text)
                ?.let { text = it }
            typedArray.getString(R.styleable.Input2Arrow_input2_error)
                ?.let { error = it }
            // Both booleans always go through their setters; the emphasis mark defaults to hidden
            // and the helper defaults to shown.
            emphasisMarkVisibility =
                typedArray.getBoolean(
                    R.styleable.Input2Arrow_input2_emphasis_mark_visibility,
                    false
                )
            helperVisibility =
                typedArray.getBoolean(
                    R.styleable.Input2Arrow_input2_helper_visibility,
                    true
                )
            // The state is always set here, so its setter runs at least once during construction;
            // an absent attribute reads as 0, which is DROPDOWN_INACTIVE.
            input2ArrowState = Input2ArrowState.get(
                typedArray.getInt(R.styleable.Input2Arrow_arrow_state, 0)
            )
        } finally {
            // Recycling in finally releases the TypedArray even when a setter throws.
            typedArray.recycle()
        }
    }

    private fun setInput2State(state: Input2ArrowState) {
        // Five arrow states fold into three template states: both inactive ones become INACTIVE,
        // DROPDOWN_ACTIVATED becomes FOCUSED, and both error ones become ERROR. The when has no
        // else, so any new constant has to be mapped here before this compiles.
        val input2State: Input2State = when (state) {
            Input2ArrowState.DROPDOWN_INACTIVE, Input2ArrowState.RIGHT_ARROW_INACTIVE ->
                Input2State.INACTIVE
            Input2ArrowState.DROPDOWN_ACTIVATED ->
                Input2State.FOCUSED
            Input2ArrowState.DROPDOWN_ERROR, Input2ArrowState.RIGHT_ARROW_ERROR ->
                Input2State.ERROR
        }
        super.input2State = input2State
    }
}
