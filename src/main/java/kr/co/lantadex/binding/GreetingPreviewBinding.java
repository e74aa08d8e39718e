/*
 * Holds typed references to the activity_greeting_preview layout, which has a WebView, a progress
 * box with its bar, edit and send buttons in a bottom menu, and an included line toolbar. Each
 * path ends in bind: bind resolves every required child by id, binds the toolbar through
 * ToolbarLineBinding and constructs the instance. The first absent view in lookup order causes a
 * NullPointerException naming its resource. A returned instance therefore has all its fields set.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class GreetingPreviewBinding implements ViewBinding {
  /**
   * The inflated top view, returned by getRoot and also stored in boxRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout boxBottomMenu;

  @NonNull
  public final RelativeLayout boxProgress;

  /**
   * Same object as the root, obtained by a cast instead of findViewById.
   */
  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A nested binding for the included toolbar, not a plain view.
   */
  @NonNull
  public final ToolbarLineBinding toolbar;

  @NonNull
  public final WebView webview;

  /**
   * Private; bind is the only caller, and it passes only views it has checked non-null.
   */
  private GreetingPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boxBottomMenu, @NonNull RelativeLayout boxProgress,
      @NonNull RelativeLayout boxRoot, @NonNull TextView btnEdit, @NonNull TextView btnSend,
      @NonNull ProgressBar progressBar, @NonNull ToolbarLineBinding toolbar,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.boxBottomMenu = boxBottomMenu;
    this.boxProgress = boxProgress;
    this.boxRoot = boxRoot;
    this.btnEdit = btnEdit;
    this.btnSend = btnSend;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreetingPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreetingPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the view is added manually below when requested. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_greeting_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreetingPreviewBinding bind(@NonNull View rootView) {
    int id;
    // The id is updated before each lookup, so after a break it holds the view that could not be
    // found.
    missingId: {
      id = R.id.box_bottom_menu;
      RelativeLayout boxBottomMenu = rootView.findViewById(id);
      if (boxBottomMenu == null) {
        break missingId;
      }

      id = R.id.box_progress;
      RelativeLayout boxProgress = rootView.findViewById(id);
      if (boxProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout boxRoot = (RelativeLayout) rootView;

      id = R.id.btn_edit;
      TextView btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Delegates the include's children to ToolbarLineBinding.bind; the webview is checked only
      // after this step.
      ToolbarLineBinding binding_toolbar = ToolbarLineBinding.bind(toolbar);

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      return new GreetingPreviewBinding((RelativeLayout) rootView, boxBottomMenu, boxProgress,
          boxRoot, btnEdit, btnSend, progressBar, binding_toolbar, webview);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
