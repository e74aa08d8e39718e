/*
 * Wraps an already-inflated community-induce screen layout and holds typed references to its
 * required child views. Callers either call inflate(), which inflates the layout and then hands
 * the root to bind(), or they call bind() directly on a root they inflated themselves. bind()
 * looks up each child by id in a fixed order. It builds the object only if all of them are
 * present; otherwise it throws and names the first id it could not find. Every field is final and
 * set once, so the references always point into the one view tree handed to bind().
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

/**
 * Holds one reference per required view of the layout. Instances come only from bind(), because
 * the constructor is private.
 */
public final class ActivityCommunityInduceBinding implements ViewBinding {
  /**
   * The view that getRoot() returns. It is the same object as boxRoot, because bind() passes the
   * root to the constructor twice.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout boxCount;

  /**
   * Not looked up by id: bind() casts the root itself to RelativeLayout and stores it here.
   */
  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnShowPost;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final ImageView imgCommentNewBadge;

  @NonNull
  public final ImageView imgContainer;

  @NonNull
  public final ImageView imgPpl;

  @NonNull
  public final ImageView imgViewCount;

  @NonNull
  public final TextView txtCommentCount;

  @NonNull
  public final TextView txtCommunityName;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtLogo;

  @NonNull
  public final TextView txtPostContent;

  @NonNull
  public final TextView txtPostTitle;

  @NonNull
  public final TextView txtReactionCount;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtViewCount;

  /**
   * Only assigns fields and does no checks. bind() guarantees that no argument is null before
   * calling it.
   */
  private ActivityCommunityInduceBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout boxCount, @NonNull RelativeLayout boxRoot,
      @NonNull ImageView btnClose, @NonNull Button btnShowPost, @NonNull ImageView imgComment,
      @NonNull ImageView imgCommentNewBadge, @NonNull ImageView imgContainer,
      @NonNull ImageView imgPpl, @NonNull ImageView imgViewCount, @NonNull TextView txtCommentCount,
      @NonNull TextView txtCommunityName, @NonNull TextView txtDescription,
      @NonNull TextView txtLogo, @NonNull TextView txtPostContent, @NonNull TextView txtPostTitle,
      @NonNull TextView txtReactionCount, @NonNull TextView txtTitle,
      @NonNull TextView txtViewCount) {
    this.rootView = rootView;
    this.boxCount = boxCount;
    this.boxRoot = boxRoot;
    this.btnClose = btnClose;
    this.btnShowPost = btnShowPost;
    this.imgComment = imgComment;
    this.imgCommentNewBadge = imgCommentNewBadge;
    this.imgContainer = imgContainer;
    this.imgPpl = imgPpl;
    this.imgViewCount = imgViewCount;
    this.txtCommentCount = txtCommentCount;
    this.txtCommunityName = txtCommunityName;
    this.txtDescription = txtDescription;
    this.txtLogo = txtLogo;
    this.txtPostContent = txtPostContent;
    this.txtPostTitle = txtPostTitle;
    this.txtReactionCount = txtReactionCount;
    this.txtTitle = txtTitle;
    this.txtViewCount = txtViewCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityInduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller must add getRoot() to a hierarchy
    // itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityInduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params. The view is
    // then added by hand only when attachToParent is true. In that case parent must be non-null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_community_induce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityInduceBinding bind(@NonNull View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id. The code after the block turns that id into the exception message.
    missingId: {
      id = R.id.box_count;
      ConstraintLayout boxCount = rootView.findViewById(id);
      if (boxCount == null) {
        break missingId;
      }

      // Casting the root means bind() throws a ClassCastException, rather than the missing-view
      // exception, if it is given a root that is not a RelativeLayout.
      RelativeLayout boxRoot = (RelativeLayout) rootView;

      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_show_post;
      Button btnShowPost = rootView.findViewById(id);
      if (btnShowPost == null) {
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

      id = R.id.img_container;
      ImageView imgContainer = rootView.findViewById(id);
      if (imgContainer == null) {
        break missingId;
      }

      id = R.id.img_ppl;
      ImageView imgPpl = rootView.findViewById(id);
      if (imgPpl == null) {
        break missingId;
      }

      id = R.id.img_view_count;
      ImageView imgViewCount = rootView.findViewById(id);
      if (imgViewCount == null) {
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

      id = R.id.txt_description;
      TextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_logo;
      TextView txtLogo = rootView.findViewById(id);
      if (txtLogo == null) {
        break missingId;
      }

      id = R.id.txt_post_content;
      TextView txtPostContent = rootView.findViewById(id);
      if (txtPostContent == null) {
        break missingId;
      }

      id = R.id.txt_post_title;
      TextView txtPostTitle = rootView.findViewById(id);
      if (txtPostTitle == null) {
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

      // Reached only when all seventeen lookups succeeded.
      return new ActivityCommunityInduceBinding((RelativeLayout) rootView, boxCount, boxRoot,
          btnClose, btnShowPost, imgComment, imgCommentNewBadge, imgContainer, imgPpl,
          imgViewCount, txtCommentCount, txtCommunityName, txtDescription, txtLogo, txtPostContent,
          txtPostTitle, txtReactionCount, txtTitle, txtViewCount);
    }
    // Converts the numeric id into its resource name so the message is readable. getResourceName
    // itself throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
