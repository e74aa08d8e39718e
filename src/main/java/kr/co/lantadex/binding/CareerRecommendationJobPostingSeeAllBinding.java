/*
 * Binds a layout whose ConstraintLayout root is the only view held. There are no child references,
 * so bind performs no ID lookups.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class CareerRecommendationJobPostingSeeAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CareerRecommendationJobPostingSeeAllBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareerRecommendationJobPostingSeeAllBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareerRecommendationJobPostingSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Any attaching is done by the addView
    // below.
    View root = inflater.inflate(R.layout.view_career_recommendation_job_posting_see_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareerRecommendationJobPostingSeeAllBinding bind(@NonNull View rootView) {
    // With no children to check, the only failure bind reports is a null root, under the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast.
    return new CareerRecommendationJobPostingSeeAllBinding((ConstraintLayout) rootView);
  }
}
