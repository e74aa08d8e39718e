/*
 * Wraps a layout whose root is itself a CommunityListTitle, with no child lookups. inflate
 * inflates the layout detached, adds it to the parent if asked, and calls bind. bind exposes that
 * single root both through getRoot and as viewListTitle.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.community.CommunityListTitle;

import kr.co.lantadex.R;

public final class CommunityCategoryTitleItemBinding implements ViewBinding {
  @NonNull
  private final CommunityListTitle rootView;

  @NonNull
  public final CommunityListTitle viewListTitle;

  private CommunityCategoryTitleItemBinding(@NonNull CommunityListTitle rootView,
      @NonNull CommunityListTitle viewListTitle) {
    this.rootView = rootView;
    this.viewListTitle = viewListTitle;
  }

  @Override
  @NonNull
  public CommunityListTitle getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityCategoryTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityCategoryTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_community_category_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityCategoryTitleItemBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null rootView would produce a binding
    // with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // viewListTitle and rootView are the same object, and the cast fails if the root is any other
    // view type.
    CommunityListTitle viewListTitle = (CommunityListTitle) rootView;

    return new CommunityCategoryTitleItemBinding((CommunityListTitle) rootView, viewListTitle);
  }
}
