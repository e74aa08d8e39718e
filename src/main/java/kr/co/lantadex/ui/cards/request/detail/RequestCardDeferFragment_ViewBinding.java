/*
 * Binds the defer screen's guide text and two buttons on top of the base bindings and routes
 * button clicks to onClickRegister and onClickInquiry. The clicked views are kept so unbind can
 * remove their listeners. Unbind clears this level first and then calls the base unbind.
 */
package kr.co.lantadex.ui.cards.request.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class RequestCardDeferFragment_ViewBinding extends RequestCardDataFragment_ViewBinding {
  private RequestCardDeferFragment target;

  private View registerView;
  private View inquiryView;

  public RequestCardDeferFragment_ViewBinding(final RequestCardDeferFragment target, View source) {
    // The base fields are bound first, so a missing required view at either level fails during
    // construction.
    super(target, source);

    this.target = target;

    target.txtGuide = Utils.findRequiredViewAsType(source, R.id.txt_guide, "field 'txtGuide'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClickRegister'");
    // castView throws if the found view is not a TextView.
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
    registerView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so rapid taps start
    // only one registration.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_inquiry, "field 'btnInquiry' and method 'onClickInquiry'");
    target.btnInquiry = Utils.castView(view, R.id.btn_inquiry, "field 'btnInquiry'", TextView.class);
    inquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInquiry();
      }
    });
  }

  @Override
  public void unbind() {
    RequestCardDeferFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtGuide = null;
    target.btnRegister = null;
    target.btnInquiry = null;

    // Removing the listeners drops the references the anonymous listeners hold to the fragment.
    registerView.setOnClickListener(null);
    registerView = null;
    inquiryView.setOnClickListener(null);
    inquiryView = null;

    // Called last; the base unbind also throws if it was already cleared.
    super.unbind();
  }
}
