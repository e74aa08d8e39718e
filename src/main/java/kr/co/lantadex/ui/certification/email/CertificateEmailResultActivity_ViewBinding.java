/*
 * ButterKnife binding for the email result screen: the constructor finds the email text and the
 * two clickable boxes in the given root view and wires their clicks to onClickResend and
 * onClickInquiry, and unbind undoes all of it.
 */
package kr.co.lantadex.ui.certification.email;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class CertificateEmailResultActivity_ViewBinding implements Unbinder {
  private CertificateEmailResultActivity target;

  private View resendView;

  private View inquiryView;

  public CertificateEmailResultActivity_ViewBinding(CertificateEmailResultActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public CertificateEmailResultActivity_ViewBinding(CertificateEmailResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txtEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.box_resend, "method 'onClickResend'");
    resendView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickResend();
      }
    });
    view = Utils.findRequiredView(source, R.id.box_inquiry, "method 'onClickInquiry'");
    inquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickInquiry();
      }
    });
  }

  @Override
  public void unbind() {
    CertificateEmailResultActivity target = this.target;
    // A second unbind throws; the views are kept in fields only so their listeners can be removed
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtEmail = null;

    resendView.setOnClickListener(null);
    resendView = null;
    inquiryView.setOnClickListener(null);
    inquiryView = null;
  }
}
