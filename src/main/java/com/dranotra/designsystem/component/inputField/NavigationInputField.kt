/*
 * Builds a form row from an inflated template that holds a clickable text view, a label, a helper
 * line and a trailing icon. The text, label, helper and hint setters write straight into those
 * child views, and every text change refreshes the drawable state and moves the label. A private
 * extra state adds state_valid when it is VALID, while inputFieldState picks the trailing icon and
 * decides whether tapping it fires the delete callback. Instance state is saved only at this
 * level, in a parcel.
 */
package com.dranotra.designsystem.component.inputField

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.dranotra.designsystem.R

class NavigationInputField @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null,
                                                     defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val inputView: AppCompatTextView
    private val labelView: TextView
    private val helperView: TextView
    private val trailingIcon: AppCompatImageView

    /**
     * The initial value goes straight into the backing field without running the setter, so no
     * view is touched before init has found them; later assignments also swap the trailing icon.
     */
    var inputFieldState: NavigationInputFieldState = NavigationInputFieldState.REQUIRED
        set(value) {
            field = value
            trailingIcon.setImageResource(value.getDrawableId())
        }

    /**
     * Reads always come from the input view, so the backing field only records the last assigned
     * value. Assigning marks the field VALID when non-empty and IDLE when empty, e.g. "" gives
     * IDLE; the input view's text watcher then moves the label.
     */
    var text: CharSequence = ""
        get() = inputView.text.toString()
        set(value) {
            field = value
            inputView.text = value
            extraInputState = if (value.isNotEmpty()) ExtraInputState.VALID else ExtraInputState.IDLE
        }

    /**
     * Changing the label re-runs the label placement, since an empty label keeps it in the small
     * resting position.
     */
    var label: String = ""
        get() = field
        set(value) {
            field = value
            labelView.text = value
            updateLabelPosition()
        }

    var helper: String = ""
        get() = field
        set(value) {
            field = value
            helperView.text = value
        }

    var hint: String = ""
        get() = field
        set(value) {
            field = value
            inputView.hint = value
        }

    private var onClickInputListener: (() -> Unit)? = null
    private var onClickDeleteListener: (() -> Unit)? = null

    /**
     * Folded into the drawable state; each assignment calls refreshDrawableState so
     * onCreateDrawableState is asked again.
     */
    private var extraInputState: ExtraInputState = ExtraInputState.IDLE
        set(value) {
            field = value
            refreshDrawableState()
        }

    init {
        inflate(context, R.layout.navigation_input_field_template, this)

        // The child views must be found before applyStyleAttributes runs, because the property
        // setters it triggers write into them.
        inputView = findViewById(R.id.txt_input_field_input)
        labelView = findViewById(R.id.txt_input_field_label)
        helperView = findViewById(R.id.txt_input_field_helper)
        trailingIcon = findViewById(R.id.btn_input_field_trailing)

        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.NavigationInputField, defStyleAttr, 0)

        applyStyleAttributes(attributes, trailingIcon)

        bindListeners(inputView, trailingIcon)
    }

    fun getOnClickInputListener(): (() -> Unit)? {
        return onClickInputListener
    }

    fun setOnClickInputListener(inputListener: (() -> Unit)?) {
        this.onClickInputListener = inputListener
    }

    fun getOnClickDeleteListener(): (() -> Unit)? {
        return onClickDeleteListener
    }

    fun setOnClickDeleteListener(deleteListener: (() -> Unit)?) {
        this.onClickDeleteListener = deleteListener
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Two extra slots are requested on top of the caller's; only one is filled, with
        // state_valid when extraInputState is VALID, so other states add nothing.
        val drawableState = super.onCreateDrawableState(extraSpace + 2)

        when (extraInputState) {
            ExtraInputState.VALID -> {
                mergeDrawableStates(drawableState, intArrayOf(R.attr.state_valid))
            }
            else -> {}
        }

        return drawableState
    }

    override fun setEnabled(enabled: Boolean) {
        // Children are toggled before the container so they follow its enabled flag;
        // onRestoreInstanceState calls this again to re-sync them.
        children.forEach { it.isEnabled = enabled }
        super.setEnabled(enabled)
    }

    @SuppressLint("MissingSuperCall")
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // Only this view's own state is frozen and thawed; children keep the template ids in every
        // instance, so their own saved states could overwrite each other across fields.
        dispatchFreezeSelfOnly(container)
    }

    @SuppressLint("MissingSuperCall")
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    override fun onSaveInstanceState(): Parcelable? {
        // If the parent state is null, no SavedState is built and null is returned.
        return super.onSaveInstanceState()?.let { state ->
            SavedState(state).also { savedState ->
                savedState.fieldState = inputFieldState
                savedState.inputText = text
                savedState.labelText = label
                savedState.helperText = helper
                savedState.extraInputState = extraInputState
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(null)

            inputFieldState = state.fieldState
            // Reassigning the current flag re-runs setEnabled to push it down to the children.
            isEnabled = isEnabled
            // Writing the input view directly skips the text setter, so extraInputState is
            // restored from the parcel afterwards instead of being recomputed.
            inputView.text = state.inputText
            state.labelText?.let { label = it.toString() }
            state.helperText?.let { helper = state.helperText.toString() }
            extraInputState = state.extraInputState
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Values must be read in the exact order writeToParcel writes them: field state, input text,
     * label, helper, extra state.
     */
    internal class SavedState : BaseSavedState {

        var fieldState: NavigationInputFieldState = NavigationInputFieldState.REQUIRED
        var extraInputState: ExtraInputState = ExtraInputState.IDLE
        var inputText: CharSequence? = null
        var labelText: CharSequence? = null
        var helperText: CharSequence? = null

        constructor(superState: Parcelable) : super(superState)

        private constructor(parcel: Parcel) : super(parcel) {
            // A null or non-matching value falls back to REQUIRED, and likewise to IDLE for the
            // extra state below.
            fieldState = parcel.readSerializable() as? NavigationInputFieldState
                ?: NavigationInputFieldState.REQUIRED

            inputText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
            labelText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
            helperText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
            extraInputState = parcel.readSerializable() as? ExtraInputState ?: ExtraInputState.IDLE

        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)

            out.writeSerializable(fieldState)
            TextUtils.writeToParcel(inputText, out, flags)
            TextUtils.writeToParcel(labelText, out, flags)
            TextUtils.writeToParcel(helperText, out, flags)
            out.writeSerializable(extraInputState)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState = SavedState(source)

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }

    private fun updateLabelPosition() {
        labelView.measure(0, 0)

        // With text present or no label, the label rests in place at the smaller body size.
        // Otherwise it grows, drops by spacing_24, and the input is pushed past it, e.g. a 120px
        // label with 48px spacing shifts the input 168px.
        if (text.isNotEmpty() || label.isEmpty()) {
            inputView.translationX = 0f
            labelView.translationY = 0f

            labelView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimensionPixelSize(R.dimen.font_body_2_fixed).toFloat()
            )
        } else {
            labelView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimensionPixelSize(R.dimen.font_title_2_fixed).toFloat()
            )
            // Re-measured after the larger text size so the width used for the shift matches what
            // is drawn.
            labelView.measure(0, 0)

            val labelWidth = labelView.measuredWidth
            val padding = resources.getDimension(R.dimen.spacing_24)

            inputView.translationX = labelWidth + padding
            labelView.translationY = resources.getDimensionPixelSize(R.dimen.spacing_24).toFloat()
        }
    }

    @DrawableRes
    private fun NavigationInputFieldState.getDrawableId(): Int {
        return when (this) {
            NavigationInputFieldState.REQUIRED -> R.drawable.ico_vector_navigation_arrow
            NavigationInputFieldState.OPTIONAL -> R.drawable.icon_trailing_correct
        }
    }

    /**
     * Each enum attribute is read as an integer defaulting to 0, and an unknown state value
     * becomes REQUIRED. The finally block recycles the array even if a setter throws.
     */
    private fun applyStyleAttributes(attributes: TypedArray, trailingIcon: AppCompatImageView) {
        try {
            // 입력 필드 상태 초기화
            inputFieldState = NavigationInputFieldState.get(
                attributes.getInt(R.styleable.NavigationInputField_navigationInputFieldState, 0)
            )
            trailingIcon.setImageResource(inputFieldState.getDrawableId())

            attributes.getString(R.styleable.NavigationInputField_label)?.let {
                label = it
            }

            attributes.getString(R.styleable.NavigationInputField_helper)?.let {
                helper = it
            }

            attributes.getString(R.styleable.NavigationInputField_android_hint)?.let {
                hint = it
            }

            extraInputState = ExtraInputState.get(
                attributes.getInt(R.styleable.NavigationInputField_extraInputState, 0)
            )
        } finally {
            attributes.recycle()
        }
    }

    private fun bindListeners(inputView: AppCompatTextView, trailingIcon: AppCompatImageView) {
        inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                refreshDrawableState()
                updateLabelPosition()
            }
        })
        inputView.setOnClickListener { getOnClickInputListener()?.invoke() }
        // For REQUIRED fields the tap is swallowed and no callback runs.
        trailingIcon.setOnClickListener {
            // The delete action is only available for optional fields
            if (inputFieldState == NavigationInputFieldState.OPTIONAL) {
                getOnClickDeleteListener()?.invoke()
            }
        }
    }
}
