/*
 * Gives typed access to the job-category box under a RelativeLayout root: an add button that is a
 * LinearLayout, a ProfileSelectView input, and a LinearLayout that holds the category list.
 * inflate creates the layout and optionally attaches it before passing the root to bind. bind
 * resolves btn_add_category, input_job_category and list_job_categories in that order and throws,
 * naming the first missing id. As a result, callers never receive a binding with null fields.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.profile.ProfileSelectView;

public final class ExpertJobCategoryBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout btnAddCategory;

  @NonNull
  public final ProfileSelectView inputJobCategory;

  @NonNull
  public final LinearLayout listJobCategories;

  private ExpertJobCategoryBoxBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout btnAddCategory, @NonNull ProfileSelectView inputJobCategory,
      @NonNull LinearLayout listJobCategories) {
    this.root = root;
    this.btnAddCategory = btnAddCategory;
    this.inputJobCategory = inputJobCategory;
    this.listJobCategories = listJobCategories;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpertJobCategoryBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertJobCategoryBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching lets the inflater build layout params from it; without
    // a parent the root gets none.
    View root = inflater.inflate(R.layout.view_expert_job_category_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertJobCategoryBoxBinding bind(@NonNull View rootView) {
    int id;
    // A break here leaves id at the failed lookup. For example, if only list_job_categories is
    // absent, the first two checks pass and the message names it.
    missingId: {
      id = R.id.btn_add_category;
      LinearLayout btnAddCategory = rootView.findViewById(id);
      if (btnAddCategory == null) {
        break missingId;
      }

      id = R.id.input_job_category;
      ProfileSelectView inputJobCategory = rootView.findViewById(id);
      if (inputJobCategory == null) {
        break missingId;
      }

      id = R.id.list_job_categories;
      LinearLayout listJobCategories = rootView.findViewById(id);
      if (listJobCategories == null) {
        break missingId;
      }

      return new ExpertJobCategoryBoxBinding((RelativeLayout) rootView, btnAddCategory,
          inputJobCategory, listJobCategories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
