/*
 * ButterKnife binding for the confirm screen: it finds the email text plus the resend and confirm
 * buttons, connects their clicks to onClickResend and onClickConfirm through debouncing listeners,
 * and unbind clears the field and both listeners.
 */
package kr.co.lantadex.ui.certification.email;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class ConfirmEmailActivity_ViewBinding implements Unbinder {
  private ConfirmEmailActivity target;

  private View resendView;

  private View confirmView;

  public ConfirmEmailActivity_ViewBinding(ConfirmEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmEmailActivity_ViewBinding(ConfirmEmailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout, so binding fails at once rather
    // than at the first click.
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txtEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_resend, "method 'onClickResend'");
    resendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickResend();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClickConfirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmEmailActivity target = this.target;
    // Unbinding twice throws; target is cleared first so a later call sees the binding as already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtEmail = null;

    resendView.setOnClickListener(null);
    resendView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
