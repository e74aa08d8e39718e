/*
 * Binds view_best_preview_group_title_item, a ConstraintLayout row with a best-badge image, a
 * title and a view-all text. Inflation goes through bind, which looks up the three children in
 * badge, title, view-all order. It builds the binding only when none is missing, and otherwise
 * throws with the missing child's resource name.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class BestPreviewGroupTitleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imgBestBadge;

  public final TextView txtTitle;

  public final TextView txtViewAll;

  private BestPreviewGroupTitleBinding(ConstraintLayout rootView,
      ImageView imgBestBadge, TextView txtTitle, TextView txtViewAll) {
    this.rootView = rootView;
    this.imgBestBadge = imgBestBadge;
    this.txtTitle = txtTitle;
    this.txtViewAll = txtViewAll;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BestPreviewGroupTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate(inflater) delegates here with a null parent and no attach, so the root gets no layout
   * params from a parent until it is added somewhere.
   */
  public static BestPreviewGroupTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_best_preview_group_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BestPreviewGroupTitleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.img_best_badge;
      ImageView imgBestBadge = (ImageView) rootView.findViewById(id);
      if (imgBestBadge == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_view_all;
      TextView txtViewAll = (TextView) rootView.findViewById(id);
      if (txtViewAll == null) {
        break missingId;
      }

      return new BestPreviewGroupTitleBinding((ConstraintLayout) rootView, imgBestBadge, txtTitle,
          txtViewAll);
    }
    // getResourceName turns the integer ID into its package:type/name form, so the message shows,
    // for example, the txt_view_all name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
