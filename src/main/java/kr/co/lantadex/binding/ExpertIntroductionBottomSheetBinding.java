/*
 * Holds typed references to the expert-introduction bottom sheet under a RelativeLayout root.
 * These are the ExpertInduceBottomSheetButton footer type also used by the career-year and
 * job-category sheets, a guide container with its text, a title, and a plain View named
 * viewMargin. inflate builds the tree from the layout resource, optionally adds it to a parent,
 * and passes the root to bind. bind checks the five ids in a fixed order and throws a
 * NullPointerException naming the first absent one, so a returned instance has every field set.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.main.sheet.expert.ExpertInduceBottomSheetButton;

public final class ExpertIntroductionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ExpertInduceBottomSheetButton boxBottom;

  @NonNull
  public final LinearLayout boxGuide;

  @NonNull
  public final TextView txtGuide;

  @NonNull
  public final TextView txtTitle;

  /**
   * Typed as plain View, so any view class carrying the view_margin id satisfies the lookup.
   */
  @NonNull
  public final View viewMargin;

  private ExpertIntroductionBottomSheetBinding(@NonNull RelativeLayout root,
      @NonNull ExpertInduceBottomSheetButton boxBottom, @NonNull LinearLayout boxGuide,
      @NonNull TextView txtGuide, @NonNull TextView txtTitle, @NonNull View viewMargin) {
    this.root = root;
    this.boxBottom = boxBottom;
    this.boxGuide = boxGuide;
    this.txtGuide = txtGuide;
    this.txtTitle = txtTitle;
    this.viewMargin = viewMargin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpertIntroductionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertIntroductionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params; the
    // addView below does the actual attachment.
    View root = inflater.inflate(R.layout.view_expert_introduction_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertIntroductionBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before findViewById, so the throw below can name the one that
    // failed. For example, it names R.id.txt_guide when box_bottom and box_guide exist but
    // txt_guide does not.
    missingId: {
      id = R.id.box_bottom;
      ExpertInduceBottomSheetButton boxBottom = rootView.findViewById(id);
      if (boxBottom == null) {
        break missingId;
      }

      id = R.id.box_guide;
      LinearLayout boxGuide = rootView.findViewById(id);
      if (boxGuide == null) {
        break missingId;
      }

      id = R.id.txt_guide;
      TextView txtGuide = rootView.findViewById(id);
      if (txtGuide == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_margin;
      View viewMargin = rootView.findViewById(id);
      if (viewMargin == null) {
        break missingId;
      }

      return new ExpertIntroductionBottomSheetBinding((RelativeLayout) rootView, boxBottom,
          boxGuide, txtGuide, txtTitle, viewMargin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
