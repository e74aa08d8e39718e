/*
 * Binds view_img_card, a FrameLayout root holding an ImageView with ID img_card. inflate builds
 * the layout and hands the root to bind, which returns the binding or throws a
 * NullPointerException naming img_card if that view is absent.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class ImgCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgCard;

  private ImgCardBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgCard) {
    this.rootView = rootView;
    this.imgCard = imgCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false whatever attachToParent is, so the returned view is the FrameLayout
    // root and not parent. The addView below does the attaching.
    View root = inflater.inflate(R.layout.view_img_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_card;
      ImageView imgCard = rootView.findViewById(id);
      if (imgCard == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout. If the layout's root type changes, bind
      // fails here even when img_card is found.
      return new ImgCardBinding((FrameLayout) rootView, imgCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
