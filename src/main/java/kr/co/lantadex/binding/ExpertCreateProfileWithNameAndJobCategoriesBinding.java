/*
 * Binds the activity_expert_create_profile_with_name_and_job_categories layout, which holds a name
 * input, a first job sub-category input, a container for further sub-categories and the buttons to
 * add them or complete, plus an app bar, a progress bar and a scroll view under a ConstraintLayout
 * root. inflate builds the tree and passes it to bind. bind resolves the nine child ids in order,
 * and the first missing one stops it with an exception naming that id. Fields are set once in the
 * private constructor and are never null afterwards.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;
import com.dranotra.designsystem.component.button.BigButton;
import com.dranotra.designsystem.component.input2.Input2Arrow;
import com.dranotra.designsystem.component.input2.Input2Text;
import com.dranotra.designsystem.component.profile.ProfileListItem;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.ColorProgressBar;

public final class ExpertCreateProfileWithNameAndJobCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar appBar;

  /**
   * Only the LinearLayout container is bound here; any rows shown in it have no fields in this
   * binding and must be reached through the container.
   */
  @NonNull
  public final LinearLayout boxAddedJobSubCategories;

  @NonNull
  public final ProfileListItem btnAddJobSubCategories;

  @NonNull
  public final BigButton btnComplete;

  @NonNull
  public final Input2Arrow inputFirstJobSubCategory;

  @NonNull
  public final Input2Text inputName;

  @NonNull
  public final ColorProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtTitle;

  /**
   * Called only from bind, after each of the nine children has passed its null check.
   */
  private ExpertCreateProfileWithNameAndJobCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBar appBar, @NonNull LinearLayout boxAddedJobSubCategories,
      @NonNull ProfileListItem btnAddJobSubCategories, @NonNull BigButton btnComplete,
      @NonNull Input2Arrow inputFirstJobSubCategory, @NonNull Input2Text inputName,
      @NonNull ColorProgressBar progressBar, @NonNull ScrollView scrollView,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.boxAddedJobSubCategories = boxAddedJobSubCategories;
    this.btnAddJobSubCategories = btnAddJobSubCategories;
    this.btnComplete = btnComplete;
    this.inputFirstJobSubCategory = inputFirstJobSubCategory;
    this.inputName = inputName;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root's layout_ attributes get no LayoutParams, so the container the root
   * is later added to decides its size.
   */
  @NonNull
  public static ExpertCreateProfileWithNameAndJobCategoriesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertCreateProfileWithNameAndJobCategoriesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets matching LayoutParams; attaching is done just
    // below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_expert_create_profile_with_name_and_job_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind comes after the optional add, so a missing view throws with the root already attached.
    return bind(root);
  }

  /**
   * The lookups run in the order app_bar, box_added_job_sub_categories,
   * btn_add_job_sub_categories, btn_complete, input_first_job_sub_category, input_name,
   * progress_bar, scroll_view, txt_title. Example: if input_name and txt_title are both missing,
   * input_name is checked first and is the id reported.
   */
  @NonNull
  public static ExpertCreateProfileWithNameAndJobCategoriesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.box_added_job_sub_categories;
      LinearLayout boxAddedJobSubCategories = rootView.findViewById(id);
      if (boxAddedJobSubCategories == null) {
        break missingId;
      }

      id = R.id.btn_add_job_sub_categories;
      ProfileListItem btnAddJobSubCategories = rootView.findViewById(id);
      if (btnAddJobSubCategories == null) {
        break missingId;
      }

      id = R.id.btn_complete;
      BigButton btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.input_first_job_sub_category;
      Input2Arrow inputFirstJobSubCategory = rootView.findViewById(id);
      if (inputFirstJobSubCategory == null) {
        break missingId;
      }

      id = R.id.input_name;
      Input2Text inputName = rootView.findViewById(id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ColorProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException after the lookups have run.
      return new ExpertCreateProfileWithNameAndJobCategoriesBinding((ConstraintLayout) rootView,
          appBar, boxAddedJobSubCategories, btnAddJobSubCategories, btnComplete,
          inputFirstJobSubCategory, inputName, progressBar, scrollView, txtTitle);
    }
    // id still holds the value from the failed lookup, so the message names exactly that view by
    // its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
