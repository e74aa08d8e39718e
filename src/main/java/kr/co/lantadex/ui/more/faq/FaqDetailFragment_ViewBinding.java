/*
 * Binds the title TextView and the WebView of a FaqDetailFragment from a view tree and clears them
 * again, as a ButterKnife Unbinder. The constructor looks up both ids and fails if either is
 * missing or has the wrong type. unbind nulls the fields so the fragment no longer holds the
 * views.
 */
package kr.co.lantadex.ui.more.faq;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class FaqDetailFragment_ViewBinding implements Unbinder {
  private FaqDetailFragment target;

  public FaqDetailFragment_ViewBinding(FaqDetailFragment target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    FaqDetailFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.webView = null;
  }
}
