/*
 * Binds the view_master_card_inducement_bottom_sheet layout: a ConstraintLayout root with a
 * BigButton btnConfirm, a TextView btnLater, an ImageView imgInducement, and TextViews
 * txtDescription and txtTitle. inflate builds the tree and delegates to bind. bind looks the five
 * ids up in that order and returns a binding holding all of them, or throws naming the first
 * missing id.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.button.BigButton;

import kr.co.lantadex.R;

public final class MasterCardInducementBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BigButton btnConfirm;

  /**
   * Declared as a TextView, not a button type, so only TextView members are reachable through this
   * field.
   */
  @NonNull
  public final TextView btnLater;

  @NonNull
  public final ImageView imgInducement;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  private MasterCardInducementBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull BigButton btnConfirm, @NonNull TextView btnLater, @NonNull ImageView imgInducement,
      @NonNull TextView txtDescription, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnLater = btnLater;
    this.imgInducement = imgInducement;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterCardInducementBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not applied until the caller adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterCardInducementBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_master_card_inducement_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterCardInducementBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      // The result is assigned to BigButton, so a view under btn_confirm of another class throws a
      // ClassCastException here rather than reaching the null check.
      BigButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_later;
      TextView btnLater = rootView.findViewById(id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.img_inducement;
      ImageView imgInducement = rootView.findViewById(id);
      if (imgInducement == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. btnLater, txtDescription and txtTitle
      // are all TextViews, so swapping two of them would compile and bind the wrong views.
      return new MasterCardInducementBottomSheetBinding((ConstraintLayout) rootView, btnConfirm,
          btnLater, imgInducement, txtDescription, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
