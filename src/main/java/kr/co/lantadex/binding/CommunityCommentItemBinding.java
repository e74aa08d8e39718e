/*
 * Gives typed access to the root of the view_community_comment_item layout and seventeen views
 * inside it, so the code that fills a comment row can use fields instead of repeated lookups. Both
 * inflate overloads inflate the layout and hand the tree to bind. bind checks the seventeen ids
 * one by one and stops at the first absent view with a NullPointerException naming it. When every
 * lookup succeeds, bind passes all the views to the private constructor, which only stores them.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dranotra.designsystem.component.community.CommunityProfile;

import kr.co.lantadex.R;

public final class CommunityCommentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final ConstraintLayout boxContents;

  @NonNull
  public final LinearLayout boxReaction;

  @NonNull
  public final LinearLayout boxReply;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout boxRoot;

  @NonNull
  public final ConstraintLayout boxTop;

  @NonNull
  public final ImageView iconMore;

  @NonNull
  public final ImageView imgCommentNewBadge;

  @NonNull
  public final ImageView imgReply;

  @NonNull
  public final LottieAnimationView lottieLike;

  @NonNull
  public final CommunityProfile rdsMember;

  @NonNull
  public final TextView txtBestBadge;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtContentTopPosition;

  @NonNull
  public final TextView txtParentContents;

  @NonNull
  public final TextView txtReactionCount;

  @NonNull
  public final TextView txtReply;

  @NonNull
  public final TextView txtUnableToShow;

  /**
   * Private, so instances come only from bind, where every argument has already been found
   * non-null or the method has thrown.
   */
  private CommunityCommentItemBinding(@NonNull ConstraintLayout rootView, @NonNull View border,
      @NonNull ConstraintLayout boxContents, @NonNull LinearLayout boxReaction,
      @NonNull LinearLayout boxReply, @NonNull ConstraintLayout boxRoot,
      @NonNull ConstraintLayout boxTop, @NonNull ImageView iconMore,
      @NonNull ImageView imgCommentNewBadge, @NonNull ImageView imgReply,
      @NonNull LottieAnimationView lottieLike, @NonNull CommunityProfile rdsMember,
      @NonNull TextView txtBestBadge, @NonNull TextView txtContent,
      @NonNull TextView txtContentTopPosition, @NonNull TextView txtParentContents,
      @NonNull TextView txtReactionCount, @NonNull TextView txtReply,
      @NonNull TextView txtUnableToShow) {
    this.rootView = rootView;
    this.border = border;
    this.boxContents = boxContents;
    this.boxReaction = boxReaction;
    this.boxReply = boxReply;
    this.boxRoot = boxRoot;
    this.boxTop = boxTop;
    this.iconMore = iconMore;
    this.imgCommentNewBadge = imgCommentNewBadge;
    this.imgReply = imgReply;
    this.lottieLike = lottieLike;
    this.rdsMember = rdsMember;
    this.txtBestBadge = txtBestBadge;
    this.txtContent = txtContent;
    this.txtContentTopPosition = txtContentTopPosition;
    this.txtParentContents = txtParentContents;
    this.txtReactionCount = txtReactionCount;
    this.txtReply = txtReply;
    this.txtUnableToShow = txtUnableToShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have nothing to resolve against, and the
    // returned tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater; passing parent with false only resolves
    // layout parameters, and the manual addView below does the attaching before bind runs.
    View root = inflater.inflate(R.layout.view_community_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityCommentItemBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves the block with id set to the lookup that just failed, so control reaches
    // the error path only through a missing view.
    missingId: {
      id = R.id.border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.box_contents;
      ConstraintLayout boxContents = rootView.findViewById(id);
      if (boxContents == null) {
        break missingId;
      }

      id = R.id.box_reaction;
      LinearLayout boxReaction = rootView.findViewById(id);
      if (boxReaction == null) {
        break missingId;
      }

      id = R.id.box_reply;
      LinearLayout boxReply = rootView.findViewById(id);
      if (boxReply == null) {
        break missingId;
      }

      // Taken by casting rather than by lookup, so it has no missing-id check; a root that is not
      // a ConstraintLayout throws ClassCastException here.
      ConstraintLayout boxRoot = (ConstraintLayout) rootView;

      id = R.id.box_top;
      ConstraintLayout boxTop = rootView.findViewById(id);
      if (boxTop == null) {
        break missingId;
      }

      id = R.id.icon_more;
      ImageView iconMore = rootView.findViewById(id);
      if (iconMore == null) {
        break missingId;
      }

      id = R.id.img_comment_new_badge;
      ImageView imgCommentNewBadge = rootView.findViewById(id);
      if (imgCommentNewBadge == null) {
        break missingId;
      }

      id = R.id.img_reply;
      ImageView imgReply = rootView.findViewById(id);
      if (imgReply == null) {
        break missingId;
      }

      id = R.id.lottie_like;
      LottieAnimationView lottieLike = rootView.findViewById(id);
      if (lottieLike == null) {
        break missingId;
      }

      id = R.id.rds_member;
      CommunityProfile rdsMember = rootView.findViewById(id);
      if (rdsMember == null) {
        break missingId;
      }

      // Lookups run in a fixed order and the first failure wins: if both txt_best_badge and
      // txt_reply are absent, only txt_best_badge is reported, because the break skips every later
      // check.
      id = R.id.txt_best_badge;
      TextView txtBestBadge = rootView.findViewById(id);
      if (txtBestBadge == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_content_top_position;
      TextView txtContentTopPosition = rootView.findViewById(id);
      if (txtContentTopPosition == null) {
        break missingId;
      }

      id = R.id.txt_parent_contents;
      TextView txtParentContents = rootView.findViewById(id);
      if (txtParentContents == null) {
        break missingId;
      }

      id = R.id.txt_reaction_count;
      TextView txtReactionCount = rootView.findViewById(id);
      if (txtReactionCount == null) {
        break missingId;
      }

      id = R.id.txt_reply;
      TextView txtReply = rootView.findViewById(id);
      if (txtReply == null) {
        break missingId;
      }

      id = R.id.txt_unable_to_show;
      TextView txtUnableToShow = rootView.findViewById(id);
      if (txtUnableToShow == null) {
        break missingId;
      }

      // The first ConstraintLayout argument, the cast rootView, and boxRoot are the same object.
      return new CommunityCommentItemBinding((ConstraintLayout) rootView, border, boxContents,
          boxReaction, boxReply, boxRoot, boxTop, iconMore, imgCommentNewBadge, imgReply,
          lottieLike, rdsMember, txtBestBadge, txtContent, txtContentTopPosition, txtParentContents,
          txtReactionCount, txtReply, txtUnableToShow);
    }
    // getResourceName gives the package-qualified form, e.g. "kr.co.lantadex:id/box_top", which
    // reads better in a crash report than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // When reached through inflate with attachToParent true, the inflated view has already been
    // added to the parent before this exception is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
