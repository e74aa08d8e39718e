/*
 * Holds typed references to the views of the activity_community_edit_job_category layout: a
 * ConstraintLayout root with an AppBar and an ExpertJobCategoryBoxView. An instance comes either
 * from inflate, which builds the layout and then calls bind, or from bind on a view that already
 * exists, and bind is where each required child is checked. The binding keeps nothing but these
 * final view references.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.expert.detail.ExpertJobCategoryBoxView;

public final class CommunityEditJobCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final ExpertJobCategoryBoxView boxJobCategories;

  private CommunityEditJobCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBar appBar, @NonNull ExpertJobCategoryBoxView boxJobCategories) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.boxJobCategories = boxJobCategories;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityEditJobCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityEditJobCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while still
    // returning the inflated root. With true, inflate would return the parent instead, so the
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_community_edit_job_category, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityEditJobCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the ID that was not found. For example, if app_bar is present but box_job_categories
    // is not, the message names box_job_categories.
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.box_job_categories;
      ExpertJobCategoryBoxView boxJobCategories = rootView.findViewById(id);
      if (boxJobCategories == null) {
        break missingId;
      }

      return new CommunityEditJobCategoryBinding((ConstraintLayout) rootView, appBar,
          boxJobCategories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
