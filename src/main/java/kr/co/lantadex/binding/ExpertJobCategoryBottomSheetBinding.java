/*
 * Binds the job-category bottom sheet: two LottieAnimationView rows, the
 * ExpertInduceBottomSheetButton footer and a title inside a ConstraintLayout root. Construction
 * goes through bind, reached directly or from either inflate overload. bind resolves the four ids
 * in order and throws a NullPointerException with the resource name of the first missing one. The
 * root must be a ConstraintLayout because bind casts it.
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

import com.airbnb.lottie.LottieAnimationView;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.main.sheet.expert.ExpertInduceBottomSheetButton;

public final class ExpertJobCategoryBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LottieAnimationView boxAnimationRow1;

  @NonNull
  public final LottieAnimationView boxAnimationRow2;

  @NonNull
  public final ExpertInduceBottomSheetButton boxBottom;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances only come from bind after every lookup has returned a non-null view.
   */
  private ExpertJobCategoryBottomSheetBinding(@NonNull ConstraintLayout root,
      @NonNull LottieAnimationView boxAnimationRow1,
      @NonNull LottieAnimationView boxAnimationRow2,
      @NonNull ExpertInduceBottomSheetButton boxBottom, @NonNull TextView txtTitle) {
    this.root = root;
    this.boxAnimationRow1 = boxAnimationRow1;
    this.boxAnimationRow2 = boxAnimationRow2;
    this.boxBottom = boxBottom;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpertJobCategoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertJobCategoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachment happens afterwards and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_expert_job_category_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertJobCategoryBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The animation rows are checked before box_bottom and txt_title, so when box_animation_row_2
    // and txt_title are both missing the message names box_animation_row_2.
    missingId: {
      id = R.id.box_animation_row_1;
      LottieAnimationView boxAnimationRow1 = rootView.findViewById(id);
      if (boxAnimationRow1 == null) {
        break missingId;
      }

      id = R.id.box_animation_row_2;
      LottieAnimationView boxAnimationRow2 = rootView.findViewById(id);
      if (boxAnimationRow2 == null) {
        break missingId;
      }

      id = R.id.box_bottom;
      ExpertInduceBottomSheetButton boxBottom = rootView.findViewById(id);
      if (boxBottom == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ExpertJobCategoryBottomSheetBinding((ConstraintLayout) rootView, boxAnimationRow1,
          boxAnimationRow2, boxBottom, txtTitle);
    }
    // The label and this local both use the name missingId; Java keeps labels and variables in
    // separate namespaces, so they do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
