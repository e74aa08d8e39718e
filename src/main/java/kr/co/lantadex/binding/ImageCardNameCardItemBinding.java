/*
 * Wraps the item_image_card_name_card layout. Its root is an ImageCardNameCard, which is the only
 * view held and is returned typed by getRoot.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.home.ImageCardNameCard;

import kr.co.lantadex.R;

public final class ImageCardNameCardItemBinding implements ViewBinding {
  @NonNull
  private final ImageCardNameCard rootView;

  private ImageCardNameCardItemBinding(@NonNull ImageCardNameCard rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageCardNameCard getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCardNameCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCardNameCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only on request, so bind always receives
    // the layout root itself.
    View root = inflater.inflate(R.layout.item_image_card_name_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCardNameCardItemBinding bind(@NonNull View rootView) {
    // Null input throws NullPointerException naming rootView before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ImageCardNameCard.
    return new ImageCardNameCardItemBinding((ImageCardNameCard) rootView);
  }
}
