/*
 * Binds the board-home notice item, which has an arrow image, a notice text and a badge text under
 * a ConstraintLayout root. The root is also exposed as boxRoot. inflate inflates the layout
 * detached, adds it to the parent if asked, then calls bind. bind casts the root, then finds the
 * three children in order and throws naming the first missing ID.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class CommunityBoardHomeNoticeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boxRoot;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView txtNotice;

  @NonNull
  public final TextView txtNoticeBadge;

  private CommunityBoardHomeNoticeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxRoot, @NonNull ImageView imgArrow, @NonNull TextView txtNotice,
      @NonNull TextView txtNoticeBadge) {
    this.rootView = rootView;
    this.boxRoot = boxRoot;
    this.imgArrow = imgArrow;
    this.txtNotice = txtNotice;
    this.txtNoticeBadge = txtNoticeBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityBoardHomeNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityBoardHomeNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.view_community_board_home_notice_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityBoardHomeNoticeItemBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // boxRoot is the root itself, cast rather than looked up, so boxRoot and getRoot return the
      // same object. This cast runs before any lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException before any missing child could be reported.
      ConstraintLayout boxRoot = (ConstraintLayout) rootView;

      id = R.id.img_arrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.txt_notice;
      TextView txtNotice = rootView.findViewById(id);
      if (txtNotice == null) {
        break missingId;
      }

      // If txt_notice_badge alone is missing, the arrow and notice lookups pass and id ends as
      // R.id.txt_notice_badge, which names the failure.
      id = R.id.txt_notice_badge;
      TextView txtNoticeBadge = rootView.findViewById(id);
      if (txtNoticeBadge == null) {
        break missingId;
      }

      return new CommunityBoardHomeNoticeItemBinding((ConstraintLayout) rootView, boxRoot, imgArrow,
          txtNotice, txtNoticeBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
