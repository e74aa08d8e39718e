/*
 * Binds the view_avatar_edit_menu_bottom_sheet layout, giving typed access to its gallery, SNS and
 * take-photo text buttons under a ConstraintLayout root. inflate produces the view tree and bind
 * resolves the three buttons in a fixed order. It builds the binding only when all three are
 * found.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class AvatarEditMenuBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView btnGallery;

  public final TextView btnSns;

  public final TextView btnTakePhoto;

  private AvatarEditMenuBinding(ConstraintLayout rootView, TextView btnGallery,
      TextView btnSns, TextView btnTakePhoto) {
    this.rootView = rootView;
    this.btnGallery = btnGallery;
    this.btnSns = btnSns;
    this.btnTakePhoto = btnTakePhoto;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AvatarEditMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AvatarEditMenuBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching happens afterwards through
    // addView when requested. As a result, inflate(inflater) yields a view with no parent.
    View root = inflater.inflate(R.layout.view_avatar_edit_menu_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AvatarEditMenuBinding bind(View rootView) {
    int id;
    // Each failed lookup leaves its own ID in id before breaking, so with btn_sns absent the
    // exception names btn_sns even if btn_take_photo is also absent.
    missingId: {
      id = R.id.btn_gallery;
      TextView btnGallery = (TextView) rootView.findViewById(id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.btn_sns;
      TextView btnSns = (TextView) rootView.findViewById(id);
      if (btnSns == null) {
        break missingId;
      }

      id = R.id.btn_take_photo;
      TextView btnTakePhoto = (TextView) rootView.findViewById(id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      return new AvatarEditMenuBinding((ConstraintLayout) rootView, btnGallery, btnSns,
          btnTakePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
