/*
 * Binds the fragment_now layout. bind resolves the app bar, the bottom_navigation view, the
 * swipe-refresh container and the web view by id, and builds the binding only after every lookup
 * succeeds; otherwise it throws a NullPointerException naming the first absent id. The bottom
 * navigation is wrapped in its own WebNavigationBarBinding, and the coordinator field is the root
 * itself rather than a looked-up child.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;

import kr.co.lantadex.R;

public final class NowFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final WebNavigationBarBinding bottomNavigation;

  /**
   * Same object as rootView, because bind assigns the cast root here, so getRoot and coordinator
   * return the same view.
   */
  @NonNull
  public final ConstraintLayout coordinator;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final WebView webview;

  private NowFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AppBar appBar,
      @NonNull WebNavigationBarBinding bottomNavigation,
      @NonNull ConstraintLayout coordinator, @NonNull SwipeRefreshLayout refresh,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomNavigation = bottomNavigation;
    this.coordinator = coordinator;
    this.refresh = refresh;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, which bind expects, and not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NowFragmentBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      View bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }
      // The children of this view are resolved by WebNavigationBarBinding.bind. Nothing here
      // catches what it throws, so its failure leaves the method directly instead of going through
      // the missing-id path below.
      WebNavigationBarBinding binding_bottomNavigation = WebNavigationBarBinding.bind(bottomNavigation);

      // No lookup happens for the coordinator, so it cannot trigger the missing-id path. A root
      // that is not a ConstraintLayout fails here with ClassCastException before refresh and
      // webview are checked.
      ConstraintLayout coordinator = (ConstraintLayout) rootView;

      id = R.id.refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      return new NowFragmentBinding((ConstraintLayout) rootView, appBar, binding_bottomNavigation,
          coordinator, refresh, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
