/*
 * Wraps the view_community_user_post_bottom_item layout, which binds no child views; its
 * ConstraintLayout root is both getRoot() and boxRoot. inflate loads the layout and passes the
 * root to bind, which rejects null and casts.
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

public final class CommunityUserPostBottomItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boxRoot;

  private CommunityUserPostBottomItemBinding(@NonNull ConstraintLayout rootView,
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
  public static CommunityUserPostBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityUserPostBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_community_user_post_bottom_item, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityUserPostBottomItemBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so this check keeps a null root from producing an instance with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout boxRoot = (ConstraintLayout) rootView;

    return new CommunityUserPostBottomItemBinding((ConstraintLayout) rootView, boxRoot);
  }
}
