/*
 * Wraps the view_career_edit layout: a ConstraintLayout root holding a LinearLayout, an ImageView
 * and three TextViews. bind returns an instance only when all five are found under the given root
 * and throws on the first one missing.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class ViewCareerEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout boxCareer;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView txtCareerTime;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtPosition;

  /**
   * Private, reached only from bind with every view already checked non-null.
   */
  private ViewCareerEditBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout boxCareer,
      @NonNull ImageView imgArrow, @NonNull TextView txtCareerTime, @NonNull TextView txtCompany,
      @NonNull TextView txtPosition) {
    this.rootView = rootView;
    this.boxCareer = boxCareer;
    this.imgArrow = imgArrow;
    this.txtCareerTime = txtCareerTime;
    this.txtCompany = txtCompany;
    this.txtPosition = txtPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCareerEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCareerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent, if present, only supplies LayoutParams; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_career_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCareerEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Lookups stop at the first ID not found, leaving id set to it for the error below.
      id = R.id.box_career;
      LinearLayout boxCareer = (LinearLayout) rootView.findViewById(id);
      if (boxCareer == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = (ImageView) rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      // The txt_career_time, txt_company and txt_position IDs are searched only inside rootView,
      // so the same IDs in other layouts on screen do not interfere.
      id = R.id.txt_career_time;
      TextView txtCareerTime = (TextView) rootView.findViewById(id);
      if (txtCareerTime == null) {
        break missingId;
      }

      id = R.id.txt_company;
      TextView txtCompany = (TextView) rootView.findViewById(id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txt_position;
      TextView txtPosition = (TextView) rootView.findViewById(id);
      if (txtPosition == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even with all
      // five views found.
      return new ViewCareerEditBinding((ConstraintLayout) rootView, boxCareer, imgArrow, txtCareerTime,
          txtCompany, txtPosition);
    }
    // Example: if only img_arrow is absent, id equals R.id.img_arrow here and the message ends in
    // id/img_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
