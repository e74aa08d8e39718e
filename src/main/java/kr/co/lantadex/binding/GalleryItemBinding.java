/*
 * Binds the gallery-cell layout: a RelativeLayout root that is also exposed as boxRoot, a check
 * image, a preview image and a plain View named line. bind casts the root and then looks up the
 * three children in order, throwing on the first one missing.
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

public final class GalleryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final View line;

  private GalleryItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout boxRoot,
      @NonNull ImageView imgCheck, @NonNull ImageView imgPreview, @NonNull View line) {
    this.rootView = rootView;
    this.boxRoot = boxRoot;
    this.imgCheck = imgCheck;
    this.imgPreview = imgPreview;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the root instead of the parent, while still using the
    // parent for layout params. attachToParent adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // boxRoot is the root cast to RelativeLayout, so it is the same object as getRoot() and has
      // no id lookup or null check of its own.
      RelativeLayout boxRoot = (RelativeLayout) rootView;

      id = R.id.img_check;
      ImageView imgCheck = rootView.findViewById(id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.img_preview;
      ImageView imgPreview = rootView.findViewById(id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.line;
      // line is found as a plain View, so a widget of any type with this id satisfies the lookup.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      return new GalleryItemBinding((RelativeLayout) rootView, boxRoot, imgCheck, imgPreview, line);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
