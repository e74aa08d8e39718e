/*
 * Binds an item layout under a ConstraintLayout root. Its children are a CardView box, an
 * InitialStateCheckBox, a CareerChipGroupView, a CareerCompanyLogo and two text views. inflate
 * builds the tree and calls bind, which resolves the six children by ID and constructs the holder
 * through the private constructor. The three-argument inflate with a parent and attachToParent
 * false applies parent layout params without adding the view.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.career.CareerCompanyLogo;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.career.main.CareerChipGroupView;
import kr.co.lantadex.ui.common.view.component.InitialStateCheckBox;

public final class CareerRecommendationJobPostingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView box;

  /**
   * Project-specific checkbox class. The lookup casts to it, so btn_bookmark must hold that class
   * or a subclass.
   */
  @NonNull
  public final InitialStateCheckBox btnBookmark;

  @NonNull
  public final CareerChipGroupView chipGroup;

  @NonNull
  public final CareerCompanyLogo imgLogo;

  @NonNull
  public final TextView txtCompanyName;

  @NonNull
  public final TextView txtTitle;

  private CareerRecommendationJobPostingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView box, @NonNull InitialStateCheckBox btnBookmark,
      @NonNull CareerChipGroupView chipGroup, @NonNull CareerCompanyLogo imgLogo,
      @NonNull TextView txtCompanyName, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.box = box;
    this.btnBookmark = btnBookmark;
    this.chipGroup = chipGroup;
    this.imgLogo = imgLogo;
    this.txtCompanyName = txtCompanyName;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareerRecommendationJobPostingItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root lacks parent layout params, which matters if it later
    // goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareerRecommendationJobPostingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached. When attachToParent is true, addView below inserts the root into the
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.view_career_recommendation_job_posting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareerRecommendationJobPostingItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks straight to the error path, so the constructor call is
    // reached only with six non-null views.
    missingId: {
      id = R.id.box;
      CardView box = rootView.findViewById(id);
      if (box == null) {
        break missingId;
      }

      id = R.id.btn_bookmark;
      InitialStateCheckBox btnBookmark = rootView.findViewById(id);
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

      id = R.id.txt_company_name;
      TextView txtCompanyName = rootView.findViewById(id);
      if (txtCompanyName == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root's cast to ConstraintLayout throws ClassCastException if the layout root is
      // another type.
      return new CareerRecommendationJobPostingItemBinding((ConstraintLayout) rootView, box,
          btnBookmark, chipGroup, imgLogo, txtCompanyName, txtTitle);
    }
    // If img_logo were missing, box, btn_bookmark and chip_group would be found first, and the
    // message would name img_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
