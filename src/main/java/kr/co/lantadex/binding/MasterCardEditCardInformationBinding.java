/*
 * Gives the card-information edit screen one object holding a typed reference to each view it
 * needs: an app bar, a company arrow input, department and position text inputs, and a progress
 * bar, all under a LinearLayout root. Every inflate overload ends in bind, and callers may also
 * pass an already inflated root to bind directly. bind looks up each view by id and then either
 * builds the object or throws, so a returned binding never has a null field.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;
import com.dranotra.designsystem.component.input2.Input2Arrow;
import com.dranotra.designsystem.component.input2.Input2Text;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.ColorProgressBar;

public final class MasterCardEditCardInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final Input2Arrow inputCompany;

  @NonNull
  public final Input2Text inputDepartment;

  @NonNull
  public final Input2Text inputPosition;

  @NonNull
  public final ColorProgressBar progressBar;

  /**
   * Private so that instances come only from bind, which has already checked every view for null.
   */
  private MasterCardEditCardInformationBinding(@NonNull LinearLayout rootView,
      @NonNull AppBar appBar, @NonNull Input2Arrow inputCompany,
      @NonNull Input2Text inputDepartment, @NonNull Input2Text inputPosition,
      @NonNull ColorProgressBar progressBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.inputCompany = inputCompany;
    this.inputDepartment = inputDepartment;
    this.inputPosition = inputPosition;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterCardEditCardInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout parameters are not turned into a parent-specific
    // LayoutParams, which suits handing getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterCardEditCardInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand below, so the parent still
    // supplies layout parameters and bind receives the inflated root rather than the parent;
    // passing attachToParent true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_master_card_edit_card_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterCardEditCardInformationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that was
    // missing; e.g. if input_department is absent, the code stops there and the exception names
    // that resource.
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = (AppBar) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.input_company;
      Input2Arrow inputCompany = (Input2Arrow) rootView.findViewById(id);
      if (inputCompany == null) {
        break missingId;
      }

      id = R.id.input_department;
      Input2Text inputDepartment = (Input2Text) rootView.findViewById(id);
      if (inputDepartment == null) {
        break missingId;
      }

      id = R.id.input_position;
      Input2Text inputPosition = (Input2Text) rootView.findViewById(id);
      if (inputPosition == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ColorProgressBar progressBar = (ColorProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the layout root to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new MasterCardEditCardInformationBinding((LinearLayout) rootView, appBar, inputCompany,
          inputDepartment, inputPosition, progressBar);
    }
    // Turns the numeric id into its resource name so the error message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
