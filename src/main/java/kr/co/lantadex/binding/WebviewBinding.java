/*
 * Holds the view tree of R.layout.activity_webview, exposing an app bar, the root as boxRoot, and
 * a WebView. inflate builds the tree and bind resolves the app bar and WebView by id. A missing id
 * makes bind throw a NullPointerException.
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

public final class WebviewBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot() returns this same object, which is also stored in boxRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBar appBar;

  /**
   * Holds the root itself, so it is the same object as getRoot().
   */
  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final WebView webview;

  private WebviewBinding(@NonNull RelativeLayout rootView, @NonNull AppBar appBar,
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
  public static WebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the root is what reaches bind.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // No lookup is done here because the root itself is this view, so only app_bar and webview
      // can be reported missing.
      RelativeLayout boxRoot = (RelativeLayout) rootView;

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Both casts of rootView throw ClassCastException if the root is not a RelativeLayout.
      return new WebviewBinding((RelativeLayout) rootView, appBar, boxRoot, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
