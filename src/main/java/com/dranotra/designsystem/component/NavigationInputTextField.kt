/*
 * A read-only field that acts as a tappable entry: it reports clicks instead of accepting typing.
 * Its init blocks typing and focus on the EditText, makes inputBox intercept touches and forward
 * clicks to onClickInputListener, and shows a next-arrow trailing icon. It then applies text,
 * label, helper, hint, emphasis mark and helper visibility from XML, setting strings only when
 * present. setEnabled keeps the EditText enabled while it toggles the box and hides the arrow when
 * disabled. The remaining overrides only forward to the base class, exposing the properties
 * publicly.
 */
package com.dranotra.designsystem.component

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import com.dranotra.designsystem.R

class NavigationInputTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : InputTextField(context, attrs, defStyleAttr) {

    /**
     * Invoked on each click of inputBox; when null, taps do nothing. It is read at click time, so
     * it can be assigned after construction.
     */
    var onClickInputListener: (() -> Unit)? = null

    init {
        inputEdittext.apply {
            // 타이핑 방지
            inputType = InputType.TYPE_NULL
            isClickable = false
            // Without focusability the EditText cannot become the active field, so no cursor or
            // soft keyboard appears.
            isFocusable = false
        }

        // 전환용 나비게이션 텍스트필드의 전체 뷰 클릭 처리를 위해
        inputBox.apply {
            // Interception stops children such as the EditText or the icon from consuming taps, so
            // the inputBox click listener fires wherever the field is tapped.
            touchIntercept = true
            setOnClickListener {
                onClickInputListener?.invoke()
            }
        }

        trailingIconImageview.apply {
            setImageResource(R.drawable.ico_vector_field_nextarrow)
            visibility = View.VISIBLE
        }

        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.NavigationInputTextField,
            defStyleAttr,
            0
        )

        val text =
            a.getString(R.styleable.NavigationInputTextField_design_text)
        if (text != null) {
            super.text = text
        }

        val label =
            a.getString(R.styleable.NavigationInputTextField_design_label)
        if (label != null) {
            super.label = label
        }

        val helper =
            a.getString(R.styleable.NavigationInputTextField_design_helper)
        if (helper != null) {
            super.helper = helper
        }

        val hintString =
            a.getString(R.styleable.NavigationInputTextField_android_hint)
        // Hint, like text, label and helper above, is applied only when the attribute exists, so
        // an absent attribute leaves the base value unchanged.
        if (hintString != null) {
            super.hint = hintString
        }

        super.labelEmphasisMarkShown = a.getBoolean(
            R.styleable.NavigationInputTextField_design_showEmphasisMark,
            false
        )

        // Defaults to true, unlike the emphasis mark, so the helper line shows unless XML turns it
        // off.
        super.showHelper = a.getBoolean(
            R.styleable.NavigationInputTextField_design_showHelper,
            true
        )

        a.recycle()
    }

    public override var text: String
        get() = super.text
        set(value) {
            super.text = value
        }

    public override var hint: String
        get() = super.hint
        set(value) {
            super.hint = value
        }

    public override var label: String
        get() = super.label
        set(value) {
            super.label = value
        }

    public override var helper: String
        get() = super.helper
        set(value) {
            super.helper = value
        }

    public override var showHelper: Boolean
        get() = super.showHelper
        set(value) {
            super.showHelper = value
        }

    public override var labelEmphasisMarkShown: Boolean
        get() = super.labelEmphasisMarkShown
        set(value) {
            super.labelEmphasisMarkShown = value
        }

    public override var errorText: String
        get() = super.errorText
        set(value) {
            super.errorText = value
        }

    public override var isErrorState: Boolean
        get() = super.isErrorState
        set(value) {
            super.isErrorState = value
        }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // A disabled inputBox does not perform clicks, so onClickInputListener stops firing while
        // the field is disabled.
        inputBox.isEnabled = enabled

        // NavigationInputTextField 는 disable 이어도, EditText 는 enable 필요
        inputEdittext.isEnabled = true

        // The arrow marks the field as navigable, so it is hidden while disabled and shown again
        // when re-enabled.
        trailingIconImageview.visibility = if (enabled) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Only delegates to View; this listener is for the whole view and is separate from
     * onClickInputListener, which is wired to inputBox.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
    }
}
