/*
 * Binds the view_master_card_edit_menu_bottom_sheet layout, a ConstraintLayout root with two
 * TextViews, txtDelete and txtReplace. inflate creates the tree and passes it to bind. bind finds
 * txt_delete, then txt_replace, and builds the binding only if both exist.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class MasterCardEditMenuBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtReplace;

  private MasterCardEditMenuBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtDelete, @NonNull TextView txtReplace) {
    this.rootView = rootView;
    this.txtDelete = txtDelete;
    this.txtReplace = txtReplace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterCardEditMenuBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterCardEditMenuBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_master_card_edit_menu_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root whether or not it was attached, so the ids are
    // searched only within that subtree.
    return bind(root);
  }

  @NonNull
  public static MasterCardEditMenuBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_delete;
      TextView txtDelete = rootView.findViewById(id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txt_replace;
      TextView txtReplace = rootView.findViewById(id);
      if (txtReplace == null) {
        break missingId;
      }

      return new MasterCardEditMenuBottomSheetBinding((ConstraintLayout) rootView, txtDelete,
          txtReplace);
    }
    // getResourceName yields a package:type/name string, so a missing txt_replace produces a
    // message ending in id/txt_replace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
