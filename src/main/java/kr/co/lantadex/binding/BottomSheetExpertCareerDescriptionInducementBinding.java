/*
 * Binds the expert-career description bottom sheet layout to typed fields for a career box, a
 * close image, a large confirm button, a career image and four text views. inflate creates the
 * layout and hands it to bind. bind resolves the eight ids in a fixed order and throws on the
 * first one absent, so a binding that is returned holds no null view.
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

import com.dranotra.designsystem.component.button.LargeButton;

import kr.co.lantadex.R;

public final class BottomSheetExpertCareerDescriptionInducementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boxCareer;

  /**
   * The close control is an ImageView, not a button component, so any click handling has to be set
   * on the image.
   */
  @NonNull
  public final ImageView btnClose;

  /**
   * The confirm control is the LargeButton component, a different type from the Button used in the
   * other sheets.
   */
  @NonNull
  public final LargeButton btnConfirm;

  @NonNull
  public final ImageView imgCareer;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtDepartmentPosition;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtYear;

  /**
   * Four parameters are TextViews that sit side by side; keeping the call in bind in the same
   * order stops, say, the company and year texts from being swapped.
   */
  private BottomSheetExpertCareerDescriptionInducementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxCareer, @NonNull ImageView btnClose,
      @NonNull LargeButton btnConfirm, @NonNull ImageView imgCareer, @NonNull TextView txtCompany,
      @NonNull TextView txtDepartmentPosition, @NonNull TextView txtTitle,
      @NonNull TextView txtYear) {
    this.rootView = rootView;
    this.boxCareer = boxCareer;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.imgCareer = imgCareer;
    this.txtCompany = txtCompany;
    this.txtDepartmentPosition = txtDepartmentPosition;
    this.txtTitle = txtTitle;
    this.txtYear = txtYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetExpertCareerDescriptionInducementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetExpertCareerDescriptionInducementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false still gives the root the parent's layout params without
    // attaching it.
    View root = inflater.inflate(R.layout.bottom_sheet_expert_career_description_inducement,
        parent, false);
    // Adding by hand keeps the returned root equal to the inflated layout; a null parent here
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetExpertCareerDescriptionInducementBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Each id is tried in turn, and the block is left as soon as one is missing, with id kept for
    // the message.
    missingId: {
      id = R.id.box_career;
      ConstraintLayout boxCareer = rootView.findViewById(id);
      if (boxCareer == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      LargeButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.img_career;
      // The career image sits inside the layout as its own id, apart from the boxCareer container
      // checked first.
      ImageView imgCareer = rootView.findViewById(id);
      if (imgCareer == null) {
        break missingId;
      }

      id = R.id.txt_company;
      TextView txtCompany = rootView.findViewById(id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txt_department_position;
      TextView txtDepartmentPosition = rootView.findViewById(id);
      if (txtDepartmentPosition == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_year;
      TextView txtYear = rootView.findViewById(id);
      if (txtYear == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root is cast to ConstraintLayout, and
      // any other root type throws.
      return new BottomSheetExpertCareerDescriptionInducementBinding((ConstraintLayout) rootView,
          boxCareer, btnClose, btnConfirm, imgCareer, txtCompany, txtDepartmentPosition, txtTitle,
          txtYear);
    }
    // The message uses the resource name, so an id such as txt_year is reported by name rather
    // than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
