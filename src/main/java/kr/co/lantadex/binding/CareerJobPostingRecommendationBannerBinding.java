/*
 * Keeps typed references to the nine child views of the career job-posting recommendation banner
 * layout, plus its ConstraintLayout root. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each child by ID and hands them to the private constructor. Instances
 * come only from these factory methods, and no field changes after construction.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class CareerJobPostingRecommendationBannerBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot, whose ConstraintLayout return type spares callers a
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View borderBottom;

  @NonNull
  public final View borderTop;

  @NonNull
  public final ConstraintLayout boxCareer;

  @NonNull
  public final AppCompatImageView imgTarget;

  @NonNull
  public final TextView txtCareerYear;

  @NonNull
  public final TextView txtJobCategory;

  @NonNull
  public final TextView txtLabelCareerYear;

  @NonNull
  public final TextView txtLabelJobCategory;

  @NonNull
  public final TextView txtTitle;

  private CareerJobPostingRecommendationBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View borderBottom, @NonNull View borderTop, @NonNull ConstraintLayout boxCareer,
      @NonNull AppCompatImageView imgTarget, @NonNull TextView txtCareerYear,
      @NonNull TextView txtJobCategory, @NonNull TextView txtLabelCareerYear,
      @NonNull TextView txtLabelJobCategory, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.borderBottom = borderBottom;
    this.borderTop = borderTop;
    this.boxCareer = boxCareer;
    this.imgTarget = imgTarget;
    this.txtCareerYear = txtCareerYear;
    this.txtJobCategory = txtJobCategory;
    this.txtLabelCareerYear = txtLabelCareerYear;
    this.txtLabelJobCategory = txtLabelJobCategory;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareerJobPostingRecommendationBannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareerJobPostingRecommendationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when the caller asks for attaching, so the inflater returns the
    // layout root rather than the parent. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_career_job_posting_recommendation_banner, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareerJobPostingRecommendationBannerBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the code after the labelled block knows which view
    // was absent.
    int id;
    missingId: {
      id = R.id.border_bottom;
      View borderBottom = rootView.findViewById(id);
      if (borderBottom == null) {
        break missingId;
      }

      id = R.id.border_top;
      View borderTop = rootView.findViewById(id);
      if (borderTop == null) {
        break missingId;
      }

      id = R.id.box_career;
      ConstraintLayout boxCareer = rootView.findViewById(id);
      if (boxCareer == null) {
        break missingId;
      }

      id = R.id.img_target;
      // findViewById is generic here, so a view of another class under this ID throws
      // ClassCastException instead of breaking out.
      AppCompatImageView imgTarget = rootView.findViewById(id);
      if (imgTarget == null) {
        break missingId;
      }

      id = R.id.txt_career_year;
      TextView txtCareerYear = rootView.findViewById(id);
      if (txtCareerYear == null) {
        break missingId;
      }

      id = R.id.txt_job_category;
      TextView txtJobCategory = rootView.findViewById(id);
      if (txtJobCategory == null) {
        break missingId;
      }

      id = R.id.txt_label_career_year;
      TextView txtLabelCareerYear = rootView.findViewById(id);
      if (txtLabelCareerYear == null) {
        break missingId;
      }

      id = R.id.txt_label_job_category;
      TextView txtLabelJobCategory = rootView.findViewById(id);
      if (txtLabelJobCategory == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast.
      return new CareerJobPostingRecommendationBannerBinding((ConstraintLayout) rootView,
          borderBottom, borderTop, boxCareer, imgTarget, txtCareerYear, txtJobCategory,
          txtLabelCareerYear, txtLabelJobCategory, txtTitle);
    }
    // Reached only by a break. The view named is the first one missing in lookup order, with its
    // int ID turned into a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
