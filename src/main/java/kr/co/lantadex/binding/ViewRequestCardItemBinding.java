/*
 * Wraps a layout whose root is itself the card item, so there are no children to look up: bind
 * casts the given view and stores it both as the root and as rdsCardItem, which therefore always
 * refer to the same object.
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

public final class ViewRequestCardItemBinding implements ViewBinding {
  @NonNull
  private final CardListItem rootView;

  @NonNull
  public final CardListItem rdsCardItem;

  private ViewRequestCardItemBinding(@NonNull CardListItem rootView,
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
  public static ViewRequestCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRequestCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_request_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRequestCardItemBinding bind(@NonNull View rootView) {
    // Explicit null check: there is no findViewById call to fail on, and casting null succeeds in
    // Java, so a null root would otherwise yield a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here; no ID is involved, so there is
    // no missing-ID message.
    CardListItem rdsCardItem = (CardListItem) rootView;

    return new ViewRequestCardItemBinding((CardListItem) rootView, rdsCardItem);
  }
}
