/*
 * Wires SharebookInviteDialog's confirm button to onClickBtnConfirm through a debounced listener,
 * and removes that listener on unbind.
 */
package kr.co.lantadex.ui.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class SharebookInviteDialog_ViewBinding implements Unbinder {
  private SharebookInviteDialog target;

  private View confirmButton;

  public SharebookInviteDialog_ViewBinding(final SharebookInviteDialog target, View source) {
    this.target = target;

    confirmButton = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClickBtnConfirm'");
    confirmButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBtnConfirm();
      }
    });
  }

  @Override public void unbind() {
    // A second unbind throws; no dialog fields are cleared here because none were bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    confirmButton.setOnClickListener(null);
    confirmButton = null;
  }
}
