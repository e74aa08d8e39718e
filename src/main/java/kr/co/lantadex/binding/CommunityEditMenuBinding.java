/*
 * Gives typed access to a LinearLayout root and four FrameLayouts of the view_community_edit_menu
 * layout. Both inflate overloads route through bind. bind checks box_comment_delete,
 * box_comment_reports, box_comment_update and box_user_block in that order and stops at the first
 * missing view with a NullPointerException naming it. Otherwise the four views and the root are
 * stored in a new instance.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class CommunityEditMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, so the view carrying this id in the layout must be one, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout boxCommentDelete;

  @NonNull
  public final FrameLayout boxCommentReports;

  @NonNull
  public final FrameLayout boxCommentUpdate;

  @NonNull
  public final FrameLayout boxUserBlock;

  private CommunityEditMenuBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout boxCommentDelete, @NonNull FrameLayout boxCommentReports,
      @NonNull FrameLayout boxCommentUpdate, @NonNull FrameLayout boxUserBlock) {
    this.rootView = rootView;
    this.boxCommentDelete = boxCommentDelete;
    this.boxCommentReports = boxCommentReports;
    this.boxCommentUpdate = boxCommentUpdate;
    this.boxUserBlock = boxUserBlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityEditMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the menu view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityEditMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; addView below does it, so when attachToParent is
    // true, bind runs on a tree that is already attached.
    View root = inflater.inflate(R.layout.view_community_edit_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityEditMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.box_comment_delete;
      FrameLayout boxCommentDelete = rootView.findViewById(id);
      if (boxCommentDelete == null) {
        break missingId;
      }

      id = R.id.box_comment_reports;
      FrameLayout boxCommentReports = rootView.findViewById(id);
      if (boxCommentReports == null) {
        break missingId;
      }

      id = R.id.box_comment_update;
      FrameLayout boxCommentUpdate = rootView.findViewById(id);
      if (boxCommentUpdate == null) {
        break missingId;
      }

      id = R.id.box_user_block;
      FrameLayout boxUserBlock = rootView.findViewById(id);
      if (boxUserBlock == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top-level element must be one.
      return new CommunityEditMenuBinding((LinearLayout) rootView, boxCommentDelete,
          boxCommentReports, boxCommentUpdate, boxUserBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
