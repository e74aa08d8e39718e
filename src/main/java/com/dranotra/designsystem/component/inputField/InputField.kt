/*
 * Builds a text input from an inflated template: an edit text, a label that floats above it, a
 * helper line, a trailing icon and a toggle that shows or hides masked text. Public setters and
 * the edit text's focus and text listeners all lead into a few refresh methods. These recompute
 * icon visibility, helper text and the custom drawable states error, valid, masked and focused.
 * One shared 0-to-1 animator moves the label between its resting spot inside the field and its
 * raised spot, and the focus listener and InputFieldTextWatcher start or reverse it. The field
 * saves its own state instead of letting its children save theirs.
 */
package com.dranotra.designsystem.component.inputField

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.content.Context
import android.content.res.TypedArray
import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.ParcelCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import com.dranotra.designsystem.R

class InputField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    // Views and internal state
    private lateinit var inputEditText: AppCompatEditText
    private lateinit var labelView: TextView
    private lateinit var helperView: TextView
    private lateinit var trailingIconView: AppCompatImageView
    /**
     * Set from the masked attribute and from restored state only. The mask toggle can appear only
     * when this is true, even if masked is later changed in code.
     */
    private var maskIconVisible = false
    /**
     * Caller's listener, invoked after the field has updated its own visuals on each focus change.
     */
    private var focusChangeListener: OnFocusChangeListener? = null
    /**
     * Kept so updateLabelPosition can remove the previous listener before adding one built from
     * fresh measurements.
     */
    private var animatorUpdateListener: AnimatorUpdateListener? = null
    /**
     * Fraction 0 is the label resting inside the field at the larger size, and 1 is the raised
     * label at the smaller size. It is internal so the text watcher can start or reverse it.
     */
    internal val animator: ValueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(200)
    /**
     * Shown in the helper line only while extraInputState is ERROR.
     */
    private var errorMessage = ""
    /**
     * Backing store for helper, shown in the helper line only while the state is IDLE.
     */
    private var helperText = ""

    // Properties
    var text: CharSequence = ""
        get() = inputEditText.text.toString()
        set(value) {
            // The getter always reads the edit text, so this backing field is never what callers
            // get back.
            field = value
            inputEditText.setText(value)
            // The cursor moves to the end only while focused, so typing continues after the new
            // text.
            if (inputEditText.hasFocus()) {
                inputEditText.setSelection(inputEditText.text?.length ?: 0)
            }
        }

    /**
     * Setting the label re-measures it and rebuilds the animation listener, because the resting
     * offsets depend on the label's width.
     */
    var label: String = ""
        set(value) {
            field = value
            labelView.text = value
            updateLabelPosition()
        }

    // 助け文言のプロパティ
    var helper: String
        get() = helperText
        set(value) {
            // Stored in any state, so it shows again once the state returns to IDLE.
            helperText = value
            updateHelperText()
        }

    var hint: String = ""
        set(value) {
            field = value
            inputEditText.hint = value
        }

    /**
     * Each change recomputes the trailing icon, the error or valid drawable state, the helper text
     * and the helper visibility. The focus listener resets this to IDLE whenever the edit text
     * gains focus.
     */
    var extraInputState = ExtraInputState.IDLE
        set(value) {
            field = value
            setTrailingIconVisibility(trailingIconView)
            refreshDrawableState()
            updateHelperText()
            updateHelperVisibility()
        }

    var masked = false
        set(value) {
            field = value
            // Changing inputType can reset the typeface and the cursor position, so both are
            // captured first and put back afterwards.
            val selectionEnd = inputEditText.selectionEnd
            val typeface = inputEditText.typeface
            inputEditText.inputType =
                if (value) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD else InputType.TYPE_CLASS_TEXT
            inputEditText.typeface = typeface
            inputEditText.setSelection(selectionEnd)
            // The refresh lets state_masked reach the drawable state after every toggle.
            refreshDrawableState()
        }

    /**
     * Views must be found before attributes are applied, because every setter touches them.
     * Listeners are attached last, so text set from XML fires neither the text watcher nor the
     * animator.
     */
    init {
        inflate(context, R.layout.input_field_template, this)

        // With FOCUS_AFTER_DESCENDANTS, the layout takes focus only when no descendant such as the
        // edit text wants it.
        isFocusable = true
        isFocusableInTouchMode = true
        isClickable = true
        descendantFocusability = FOCUS_AFTER_DESCENDANTS

        inputEditText = findViewById(R.id.edit_input_field_input)
        labelView = findViewById(R.id.txt_input_field_label)
        helperView = findViewById(R.id.txt_input_field_under_guide)
        trailingIconView = findViewById(R.id.btn_input_field_tailing)
        val maskIconView: AppCompatImageView = findViewById(R.id.btn_input_field_mask)

        context.theme.obtainStyledAttributes(attrs, R.styleable.InputField, defStyleAttr, 0)
            .apply { setAttributes(this) }

        setupListeners(trailingIconView, maskIconView, inputEditText)
    }

    /**
     * Three extra slots are reserved: one for error or valid, one for masked and one for focused,
     * the most this method adds. Focus comes from the edit text rather than from this layout, so
     * backgrounds show focused while the user types.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + 3)

        when (extraInputState) {
            ExtraInputState.ERROR -> mergeDrawableStates(
                drawableState,
                intArrayOf(R.attr.state_error)
            )

            ExtraInputState.VALID -> mergeDrawableStates(
                drawableState,
                intArrayOf(R.attr.state_valid)
            )

            else -> {}
        }

        if (masked) {
            mergeDrawableStates(drawableState, intArrayOf(R.attr.state_masked))
        }
        if (inputEditText.isFocused) {
            mergeDrawableStates(drawableState, intArrayOf(android.R.attr.state_focused))
        }

        return drawableState
    }

    override fun setEnabled(enabled: Boolean) {
        // Only direct children of this layout are switched, not deeper descendants.
        children.forEach { it.isEnabled = enabled }
        super.setEnabled(enabled)
    }

    /**
     * Template children have fixed ids, so saving them by id would let several InputFields in one
     * hierarchy overwrite each other's entries. The text travels in SavedState instead.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) =
        dispatchFreezeSelfOnly(container)

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) =
        dispatchThawSelfOnly(container)

    override fun onSaveInstanceState(): Parcelable? {
        // Returns null when the base state is null.
        return super.onSaveInstanceState()?.let {
            SavedState(it).apply {
                inputText = text
                labelText = label
                helperText = helper
                errorText = this@InputField.errorMessage
                maskIconVisibility = maskIconVisible
                extraState = extraInputState
            }
        }
    }

    /**
     * Text is restored before the label, so the label setter positions itself against the restored
     * text. The error is stored before extraInputState, so the state setter shows it.
     */
    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        if (parcelable is SavedState) {
            super.onRestoreInstanceState(null)
            // Re-assigning isEnabled pushes the current enabled flag down to the children again.
            isEnabled = isEnabled

            // This writes straight to the edit text, so the text watcher sees it. Without focus,
            // restoring non-empty text into an empty field starts the animator and raises the
            // label.
            inputEditText.setText(parcelable.inputText)
            parcelable.labelText?.let { label = it.toString() }
            parcelable.helperText?.let { helper = it.toString() }
            parcelable.errorText?.let { setError(it.toString()) }
            maskIconVisible = parcelable.maskIconVisibility
            extraInputState = parcelable.extraState
        } else {
            super.onRestoreInstanceState(parcelable)
        }
    }

    /**
     * Watchers added here run alongside the internal InputFieldTextWatcher.
     */
    public fun addTextChangedListener(textWatcher: TextWatcher) {
        inputEditText.addTextChangedListener(textWatcher)
    }

    public fun setOnEditorActionDone(action: () -> Unit) {
        // This replaces any earlier editor action listener on the edit text.
        inputEditText.setOnEditorActionListener { v, actionId, event ->
            var isConsumed = false
            // Only IME_ACTION_DONE runs the action and is consumed. Other actions return false, so
            // the edit text handles them as usual.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                action()
                isConsumed = true
            }
            isConsumed
        }
    }

    public fun setErrorMessage(error: String?) {
        // A null message keeps the last stored error text but still switches to ERROR. The state
        // setter then shows that text and makes the helper line visible.
        error?.also { setError(it) }
        extraInputState = ExtraInputState.ERROR
    }

    public fun setOnInputFocusChangeListener(listener: OnFocusChangeListener) {
        // Only one listener is kept, and a new one replaces the old one.
        focusChangeListener = listener
    }

    private fun setAttributes(typedArray: TypedArray) {
        typedArray.apply {
            try {
                // masked is applied first and also seeds maskIconVisible, so the mask toggle
                // exists only for fields declared masked.
                masked =
                    getBoolean(R.styleable.InputField_masked, false).also { maskIconVisible = it }
                // Text is read before the label, so updateLabelPosition sees whether the field
                // already holds text.
                getString(R.styleable.InputField_text)?.also { text = it }
                getString(R.styleable.InputField_android_hint)?.also { hint = it }
                getString(R.styleable.InputField_label)?.also { label = it }
                getString(R.styleable.InputField_helper)?.also { helper = it }  // 助け文言の属性を設定
                // When the attribute is absent, 0 is passed to ExtraInputState.get.
                extraInputState =
                    ExtraInputState.get(getInt(R.styleable.InputField_extraInputState, 0))
            } finally {
                // Recycling in finally releases the TypedArray even if a setter throws.
                recycle()
            }
        }
    }

    private fun setupListeners(
        trailingIconImageview: AppCompatImageView,
        maskIconImageview: AppCompatImageView,
        text: AppCompatEditText
    ) {
        trailingIconImageview.setOnClickListener {
            // Clicks clear the text only in IDLE, where the icon acts as a clear button. In any
            // other state they do nothing.
            if (extraInputState == ExtraInputState.IDLE)
                this.text = ""
        }

        maskIconImageview.setOnClickListener {
            masked = !masked
        }

        text.onFocusChangeListener =
            OnFocusChangeListener { view: View, hasFocus: Boolean ->
                // キーボードの表示制御
                if (hasFocus) {
                    val imm =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(view, 0)
                    // Gaining focus drops any error or valid state back to IDLE, which also brings
                    // back the helper text.
                    extraInputState = ExtraInputState.IDLE
                } else {
                    val imm =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }

                updateHelperVisibility()
                refreshDrawableState()
                setTrailingIconVisibility(trailingIconImageview)
                setMaskIconVisibility(maskIconImageview)
                // With empty text, focus alone moves the label: gaining focus raises it and losing
                // focus lowers it. With text present the label stays raised.
                if (hasFocus && this.text.isNullOrEmpty()) {
                    animator.start()
                } else if (hasFocus.not() && this.text.isNullOrEmpty()) {
                    animator.reverse()
                }

                // The caller's listener runs last, so it sees the updated state and icons.
                focusChangeListener?.onFocusChange(view, hasFocus)
            }

        // The watcher gets the same icon views, so it can refresh them after each edit.
        text.addTextChangedListener(
            InputFieldTextWatcher(
                text, this,
                trailingIconImageview, maskIconImageview
            )
        )
    }

    internal fun setMaskIconVisibility(view: AppCompatImageView) {
        // Example: with maskIconVisible true, text "ab" and focus, the toggle shows. Clearing the
        // text or losing focus hides it.
        view.isVisible = maskIconVisible && inputEditText.text.isNullOrEmpty().not() &&
                inputEditText.hasFocus()
    }

    private fun updateHelperText() {  // 助け文言の更新
        when (extraInputState) {
            // The VALID state blanks the line, while ERROR and IDLE show their stored text.
            ExtraInputState.ERROR -> helperView.text = errorMessage
            ExtraInputState.VALID -> {
                helperView.text = ""
            }
            ExtraInputState.IDLE -> helperView.text = helper
            else -> Unit
        }
    }

    private fun updateHelperVisibility() {
        helperView.visibility =
            if (inputEditText.hasFocus() || extraInputState == ExtraInputState.ERROR) VISIBLE else INVISIBLE
    }

    internal fun setTrailingIconVisibility(view: AppCompatImageView) {
        // The elvis operator binds before the comparison, so null text counts as length 1.
        // Example: focused, "abc" and IDLE shows the icon as a clear button. Unfocused in IDLE
        // hides it, and ERROR or VALID always shows it.
        if (inputEditText.hasFocus() && inputEditText.text?.length ?: 1 > 0 &&
            extraInputState == ExtraInputState.IDLE
        ) {
            view.visibility = VISIBLE
        } else {
            view.isVisible = extraInputState != ExtraInputState.IDLE
        }
    }

    private fun updateLabelPosition() {
        // UNSPECIFIED specs give the label's natural width even before any layout pass.
        labelView.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        val labelWidth = labelView.measuredWidth
        val labelHorizontalPadding = resources.getDimension(R.dimen.spacing_24)
        // Example: a label measuring 100 px with a spacing of 24 px shifts the resting input 124
        // px right, clear of the label.
        val labelX = labelWidth + labelHorizontalPadding
        val startSize = resources.getDimensionPixelSize(R.dimen.font_body_2_fixed)
        val endSize = resources.getDimensionPixelSize(R.dimen.font_title_2_fixed)
        val translationY = resources.getDimensionPixelSize(R.dimen.spacing_24)

        // The resting position is applied only when there is no text and there is a label to show.
        if (text.isNullOrEmpty() && label.isNullOrEmpty().not()) {
            labelView.translationY = translationY.toFloat()
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, endSize.toFloat())
            inputEditText.translationX = labelX.toFloat()
        }

        // The old listener is removed, so only one listener with current measurements drives the
        // animator.
        animatorUpdateListener?.also { animator.removeUpdateListener(it) }
        val animatorUpdateListener =
            AnimatorUpdateListener {
                // Example: with endSize 20 px, startSize 14 px and fraction 0.5, the size is 20 +
                // (14 - 20) * 0.5 = 17 px.
                val offset = endSize + (startSize - endSize) * it.animatedFraction
                labelView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    offset
                )
                labelView.translationY = translationY * (1f - it.animatedFraction)
                inputEditText.translationX = labelX * (1f - it.animatedFraction)
            }
        this.animatorUpdateListener = animatorUpdateListener
        animator.addUpdateListener(this.animatorUpdateListener)
    }

    private fun setError(message: String) {
        // This only stores and shows the message. The state stays as it is.
        errorMessage = message
        updateHelperText()
    }

    class SavedState : BaseSavedState {
        var inputText: CharSequence? = null
        var labelText: CharSequence? = null
        var helperText: CharSequence? = null
        var errorText: CharSequence? = null
        var maskIconVisibility: Boolean = false
        var extraState: ExtraInputState = ExtraInputState.IDLE

        constructor(superState: Parcelable) : super(superState)

        /**
         * Values are read in exactly the order writeToParcel writes them. A state that does not
         * cast falls back to IDLE.
         */
        private constructor(parcel: Parcel) : super(parcel) {
            inputText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
            labelText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
            helperText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
            errorText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
            maskIconVisibility = ParcelCompat.readBoolean(parcel)
            extraState = parcel.readSerializable() as? ExtraInputState ?: ExtraInputState.IDLE
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            TextUtils.writeToParcel(inputText, out, flags)
            TextUtils.writeToParcel(labelText, out, flags)
            TextUtils.writeToParcel(helperText, out, flags)
            TextUtils.writeToParcel(errorText, out, flags)
            ParcelCompat.writeBoolean(out, maskIconVisibility)
            out.writeSerializable(extraState)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState?> =
                object : Parcelable.Creator<SavedState?> {
                    override fun createFromParcel(source: Parcel) = SavedState(source)
                    override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
                }
        }
    }
}
