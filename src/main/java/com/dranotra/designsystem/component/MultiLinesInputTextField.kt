/*
 * A multi-line text input built on InputTextField that sets itself up from XML attributes when it
 * is built. The init block reads the limit, text, label, hint, size type and count visibility from
 * the MultiLinesInputTextField styleable. Text, label and hint are applied only when present, so
 * the base-class values stay otherwise. It then sizes the container to one of two dimension
 * resources, pins text to the top, forwards EditText focus changes to an optional callback and
 * hides the helper text. The overridden properties only forward to the base class, exposing them
 * publicly.
 */
package com.dranotra.designsystem.component

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.core.view.updateLayoutParams
import com.dranotra.designsystem.R

class MultiLinesInputTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : InputTextField(context, attrs, defStyleAttr) {

    /**
     * Set through setOnFocusChangeListener; while null, focus changes reach no callback.
     */
    private var onFocusChangeListener: ((hasFocus: Boolean) -> Unit)? = null

    init {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MultiLinesInputTextField,
            defStyleAttr,
            0
        )

        try {
            // A missing attribute yields 0, which is passed to the base limit as is.
            super.limit =
                a.getInt(
                    R.styleable.MultiLinesInputTextField_design_textLimitCount,
                    0
                )

            val text =
                a.getString(R.styleable.MultiLinesInputTextField_design_text)
            if (text != null) {
                super.text = text
            }

            val label =
                a.getString(R.styleable.MultiLinesInputTextField_design_label)
            if (label != null) {
                super.label = label
            }

            val hintString =
                a.getString(R.styleable.MultiLinesInputTextField_android_hint)
            if (hintString != null) {
                super.hint = hintString
            }

            // Any value other than MULTI_INPUT_TYPE_LARGE, including an absent attribute, selects
            // the small height.
            val multiTextInputSizeType = a.getInt(
                R.styleable.MultiLinesInputTextField_design_multiInputSizeType,
                MULTI_INPUT_TYPE_SMALL
            )

            inputContainerScrollView.updateLayoutParams {
                this.height = when (multiTextInputSizeType) {
                    MULTI_INPUT_TYPE_LARGE -> inputContainerScrollView.resources.getDimensionPixelSize(
                        R.dimen.multi_input_view_large_height
                    )
                    else -> inputContainerScrollView.resources.getDimensionPixelSize(
                        R.dimen.multi_input_view_small_height
                    )
                }
                // Giving the EditText the container's height as its minimum makes it fill the
                // fixed-height box even when it holds little or no text.
                inputEdittext.minHeight = this.height
            }

            // With the tall box, top gravity starts the text at the top rather than at the
            // EditText's default vertical position.
            inputEdittext.gravity = Gravity.TOP

            super.showCount = a.getBoolean(
                R.styleable.MultiLinesInputTextField_design_showCount,
                false
            )
        } finally {
            // Recycling in finally returns the typed array even if one of the reads above throws.
            a.recycle()
        }

        // The lambda reads the callback field on each change, so a callback registered after
        // construction still takes effect.
        inputEdittext.setOnFocusChangeListener { _, hasFocus ->
            onFocusChangeListener?.invoke(hasFocus)
        }

        // 멀티 텍스트의 경우, helperTextView 미노출
        helperTextview.visibility = View.GONE
    }

    public override var showCount: Boolean
        get() = super.showCount
        set(value) {
            super.showCount = value
        }

    public override var limit: Int
        get() = super.limit
        set(value) {
            super.limit = value
        }

    public override var label: String
        get() = super.label
        set(value) {
            super.label = value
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

    /**
     * Replaces any earlier callback, since only one is held.
     */
    fun setOnFocusChangeListener(onFocusChangeListener: (hasFocus: Boolean) -> Unit) {
        this.onFocusChangeListener = onFocusChangeListener
    }

    companion object {
        /**
         * Compared against design_multiInputSizeType; only the LARGE value is matched explicitly,
         * and everything else falls back to small.
         */
        const val MULTI_INPUT_TYPE_SMALL = 0x7d
        const val MULTI_INPUT_TYPE_LARGE = 0xfa
    }
}
