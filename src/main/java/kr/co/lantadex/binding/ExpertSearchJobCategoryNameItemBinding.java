/*
 * Binds the name row of the expert search job category list, with the same children and lookup
 * order as the group row: a border, a name box, a fold icon and a name text in a ConstraintLayout
 * root. inflate produces the tree and bind fills the fields. The first child not found makes bind
 * throw with its id.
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
 * ViewBinding implementation for {@code R.layout.view_expert_search_job_category_name_item}.
 */
public final class ExpertSearchJobCategoryNameItemBinding implements ViewBinding {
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
   * Called only from bind, with the root view passed as both rootView and boxRoot.
   */
  private ExpertSearchJobCategoryNameItemBinding(@NonNull ConstraintLayout rootView,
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
  public static ExpertSearchJobCategoryNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertSearchJobCategoryNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand instead of by the inflater, so the value passed to bind is the
    // inflated layout and not the parent.
    View root = inflater.inflate(R.layout.view_expert_search_job_category_name_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertSearchJobCategoryNameItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below jumps past the return to the exception, with id holding the id
    // whose lookup failed.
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

      // boxRoot is the cast root, so the bound item has no lookup that could fail for it.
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

      return new ExpertSearchJobCategoryNameItemBinding((ConstraintLayout) rootView, border,
          boxJobCategoryName, boxRoot, imgFold, txtName);
    }
    // Names the first missing view in the order border, box_job_category_name, img_fold, txt_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
