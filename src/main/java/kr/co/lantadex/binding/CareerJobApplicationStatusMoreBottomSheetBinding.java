/*
 * Wraps the job application status bottom sheet layout and keeps its six child views, including a
 * nested ConstraintLayout and a ListMenuItem, in final fields. Instances come only from bind,
 * reached directly or through inflate, which first builds
 * R.layout.view_career_job_application_status_more_bottom_sheet. bind checks each view in a fixed
 * order and throws on the first one it cannot find, so a returned binding always has every field
 * set. getRoot hands back the root the views were searched under.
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

import com.dranotra.designsystem.component.career.CareerCompanyLogo;
import com.dranotra.designsystem.component.listmenu.ListMenuItem;

import kr.co.lantadex.R;

public final class CareerJobApplicationStatusMoreBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view carrying this ID passes the lookup regardless of its class.
   */
  @NonNull
  public final View border;

  @NonNull
  public final ConstraintLayout boxJobPosting;

  @NonNull
  public final ListMenuItem btnAppliedHistories;

  @NonNull
  public final CareerCompanyLogo imgLogo;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTitle;

  private CareerJobApplicationStatusMoreBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull View border, @NonNull ConstraintLayout boxJobPosting,
      @NonNull ListMenuItem btnAppliedHistories, @NonNull CareerCompanyLogo imgLogo,
      @NonNull TextView txtName, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.border = border;
    this.boxJobPosting = boxJobPosting;
    this.btnAppliedHistories = btnAppliedHistories;
    this.imgLogo = imgLogo;
    this.txtName = txtName;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareerJobApplicationStatusMoreBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareerJobApplicationStatusMoreBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; with attachToParent true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_career_job_application_status_more_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareerJobApplicationStatusMoreBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required view and reports the first one that is missing.
    int id;
    // Leaving this block early skips the constructor and falls through to the error path with id
    // still set to the failed lookup; for example, a missing btn_applied_histories stops the
    // search before img_logo, txt_name and txt_title.
    missingId: {
      id = R.id.border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.box_job_posting;
      ConstraintLayout boxJobPosting = rootView.findViewById(id);
      if (boxJobPosting == null) {
        break missingId;
      }

      id = R.id.btn_applied_histories;
      ListMenuItem btnAppliedHistories = rootView.findViewById(id);
      if (btnAppliedHistories == null) {
        break missingId;
      }

      id = R.id.img_logo;
      CareerCompanyLogo imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new CareerJobApplicationStatusMoreBottomSheetBinding((ConstraintLayout) rootView,
          border, boxJobPosting, btnAppliedHistories, imgLogo, txtName, txtTitle);
    }
    // The resource name, not the raw integer, goes into the message, so the report shows which ID
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
