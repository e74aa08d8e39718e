/*
 * Binds the job posting count layout, exposing a count text and a sort text as final fields under
 * a ConstraintLayout root. inflate builds R.layout.view_career_job_posting_count and delegates to
 * bind, which checks both views and throws for the first one missing.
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

public final class CareerJobPostingCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtSort;

  private CareerJobPostingCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtCount, @NonNull TextView txtSort) {
    this.rootView = rootView;
    this.txtCount = txtCount;
    this.txtSort = txtSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareerJobPostingCountBinding inflate(@NonNull LayoutInflater inflater) {
    // A parentless inflate: the root is not attached and receives no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareerJobPostingCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_career_job_posting_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareerJobPostingCountBinding bind(@NonNull View rootView) {
    // Looks up each required view and reports the first one that is missing.
    int id;
    // txt_count is searched first, so if both views are absent the error names txt_count.
    missingId: {
      id = R.id.txt_count;
      TextView txtCount = rootView.findViewById(id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_sort;
      TextView txtSort = rootView.findViewById(id);
      if (txtSort == null) {
        break missingId;
      }

      // Both views passed their null checks; the cast still requires a ConstraintLayout root.
      return new CareerJobPostingCountBinding((ConstraintLayout) rootView, txtCount, txtSort);
    }
    // The message joins a fixed prefix with the resource name of the ID held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
