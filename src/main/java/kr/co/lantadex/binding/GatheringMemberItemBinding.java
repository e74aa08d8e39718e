/*
 * Binds a layout whose only element is the design-system CardListItem root, which is exposed both
 * through getRoot() and as rdsCardItem. bind checks for null and casts, and no child lookups
 * happen.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.card.CardListItem;

import kr.co.lantadex.R;

public final class GatheringMemberItemBinding implements ViewBinding {
  @NonNull
  private final CardListItem rootView;

  @NonNull
  public final CardListItem rdsCardItem;

  private GatheringMemberItemBinding(@NonNull CardListItem rootView,
      @NonNull CardListItem rdsCardItem) {
    this.rootView = rootView;
    this.rdsCardItem = rdsCardItem;
  }

  @Override
  @NonNull
  public CardListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static GatheringMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GatheringMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_gathering_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GatheringMemberItemBinding bind(@NonNull View rootView) {
    // With no child lookup there is no id to name, so a null root is reported by parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rdsCardItem is the root itself. This cast fails with a ClassCastException if the layout's
    // root is another view type.
    CardListItem rdsCardItem = (CardListItem) rootView;

    return new GatheringMemberItemBinding((CardListItem) rootView, rdsCardItem);
  }
}
