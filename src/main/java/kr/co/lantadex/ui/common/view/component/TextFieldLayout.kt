/*
 * Wraps one inflated text input with a helper line below it and swaps the input's background among
 * four drawables, depending on whether it holds text and whether an error is set. The constructor
 * reads drawables and texts from styled attributes, then inflates the layout and wires listeners,
 * so the binding exists before any public setter runs. An internal text watcher drops any error on
 * every edit and re-shows the helper when text exists. setError and showHelper share one helper
 * TextView and differ only in text and color. A touch handler clears the text when the focused
 * field is tapped near its right edge.
 */
package kr.co.lantadex.ui.common.view.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.lantadex.util.isNotNullNorEmpty
import kr.co.lantadex.R
import kr.co.lantadex.binding.TextFieldLayoutBinding
import kr.co.lantadex.util.KeyboardUtils
import kr.co.lantadex.util.ResourceUtil
import android.text.InputType as TextInputType

class TextFieldLayout : RelativeLayout {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Each missing attribute falls back to a bundled drawable, and the typed array is recycled
        // once all six values are read, so no read may follow the recycle call.
        val a = context.obtainStyledAttributes(attrs, R.styleable.TextFieldLayout, defStyleAttr, 0)

        normalBackground = a.getDrawable(3) ?: ContextCompat.getDrawable(context, R.drawable.bg_input_medium)
        filledBackground = a.getDrawable(2) ?: ContextCompat.getDrawable(context, R.drawable.bg_input_medium_filled)
        errorBackground = a.getDrawable(0) ?: ContextCompat.getDrawable(context, R.drawable.bg_input_medium_error)
        errorFilledBackground = a.getDrawable(1) ?: ContextCompat.getDrawable(context, R.drawable.bg_input_medium_error_filled)
        hintText = a.getString(5)
        helperText = a.getString(4)

        a.recycle()

        clearButtonWidth = ResourceUtil.getDimension(R.dimen.x_medium).toInt()

        // Inflation attaches to this layout and must come before setupViews, which uses the
        // lateinit binding and would throw if it were still uninitialized.
        binding = TextFieldLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        setupViews()
    }

    private lateinit var binding: TextFieldLayoutBinding

    private var errorText: String? = null
    private var hintText: String? = null
    private var helperText: String? = null
    /**
     * Width in pixels of the right-edge strip where lifting a finger clears the text.
     */
    private var clearButtonWidth: Int = 0

    private var normalBackground: Drawable? = null
    private var filledBackground: Drawable? = null
    private var errorBackground: Drawable? = null
    private var errorFilledBackground: Drawable? = null

    /**
     * Each constant carries the Android input-type flags for the inner EditText; setInputType
     * replaces the field's flags with these rather than adding to them.
     */
    enum class InputType(val type: Int) {
        EMAIL(TextInputType.TYPE_CLASS_TEXT or TextInputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS),
        PASSWORD(TextInputType.TYPE_CLASS_TEXT or TextInputType.TYPE_TEXT_VARIATION_PASSWORD),
        TEXT(TextInputType.TYPE_CLASS_TEXT),
        NUMBER(TextInputType.TYPE_CLASS_NUMBER),
        PHONE(TextInputType.TYPE_CLASS_PHONE)
    }

    private fun setupViews() {
        showNormalBackground()
        binding.viewInput.hint = hintText
        // The handler always returns false, so the EditText still processes the touch for focus
        // and cursor placement even after a clear.
        binding.viewInput.setOnTouchListener { v, event ->
            Companion.onTouchClear(binding.viewInput, this, v, event)
        }

        binding.viewInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            // Any edit removes an error. With helper text "Hint" and input "a", setError(null)
            // hides the shared line and showHelper then re-shows "Hint"; swapping the two calls
            // would leave it hidden. With empty input or no helper text, both helper and error
            // disappear.
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (helperText.isNullOrEmpty() || charSequence.isNullOrEmpty()) {
                    clearHelperText()
                } else {
                    setError(null)
                    showHelper()
                }
                updateBackground()
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
    }

    /**
     * Picks one of four backgrounds from two flags: empty text without error gives normal, text
     * without error gives filled, empty text with error gives error, and text with error gives
     * error-filled.
     */
    private fun updateBackground() {
        if (getText().isNullOrEmpty()) {
            if (errorText.isNullOrEmpty()) {
                showNormalBackground()
            } else {
                showErrorBackground()
            }
        } else {
            if (errorText.isNullOrEmpty()) {
                showFilledBackground()
            } else {
                showErrorFilledBackground()
            }
        }
    }

    private fun showNormalBackground() {
        ViewCompat.setBackground(binding.viewInput, normalBackground)
    }

    private fun showFilledBackground() {
        ViewCompat.setBackground(binding.viewInput, filledBackground)
    }

    private fun showErrorBackground() {
        ViewCompat.setBackground(binding.viewInput, errorBackground)
    }

    private fun showErrorFilledBackground() {
        ViewCompat.setBackground(binding.viewInput, errorFilledBackground)
    }

    fun setInputType(inputType: InputType) {
        binding.viewInput.inputType = inputType.type
    }

    override fun setAutofillHints(vararg hints: String) {
        binding.viewInput.setAutofillHints(*hints)
    }

    /**
     * Returns null only if the EditText's editable is null; an empty field gives an empty string.
     */
    fun getText(): String? {
        return binding.viewInput.text?.toString()
    }

    fun setText(text: String?) {
        binding.viewInput.setText(text)
    }

    fun setHint(hint: String?) {
        binding.viewInput.hint = hint
    }

    /**
     * The error shares txtHelper with the helper text, so a non-empty error replaces the helper,
     * while null or empty hides the line even if a helper was showing. A non-empty error also
     * moves the cursor to the end of the input.
     */
    fun setError(error: String?) {
        errorText = error
        updateBackground()
        with(binding.txtHelper) {
            visibility = if (error.isNotNullNorEmpty()) View.VISIBLE else View.GONE
            text = error
            setTextColor(ContextCompat.getColor(context, R.color.accent100))

            if (error.isNotNullNorEmpty()) {
                with(binding.viewInput) {
                    setSelection(text?.length ?: 0)
                }
            }
        }
    }

    fun setError(@StringRes errorRes: Int) {
        setError(ResourceUtil.getString(errorRes))
    }

    /**
     * Uses a different color from errors; with no helper text configured, the line is hidden
     * instead.
     */
    fun showHelper() {
        with(binding.txtHelper) {
            visibility = if (helperText.isNotNullNorEmpty()) View.VISIBLE else View.GONE
            text = helperText
            setTextColor(ContextCompat.getColor(context, R.color.contents150))
        }
    }

    fun hideHelper() {
        with(binding.txtHelper) {
            visibility = GONE
            text = null
        }
    }

    /**
     * Both calls hide the shared line; setError(null) also drops the error and refreshes the
     * background.
     */
    fun clearHelperText() {
        hideHelper()
        setError(null)
    }

    /**
     * Each call adds another watcher and none are removed; the callback receives the new text on
     * every change, including clears made by the touch handler.
     */
    fun addTextChangeListener(action: (String?) -> Unit) {
        binding.viewInput.addTextChangedListener(TextChangeListener(action))
    }

    fun showKeyboard() {
        KeyboardUtils.showKeyboard(binding.viewInput)
    }

    /**
     * Forwards the state so the inner EditText also stops accepting input.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.viewInput.isEnabled = enabled
    }

    class TextChangeListener(val action: (String?) -> Unit) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            action(charSequence?.toString())
        }

        override fun afterTextChanged(editable: Editable?) {}

    }

    companion object {

        /**
         * 텍스트 입력창에 텍스트가 있는 상태에서 터치를 했을 때, 클릭이 끝나면 텍스트를 삭제해준다.
         * 입력창이 Focus 상태이고 오른쪽 끝 clearButtonWidth 영역을 눌렀을 때만 동작한다.
         */
        private fun onTouchClear(editText: EditText, textField: TextFieldLayout, view: View, event: MotionEvent): Boolean {
            // For a 600 px wide field with a 48 px strip, ACTION_UP at x = 560 clears and x = 500
            // does not. Setting empty text fires the watchers, so helper and error are hidden and
            // the normal background returns.
            if (event.action == MotionEvent.ACTION_UP &&
                editText.text.toString().isNotNullNorEmpty() &&
                editText.isFocused &&
                event.x >= editText.width - textField.clearButtonWidth) {
                editText.setText("")
            }
            return false
        }
    }

}
