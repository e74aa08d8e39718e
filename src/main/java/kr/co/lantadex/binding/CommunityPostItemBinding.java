/*
 * Wraps the item_community_post layout, whose root is the CommunityPost component itself. The
 * binding adds no child fields and only types the root.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.home.CommunityPost;

import kr.co.lantadex.R;

public final class CommunityPostItemBinding implements ViewBinding {
  @NonNull
  private final CommunityPost rootView;

  private CommunityPostItemBinding(@NonNull CommunityPost rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CommunityPost getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, with parent used only for layout params, then attached
    // here when requested. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.item_community_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityPostItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a CommunityPost.
    return new CommunityPostItemBinding((CommunityPost) rootView);
  }
}
