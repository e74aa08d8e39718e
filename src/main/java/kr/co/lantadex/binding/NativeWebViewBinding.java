/*
 * Binds the native web view screen, a ConstraintLayout holding an app bar, a bottom navigation
 * bar, a progress bar and a WebView. The bottom bar is exposed as its own WebNavigationBarBinding
 * instead of a plain view, so callers reach its inner views through that object. Like the other
 * bindings, inflate ends in bind, and bind either returns a binding with every field set or throws
 * naming the first missing id.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.ColorProgressBar;

public final class NativeWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final WebNavigationBarBinding bottomNavigation;

  @NonNull
  public final ColorProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private NativeWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppBar appBar,
      @NonNull WebNavigationBarBinding bottomNavigation, @NonNull ColorProgressBar progressBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomNavigation = bottomNavigation;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind expects; when
    // attachToParent is true the caller must supply a non-null parent.
    View root = inflater.inflate(R.layout.activity_native_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = (AppBar) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      // Looked up as a plain View because it is the root of a nested layout rather than one
      // widget.
      View bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }
      // The nested view is wrapped in its own binding before the remaining lookups run, so the
      // returned object exposes the bar's contents through bottomNavigation.
      WebNavigationBarBinding bottomNavigationBinding = WebNavigationBarBinding.bind(bottomNavigation);

      id = R.id.progress_bar;
      ColorProgressBar progressBar = (ColorProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Every required view was found; the root must be a ConstraintLayout for this cast.
      return new NativeWebViewBinding((ConstraintLayout) rootView, appBar, bottomNavigationBinding,
          progressBar, webView);
    }
    // id still holds the id of the lookup that failed, turned here into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
