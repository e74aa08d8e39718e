/*
 * Connects ConfirmAuthFragment's five view fields to the views found under the given root, and
 * clears them again on unbind. Each lookup is required, so a layout missing one of these ids, or
 * holding the wrong view type, fails at binding time rather than later.
 */
package kr.co.lantadex.ui.certification.mobile.confirm;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.DataInputView;

public class ConfirmAuthFragment_ViewBinding implements Unbinder {
  private ConfirmAuthFragment target;

  public ConfirmAuthFragment_ViewBinding(ConfirmAuthFragment target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.boxConfirmAuth = Utils.findRequiredViewAsType(source, R.id.box_confirm_auth, "field 'boxConfirmAuth'", ConfirmAuthView.class);
    target.inputAuthNumber = Utils.findRequiredViewAsType(source, R.id.input_auth_number, "field 'inputAuthNumber'", DataInputView.class);
    target.btnConfirm = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.txtConfirm = Utils.findRequiredViewAsType(source, R.id.txt_confirm, "field 'txtConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmAuthFragment target = this.target;
    // A second unbind throws, because target is cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment with no references to the old views.
    target.txtTitle = null;
    target.boxConfirmAuth = null;
    target.inputAuthNumber = null;
    target.btnConfirm = null;
    target.txtConfirm = null;
  }
}
