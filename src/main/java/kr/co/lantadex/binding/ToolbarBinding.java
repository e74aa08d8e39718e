/*
 * Exposes the view_toolbar layout through typed fields. Both inflate overloads funnel into bind,
 * which rejects a null root and looks up the single required id. If that id is absent, bind throws
 * NullPointerException naming it.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import kr.co.lantadex.R;

/**
 * Binding for view_toolbar: the root and the toolbar_internal Toolbar inside it.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the androidx appcompat Toolbar, so an android.widget.Toolbar with this id fails the
   * cast in bind.
   */
  @NonNull
  public final Toolbar toolbarInternal;

  private ToolbarBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar toolbarInternal) {
    this.rootView = rootView;
    this.toolbarInternal = toolbarInternal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns the toolbar layout's root, which bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with message "rootView".
    Objects.requireNonNull(rootView, "rootView");
    // With only one id to check, no labeled block is needed, and the failure path throws inline.
    int id = R.id.toolbar_internal;
    Toolbar toolbarInternal = rootView.findViewById(id);
    if (toolbarInternal == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast follows the lookup, so a missing toolbar_internal is reported even when the root is
    // not a RelativeLayout.
    return new ToolbarBinding((RelativeLayout) rootView, toolbarInternal);
  }
}
