/*
 * Exposes the check-mode bottom sheet's five FrameLayout buttons and one TextView as non-null
 * fields once each has been found. inflate inflates the layout detached, adds it to the parent if
 * asked, then calls bind. bind searches for the six IDs in order and stops at the first one that
 * is missing. The constructor is private, so bind is the only way to create an instance.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class CheckModeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnCopyToMybook;

  @NonNull
  public final FrameLayout btnCopyToSharebook;

  @NonNull
  public final FrameLayout btnDelete;

  @NonNull
  public final FrameLayout btnExport;

  @NonNull
  public final FrameLayout btnUngroup;

  @NonNull
  public final TextView txtCopyToSharebook;

  /**
   * Only bind calls this, and only after all six lookups succeed, so no field here is ever null.
   */
  private CheckModeBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnCopyToMybook, @NonNull FrameLayout btnCopyToSharebook,
      @NonNull FrameLayout btnDelete, @NonNull FrameLayout btnExport,
      @NonNull FrameLayout btnUngroup, @NonNull TextView txtCopyToSharebook) {
    this.rootView = rootView;
    this.btnCopyToMybook = btnCopyToMybook;
    this.btnCopyToSharebook = btnCopyToSharebook;
    this.btnDelete = btnDelete;
    this.btnExport = btnExport;
    this.btnUngroup = btnUngroup;
    this.txtCopyToSharebook = txtCopyToSharebook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckModeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckModeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, so the returned view is the layout root,
    // which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.view_check_mode_bottom_sheet, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckModeBottomSheetBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // Each lookup is checked before the next one runs, and a break skips construction with id left
    // at the failing lookup. For example, if btn_delete is missing, both copy buttons are found,
    // id becomes R.id.btn_delete, and the message names btn_delete. btn_export, btn_ungroup and
    // txt_copy_to_sharebook are never searched.
    missingId: {
      id = R.id.btn_copy_to_mybook;
      FrameLayout btnCopyToMybook = rootView.findViewById(id);
      if (btnCopyToMybook == null) {
        break missingId;
      }

      id = R.id.btn_copy_to_sharebook;
      FrameLayout btnCopyToSharebook = rootView.findViewById(id);
      if (btnCopyToSharebook == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      FrameLayout btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_export;
      FrameLayout btnExport = rootView.findViewById(id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.btn_ungroup;
      FrameLayout btnUngroup = rootView.findViewById(id);
      if (btnUngroup == null) {
        break missingId;
      }

      id = R.id.txt_copy_to_sharebook;
      TextView txtCopyToSharebook = rootView.findViewById(id);
      if (txtCopyToSharebook == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CheckModeBottomSheetBinding((LinearLayout) rootView, btnCopyToMybook,
          btnCopyToSharebook, btnDelete, btnExport, btnUngroup, txtCopyToSharebook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
