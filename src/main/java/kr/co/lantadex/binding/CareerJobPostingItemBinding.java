/*
 * Binds the job posting list item layout, keeping a bookmark checkbox, a chip group, a company
 * logo and two texts in final fields. inflate builds R.layout.view_career_job_posting_item and
 * passes the root to bind, and bind can also be given a root built elsewhere. bind searches the
 * five IDs in order and returns a binding only when all are found, so holders of an instance never
 * see a null field.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.career.CareerCompanyLogo;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.career.main.CareerChipGroupView;

public final class CareerJobPostingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An AppCompatCheckBox, so it holds a checked state that callers can read and set.
   */
  @NonNull
  public final AppCompatCheckBox btnBookmark;

  @NonNull
  public final CareerChipGroupView chipGroup;

  @NonNull
  public final CareerCompanyLogo imgLogo;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private: every argument reaching here has passed a null check in bind.
   */
  private CareerJobPostingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox btnBookmark, @NonNull CareerChipGroupView chipGroup,
      @NonNull CareerCompanyLogo imgLogo, @NonNull TextView txtName, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnBookmark = btnBookmark;
    this.chipGroup = chipGroup;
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
  public static CareerJobPostingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareerJobPostingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is decided by attachToParent below, not by the inflater, so a null parent is
    // allowed only when it is false.
    View root = inflater.inflate(R.layout.view_career_job_posting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareerJobPostingItemBinding bind(@NonNull View rootView) {
    // Looks up each required view and reports the first one that is missing.
    int id;
    // Each failed lookup leaves the block with id naming it; with btn_bookmark found and
    // chip_group missing, the error names chip_group and the logo and text lookups are skipped.
    missingId: {
      id = R.id.btn_bookmark;
      AppCompatCheckBox btnBookmark = rootView.findViewById(id);
      if (btnBookmark == null) {
        break missingId;
      }

      id = R.id.chip_group;
      CareerChipGroupView chipGroup = rootView.findViewById(id);
      if (chipGroup == null) {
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

      return new CareerJobPostingItemBinding((ConstraintLayout) rootView, btnBookmark, chipGroup,
          imgLogo, txtName, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
