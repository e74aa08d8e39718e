/*
 * Fetches an induce button asynchronously, delivering it or an error through callbacks.
 */
package kr.co.lantadex.ui.career.view

interface InduceButtonUseCase {
    fun getInduceButton(onReceived: (InduceButton) -> Unit, onError: () -> Unit)
}
