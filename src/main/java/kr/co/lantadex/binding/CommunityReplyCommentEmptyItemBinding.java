/*
 * Wraps the view_community_reply_comment_empty_item layout, whose only bound view is its
 * ConstraintLayout root, exposed both by getRoot() and as boxRoot. inflate loads the layout and
 * hands it to bind, which only checks for null and casts.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class CommunityReplyCommentEmptyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind takes it from the root rather than by ID.
   */
  @NonNull
  public final ConstraintLayout boxRoot;

  private CommunityReplyCommentEmptyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxRoot) {
    this.rootView = rootView;
    this.boxRoot = boxRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityReplyCommentEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityReplyCommentEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_community_reply_comment_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityReplyCommentEmptyItemBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would produce an instance
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout boxRoot = (ConstraintLayout) rootView;

    return new CommunityReplyCommentEmptyItemBinding((ConstraintLayout) rootView, boxRoot);
  }
}
