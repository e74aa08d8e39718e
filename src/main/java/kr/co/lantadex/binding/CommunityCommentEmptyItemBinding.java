/*
 * Binds a comment empty-state item whose layout root is a ConstraintLayout, with no child views
 * looked up. inflate inflates the layout detached, adds it to the parent if asked, and calls bind.
 * bind exposes the root both through getRoot and as boxRoot.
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

public final class CommunityCommentEmptyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boxRoot;

  private CommunityCommentEmptyItemBinding(@NonNull ConstraintLayout rootView,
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
  public static CommunityCommentEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityCommentEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_community_comment_empty_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityCommentEmptyItemBinding bind(@NonNull View rootView) {
    // A null cast succeeds silently, so this check stops a binding with null fields from being
    // built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // boxRoot is the root itself, so it refers to the same object getRoot returns.
    ConstraintLayout boxRoot = (ConstraintLayout) rootView;

    return new CommunityCommentEmptyItemBinding((ConstraintLayout) rootView, boxRoot);
  }
}
