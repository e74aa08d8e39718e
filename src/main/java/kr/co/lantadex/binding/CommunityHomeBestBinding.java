/*
 * Wraps the item_community_home_best layout: a ConstraintLayout root whose twelve required
 * children (a CardView, six ImageViews and five TextViews) become final fields. inflate creates
 * the tree and passes it to bind. bind resolves every child by id in a fixed order and either
 * builds the instance with all of them or throws, naming the first missing one. Callers can then
 * update the views through the fields without further lookups.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class CommunityHomeBestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Separate from rootView: box_root is a CardView inside the ConstraintLayout root, not the root
   * itself.
   */
  @NonNull
  public final CardView boxRoot;

  @NonNull
  public final ImageView imgBestPostNewBadge;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final ImageView imgCommentNewBadge;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgPostBestBadge;

  @NonNull
  public final ImageView imgViewCount;

  @NonNull
  public final TextView txtCommentCount;

  @NonNull
  public final TextView txtReactionCount;

  @NonNull
  public final TextView txtSubCaption;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtViewCount;

  private CommunityHomeBestBinding(@NonNull ConstraintLayout rootView, @NonNull CardView boxRoot,
      @NonNull ImageView imgBestPostNewBadge, @NonNull ImageView imgComment,
      @NonNull ImageView imgCommentNewBadge, @NonNull ImageView imgLike,
      @NonNull ImageView imgPostBestBadge, @NonNull ImageView imgViewCount,
      @NonNull TextView txtCommentCount, @NonNull TextView txtReactionCount,
      @NonNull TextView txtSubCaption, @NonNull TextView txtTitle, @NonNull TextView txtViewCount) {
    this.rootView = rootView;
    this.boxRoot = boxRoot;
    this.imgBestPostNewBadge = imgBestPostNewBadge;
    this.imgComment = imgComment;
    this.imgCommentNewBadge = imgCommentNewBadge;
    this.imgLike = imgLike;
    this.imgPostBestBadge = imgPostBestBadge;
    this.imgViewCount = imgViewCount;
    this.txtCommentCount = txtCommentCount;
    this.txtReactionCount = txtReactionCount;
    this.txtSubCaption = txtSubCaption;
    this.txtTitle = txtTitle;
    this.txtViewCount = txtViewCount;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed as the root class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityHomeBestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means default layout params and a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityHomeBestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater builds layout params of the parent's type for the root,
    // while attachment stays under the attachToParent flag. A true flag with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_community_home_best, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityHomeBestBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // Twelve lookups follow in field order. Each stores its id in id before the null check, so
      // the error path always knows which view was missing.
      id = R.id.box_root;
      CardView boxRoot = (CardView) rootView.findViewById(id);
      if (boxRoot == null) {
        break missingId;
      }

      id = R.id.img_best_post_new_badge;
      ImageView imgBestPostNewBadge = (ImageView) rootView.findViewById(id);
      if (imgBestPostNewBadge == null) {
        break missingId;
      }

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

      // Example: if img_like and txt_title were both absent, the first four lookups succeed and
      // this fifth one fails. img_like is reported, and txt_title is never checked.
      id = R.id.img_like;
      ImageView imgLike = (ImageView) rootView.findViewById(id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_post_best_badge;
      ImageView imgPostBestBadge = (ImageView) rootView.findViewById(id);
      if (imgPostBestBadge == null) {
        break missingId;
      }

      id = R.id.img_view_count;
      ImageView imgViewCount = (ImageView) rootView.findViewById(id);
      if (imgViewCount == null) {
        break missingId;
      }

      id = R.id.txt_comment_count;
      TextView txtCommentCount = (TextView) rootView.findViewById(id);
      if (txtCommentCount == null) {
        break missingId;
      }

      id = R.id.txt_reaction_count;
      TextView txtReactionCount = (TextView) rootView.findViewById(id);
      if (txtReactionCount == null) {
        break missingId;
      }

      id = R.id.txt_sub_caption;
      TextView txtSubCaption = (TextView) rootView.findViewById(id);
      if (txtSubCaption == null) {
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

      // Reached only when all twelve lookups succeeded. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new CommunityHomeBestBinding((ConstraintLayout) rootView, boxRoot,
          imgBestPostNewBadge, imgComment, imgCommentNewBadge, imgLike, imgPostBestBadge,
          imgViewCount, txtCommentCount, txtReactionCount, txtSubCaption, txtTitle, txtViewCount);
    }
    // getResourceName maps the int id to its package:type/entry string, which becomes the suffix
    // of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
