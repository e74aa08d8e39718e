/*
 * A ConstraintLayout that inflates a label, a code input, helper text, a timer and a
 * repeat-request button, and drives them through public properties and callbacks. Styled
 * attributes set the hint, label and helper during construction. Setting the label rebuilds the
 * label animation, and focus changes on the edit text start or reverse it while the input is
 * empty. extraInputState and the edit text's focus feed onCreateDrawableState, so drawable
 * selectors can show error, valid or focused looks. Instance state is saved only at this view's
 * level, with text, label, helper and state bundled into SavedState.
 */
package com.dranotra.designsystem.component.inputField

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.dranotra.designsystem.R
import com.dranotra.designsystem.component.boxbutton.Button

/**
 * EditText 입력한 Code 를 valid 한지 검증하는 function 을 포함한 Input Field
 */
class CodeValidationInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs) {

    /**
     * Shared 0 to 1 animator for the label: fraction 0 is the large inline label and fraction 1
     * the small label at the top, as mapped in updateLabelLayout.
     */
    private val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(250)
    private lateinit var labelView: TextView
    private lateinit var helperView: TextView
    private lateinit var editText: AppCompatEditText
    private lateinit var requestRepeatButton: Button
    private lateinit var timer: TimerText
    /**
     * Kept so updateLabelLayout can remove the previous listener before adding a new one;
     * otherwise every label change would stack another listener on the animator.
     */
    private lateinit var animatorUpdateListener: ValueAnimator.AnimatorUpdateListener

    var extraInputState: ExtraInputState = ExtraInputState.IDLE
        set(value) {
            field = value
            // Re-runs onCreateDrawableState so the error or valid attribute reaches background
            // selectors.
            refreshDrawableState()
        }

    var label: String = ""
        set(value) {
            field = value
            labelView.text = value
            // The label's measured width decides how far the input shifts, so translations and the
            // animator listener are rebuilt on every change.
            updateLabelLayout()
        }

    var helper: String = ""
        set(value) {
            field = value
            helperView.text = value
        }

    var hint: String = ""
        set(value) {
            field = value
            editText.hint = value
        }

    /**
     * The LengthFilter is installed only when this is assigned; the auto-complete check still
     * compares against the default 4.
     */
    var maxLength: Int = 4
        set(value) {
            field = value
            editText.filters = arrayOf(InputFilter.LengthFilter(value))
        }

    /**
     * The getter always reads the edit text, so this reflects what the user typed, not the backing
     * field.
     */
    var text: CharSequence = ""
        get() {
            return editText.text.toString()
        }
        set(value) {
            field = value
            editText.setText(value)
        }

    init {
        // Inflates into this layout, so the findViewById calls below resolve children of the
        // template.
        inflate(context, R.layout.code_validation_input_field_template, this)

        isFocusable = true
        isFocusableInTouchMode = true
        isClickable = true
        // The inner edit text gets focus first; this layout takes it only if no descendant wants
        // it.
        descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS

        editText = findViewById(R.id.edit_input_field_input)
        labelView = findViewById(R.id.txt_input_field_label)
        helperView = findViewById(R.id.txt_input_field_under_guide)
        timer = findViewById(R.id.txt_input_field_timer)
        requestRepeatButton = findViewById(R.id.btn_request_repeat)

        // attribute 설정
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ValidationInputField,
            defStyleAttrs,
            0
        ).apply {
            // Runs after the child lookups because the hint, label and helper setters write into
            // those views.
            setAttributes(this)
        }

        // view listener 설정
        setListener(editText)

        // The repeat-request button starts hidden until a caller shows it.
        setRequestRepeatVisibility(false)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for 3 extra slots; at most two are merged below, one of error or valid plus
        // focused.
        val size = extraSpace + 3
        val drawableState = super.onCreateDrawableState(size)

        when (extraInputState) {
            ExtraInputState.ERROR -> mergeDrawableStates(
                drawableState,
                intArrayOf(R.attr.state_error)
            )
            ExtraInputState.VALID -> mergeDrawableStates(
                drawableState,
                intArrayOf(R.attr.state_valid)
            )
            ExtraInputState.IDLE -> {}
        }

        // The inner edit text's focus, not this layout's, decides the focused state, so the
        // container's background follows the input.
        if (editText.isFocused) {
            mergeDrawableStates(drawableState, intArrayOf(android.R.attr.state_focused))
        }

        return drawableState
    }

    override fun setEnabled(enabled: Boolean) {
        // Only direct children are toggled, so the label, input, timer and button change together.
        for (child in this.children) {
            child.isEnabled = enabled
        }
        super.setEnabled(enabled)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // Freezing only itself stops children such as the edit text from saving under their own
        // ids, so instances sharing child ids don't overwrite each other; their content travels in
        // SavedState instead.
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superSavedState = super.onSaveInstanceState()
        // When the superclass returns null, null is returned and nothing of this field is saved.
        superSavedState?.let {
            return SavedState(it).apply {
                this.inputText = text
                this.labelText = label
                this.helperText = helper
                this.extraState = extraInputState
            }
        } ?: run {
            return null
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
        } else {
            super.onRestoreInstanceState(null)
            // Re-applies the current enabled flag so that the children match it after restore.
            this.setEnabled(isEnabled)
            // TextWatchers already attached, the auto-complete one included, see this setText. The
            // text is restored before the label so that updateLabelLayout, run by the label
            // setter, sees the input.
            editText.setText(state.inputText)
            // A null label or helper keeps the current value, so those setters run only for saved
            // strings.
            state.labelText?.toString()?.let { label = it }
            state.helperText?.toString()?.let { helper = it }
            extraInputState = state.extraState
        }
    }

    /**
     * 인증 번호 입력 타이머를 시작합니다.
     */
    fun startTimer(timeMillis: Long, listener: (() -> Unit)? = null) {
        // Wraps the optional callback in a lambda that does nothing when it is null.
        timer.startTimer(timeMillis) {
            listener?.invoke()
        }
    }

    /**
     * 사용자가 인증번호를 모두 입력하고 나서 요청사항을 보내기 위한 콜백 설정
     */
    fun setOnInputAutoCompleteListener(listener: ((String) -> Unit)) {
        // Each call adds another watcher and earlier ones stay attached, so calling this twice
        // gives both callbacks.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Fires on every edit that leaves the length equal to maxLength. For example, with
                // maxLength 4, typing the fourth digit calls back, and deleting to 3 then retyping
                // calls back again.
                if (s?.length == maxLength) {
                    listener.invoke(text.toString())
                }
            }
        })
    }

    /**
     * The TypedArray is recycled in finally, so it is released even if a setter throws; it must
     * not be used after this.
     */
    private fun setAttributes(typedArray: TypedArray) {
        try {
            // An absent attribute gives null, which leaves the current value in place.
            typedArray.getString(R.styleable.ValidationInputField_android_hint)?.let {
                hint = it
            }
            typedArray.getString(R.styleable.ValidationInputField_label)?.let {
                label = it
            }
            typedArray.getString(R.styleable.ValidationInputField_helper)?.let {
                helper = it
            }
        } finally {
            typedArray.recycle()
        }
    }

    private fun setListener(editText: AppCompatEditText) {
        editText.onFocusChangeListener = OnFocusChangeListener { view, focus ->
            if (focus) {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(view, 0)

                // Gaining focus clears an error or valid state, so typing starts from the neutral
                // look.
                extraInputState = ExtraInputState.IDLE
            } else {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }

            // Needed because onCreateDrawableState reads the edit text's focus, which this
            // layout's own drawable state doesn't track.
            refreshDrawableState()

            // Animates only while the input is empty: focus moves the label up and shrinks it, and
            // losing focus reverses that. With text present the label already sits at the top.
            if (focus && text.isEmpty()) {
                animator.start()
            } else if (!focus && text.isEmpty()) {
                animator.reverse()
            }
        }
    }

    fun addTextChangedListener(textWatcher: TextWatcher) {
        editText.addTextChangedListener(textWatcher)
    }

    fun setOnEditorActionListener(onEditorActionListener: TextView.OnEditorActionListener) {
        editText.setOnEditorActionListener(onEditorActionListener)
    }

    fun setErrorText(errString: String?) {
        // A null message keeps the current helper text but still switches to the error state.
        if (errString != null) {
            this.helper = errString
        }

        extraInputState = ExtraInputState.ERROR
    }

    fun setRequestRepeatVisibility(isShowing: Boolean) {
        // GONE rather than INVISIBLE, so the hidden button takes no room.
        requestRepeatButton.visibility = if (isShowing) View.VISIBLE else View.GONE
    }

    fun setOnRequestRepeatListener(listener: ((View) -> Unit)) {
        requestRepeatButton.setOnClickListener { listener.invoke(it) }
    }

    /**
     * Label Text Layout 의 변화
     */
    private fun updateLabelLayout() {
        // An unspecified measure at the inline title size gives the label's natural width before
        // layout. The input is then shifted past the inline label plus spacing_24.
        labelView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimensionPixelSize(R.dimen.font_title_2_fixed).toFloat()
        )
        labelView.measure(0, 0)
        // Example: a 60px-wide label with spacing_24 at 24px shifts the input 84px right.
        val transX: Float = labelView.measuredWidth + resources.getDimension(R.dimen.spacing_24)

        val startTextSize = resources.getDimensionPixelSize(R.dimen.font_body_2_fixed)
        // The names follow the animator: endTextSize applies at fraction 0 and startTextSize at
        // fraction 1.
        val endTextSize = resources.getDimensionPixelSize(R.dimen.font_title_2_fixed)
        val startY = resources.getDimensionPixelSize(R.dimen.spacing_24)

        // With both text and label empty, no position is set here.
        if (text.isEmpty() && label.isNotEmpty()) {
            labelView.translationY = startY.toFloat()
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, endTextSize.toFloat())
            editText.translationX = transX
        } else if (text.isNotEmpty()) {
            // With text present the label matches animator fraction 1, small at the top.
            labelView.translationY = 0f
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, startTextSize.toFloat())
            editText.translationX = 0f
        }

        // False only on the first call, before any listener exists.
        if (::animatorUpdateListener.isInitialized) {
            animator.removeUpdateListener(animatorUpdateListener)
        }

        animatorUpdateListener = ValueAnimator.AnimatorUpdateListener {
            // Linear interpolation: with end 20px, start 14px and fraction 0.5, the size is 17px.
            val textSize = endTextSize + (startTextSize - endTextSize) * it.animatedFraction

            labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            // At fraction 0 the label sits startY down and the input is shifted by transX; both
            // reach 0 at fraction 1.
            labelView.translationY = startY * (1f - it.animatedFraction)
            editText.translationX = transX * (1f - it.animatedFraction)
        }

        animator.addUpdateListener(animatorUpdateListener)
    }

    /**
     * Written and read in the same order, three CharSequences and then the enum as Serializable;
     * changing one side without the other corrupts restore.
     */
    class SavedState : BaseSavedState {
        var inputText: CharSequence? = null
        var labelText: CharSequence? = null
        var helperText: CharSequence? = null
        var extraState: ExtraInputState = ExtraInputState.IDLE

        constructor(superState: Parcelable) : super(superState)

        private constructor(parcelIn: Parcel) : super(parcelIn) {
            // Pairs with TextUtils.writeToParcel, which keeps text spans across the parcel.
            inputText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcelIn)
            labelText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcelIn)
            helperText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcelIn)
            // Falls back to IDLE if the read value is not an ExtraInputState.
            extraState = parcelIn.readSerializable() as? ExtraInputState ?: ExtraInputState.IDLE
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            TextUtils.writeToParcel(inputText, out, flags)
            TextUtils.writeToParcel(labelText, out, flags)
            TextUtils.writeToParcel(helperText, out, flags)
            out.writeSerializable(extraState)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
