/*
 * Gives typed access to fragment_expert_create_set_company: a RelativeLayout root, seven views
 * found directly and a nested binding for the toolbar include. inflate builds the tree and
 * forwards it to bind. bind resolves the ids one by one in a fixed order and throws for the first
 * absent view. The toolbar is looked up as a plain View and only then wrapped by
 * ToolbarLineBinding.bind, so the nested binding is created after all other views have been found.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.input2.Input2Arrow;
import com.dranotra.designsystem.component.input2.Input2Text;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.BottomConfirmButton;

public final class ExpertCreateSetCompanyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout boxTitle;

  @NonNull
  public final BottomConfirmButton btnNext;

  @NonNull
  public final Input2Arrow inputCompany;

  @NonNull
  public final Input2Arrow inputDate;

  @NonNull
  public final Input2Text inputDepartment;

  @NonNull
  public final Input2Text inputName;

  @NonNull
  public final Input2Text inputPosition;

  /**
   * Holds the binding built from the view with id toolbar, not that view itself.
   */
  @NonNull
  public final ToolbarLineBinding toolbar;

  private ExpertCreateSetCompanyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout boxTitle, @NonNull BottomConfirmButton btnNext,
      @NonNull Input2Arrow inputCompany, @NonNull Input2Arrow inputDate,
      @NonNull Input2Text inputDepartment, @NonNull Input2Text inputName,
      @NonNull Input2Text inputPosition, @NonNull ToolbarLineBinding toolbar) {
    this.rootView = rootView;
    this.boxTitle = boxTitle;
    this.btnNext = btnNext;
    this.inputCompany = inputCompany;
    this.inputDate = inputDate;
    this.inputDepartment = inputDepartment;
    this.inputName = inputName;
    this.inputPosition = inputPosition;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertCreateSetCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container layout params are generated for the root, and it stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertCreateSetCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false and attaching happens on the next line, so the method returns
    // a binding for the layout root whatever attachToParent is. A true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_expert_create_set_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertCreateSetCompanyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.box_title;
      LinearLayout boxTitle = rootView.findViewById(id);
      if (boxTitle == null) {
        break missingId;
      }

      id = R.id.btn_next;
      // Each assignment also casts: if the id matches a view of another class, ClassCastException
      // is thrown instead of the missing-view error.
      BottomConfirmButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.input_company;
      Input2Arrow inputCompany = rootView.findViewById(id);
      if (inputCompany == null) {
        break missingId;
      }

      id = R.id.input_date;
      Input2Arrow inputDate = rootView.findViewById(id);
      if (inputDate == null) {
        break missingId;
      }

      id = R.id.input_department;
      Input2Text inputDepartment = rootView.findViewById(id);
      if (inputDepartment == null) {
        break missingId;
      }

      id = R.id.input_name;
      Input2Text inputName = rootView.findViewById(id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_position;
      Input2Text inputPosition = rootView.findViewById(id);
      if (inputPosition == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from the nested bind escapes directly and is not turned into this method's
      // missing-view message.
      ToolbarLineBinding binding_toolbar = ToolbarLineBinding.bind(toolbar);

      return new ExpertCreateSetCompanyBinding((RelativeLayout) rootView, boxTitle, btnNext,
          inputCompany, inputDate, inputDepartment, inputName, inputPosition, binding_toolbar);
    }
    // getResourceName gives a package:type/entry string, for example one ending in id/input_date
    // when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
