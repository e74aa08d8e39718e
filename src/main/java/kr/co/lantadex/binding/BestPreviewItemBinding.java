/*
 * Binds view_best_preview_item, a ConstraintLayout row with a title, a community name, view, like
 * and comment counts with their icons, and a comment new-badge image. bind looks up the nine
 * children one by one in a fixed order and returns a binding only when every one is found. A
 * single missing child stops the search at once and throws with that child's resource name, so
 * callers of inflate or bind never receive a partly filled binding.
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

public final class BestPreviewItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imgComment;

  public final ImageView imgCommentNewBadge;

  public final ImageView imgLike;

  public final ImageView imgView;

  public final TextView txtCommentCount;

  public final TextView txtCommunityName;

  public final TextView txtLikeCount;

  public final TextView txtTitle;

  public final TextView txtViewCount;

  /**
   * Private so that instances come only from bind, which checks every child argument for null
   * first.
   */
  private BestPreviewItemBinding(ConstraintLayout rootView, ImageView imgComment,
      ImageView imgCommentNewBadge, ImageView imgLike,
      ImageView imgView, TextView txtCommentCount, TextView txtCommunityName,
      TextView txtLikeCount, TextView txtTitle, TextView txtViewCount) {
    this.rootView = rootView;
    this.imgComment = imgComment;
    this.imgCommentNewBadge = imgCommentNewBadge;
    this.imgLike = imgLike;
    this.imgView = imgView;
    this.txtCommentCount = txtCommentCount;
    this.txtCommunityName = txtCommunityName;
    this.txtLikeCount = txtLikeCount;
    this.txtTitle = txtTitle;
    this.txtViewCount = txtViewCount;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BestPreviewItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching happens before bind runs, so if bind throws, the inflated view has already been
   * added to parent.
   */
  public static BestPreviewItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_best_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BestPreviewItemBinding bind(View rootView) {
    int id;
    // Lookups run in field order, images first and then texts, with id always holding the ID being
    // checked. The thrown name is therefore the first gap in that order, e.g. img_like when both
    // img_like and txt_title are missing.
    missingId: {
      id = R.id.img_comment;
      ImageView imgComment = (ImageView) rootView.findViewById(id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_comment_new_badge;
      ImageView imgCommentNewBadge = (ImageView) rootView.findViewById(id);
      if (imgCommentNewBadge == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = (ImageView) rootView.findViewById(id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_view;
      ImageView imgView = (ImageView) rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.txt_comment_count;
      TextView txtCommentCount = (TextView) rootView.findViewById(id);
      if (txtCommentCount == null) {
        break missingId;
      }

      id = R.id.txt_community_name;
      TextView txtCommunityName = (TextView) rootView.findViewById(id);
      if (txtCommunityName == null) {
        break missingId;
      }

      id = R.id.txt_like_count;
      TextView txtLikeCount = (TextView) rootView.findViewById(id);
      if (txtLikeCount == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_view_count;
      TextView txtViewCount = (TextView) rootView.findViewById(id);
      if (txtViewCount == null) {
        break missingId;
      }

      // The root cast runs only after all nine lookups pass, so a wrong root type surfaces as a
      // ClassCastException rather than a missing-ID error.
      return new BestPreviewItemBinding((ConstraintLayout) rootView, imgComment, imgCommentNewBadge,
          imgLike, imgView, txtCommentCount, txtCommunityName, txtLikeCount, txtTitle,
          txtViewCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
