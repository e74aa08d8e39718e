/*
 * Binds the group row of the expert search job category list: a border, a name box, a fold icon
 * and a name text inside a ConstraintLayout root. inflate builds the tree and bind looks up each
 * child in turn. The first null result ends binding with an exception naming that id.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

/**
 * ViewBinding implementation for {@code R.layout.view_expert_search_job_category_group_item}.
 */
public final class ExpertSearchJobCategoryGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final ConstraintLayout boxJobCategoryName;

  @NonNull
  public final ConstraintLayout boxRoot;

  @NonNull
  public final ImageView imgFold;

  @NonNull
  public final TextView txtName;

  /**
   * Both rootView and boxRoot receive the same root view from bind, so they are two names for one
   * object.
   */
  private ExpertSearchJobCategoryGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View border, @NonNull ConstraintLayout boxJobCategoryName,
      @NonNull ConstraintLayout boxRoot, @NonNull ImageView imgFold, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.border = border;
    this.boxJobCategoryName = boxJobCategoryName;
    this.boxRoot = boxRoot;
    this.imgFold = imgFold;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertSearchJobCategoryGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertSearchJobCategoryGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned view equal to the layout root; a requested
    // attach happens afterwards through addView.
    View root = inflater.inflate(R.layout.view_expert_search_job_category_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertSearchJobCategoryGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is border, box_job_category_name, img_fold, then txt_name. id tracks the
    // current lookup so the exception names the first absent view.
    missingId: {
      id = R.id.border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.box_job_category_name;
      ConstraintLayout boxJobCategoryName = rootView.findViewById(id);
      if (boxJobCategoryName == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by findViewById, so no id is checked for it.
      ConstraintLayout boxRoot = (ConstraintLayout) rootView;

      id = R.id.img_fold;
      ImageView imgFold = rootView.findViewById(id);
      if (imgFold == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      return new ExpertSearchJobCategoryGroupItemBinding((ConstraintLayout) rootView, border,
          boxJobCategoryName, boxRoot, imgFold, txtName);
    }
    // Builds the failure message from the resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
