/*
 * Wraps the search job category layout in typed fields: a ConstraintLayout holding a text view and
 * an image view. bind finds txt_job_category and then txt_select, throwing with the resource name
 * of the first absent id. Both inflate overloads end in bind.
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

public final class CreateProfileWithSearchJobCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtJobCategory;

  /**
   * Despite the txt prefix this child is an ImageView, and bind casts it as one.
   */
  @NonNull
  public final ImageView txtSelect;

  private CreateProfileWithSearchJobCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtJobCategory, @NonNull ImageView txtSelect) {
    this.rootView = rootView;
    this.txtJobCategory = txtJobCategory;
    this.txtSelect = txtSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateProfileWithSearchJobCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateProfileWithSearchJobCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate with attach false, then add by hand. Inflating with attach true would return the
    // parent instead of the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.view_create_profile_with_search_job_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateProfileWithSearchJobCategoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.txt_job_category;
      TextView txtJobCategory = (TextView) rootView.findViewById(id);
      if (txtJobCategory == null) {
        break missingId;
      }

      id = R.id.txt_select;
      // A non-ImageView with this id fails at the cast with ClassCastException, not at the null
      // check.
      ImageView txtSelect = (ImageView) rootView.findViewById(id);
      if (txtSelect == null) {
        break missingId;
      }

      return new CreateProfileWithSearchJobCategoryBinding((ConstraintLayout) rootView,
          txtJobCategory, txtSelect);
    }
    // Only a break reaches here, with id holding either txt_job_category or txt_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
