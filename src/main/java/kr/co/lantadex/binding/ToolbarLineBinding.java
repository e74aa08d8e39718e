/*
 * Binds a layout whose RelativeLayout root nests the internal toolbar layout and a plain line
 * view. bind finds the nested toolbar's root by id and passes it to ToolbarInternalBinding.bind,
 * so the child binding is built and validated before the line view is checked.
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

public final class ToolbarLineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a view; its getRoot gives the Toolbar and its fields give the
   * toolbar's children.
   */
  @NonNull
  public final ToolbarInternalBinding toolbarInternal;

  @NonNull
  public final View toolbarLine;

  private ToolbarLineBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarInternalBinding toolbarInternal, @NonNull View toolbarLine) {
    this.rootView = rootView;
    this.toolbarInternal = toolbarInternal;
    this.toolbarLine = toolbarLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLineBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_toolbar_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLineBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.toolbar_internal;
      // This lookup returns the nested toolbar's root view, which the nested bind then casts to
      // Toolbar.
      View toolbarInternal = rootView.findViewById(id);
      if (toolbarInternal == null) {
        break missingId;
      }
      // Throws its own NullPointerException naming a missing toolbar child, before toolbar_line is
      // ever checked.
      ToolbarInternalBinding binding_toolbarInternal = ToolbarInternalBinding.bind(toolbarInternal);

      id = R.id.toolbar_line;
      View toolbarLine = rootView.findViewById(id);
      if (toolbarLine == null) {
        break missingId;
      }

      return new ToolbarLineBinding((RelativeLayout) rootView, binding_toolbarInternal, toolbarLine
          );
    }
    // id still names whichever of this layout's two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
