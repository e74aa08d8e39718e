/*
 * Binds the children of the view_community_search_post_item layout to typed public final fields
 * over a ConstraintLayout root. inflate loads the layout and passes the root to bind. bind looks
 * up fifteen children by ID in a fixed order and aborts at the first missing one with a
 * NullPointerException that names it. boxRoot is not looked up; it is the root itself, so the root
 * must be a ConstraintLayout. The fields mix platform views with a RoundedImageView for imgPreview
 * and a CommunityProfile for rdsMember, and all of them are non-null in any instance.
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

import com.dranotra.designsystem.component.community.CommunityProfile;
import com.makeramen.roundedimageview.RoundedImageView;

import kr.co.lantadex.R;

public final class CommunitySearchPostItemBinding implements ViewBinding {
  /**
   * Same object as boxRoot; returned by getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View borderBottom;

  @NonNull
  public final View borderSeparator;

  /**
   * Taken from the root by a cast, not by ID, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout boxRoot;

  /**
   * Looked up by its own ID like the other children, unlike boxRoot.
   */
  @NonNull
  public final ConstraintLayout boxStatus;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final ImageView imgCommentNewBadge;

  @NonNull
  public final RoundedImageView imgPreview;

  @NonNull
  public final ImageView imgViewCount;

  @NonNull
  public final CommunityProfile rdsMember;

  @NonNull
  public final TextView txtBoard;

  @NonNull
  public final TextView txtCommentCount;

  @NonNull
  public final TextView txtCommunityName;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtReactionCount;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtViewCount;

  /**
   * Private; only bind calls it, after all fifteen lookups have succeeded.
   */
  private CommunitySearchPostItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View borderBottom, @NonNull View borderSeparator,
      @NonNull ConstraintLayout boxRoot, @NonNull ConstraintLayout boxStatus,
      @NonNull ImageView imgComment, @NonNull ImageView imgCommentNewBadge,
      @NonNull RoundedImageView imgPreview, @NonNull ImageView imgViewCount,
      @NonNull CommunityProfile rdsMember, @NonNull TextView txtBoard,
      @NonNull TextView txtCommentCount, @NonNull TextView txtCommunityName,
      @NonNull TextView txtDate, @NonNull TextView txtReactionCount, @NonNull TextView txtTitle,
      @NonNull TextView txtViewCount) {
    this.rootView = rootView;
    this.borderBottom = borderBottom;
    this.borderSeparator = borderSeparator;
    this.boxRoot = boxRoot;
    this.boxStatus = boxStatus;
    this.imgComment = imgComment;
    this.imgCommentNewBadge = imgCommentNewBadge;
    this.imgPreview = imgPreview;
    this.imgViewCount = imgViewCount;
    this.rdsMember = rdsMember;
    this.txtBoard = txtBoard;
    this.txtCommentCount = txtCommentCount;
    this.txtCommunityName = txtCommunityName;
    this.txtDate = txtDate;
    this.txtReactionCount = txtReactionCount;
    this.txtTitle = txtTitle;
    this.txtViewCount = txtViewCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitySearchPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached item: null parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitySearchPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; a given parent only contributes layout params.
    // Attaching happens in addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_community_search_post_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitySearchPostItemBinding bind(@NonNull View rootView) {
    // id changes before every lookup. If border_bottom and border_separator exist but box_status
    // does not, the break fires with id equal to R.id.box_status, so the message names box_status
    // even though the root cast has already succeeded.
    int id;
    missingId: {
      id = R.id.border_bottom;
      View borderBottom = rootView.findViewById(id);
      if (borderBottom == null) {
        break missingId;
      }

      id = R.id.border_separator;
      View borderSeparator = rootView.findViewById(id);
      if (borderSeparator == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException only after both border views are found, so a missing border view is
      // reported first.
      ConstraintLayout boxRoot = (ConstraintLayout) rootView;

      id = R.id.box_status;
      ConstraintLayout boxStatus = rootView.findViewById(id);
      if (boxStatus == null) {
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

      id = R.id.img_preview;
      // findViewById's generic result is cast to the declared type. A view of another class under
      // img_preview therefore throws ClassCastException, not the missing-ID error.
      RoundedImageView imgPreview = rootView.findViewById(id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.img_view_count;
      ImageView imgViewCount = rootView.findViewById(id);
      if (imgViewCount == null) {
        break missingId;
      }

      id = R.id.rds_member;
      CommunityProfile rdsMember = rootView.findViewById(id);
      if (rdsMember == null) {
        break missingId;
      }

      id = R.id.txt_board;
      TextView txtBoard = rootView.findViewById(id);
      if (txtBoard == null) {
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

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_reaction_count;
      TextView txtReactionCount = rootView.findViewById(id);
      if (txtReactionCount == null) {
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

      // The root is cast again for the rootView field; the same cast already succeeded at the
      // boxRoot step, so it cannot fail here.
      return new CommunitySearchPostItemBinding((ConstraintLayout) rootView, borderBottom,
          borderSeparator, boxRoot, boxStatus, imgComment, imgCommentNewBadge, imgPreview,
          imgViewCount, rdsMember, txtBoard, txtCommentCount, txtCommunityName, txtDate,
          txtReactionCount, txtTitle, txtViewCount);
    }
    // Reached only through a break, with id holding the ID of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
