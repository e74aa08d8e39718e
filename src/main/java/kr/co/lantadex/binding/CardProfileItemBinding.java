/*
 * Wraps the view_card_profile_item layout. Its RelativeLayout root serves as both getRoot and
 * boxContent, and four children are found by ID. bind checks them in the order box_empty_image,
 * img_add_image, img_card, toolbar_icon, and throws a NullPointerException for the first one
 * missing. The binding is built only when all four are found.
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

public final class CardProfileItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout boxContent;

  /**
   * Looked up by ID like the image views; bind requires it to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout boxEmptyImage;

  @NonNull
  public final ImageView imgAddImage;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final ImageView toolbarIcon;

  private CardProfileItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boxContent, @NonNull RelativeLayout boxEmptyImage,
      @NonNull ImageView imgAddImage, @NonNull ImageView imgCard, @NonNull ImageView toolbarIcon) {
    this.rootView = rootView;
    this.boxContent = boxContent;
    this.boxEmptyImage = boxEmptyImage;
    this.imgAddImage = imgAddImage;
    this.imgCard = imgCard;
    this.toolbarIcon = toolbarIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_card_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardProfileItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast from the root with no lookup, so boxContent always exists and is the same object
      // getRoot returns.
      RelativeLayout boxContent = (RelativeLayout) rootView;

      id = R.id.box_empty_image;
      RelativeLayout boxEmptyImage = rootView.findViewById(id);
      if (boxEmptyImage == null) {
        break missingId;
      }

      id = R.id.img_add_image;
      ImageView imgAddImage = rootView.findViewById(id);
      if (imgAddImage == null) {
        break missingId;
      }

      id = R.id.img_card;
      ImageView imgCard = rootView.findViewById(id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.toolbar_icon;
      ImageView toolbarIcon = rootView.findViewById(id);
      if (toolbarIcon == null) {
        break missingId;
      }

      // Same root object passed twice: once as rootView and once as boxContent.
      return new CardProfileItemBinding((RelativeLayout) rootView, boxContent, boxEmptyImage,
          imgAddImage, imgCard, toolbarIcon);
    }
    // id still holds the last ID tried, which is the missing one. For example, if only
    // toolbar_icon is absent, the message names it after three lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
