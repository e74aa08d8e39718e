/*
 * Base for the profile input widgets; its constructor reads the shared styled attributes before
 * any subclass builds its views. It keeps the baseline text so that isChanged can report edits,
 * while subclasses supply getText and setText. initText records that baseline and then displays
 * it.
 */
package kr.co.lantadex.ui.common.view.component.profile

import android.content.Context
import android.util.AttributeSet
import kr.co.lantadex.R
import kr.co.lantadex.ui.base.view.BaseView

abstract class ProfileInputView : BaseView {
    protected var label: String = ""
    protected var hint: String = ""
    protected var maxLines: Int = 0
    protected var maxLength: Int = 0
    protected var necessary: Boolean = false
    protected var minHeight: Int = 0

    /**
     * Set only through setOnTextChangedListener, which wraps the lambda; subclasses invoke it when
     * their text changes.
     */
    protected var onTextChangeListener: OnTextChangeListener? = null
    private var initialText: String? = null

    interface OnTextChangeListener {
        fun onTextChanged(text: String?)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val ta =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.ProfileInputView,
                defStyleAttr,
                0
            )

        // Attribute indices within the ProfileInputView styleable
        label = ta.getString(1) ?: ""
        hint = ta.getString(0) ?: ""

        maxLines =
            ta.getInteger(3, 0)

        maxLength = ta.getInt(2, 0)
        necessary = ta.getBoolean(5, false)

        minHeight = ta.getDimensionPixelSize(4, 0)

        ta.recycle()
    }

    fun setOnTextChangedListener(listener: (text: String?) -> Unit) {
        onTextChangeListener = TextChangedListenerAdapter(listener)
    }

    fun initText(text: String?) {
        initialText = text
        setText(text)
    }

    open fun isChanged(): Boolean {
        val text = getText()

        // Null and empty count as the same value: an initial null with text "" is unchanged, while
        // an initial "A" with text null or "B" is changed.
        return if (initialText.isNullOrEmpty() && text.isNullOrEmpty()) false else text != initialText
    }

    abstract fun getText(): String?
    abstract fun setText(text: String?)
}
