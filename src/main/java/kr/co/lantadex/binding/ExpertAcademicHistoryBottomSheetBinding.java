/*
 * Wraps the expert academic history bottom sheet layout in typed fields: a RelativeLayout with an
 * ExpertInduceBottomSheetButton, an image and a title. Both inflate overloads end in bind, which
 * looks up box_bottom, txt_guide and txt_title in that order. It builds the binding only when all
 * three are found.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.main.sheet.expert.ExpertInduceBottomSheetButton;

public final class ExpertAcademicHistoryBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpertInduceBottomSheetButton boxBottom;

  /**
   * Named as text but typed as ImageView. bind casts the txt_guide view to ImageView.
   */
  @NonNull
  public final ImageView txtGuide;

  @NonNull
  public final TextView txtTitle;

  private ExpertAcademicHistoryBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpertInduceBottomSheetButton boxBottom, @NonNull ImageView txtGuide,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.boxBottom = boxBottom;
    this.txtGuide = txtGuide;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertAcademicHistoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertAcademicHistoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_expert_academic_history_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertAcademicHistoryBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null at any step breaks out here. For example, a missing txt_guide leaves id at txt_guide
    // and skips the txt_title lookup.
    missingId: {
      id = R.id.box_bottom;
      // findViewById searches the root and its descendants, so box_bottom may sit at any depth.
      // The cast assumes it is an ExpertInduceBottomSheetButton.
      ExpertInduceBottomSheetButton boxBottom =
          (ExpertInduceBottomSheetButton) rootView.findViewById(id);
      if (boxBottom == null) {
        break missingId;
      }

      id = R.id.txt_guide;
      ImageView txtGuide = (ImageView) rootView.findViewById(id);
      if (txtGuide == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ExpertAcademicHistoryBottomSheetBinding((RelativeLayout) rootView, boxBottom,
          txtGuide, txtTitle);
    }
    // Builds the error from whichever id was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
