/*
 * Wraps the item_image_card_small layout, whose root is an ImageCardSmall component. The binding
 * exposes only that root.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.home.ImageCardSmall;

import kr.co.lantadex.R;

public final class ImageCardSmallItemBinding implements ViewBinding {
  @NonNull
  private final ImageCardSmall rootView;

  private ImageCardSmallItemBinding(@NonNull ImageCardSmall rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageCardSmall getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCardSmallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCardSmallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using the parent for inflation but not for attachment gives the root the parent's layout
    // params. Attaching then requires that parent be non-null.
    View root = inflater.inflate(R.layout.item_image_card_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCardSmallItemBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, since there are no child views to resolve.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Other root types fail here with ClassCastException.
    return new ImageCardSmallItemBinding((ImageCardSmall) rootView);
  }
}
