/*
 * Holds direct references to the views of the view_latest_post_item layout: a ConstraintLayout
 * root and nineteen public child views, each found by id. inflate creates the layout and hands it
 * to bind. bind resolves the ids in a fixed order and either builds the holder or stops at the
 * first id it cannot find and throws a NullPointerException naming it. The holder only stores
 * references and sets no view state, so callers fill in the text, images and badges themselves.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.community.CommunityProfile;

import kr.co.lantadex.R;

public final class ViewLatestPostItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout boxLocation;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final ImageView imgCommentNewBadge;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgPostNewBadge;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ImageView imgView;

  /**
   * Typed as a plain View, so bind accepts any view type that carries the line id.
   */
  @NonNull
  public final View line;

  /**
   * bind assigns whatever view has the rds_profile id to this CommunityProfile type, so a view of
   * another type with that id would fail the cast with a ClassCastException.
   */
  @NonNull
  public final CommunityProfile rdsProfile;

  @NonNull
  public final TextView txtCommentCount;

  @NonNull
  public final TextView txtCommunityName;

  @NonNull
  public final TextView txtContents;

  @NonNull
  public final TextView txtCreatedAt;

  @NonNull
  public final TextView txtGrayBadge;

  @NonNull
  public final TextView txtLikeCount;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitleArea;

  @NonNull
  public final TextView txtViewCount;

  private ViewLatestPostItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout boxLocation, @NonNull ImageView imgComment,
      @NonNull ImageView imgCommentNewBadge, @NonNull ImageView imgLike,
      @NonNull ImageView imgPostNewBadge, @NonNull ImageView imgPreview,
      @NonNull ImageView imgView, @NonNull View line, @NonNull CommunityProfile rdsProfile,
      @NonNull TextView txtCommentCount, @NonNull TextView txtCommunityName,
      @NonNull TextView txtContents, @NonNull TextView txtCreatedAt, @NonNull TextView txtGrayBadge,
      @NonNull TextView txtLikeCount, @NonNull TextView txtTitle, @NonNull TextView txtTitleArea,
      @NonNull TextView txtViewCount) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.boxLocation = boxLocation;
    this.imgComment = imgComment;
    this.imgCommentNewBadge = imgCommentNewBadge;
    this.imgLike = imgLike;
    this.imgPostNewBadge = imgPostNewBadge;
    this.imgPreview = imgPreview;
    this.imgView = imgView;
    this.line = line;
    this.rdsProfile = rdsProfile;
    this.txtCommentCount = txtCommentCount;
    this.txtCommunityName = txtCommunityName;
    this.txtContents = txtContents;
    this.txtCreatedAt = txtCreatedAt;
    this.txtGrayBadge = txtGrayBadge;
    this.txtLikeCount = txtLikeCount;
    this.txtTitle = txtTitle;
    this.txtTitleArea = txtTitleArea;
    this.txtViewCount = txtViewCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLatestPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLatestPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards lets the parent supply layout
    // params while the method still returns this layout's own root, not the parent. If
    // attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_latest_post_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLatestPostItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id still holds the missing one. Order
    // decides what is reported: if both img_comment and txt_title were absent, only img_comment
    // would be named.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.box_location;
      ConstraintLayout boxLocation = rootView.findViewById(id);
      if (boxLocation == null) {
        break missingId;
      }

      id = R.id.img_comment;
      ImageView imgComment = rootView.findViewById(id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_comment_new_badge;
      ImageView imgCommentNewBadge = rootView.findViewById(id);
      if (imgCommentNewBadge == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = rootView.findViewById(id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_post_new_badge;
      ImageView imgPostNewBadge = rootView.findViewById(id);
      if (imgPostNewBadge == null) {
        break missingId;
      }

      id = R.id.img_preview;
      ImageView imgPreview = rootView.findViewById(id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.img_view;
      ImageView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rds_profile;
      CommunityProfile rdsProfile = rootView.findViewById(id);
      if (rdsProfile == null) {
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

      id = R.id.txt_contents;
      TextView txtContents = rootView.findViewById(id);
      if (txtContents == null) {
        break missingId;
      }

      id = R.id.txt_created_at;
      TextView txtCreatedAt = rootView.findViewById(id);
      if (txtCreatedAt == null) {
        break missingId;
      }

      id = R.id.txt_gray_badge;
      TextView txtGrayBadge = rootView.findViewById(id);
      if (txtGrayBadge == null) {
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

      id = R.id.txt_title_area;
      TextView txtTitleArea = rootView.findViewById(id);
      if (txtTitleArea == null) {
        break missingId;
      }

      id = R.id.txt_view_count;
      TextView txtViewCount = rootView.findViewById(id);
      if (txtViewCount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException even
      // after all nineteen lookups succeed.
      return new ViewLatestPostItemBinding((ConstraintLayout) rootView, barrier, boxLocation,
          imgComment, imgCommentNewBadge, imgLike, imgPostNewBadge, imgPreview, imgView, line,
          rdsProfile, txtCommentCount, txtCommunityName, txtContents, txtCreatedAt, txtGrayBadge,
          txtLikeCount, txtTitle, txtTitleArea, txtViewCount);
    }
    // getResourceName returns the full name, so a missing title gives "Missing required view with
    // ID: kr.co.lantadex:id/txt_title".
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws here instead of returning null, so callers of inflate and bind never receive a
    // partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
