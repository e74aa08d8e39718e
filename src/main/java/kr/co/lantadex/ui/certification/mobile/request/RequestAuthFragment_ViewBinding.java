/*
 * Butter Knife binding that looks up the fragment's four views in the inflated layout, assigns
 * them to its fields, and clears them again on unbind.
 */
package kr.co.lantadex.ui.certification.mobile.request;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class RequestAuthFragment_ViewBinding implements Unbinder {
  private RequestAuthFragment target;

  public RequestAuthFragment_ViewBinding(RequestAuthFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when an id is absent
    // or has the wrong type, so a layout missing any of these ids fails at bind time.
    target.txtGuideTitle = Utils.findRequiredViewAsType(source, R.id.txt_guide_title, "field 'txtGuideTitle'", TextView.class);
    target.txtGuideContent = Utils.findRequiredViewAsType(source, R.id.txt_guide_content, "field 'txtGuideContent'", TextView.class);
    target.boxRequestAuth = Utils.findRequiredViewAsType(source, R.id.box_request_auth, "field 'boxRequestAuth'", RequestAuthView.class);
    target.btnRequest = Utils.findRequiredView(source, R.id.btn_request, "field 'btnRequest'");
  }

  @Override
  public void unbind() {
    RequestAuthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtGuideTitle = null;
    target.txtGuideContent = null;
    target.boxRequestAuth = null;
    target.btnRequest = null;
  }
}
