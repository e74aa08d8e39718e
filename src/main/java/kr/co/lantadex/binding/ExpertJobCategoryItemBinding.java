/*
 * Binds one job-category row: a delete ImageView and a category TextView inside a RelativeLayout
 * root. Either inflate overload ends in bind, which looks up btn_delete_job_category and then
 * txt_job_category and throws a NullPointerException naming the first one not found.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class ExpertJobCategoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView btnDeleteJobCategory;

  @NonNull
  public final TextView txtJobCategory;

  private ExpertJobCategoryItemBinding(@NonNull RelativeLayout root,
      @NonNull ImageView btnDeleteJobCategory, @NonNull TextView txtJobCategory) {
    this.root = root;
    this.btnDeleteJobCategory = btnDeleteJobCategory;
    this.txtJobCategory = txtJobCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpertJobCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertJobCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the row is added to it separately and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.view_expert_job_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertJobCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Because checking stops at the first null, a row missing both views reports
    // btn_delete_job_category.
    missingId: {
      id = R.id.btn_delete_job_category;
      ImageView btnDeleteJobCategory = rootView.findViewById(id);
      if (btnDeleteJobCategory == null) {
        break missingId;
      }

      id = R.id.txt_job_category;
      TextView txtJobCategory = rootView.findViewById(id);
      if (txtJobCategory == null) {
        break missingId;
      }

      // The cast requires the row layout's root to be a RelativeLayout.
      return new ExpertJobCategoryItemBinding((RelativeLayout) rootView, btnDeleteJobCategory,
          txtJobCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
