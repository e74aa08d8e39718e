/*
 * Gives typed access to the enhancement career-year sheet's confirm button, career-year input and
 * title inside a ConstraintLayout root. The one-argument inflate delegates to the three-argument
 * form with a null parent and no attachment. Both forms end in bind, which checks btn_confirm,
 * input_career_year and txt_title in that order and throws a NullPointerException naming the first
 * one not found.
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

import com.dranotra.designsystem.component.button.BigButton;
import com.dranotra.designsystem.component.input2.Input2Text;

import kr.co.lantadex.R;

public final class ExpertEnhancementCareerYearBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BigButton btnConfirm;

  @NonNull
  public final Input2Text inputCareerYear;

  @NonNull
  public final TextView txtTitle;

  private ExpertEnhancementCareerYearBottomSheetBinding(@NonNull ConstraintLayout root,
      @NonNull BigButton btnConfirm, @NonNull Input2Text inputCareerYear,
      @NonNull TextView txtTitle) {
    this.root = root;
    this.btnConfirm = btnConfirm;
    this.inputCareerYear = inputCareerYear;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpertEnhancementCareerYearBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertEnhancementCareerYearBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so the inflater only borrows parent for layout params; with the
    // single-argument overload parent is null, so the root gets no parent-derived params.
    View root = inflater.inflate(R.layout.view_expert_enhancement_career_year_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertEnhancementCareerYearBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the throw below; the last value assigned to id before the
    // break is the one reported.
    missingId: {
      id = R.id.btn_confirm;
      BigButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.input_career_year;
      Input2Text inputCareerYear = rootView.findViewById(id);
      if (inputCareerYear == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ExpertEnhancementCareerYearBottomSheetBinding((ConstraintLayout) rootView,
          btnConfirm, inputCareerYear, txtTitle);
    }
    // getResourceName yields a readable name of the form package:id/txt_title for the message
    // instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
