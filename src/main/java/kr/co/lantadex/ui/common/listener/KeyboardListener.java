/*
 * Callback told whether the keyboard is shown, along with its height.
 */
package kr.co.lantadex.ui.common.listener;

public interface KeyboardListener {
	void onOpenKeyboard(boolean show, int keyboardHeight);
}
