/*
 * Binds the expert profile bottom-sheet content by inflating its layout straight into a
 * caller-supplied container and then binding that container. There is no detached inflate: the
 * layout is always attached to parent, and the binding's root is parent itself rather than the
 * inflated view. bind searches that root for six children and throws on the first one missing: a
 * bottom button, a guide container, three text views and a margin view. The root is kept as a
 * plain View, so bind needs no cast.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.main.sheet.expert.ExpertInduceBottomSheetButton;

public final class ExpertProfileBottomSheetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ExpertInduceBottomSheetButton boxBottom;

  @NonNull
  public final LinearLayout layoutGuide;

  @NonNull
  public final TextView txtGuideContent;

  @NonNull
  public final TextView txtGuideTitle;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewMargin;

  private ExpertProfileBottomSheetBinding(@NonNull View rootView,
      @NonNull ExpertInduceBottomSheetButton boxBottom, @NonNull LinearLayout layoutGuide,
      @NonNull TextView txtGuideContent, @NonNull TextView txtGuideTitle,
      @NonNull TextView txtTitle, @NonNull View viewMargin) {
    this.rootView = rootView;
    this.boxBottom = boxBottom;
    this.layoutGuide = layoutGuide;
    this.txtGuideContent = txtGuideContent;
    this.txtGuideTitle = txtGuideTitle;
    this.txtTitle = txtTitle;
    this.viewMargin = viewMargin;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertProfileBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message "parent", because the layout is attached to
    // it and it becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated views to parent. The
    // returned view is ignored.
    inflater.inflate(R.layout.view_expert_profile_bottom_sheet, parent);
    // Binding parent rather than the inflated view means lookups search the whole container,
    // covering the newly added children and anything parent already held.
    return bind(parent);
  }

  @NonNull
  public static ExpertProfileBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      // Lookups run in field order, so the first missing id from box_bottom through view_margin is
      // the one reported.
      id = R.id.box_bottom;
      ExpertInduceBottomSheetButton boxBottom = rootView.findViewById(id);
      if (boxBottom == null) {
        break missingId;
      }

      id = R.id.layout_guide;
      LinearLayout layoutGuide = rootView.findViewById(id);
      if (layoutGuide == null) {
        break missingId;
      }

      id = R.id.txt_guide_content;
      TextView txtGuideContent = rootView.findViewById(id);
      if (txtGuideContent == null) {
        break missingId;
      }

      id = R.id.txt_guide_title;
      TextView txtGuideTitle = rootView.findViewById(id);
      if (txtGuideTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Even a plain View is required here; a missing view_margin still aborts the bind.
      id = R.id.view_margin;
      View viewMargin = rootView.findViewById(id);
      if (viewMargin == null) {
        break missingId;
      }

      // rootView is stored as given. When reached through inflate, it is the parent container.
      return new ExpertProfileBottomSheetBinding(rootView, boxBottom, layoutGuide, txtGuideContent,
          txtGuideTitle, txtTitle, viewMargin);
    }
    // Example: if layout_guide exists but txt_guide_content does not, id is
    // R.id.txt_guide_content, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
