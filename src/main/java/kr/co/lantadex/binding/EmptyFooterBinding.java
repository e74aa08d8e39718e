/*
 * Wraps the empty footer layout in typed fields: a RelativeLayout root that doubles as boxRoot and
 * holds one ColorProgressBar. inflate builds the tree and calls bind, which requires the
 * progress_bar child.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.ColorProgressBar;

public final class EmptyFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout boxRoot;

  /**
   * Typed as ColorProgressBar, so bind casts the found view to that class.
   */
  @NonNull
  public final ColorProgressBar progressBar;

  private EmptyFooterBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout boxRoot,
      @NonNull ColorProgressBar progressBar) {
    this.rootView = rootView;
    this.boxRoot = boxRoot;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The footer root is created detached unless attachToParent asks for the addView call below.
    View root = inflater.inflate(R.layout.view_empty_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyFooterBinding bind(@NonNull View rootView) {
    // Casting the root here means a non-RelativeLayout root throws ClassCastException before the
    // child lookup.
    RelativeLayout boxRoot = (RelativeLayout) rootView;

    int id = R.id.progress_bar;
    ColorProgressBar progressBar = (ColorProgressBar) rootView.findViewById(id);
    // A null lookup becomes a NullPointerException whose message carries the resource name of
    // progress_bar.
    if (progressBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new EmptyFooterBinding((RelativeLayout) rootView, boxRoot, progressBar);
  }
}
