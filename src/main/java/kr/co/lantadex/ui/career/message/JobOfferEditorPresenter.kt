/*
 * Keeps the message editor's rules apart from its Android view. It sets up the input once. After
 * that, whether the typed text is non-empty decides both whether the send button is enabled and
 * which background it gets. The view reports text changes and send taps back here, and a send is
 * passed on to the view only when the text is not null.
 */
package kr.co.lantadex.ui.career.message

import com.lantadex.util.isNotNullNorEmpty
import kr.co.lantadex.R

class JobOfferEditorPresenter(
    private val view: View
) {
    fun initialize() {
        view.initViewClickListener()
        // The view turns this into a letter limit filter on the input.
        view.setInputMessageMaxLength(2000)
        view.setInputMessageTextChangedListener()
    }

    fun onInputMessageTextChanged(message: String?) {
        updateSendButton(message.isNotNullNorEmpty())
    }

    fun onClickSendMessage(message: String?) {
        message?.let { view.onClickSendMessage(it) }
    }

    private fun updateSendButton(enable: Boolean) {
        val backgroundResId = if (enable) R.drawable.bg_rect_fill_yellow100_radius_3 else R.drawable.bg_rect_fill_contents300_radius_3
        with(view) {
            setSendButtonEnabled(enable)
            setSendButtonBackground(backgroundResId)
        }
    }

    /**
     * Recomputes the send button from the current text, so it stays correct when the input is
     * re-enabled.
     */
    fun setEnable(isEnable: Boolean, message: String?) {
        updateSendButton(message.isNotNullNorEmpty())
        view.enableInputMessage(isEnable)
    }

    interface View {
        fun initViewClickListener()

        fun setInputMessageMaxLength(length: Int)

        fun setInputMessageTextChangedListener()

        fun setSendButtonEnabled(isEnabled: Boolean)

        fun setSendButtonBackground(resId: Int)

        fun showMaxMessageToast(length: Int)

        fun onClickSendMessage(message: String)

        fun enableInputMessage(enable: Boolean)
    }
}
