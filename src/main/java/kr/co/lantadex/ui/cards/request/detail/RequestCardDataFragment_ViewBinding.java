/*
 * Binds the base request card buttons by view id and releases them. The constructor throws through
 * findRequiredView if either view is missing, and unbind clears both fields.
 */
package kr.co.lantadex.ui.cards.request.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class RequestCardDataFragment_ViewBinding implements Unbinder {
  private RequestCardDataFragment target;

  public RequestCardDataFragment_ViewBinding(RequestCardDataFragment target, View source) {
    this.target = target;

    target.btnDelete = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'");
    target.btnDirectRegister = Utils.findRequiredView(source, R.id.btn_direct_register, "field 'btnDirectRegister'");
  }

  @Override
  public void unbind() {
    RequestCardDataFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDelete = null;
    target.btnDirectRegister = null;
  }
}
