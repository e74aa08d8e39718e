/*
 * Binds fragment_create_profile_main_career_after_sign_up, a ConstraintLayout screen with fourteen
 * required children. They are an app bar, a progress bar, a scroll view, three text labels,
 * company, department, joined-at, left-at and position inputs, a checkWorking checkbox, and a
 * bottom container with a completion button. The inflate overloads build the layout and hand its
 * root to bind. bind checks every id in alphabetical order and throws a NullPointerException
 * naming the first one it cannot find. Only a fully resolved set of views reaches the private
 * constructor.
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
import com.dranotra.designsystem.component.legacy.SilentCheckBox;
import com.dranotra.designsystem.component.progressbar.DeterminateProgressBar;

import kr.co.lantadex.R;

public final class CreateProfileMainCareerAfterSignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final LinearLayout boxBottom;

  @NonNull
  public final BigButton btnComplete;

  /**
   * A SilentCheckBox from the design system's legacy package. The view with id check_working must
   * be that type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SilentCheckBox checkWorking;

  /**
   * inputCompany, inputJoinedAt and inputLeftAt are Input2Arrow, while inputDepartment and
   * inputPosition are Input2Text. Each layout element must match its field's type.
   */
  @NonNull
  public final Input2Arrow inputCompany;

  @NonNull
  public final Input2Text inputDepartment;

  @NonNull
  public final Input2Arrow inputJoinedAt;

  @NonNull
  public final Input2Arrow inputLeftAt;

  @NonNull
  public final Input2Text inputPosition;

  /**
   * Typed as DeterminateProgressBar, so the view with id progress_bar must be that class or a
   * subclass.
   */
  @NonNull
  public final DeterminateProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Fourteen view arguments follow the root, and bind passes them in the same order it looks them
   * up. Adding a view means updating the field, this signature, the lookup and the constructor
   * call together.
   */
  private CreateProfileMainCareerAfterSignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBar appBar, @NonNull LinearLayout boxBottom, @NonNull BigButton btnComplete,
      @NonNull SilentCheckBox checkWorking, @NonNull Input2Arrow inputCompany,
      @NonNull Input2Text inputDepartment, @NonNull Input2Arrow inputJoinedAt,
      @NonNull Input2Arrow inputLeftAt, @NonNull Input2Text inputPosition,
      @NonNull DeterminateProgressBar progressBar, @NonNull ScrollView scrollView,
      @NonNull TextView txtDescription, @NonNull TextView txtSubTitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.boxBottom = boxBottom;
    this.btnComplete = btnComplete;
    this.checkWorking = checkWorking;
    this.inputCompany = inputCompany;
    this.inputDepartment = inputDepartment;
    this.inputJoinedAt = inputJoinedAt;
    this.inputLeftAt = inputLeftAt;
    this.inputPosition = inputPosition;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.txtDescription = txtDescription;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateProfileMainCareerAfterSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters apply and the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateProfileMainCareerAfterSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_create_profile_main_career_after_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateProfileMainCareerAfterSignUpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every lookup sets id first, so a break leaves the failed id behind. For example, a layout
    // lacking input_left_at breaks after seven successful lookups with id holding
    // R.id.input_left_at.
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.box_bottom;
      LinearLayout boxBottom = rootView.findViewById(id);
      if (boxBottom == null) {
        break missingId;
      }

      id = R.id.btn_complete;
      BigButton btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.check_working;
      SilentCheckBox checkWorking = rootView.findViewById(id);
      if (checkWorking == null) {
        break missingId;
      }

      id = R.id.input_company;
      Input2Arrow inputCompany = rootView.findViewById(id);
      if (inputCompany == null) {
        break missingId;
      }

      id = R.id.input_department;
      Input2Text inputDepartment = rootView.findViewById(id);
      if (inputDepartment == null) {
        break missingId;
      }

      id = R.id.input_joined_at;
      Input2Arrow inputJoinedAt = rootView.findViewById(id);
      if (inputJoinedAt == null) {
        break missingId;
      }

      id = R.id.input_left_at;
      Input2Arrow inputLeftAt = rootView.findViewById(id);
      if (inputLeftAt == null) {
        break missingId;
      }

      id = R.id.input_position;
      Input2Text inputPosition = rootView.findViewById(id);
      if (inputPosition == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DeterminateProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_sub_title;
      TextView txtSubTitle = rootView.findViewById(id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast throws ClassCastException unless
      // the root is a ConstraintLayout.
      return new CreateProfileMainCareerAfterSignUpBinding((ConstraintLayout) rootView, appBar,
          boxBottom, btnComplete, checkWorking, inputCompany, inputDepartment, inputJoinedAt,
          inputLeftAt, inputPosition, progressBar, scrollView, txtDescription, txtSubTitle,
          txtTitle);
    }
    // Turns the failed numeric id into its package:type/name resource name so the exception
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
