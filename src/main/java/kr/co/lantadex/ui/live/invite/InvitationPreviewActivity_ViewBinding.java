/*
 * Binds the activity's webView field to the R.id.webview view and sets it back to null on unbind.
 * Calling unbind a second time throws IllegalStateException.
 */
package kr.co.lantadex.ui.live.invite;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class InvitationPreviewActivity_ViewBinding implements Unbinder {
  private InvitationPreviewActivity target;

  public InvitationPreviewActivity_ViewBinding(InvitationPreviewActivity target) {
    // When no source view is given, the view is looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public InvitationPreviewActivity_ViewBinding(InvitationPreviewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout has no R.id.webview or if that view is not a
    // WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    InvitationPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, so any later unbind call hits the already-cleared
    // check.
    this.target = null;

    target.webView = null;
  }
}
