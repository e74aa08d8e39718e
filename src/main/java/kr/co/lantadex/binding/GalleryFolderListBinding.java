/*
 * Binds the activity_gallery_folder_list layout: a RelativeLayout root holding a RecyclerView and
 * a toolbar resolved through ToolbarLineBinding. bind looks up list, then toolbar, throwing a
 * NullPointerException naming the first missing id. It casts the root only after both are found.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class GalleryFolderListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ToolbarLineBinding toolbar;

  private GalleryFolderListBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView list,
      @NonNull ToolbarLineBinding toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryFolderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryFolderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is what bind receives; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_gallery_folder_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryFolderListBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is located here, but its own children are resolved by
      // ToolbarLineBinding.bind, the same binding type GalleryBinding uses.
      ToolbarLineBinding binding_toolbar = ToolbarLineBinding.bind(toolbar);

      return new GalleryFolderListBinding((RelativeLayout) rootView, list, binding_toolbar);
    }
    // If list is absent, id still holds R.id.list and the toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
