/*
 * Binds the view_master_card_image_item layout, a ConstraintLayout root with a single ImageView,
 * imageCard, found by the image_card id.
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

import kr.co.lantadex.R;

public final class MasterCardImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCard;

  private MasterCardImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageCard) {
    this.rootView = rootView;
    this.imageCard = imageCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterCardImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterCardImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_master_card_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterCardImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_card;
      // findViewById returns null rather than throwing when the id is absent; the check below
      // turns that into a NullPointerException naming image_card.
      ImageView imageCard = rootView.findViewById(id);
      if (imageCard == null) {
        break missingId;
      }

      // The root cast happens only after the image is found, so a wrong root type surfaces as a
      // ClassCastException, not as a missing-id error.
      return new MasterCardImageItemBinding((ConstraintLayout) rootView, imageCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
