/*
 * Ties the eight child views of R.layout.activity_create_profile_after_sign_up, together with its
 * ConstraintLayout root, to typed fields. The inflate overloads build the view tree and pass its
 * root to bind. bind looks up each child by id in a fixed order and passes all of them to the
 * private constructor. The first id not found ends binding with a NullPointerException naming that
 * resource, so a constructed instance holds no null view.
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

import com.dranotra.designsystem.component.button.BigButton;
import com.dranotra.designsystem.component.input2.Input2Arrow;
import com.dranotra.designsystem.component.input2.Input2Text;
import com.dranotra.designsystem.component.profile.ProfileListItem;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.ColorProgressBar;

public final class CreateProfileAfterSignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain LinearLayout container, so callers can add or remove child views in it directly.
   */
  @NonNull
  public final LinearLayout boxAddedJobSubCategories;

  @NonNull
  public final ProfileListItem btnAddJobSubCategories;

  @NonNull
  public final BigButton btnNext;

  @NonNull
  public final Input2Text inputName;

  @NonNull
  public final Input2Arrow inputRequiredJobSubCategory;

  /**
   * Uses the app's own ColorProgressBar class rather than a framework progress bar; the
   * progress_bar view must be that class or a subclass.
   */
  @NonNull
  public final ColorProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so every instance comes from bind with all eight children already checked for null.
   */
  private CreateProfileAfterSignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout boxAddedJobSubCategories,
      @NonNull ProfileListItem btnAddJobSubCategories, @NonNull BigButton btnNext,
      @NonNull Input2Text inputName, @NonNull Input2Arrow inputRequiredJobSubCategory,
      @NonNull ColorProgressBar progressBar, @NonNull ScrollView scrollView,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.boxAddedJobSubCategories = boxAddedJobSubCategories;
    this.btnAddJobSubCategories = btnAddJobSubCategories;
    this.btnNext = btnNext;
    this.inputName = inputName;
    this.inputRequiredJobSubCategory = inputRequiredJobSubCategory;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateProfileAfterSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached for the caller to
    // add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateProfileAfterSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of parent, so bind gets the
    // right view. A non-null parent still supplies its layout params. If attachToParent is true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_create_profile_after_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateProfileAfterSignUpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Each lookup sets id before searching, so a break always leaves id on the one that failed.
    // For example, if input_name is missing, id is R.id.input_name, and
    // input_required_job_sub_category, progress_bar, scroll_view and txt_title are never searched.
    missingId: {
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

      id = R.id.btn_next;
      BigButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.input_name;
      Input2Text inputName = rootView.findViewById(id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_required_job_sub_category;
      Input2Arrow inputRequiredJobSubCategory = rootView.findViewById(id);
      if (inputRequiredJobSubCategory == null) {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // eight lookups have succeeded.
      return new CreateProfileAfterSignUpBinding((ConstraintLayout) rootView,
          boxAddedJobSubCategories, btnAddJobSubCategories, btnNext, inputName,
          inputRequiredJobSubCategory, progressBar, scrollView, txtTitle);
    }
    // Reached only through a break; the resource name from id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
