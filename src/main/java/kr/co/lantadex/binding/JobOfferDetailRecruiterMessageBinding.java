/*
 * Binds the recruiter-message layout: a ConstraintLayout root holding a message box and two image
 * views. inflate builds the tree and hands it to bind. bind looks up box_recruiter_message,
 * img_airplane and img_arrow in that order and throws on the first one absent. A returned binding
 * holds all three together with the root.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class JobOfferDetailRecruiterMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boxRecruiterMessage;

  @NonNull
  public final AppCompatImageView imgAirplane;

  @NonNull
  public final AppCompatImageView imgArrow;

  /**
   * Reachable only from bind, so every argument has already been checked to be non-null.
   */
  private JobOfferDetailRecruiterMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxRecruiterMessage, @NonNull AppCompatImageView imgAirplane,
      @NonNull AppCompatImageView imgArrow) {
    this.rootView = rootView;
    this.boxRecruiterMessage = boxRecruiterMessage;
    this.imgAirplane = imgAirplane;
    this.imgArrow = imgArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobOfferDetailRecruiterMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container; the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobOfferDetailRecruiterMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, so bind receives the view
    // that holds the ids.
    View root = inflater.inflate(R.layout.view_job_offer_detail_recruiter_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobOfferDetailRecruiterMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.box_recruiter_message;
      // Each lookup is assigned to a typed local, so a view with this id but of another class
      // throws ClassCastException rather than being reported missing.
      ConstraintLayout boxRecruiterMessage = rootView.findViewById(id);
      if (boxRecruiterMessage == null) {
        break missingId;
      }

      id = R.id.img_airplane;
      AppCompatImageView imgAirplane = rootView.findViewById(id);
      if (imgAirplane == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      AppCompatImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all the lookups have
      // passed.
      return new JobOfferDetailRecruiterMessageBinding((ConstraintLayout) rootView,
          boxRecruiterMessage, imgAirplane, imgArrow);
    }
    // id still holds the failing lookup's id, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
