/*
 * Holds the view tree of R.layout.activity_webview_now and exposes an app bar, the root as
 * boxRoot, and a WebView. inflate builds the tree and bind finds the app bar and WebView by id. A
 * missing id makes bind throw a NullPointerException.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;

import kr.co.lantadex.R;

public final class WebviewNowBinding implements ViewBinding {
  /**
   * Root of the tree; the same object is also stored in boxRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBar appBar;

  /**
   * Refers to the root itself, so it is identical to what getRoot() returns.
   */
  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final WebView webview;

  private WebviewNowBinding(@NonNull RelativeLayout rootView, @NonNull AppBar appBar,
      @NonNull RelativeLayout boxRoot, @NonNull WebView webview) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.boxRoot = boxRoot;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that inflate returns the root, not the parent.
    View root = inflater.inflate(R.layout.activity_webview_now, parent, false);
    // addView is called directly, so attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewNowBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // The root stands in for this view without a lookup, so only app_bar and webview can fail.
      RelativeLayout boxRoot = (RelativeLayout) rootView;

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the root is not a RelativeLayout.
      return new WebviewNowBinding((RelativeLayout) rootView, appBar, boxRoot, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
