/*
 * Adapts a Kotlin lambda to OnTextChangeListener and passes each text change straight through.
 */
package kr.co.lantadex.ui.common.view.component.profile

class TextChangedListenerAdapter(
    private val listener: (text: String?) -> Unit
) :
    ProfileInputView.OnTextChangeListener {
    override fun onTextChanged(text: String?) {
        listener.invoke(text)
    }
}
