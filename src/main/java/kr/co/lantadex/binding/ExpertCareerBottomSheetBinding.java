/*
 * Wraps the expert career bottom sheet layout in typed fields: a RelativeLayout with an
 * ExpertInduceBottomSheetButton, a guide image and a title. Both inflate overloads end in bind,
 * which finds box_bottom, img_guide and txt_title in order and throws, naming the first one it
 * cannot find.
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

public final class ExpertCareerBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ExpertInduceBottomSheetButton, so callers get its own methods without casting.
   */
  @NonNull
  public final ExpertInduceBottomSheetButton boxBottom;

  @NonNull
  public final ImageView imgGuide;

  @NonNull
  public final TextView txtTitle;

  private ExpertCareerBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpertInduceBottomSheetButton boxBottom, @NonNull ImageView imgGuide,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.boxBottom = boxBottom;
    this.imgGuide = imgGuide;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertCareerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertCareerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached first, since bind needs the new view rather than the parent.
    View root = inflater.inflate(R.layout.view_expert_career_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertCareerBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break from any of the three checks lands after this block with id naming that view. For
    // example, box_bottom present and img_guide absent yields a message for img_guide.
    missingId: {
      id = R.id.box_bottom;
      ExpertInduceBottomSheetButton boxBottom =
          (ExpertInduceBottomSheetButton) rootView.findViewById(id);
      if (boxBottom == null) {
        break missingId;
      }

      id = R.id.img_guide;
      ImageView imgGuide = (ImageView) rootView.findViewById(id);
      if (imgGuide == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast runs only after all three children have been found.
      return new ExpertCareerBottomSheetBinding((RelativeLayout) rootView, boxBottom, imgGuide,
          txtTitle);
    }
    // Resolves id to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
