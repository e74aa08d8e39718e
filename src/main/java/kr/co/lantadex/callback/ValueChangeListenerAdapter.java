/*
 * Adapts NumberPicker value changes to a callback that also receives an int fixed at construction.
 */
package kr.co.lantadex.callback;

import android.widget.NumberPicker;

public final class ValueChangeListenerAdapter implements NumberPicker.OnValueChangeListener {
  final ValueChangeCallback listener;

  final int position;

  public ValueChangeListenerAdapter(ValueChangeCallback listener, int position) {
    this.listener = listener;
    this.position = position;
  }

  @Override
  public void onValueChange(NumberPicker arg0, int arg1, int arg2) {
    // arg1 and arg2 are the old and new values under NumberPicker's listener contract, and they
    // are forwarded in that order.
    listener._internalCallbackOnValueChange(position, arg0, arg1, arg2);
  }

  public interface ValueChangeCallback {
    void _internalCallbackOnValueChange(int _viewId, NumberPicker arg0, int arg1, int arg2);
  }
}
