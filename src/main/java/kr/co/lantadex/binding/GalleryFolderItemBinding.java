/*
 * Binds the folder-item layout, whose FrameLayout root doubles as the boxFolder field, together
 * with a checkbox image and count and folder text views. bind casts the root, then looks up the
 * three children, throwing with the first absent id's name. The inflate overloads delegate to it.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class GalleryFolderItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout boxFolder;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtFolder;

  private GalleryFolderItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout boxFolder,
      @NonNull ImageView checkbox, @NonNull TextView txtCount, @NonNull TextView txtFolder) {
    this.rootView = rootView;
    this.boxFolder = boxFolder;
    this.checkbox = checkbox;
    this.txtCount = txtCount;
    this.txtFolder = txtFolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that the returned view is the new root. The addView below attaches it
    // on request, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.view_gallery_folder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryFolderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // boxFolder is the root itself cast to FrameLayout, not a found child. It is therefore the
      // same object getRoot() returns and has no id to check.
      FrameLayout boxFolder = (FrameLayout) rootView;

      // From here on, id tracks the current lookup, so a missing txt_count, for instance, is the
      // id the throw below reports.
      id = R.id.checkbox;
      ImageView checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = rootView.findViewById(id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_folder;
      TextView txtFolder = rootView.findViewById(id);
      if (txtFolder == null) {
        break missingId;
      }

      return new GalleryFolderItemBinding((FrameLayout) rootView, boxFolder, checkbox, txtCount,
          txtFolder);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
