/*
 * Binds the widget_images layout, whose ConstraintLayout root holds one required ImageView with id
 * img_widget_image. inflate builds the tree and calls bind. bind returns a binding holding that
 * image, or throws when the id is not found under the root.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class WidgetImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgWidgetImage;

  private WidgetImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgWidgetImage) {
    this.rootView = rootView;
    this.imgWidgetImage = imgWidgetImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null if attachToParent is true.
   */
  @NonNull
  public static WidgetImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off during inflation so bind receives this layout's root even when a parent
    // is given.
    View root = inflater.inflate(R.layout.widget_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetImagesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With a single lookup, a break always means img_widget_image was not found.
    missingId: {
      id = R.id.img_widget_image;
      ImageView imgWidgetImage = rootView.findViewById(id);
      if (imgWidgetImage == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a ConstraintLayout.
      return new WidgetImagesBinding((ConstraintLayout) rootView, imgWidgetImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
