/*
 * Binds a stack item layout holding a profile ImageView and a CardListItem under a
 * ConstraintLayout root. inflate inflates R.layout.view_mybook_master_stack and calls bind. bind
 * resolves both children by id before constructing the binding and reports the first absent id by
 * resource name in a NullPointerException.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.card.CardListItem;

import kr.co.lantadex.R;

public final class MybookMasterStackBinding implements ViewBinding {
  /**
   * The root cast from the view given to bind; getRoot returns it, so it must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final CardListItem rdsCardItem;

  private MybookMasterStackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgProfile, @NonNull CardListItem rdsCardItem) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.rdsCardItem = rdsCardItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MybookMasterStackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MybookMasterStackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_mybook_master_stack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MybookMasterStackBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_profile;
      // A view found under img_profile but of another class throws ClassCastException here instead
      // of taking the missing-id path.
      ImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.rds_card_item;
      CardListItem rdsCardItem = rootView.findViewById(id);
      if (rdsCardItem == null) {
        break missingId;
      }

      return new MybookMasterStackBinding((ConstraintLayout) rootView, imgProfile, rdsCardItem);
    }
    // Reached only by break; id holds whichever of img_profile or rds_card_item was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
