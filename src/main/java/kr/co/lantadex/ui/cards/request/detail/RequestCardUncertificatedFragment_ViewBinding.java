/*
 * Adds to the base card binding the debounced clicks for btn_guide, which calls
 * onClickSendCertification, and btn_contact_edit, which calls onClickContactEdit. unbind clears
 * its own listeners first and then lets super.unbind release the inherited bindings.
 */
package kr.co.lantadex.ui.cards.request.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.fragment.card.BaseCardDataFragment_ViewBinding;

public class RequestCardUncertificatedFragment_ViewBinding extends BaseCardDataFragment_ViewBinding {
  private RequestCardUncertificatedFragment target;

  private View viewBtnGuide;

  private View viewBtnContactEdit;

  public RequestCardUncertificatedFragment_ViewBinding(
      final RequestCardUncertificatedFragment target, View source) {
    super(target, source);

    // Kept separately from the base binding so this class can detect a repeated unbind on its own.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_guide, "method 'onClickSendCertification'");
    viewBtnGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSendCertification();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contact_edit, "method 'onClickContactEdit'");
    viewBtnContactEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContactEdit();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws here, before super.unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listeners are detached before super.unbind, which releases the inherited view fields.
    viewBtnGuide.setOnClickListener(null);
    viewBtnGuide = null;
    viewBtnContactEdit.setOnClickListener(null);
    viewBtnContactEdit = null;

    super.unbind();
  }
}
