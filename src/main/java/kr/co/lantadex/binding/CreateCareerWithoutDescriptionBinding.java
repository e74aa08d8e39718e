/*
 * Ties the ten child views of R.layout.activity_create_career_without_description, together with
 * its ConstraintLayout root, to typed fields. The inflate overloads build the tree and call bind.
 * bind resolves the children by id in a fixed order and passes them to the private constructor.
 * The first id that resolves to null ends binding with a NullPointerException naming that
 * resource, so a constructed instance never holds a null view.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.button.BigButton;
import com.dranotra.designsystem.component.input2.Input2Arrow;
import com.dranotra.designsystem.component.input2.Input2Text;
import com.dranotra.designsystem.component.legacy.SilentCheckBox;

import kr.co.lantadex.R;

public final class CreateCareerWithoutDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final BigButton btnComplete;

  /**
   * Typed as the design system's SilentCheckBox, so the layout's check_working view must be that
   * class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SilentCheckBox checkWorking;

  /**
   * Company, joined-at and left-at fields are Input2Arrow, while department and position are
   * Input2Text; the layout must declare matching classes for each id.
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

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private CreateCareerWithoutDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull BigButton btnComplete,
      @NonNull SilentCheckBox checkWorking, @NonNull Input2Arrow inputCompany,
      @NonNull Input2Text inputDepartment, @NonNull Input2Arrow inputJoinedAt,
      @NonNull Input2Arrow inputLeftAt, @NonNull Input2Text inputPosition,
      @NonNull ScrollView scrollView, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnComplete = btnComplete;
    this.checkWorking = checkWorking;
    this.inputCompany = inputCompany;
    this.inputDepartment = inputDepartment;
    this.inputJoinedAt = inputJoinedAt;
    this.inputLeftAt = inputLeftAt;
    this.inputPosition = inputPosition;
    this.scrollView = scrollView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateCareerWithoutDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is left detached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateCareerWithoutDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's root rather than parent, so bind gets the
    // right view; parent, if given, still supplies layout params. attachToParent set to true
    // requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_create_career_without_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateCareerWithoutDescriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // For example, if input_joined_at is missing, the earlier five lookups succeed, id holds
    // R.id.input_joined_at at the break, and input_left_at through txt_title are never searched.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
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

      // The root must be a ConstraintLayout or this cast throws ClassCastException, even after all
      // ten children were found.
      return new CreateCareerWithoutDescriptionBinding((ConstraintLayout) rootView, btnClose,
          btnComplete, checkWorking, inputCompany, inputDepartment, inputJoinedAt, inputLeftAt,
          inputPosition, scrollView, txtTitle);
    }
    // Reached only by a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
