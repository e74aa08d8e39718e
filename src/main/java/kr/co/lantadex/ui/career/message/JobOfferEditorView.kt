/*
 * A message input with a send button that leaves its decisions to JobOfferEditorPresenter and
 * reports sends and over-length input to a Listener. initialize must be called first. It stores
 * the listener before the presenter wires the click handler, the length filter and the text
 * watcher, and those handlers call that listener. The other public methods act directly on the
 * input field or go through the presenter.
 */
package kr.co.lantadex.ui.career.message

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import com.lantadex.util.throttleClick
import kr.co.lantadex.binding.JobOfferMessageEditorBinding
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.filter.LetterLimitFilter
import kr.co.lantadex.util.KeyboardUtils

class JobOfferEditorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView(context, attrs, defStyle), JobOfferEditorPresenter.View {
    private lateinit var listener: Listener
    private val presenter by lazy { JobOfferEditorPresenter(this) }
    private val binding = JobOfferMessageEditorBinding.inflate(LayoutInflater.from(context),this@JobOfferEditorView,true)
    fun initialize(listener: Listener) {
        this.listener = listener
        presenter.initialize()
    }

    override fun initViewClickListener() {
        // The text is read at tap time, and the presenter drops a null text.
        binding.btnSendMessage.throttleClick {
            presenter.onClickSendMessage(binding.inputMessage.text?.toString())
        }
    }

    override fun setInputMessageMaxLength(length: Int) {
        // Replaces any existing input filters with one LetterLimitFilter and hands it
        // showMaxMessageToast to call.
        binding.inputMessage.filters = arrayOf(LetterLimitFilter(length,::showMaxMessageToast))
    }

    override fun setInputMessageTextChangedListener() {
        binding.inputMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // afterTextChanged also fires for clearInputMessage, so the send button state
                // follows every change, including clears.
                presenter.onInputMessageTextChanged(s?.toString())
            }
        })
    }

    override fun setSendButtonEnabled(isEnabled: Boolean) {
        binding.btnSendMessage.isEnabled = isEnabled
    }

    override fun setSendButtonBackground(resId: Int) {
        binding.btnSendMessage.setBackgroundResource(resId)
    }

    override fun showMaxMessageToast(length: Int) {
        // The length argument is not passed on, so the listener shows its own message.
        listener.showMaxMessageExceededToast()
    }

    override fun onClickSendMessage(message: String) {
        listener.onClickSendMessage(message)
    }

    override fun enableInputMessage(enable: Boolean) {
        binding.inputMessage.isEnabled = enable
    }

    fun showSoftKeyboard() {
        KeyboardUtils.showKeyboard(binding.inputMessage)
    }

    fun clearInputMessage() {
        binding.inputMessage.text?.clear()
    }

    fun setEnable(isEnable: Boolean) {
        // Passes the current text so the send button is recomputed along with the input's enabled
        // state.
        presenter.setEnable(isEnable, binding.inputMessage.text?.toString())
    }

    interface Listener {
        fun showMaxMessageExceededToast()

        fun onClickSendMessage(message: String)
    }
}
