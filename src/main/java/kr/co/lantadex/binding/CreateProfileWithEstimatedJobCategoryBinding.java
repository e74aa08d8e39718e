/*
 * Wraps the estimated job category layout in typed fields: a ConstraintLayout with three text
 * views. inflate creates the tree and hands it to bind. bind resolves txt_job_category, txt_label
 * and txt_select in that order and throws on the first absent one, so a binding is built only when
 * all three are present.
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

public final class CreateProfileWithEstimatedJobCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtJobCategory;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtSelect;

  private CreateProfileWithEstimatedJobCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtJobCategory, @NonNull TextView txtLabel, @NonNull TextView txtSelect) {
    this.rootView = rootView;
    this.txtJobCategory = txtJobCategory;
    this.txtLabel = txtLabel;
    this.txtSelect = txtSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateProfileWithEstimatedJobCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container-specific layout params. A later addView falls
    // back to that container's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateProfileWithEstimatedJobCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_create_profile_with_estimated_job_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateProfileWithEstimatedJobCategoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Example: with txt_job_category and txt_label present but txt_select absent, two lookups
    // succeed and the third breaks out, so the message names txt_select.
    missingId: {
      id = R.id.txt_job_category;
      TextView txtJobCategory = (TextView) rootView.findViewById(id);
      if (txtJobCategory == null) {
        break missingId;
      }

      id = R.id.txt_label;
      TextView txtLabel = (TextView) rootView.findViewById(id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txt_select;
      TextView txtSelect = (TextView) rootView.findViewById(id);
      if (txtSelect == null) {
        break missingId;
      }

      // The root cast happens last, so a root of the wrong type is only noticed after all children
      // have been found.
      return new CreateProfileWithEstimatedJobCategoryBinding((ConstraintLayout) rootView, txtJobCategory,
          txtLabel, txtSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
