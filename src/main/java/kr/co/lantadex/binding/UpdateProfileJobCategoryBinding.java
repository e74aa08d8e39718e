/*
 * Holds the view tree of
 * R.layout.activity_update_profile_with_estimated_job_categories_and_career_year. inflate builds
 * the tree and bind resolves eleven children by id into public final fields. The children include
 * an app bar, a dim overlay view, a scroll view, a selected-category box, a confirm button, a
 * RecyclerView, a career-year text input and several text views. No view is wrapped in a nested
 * binding; every field is the view itself. Because bind throws on the first missing id, a returned
 * instance never has an unfilled field.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;
import com.dranotra.designsystem.component.button.BigButton;
import com.dranotra.designsystem.component.input2.Input2Text;

import kr.co.lantadex.R;

public final class UpdateProfileJobCategoryBinding implements ViewBinding {
  /**
   * Root of the tree, cast to ConstraintLayout in bind and exposed only through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final View boxDim;

  @NonNull
  public final NestedScrollView boxScrollView;

  /**
   * A child ConstraintLayout, distinct from the root even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout boxSelectedJobCategory;

  @NonNull
  public final BigButton btnConfirm;

  /**
   * Only the RecyclerView itself is exposed; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView listJobCategories;

  @NonNull
  public final Input2Text rdsInputCareerYear;

  @NonNull
  public final TextView txtSelectedJobCategory;

  @NonNull
  public final TextView txtSelectedJobCategoryLabel;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUpdateJobCategory;

  /**
   * Private so that instances come only from bind, which null-checks every argument first.
   */
  private UpdateProfileJobCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBar appBar, @NonNull View boxDim, @NonNull NestedScrollView boxScrollView,
      @NonNull ConstraintLayout boxSelectedJobCategory, @NonNull BigButton btnConfirm,
      @NonNull RecyclerView listJobCategories, @NonNull Input2Text rdsInputCareerYear,
      @NonNull TextView txtSelectedJobCategory, @NonNull TextView txtSelectedJobCategoryLabel,
      @NonNull TextView txtTitle, @NonNull TextView txtUpdateJobCategory) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.boxDim = boxDim;
    this.boxScrollView = boxScrollView;
    this.boxSelectedJobCategory = boxSelectedJobCategory;
    this.btnConfirm = btnConfirm;
    this.listJobCategories = listJobCategories;
    this.rdsInputCareerYear = rdsInputCareerYear;
    this.txtSelectedJobCategory = txtSelectedJobCategory;
    this.txtSelectedJobCategoryLabel = txtSelectedJobCategoryLabel;
    this.txtTitle = txtTitle;
    this.txtUpdateJobCategory = txtUpdateJobCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateProfileJobCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateProfileJobCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is returned to bind. The
    // parent only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_update_profile_with_estimated_job_categories_and_career_year, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateProfileJobCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block
    // and its resource name is reported.
    int id;
    // id stays in scope after the block so the throw below can name the id that caused the break.
    // A full pass returns from inside the block.
    missingId: {
      id = R.id.app_bar;
      // Each typed local casts the found view, so a view with this id but a different class throws
      // ClassCastException at the assignment.
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.box_dim;
      View boxDim = rootView.findViewById(id);
      if (boxDim == null) {
        break missingId;
      }

      id = R.id.box_scroll_view;
      NestedScrollView boxScrollView = rootView.findViewById(id);
      if (boxScrollView == null) {
        break missingId;
      }

      id = R.id.box_selected_job_category;
      // findViewById also searches the root itself, but the root has no such id here, so this
      // resolves to a descendant.
      ConstraintLayout boxSelectedJobCategory = rootView.findViewById(id);
      if (boxSelectedJobCategory == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      BigButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.list_job_categories;
      RecyclerView listJobCategories = rootView.findViewById(id);
      if (listJobCategories == null) {
        break missingId;
      }

      id = R.id.rds_input_career_year;
      Input2Text rdsInputCareerYear = rootView.findViewById(id);
      if (rdsInputCareerYear == null) {
        break missingId;
      }

      id = R.id.txt_selected_job_category;
      TextView txtSelectedJobCategory = rootView.findViewById(id);
      if (txtSelectedJobCategory == null) {
        break missingId;
      }

      id = R.id.txt_selected_job_category_label;
      TextView txtSelectedJobCategoryLabel = rootView.findViewById(id);
      if (txtSelectedJobCategoryLabel == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_update_job_category;
      TextView txtUpdateJobCategory = rootView.findViewById(id);
      if (txtUpdateJobCategory == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout.
      return new UpdateProfileJobCategoryBinding((ConstraintLayout) rootView, appBar, boxDim,
          boxScrollView, boxSelectedJobCategory, btnConfirm, listJobCategories, rdsInputCareerYear,
          txtSelectedJobCategory, txtSelectedJobCategoryLabel, txtTitle, txtUpdateJobCategory);
    }
    // Lookups run in alphabetical id order and stop at the first gap. With box_dim and txt_title
    // both absent, the message names box_dim only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
