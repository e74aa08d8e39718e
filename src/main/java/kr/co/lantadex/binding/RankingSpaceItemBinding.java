/*
 * Wraps the ranking spacer layout, whose root is a RankingListItem, and exposes only that root.
 * inflate loads the layout and passes the root to bind, which checks for null and casts.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.community.RankingListItem;

import kr.co.lantadex.R;

public final class RankingSpaceItemBinding implements ViewBinding {
  @NonNull
  private final RankingListItem rootView;

  private RankingSpaceItemBinding(@NonNull RankingListItem rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RankingListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingSpaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingSpaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_ranking_space_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingSpaceItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is not a RankingListItem, since no
    // lookup by id guards this binding.
    return new RankingSpaceItemBinding((RankingListItem) rootView);
  }
}
