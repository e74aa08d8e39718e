/*
 * Wraps the job sub category row layout in typed fields: a ConstraintLayout with a delete image
 * and an Input2Arrow field. Both inflate overloads reach bind, which looks up btn_delete and then
 * input_job_sub_category. It builds the binding only if both exist and otherwise throws, naming
 * the first one missing.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.input2.Input2Arrow;

import kr.co.lantadex.R;

public final class CreateProfileJobSubCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView, so a view with this id of any other type makes bind throw
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final Input2Arrow inputJobSubCategory;

  private CreateProfileJobSubCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDelete, @NonNull Input2Arrow inputJobSubCategory) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.inputJobSubCategory = inputJobSubCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateProfileJobSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateProfileJobSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent. addView
    // then attaches it as the last child.
    View root = inflater.inflate(R.layout.view_create_profile_job_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateProfileJobSubCategoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_delete;
      ImageView btnDelete = (ImageView) rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.input_job_sub_category;
      Input2Arrow inputJobSubCategory = (Input2Arrow) rootView.findViewById(id);
      if (inputJobSubCategory == null) {
        break missingId;
      }

      return new CreateProfileJobSubCategoryBinding((ConstraintLayout) rootView, btnDelete,
          inputJobSubCategory);
    }
    // Reached only through a break, never after the return inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
