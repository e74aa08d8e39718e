/*
 * Binds a ConstraintLayout layout with a FrameLayout box, a Button, a RoundedImageView and a name
 * TextView. inflate inflates the layout and calls bind. bind fetches the four children by ID in
 * order and fails on the first one absent.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import kr.co.lantadex.R;

public final class CareerProfileTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout boxProfile;

  @NonNull
  public final Button btnProfile;

  /**
   * RoundedImageView comes from an external library, so the layout must declare that class under
   * img_profile for the lookup's cast to hold.
   */
  @NonNull
  public final RoundedImageView imgProfile;

  @NonNull
  public final TextView txtName;

  private CareerProfileTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout boxProfile, @NonNull Button btnProfile,
      @NonNull RoundedImageView imgProfile, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.boxProfile = boxProfile;
    this.btnProfile = btnProfile;
    this.imgProfile = imgProfile;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareerProfileTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation, with no parent params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareerProfileTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_career_profile_test, parent, false);
    // addView runs after unattached inflation, so the layout root, not the parent, goes to bind. A
    // null parent here throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareerProfileTestBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is box_profile, btn_profile, img_profile, txt_name, and id keeps the one being
    // tried.
    missingId: {
      id = R.id.box_profile;
      FrameLayout boxProfile = rootView.findViewById(id);
      if (boxProfile == null) {
        break missingId;
      }

      id = R.id.btn_profile;
      Button btnProfile = rootView.findViewById(id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.img_profile;
      RoundedImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout to match the field and getRoot's type.
      return new CareerProfileTestBinding((ConstraintLayout) rootView, boxProfile, btnProfile,
          imgProfile, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
