/*
 * Binds the ranking row layout, whose root is itself a RankingListItem from the design system. No
 * lookup by id happens, so bind only checks for null, casts the root and stores the same object
 * twice, once as root and once as the named field.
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

public final class RankingItemBinding implements ViewBinding {
  @NonNull
  private final RankingListItem rootView;

  @NonNull
  public final RankingListItem rankingListItem;

  private RankingItemBinding(@NonNull RankingListItem rootView,
      @NonNull RankingListItem rankingListItem) {
    this.rootView = rootView;
    this.rankingListItem = rankingListItem;
  }

  @Override
  @NonNull
  public RankingListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_ranking_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rankingListItem and the root are one and the same object, so changes made through either
    // field affect the same view.
    RankingListItem rankingListItem = (RankingListItem) rootView;

    return new RankingItemBinding((RankingListItem) rootView, rankingListItem);
  }
}
