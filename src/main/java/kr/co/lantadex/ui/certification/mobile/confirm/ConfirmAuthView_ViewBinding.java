/*
 * Binds ConfirmAuthView's three view fields and its retry click under a root view, then undoes
 * both on unbind. The one-argument constructor uses the view itself as the root, since
 * ConfirmAuthView inflates its layout into itself. Missing ids or wrong view types fail when
 * binding.
 */
package kr.co.lantadex.ui.certification.mobile.confirm;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.DataInputView;

public class ConfirmAuthView_ViewBinding implements Unbinder {
  private ConfirmAuthView target;

  private View viewBoxRetry;

  public ConfirmAuthView_ViewBinding(ConfirmAuthView target) {
    this(target, target);
  }

  public ConfirmAuthView_ViewBinding(final ConfirmAuthView target, View source) {
    this.target = target;

    View view;
    target.inputAuthNumber = Utils.findRequiredViewAsType(source, R.id.input_auth_number, "field 'inputAuthNumber'", DataInputView.class);
    target.btnConfirm = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.txtExpiry = Utils.findRequiredViewAsType(source, R.id.txt_expiry, "field 'txtExpiry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.box_retry, "method 'onClickRetry'");
    viewBoxRetry = view;
    // The debouncing listener forwards box_retry taps to onClickRetry and ignores taps that arrive
    // too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRetry();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmAuthView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputAuthNumber = null;
    target.btnConfirm = null;
    target.txtExpiry = null;

    // The listener is removed along with the fields, so the retry box no longer calls into the
    // unbound view.
    viewBoxRetry.setOnClickListener(null);
    viewBoxRetry = null;
  }
}
