/*
 * Binds the career recommendation title layout's two text views to typed fields. Either inflate
 * overload inflates the layout without attaching it, adds it to the parent if asked, and passes
 * the inflated root to bind. bind looks up each child by ID in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find.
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

public final class CareerRecommendationTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtBannerSubTitle;

  @NonNull
  public final TextView txtBannerTitle;

  private CareerRecommendationTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtBannerSubTitle, @NonNull TextView txtBannerTitle) {
    this.rootView = rootView;
    this.txtBannerSubTitle = txtBannerSubTitle;
    this.txtBannerTitle = txtBannerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareerRecommendationTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareerRecommendationTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params while still
    // returning the inflated view itself, not the parent, so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.view_career_recommendation_job_posting_title, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareerRecommendationTitleBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.txt_banner_sub_title;
      TextView txtBannerSubTitle = rootView.findViewById(id);
      if (txtBannerSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_banner_title;
      TextView txtBannerTitle = rootView.findViewById(id);
      if (txtBannerTitle == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new CareerRecommendationTitleBinding((ConstraintLayout) rootView, txtBannerSubTitle,
          txtBannerTitle);
    }
    // For example, if txt_banner_title is absent, id still holds R.id.txt_banner_title and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
