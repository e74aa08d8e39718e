/*
 * Binds the job posting category layout, whose root is a RelativeLayout holding a single
 * SubTabBarScroll tab bar. inflate creates R.layout.view_career_job_posting_category and passes it
 * to bind, which returns a binding only when the tab is found.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.subtabbar.SubTabBarScroll;

import kr.co.lantadex.R;

public final class CareerJobPostingCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SubTabBarScroll tab;

  private CareerJobPostingCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull SubTabBarScroll tab) {
    this.rootView = rootView;
    this.tab = tab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareerJobPostingCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareerJobPostingCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the root is added to it solely through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_career_job_posting_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareerJobPostingCategoryBinding bind(@NonNull View rootView) {
    // Looks up the required view and reports it when it is missing.
    int id;
    missingId: {
      id = R.id.tab;
      SubTabBarScroll tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      // Unlike the other layouts here, this root is cast to RelativeLayout, so a root of any other
      // type throws ClassCastException.
      return new CareerJobPostingCategoryBinding((RelativeLayout) rootView, tab);
    }
    // Reached only when tab is missing, so id is always R.id.tab at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
