/*
 * Adapts View.OnClickListener to a callback that also receives an int fixed at construction, so
 * one callback object can serve many views.
 */
package kr.co.lantadex.callback;

import android.view.View;

public final class ClickListenerAdapter implements View.OnClickListener {
  final ClickCallback listener;

  final int position;

  public ClickListenerAdapter(ClickCallback listener, int position) {
    this.listener = listener;
    this.position = position;
  }

  @Override
  public void onClick(View arg0) {
    listener._internalCallbackOnClick(position, arg0);
  }

  public interface ClickCallback {
    void _internalCallbackOnClick(int _viewId, View arg0);
  }
}
