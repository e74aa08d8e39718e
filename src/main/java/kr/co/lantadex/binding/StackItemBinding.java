/*
 * Binds a stack row whose ConstraintLayout root holds a profile image and a design-system
 * CardListItem. Inflation and direct binding both end in bind. bind requires both children and
 * throws a NullPointerException naming the first absent id.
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

public final class StackItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgProfile;

  /**
   * Typed as the design-system CardListItem, so the view under rds_card_item must be that class,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CardListItem rdsCardItem;

  private StackItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgProfile,
      @NonNull CardListItem rdsCardItem) {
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
  public static StackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. The add to it is done below, only when attachToParent is
    // true, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_stack_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StackItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_profile;
      ImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.rds_card_item;
      CardListItem rdsCardItem = rootView.findViewById(id);
      if (rdsCardItem == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new StackItemBinding((ConstraintLayout) rootView, imgProfile, rdsCardItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
