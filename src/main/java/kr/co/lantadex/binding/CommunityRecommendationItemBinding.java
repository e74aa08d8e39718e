/*
 * Binds the nine child views of the view_community_recommendation_item layout, three ImageViews
 * and six TextViews, to public final fields under a ConstraintLayout root. inflate loads the
 * layout and passes its root to bind. bind looks up each child by ID in a fixed order and stops at
 * the first one it cannot find, throwing a NullPointerException that names it. The private
 * constructor runs only when all nine are found, so an instance never holds a null field.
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

public final class CommunityRecommendationItemBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot(). It is not looked up by ID and is not one of the nine
   * child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView txtBoardName;

  @NonNull
  public final TextView txtCommentCount;

  @NonNull
  public final TextView txtCommunityName;

  @NonNull
  public final TextView txtLikeCount;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtViewCount;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private CommunityRecommendationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgComment, @NonNull ImageView imgLike, @NonNull ImageView imgView,
      @NonNull TextView txtBoardName, @NonNull TextView txtCommentCount,
      @NonNull TextView txtCommunityName, @NonNull TextView txtLikeCount,
      @NonNull TextView txtTitle, @NonNull TextView txtViewCount) {
    this.rootView = rootView;
    this.imgComment = imgComment;
    this.imgLike = imgLike;
    this.imgView = imgView;
    this.txtBoardName = txtBoardName;
    this.txtCommentCount = txtCommentCount;
    this.txtCommunityName = txtCommunityName;
    this.txtLikeCount = txtLikeCount;
    this.txtTitle = txtTitle;
    this.txtViewCount = txtViewCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityRecommendationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached item: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityRecommendationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent, if any, only lends layout params to the root.
    // attachToParent is handled by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_community_recommendation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityRecommendationItemBinding bind(@NonNull View rootView) {
    // Each step sets id before calling findViewById, so the break carries the failing ID out of
    // the block. For example, a layout that lacks txt_title leaves id at R.id.txt_title after the
    // first six lookups have already succeeded.
    int id;
    missingId: {
      id = R.id.img_comment;
      ImageView imgComment = rootView.findViewById(id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = rootView.findViewById(id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_view;
      ImageView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.txt_board_name;
      TextView txtBoardName = rootView.findViewById(id);
      if (txtBoardName == null) {
        break missingId;
      }

      id = R.id.txt_comment_count;
      TextView txtCommentCount = rootView.findViewById(id);
      if (txtCommentCount == null) {
        break missingId;
      }

      id = R.id.txt_community_name;
      TextView txtCommunityName = rootView.findViewById(id);
      if (txtCommunityName == null) {
        break missingId;
      }

      id = R.id.txt_like_count;
      TextView txtLikeCount = rootView.findViewById(id);
      if (txtLikeCount == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_view_count;
      TextView txtViewCount = rootView.findViewById(id);
      if (txtViewCount == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all nine lookups have passed.
      return new CommunityRecommendationItemBinding((ConstraintLayout) rootView, imgComment,
          imgLike, imgView, txtBoardName, txtCommentCount, txtCommunityName, txtLikeCount,
          txtTitle, txtViewCount);
    }
    // Reached only through a break; getResourceName gives the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
