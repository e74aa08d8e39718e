/*
 * Wraps the view_card_preview_item layout. Its RelativeLayout root is exposed both through getRoot
 * and as boxContent, and it must contain a view with the img_card ID. inflate passes the root to
 * bind, which throws a NullPointerException naming img_card when that view is absent.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class CardPreviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout boxContent;

  @NonNull
  public final ImageView imgCard;

  private CardPreviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boxContent, @NonNull ImageView imgCard) {
    this.rootView = rootView;
    this.boxContent = boxContent;
    this.imgCard = imgCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_card_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPreviewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by a cast rather than looked up, so boxContent and rootView are one
      // object and cannot be missing.
      RelativeLayout boxContent = (RelativeLayout) rootView;

      id = R.id.img_card;
      ImageView imgCard = rootView.findViewById(id);
      if (imgCard == null) {
        break missingId;
      }

      return new CardPreviewItemBinding((RelativeLayout) rootView, boxContent, imgCard);
    }
    // img_card is the only lookup, so this always reports img_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
