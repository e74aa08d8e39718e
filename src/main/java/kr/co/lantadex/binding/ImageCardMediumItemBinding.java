/*
 * Wraps the item_image_card_medium layout, where the ImageCardMedium component is the root and the
 * only view the binding keeps.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.home.ImageCardMedium;

import kr.co.lantadex.R;

public final class ImageCardMediumItemBinding implements ViewBinding {
  @NonNull
  private final ImageCardMedium rootView;

  private ImageCardMediumItemBinding(@NonNull ImageCardMedium rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageCardMedium getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCardMediumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCardMediumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, and the parent only shapes the root's layout params.
    // addView below attaches the root when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.item_image_card_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCardMediumItemBinding bind(@NonNull View rootView) {
    // A null view fails fast with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    return new ImageCardMediumItemBinding((ImageCardMedium) rootView);
  }
}
