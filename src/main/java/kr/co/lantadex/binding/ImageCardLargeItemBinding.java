/*
 * Wraps the item_image_card_large layout, whose root view is an ImageCardLarge. getRoot returns it
 * with that type, so no cast is needed at the call site.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.home.ImageCardLarge;

import kr.co.lantadex.R;

public final class ImageCardLargeItemBinding implements ViewBinding {
  @NonNull
  private final ImageCardLarge rootView;

  private ImageCardLargeItemBinding(@NonNull ImageCardLarge rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageCardLarge getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCardLargeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root unattached, with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCardLargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_card_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCardLargeItemBinding bind(@NonNull View rootView) {
    // Explicit null guard. With no children to look up, this and the cast below are the only
    // checks bind makes.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException on a different root type.
    return new ImageCardLargeItemBinding((ImageCardLarge) rootView);
  }
}
