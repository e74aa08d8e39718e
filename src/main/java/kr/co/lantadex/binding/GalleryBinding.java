/*
 * Binds the activity_gallery layout: a RelativeLayout root, an import control, a RecyclerView, and
 * a toolbar wrapped in its own ToolbarLineBinding. inflate builds the tree and bind resolves each
 * child by id in declaration order, failing on the first absent one with a NullPointerException
 * naming it. boxRoot and getRoot() return the same root object.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class GalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final RelativeLayout btnImport;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ToolbarLineBinding toolbar;

  @NonNull
  public final TextView txtImport;

  private GalleryBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout boxRoot,
      @NonNull RelativeLayout btnImport, @NonNull RecyclerView list,
      @NonNull ToolbarLineBinding toolbar, @NonNull TextView txtImport) {
    this.rootView = rootView;
    this.boxRoot = boxRoot;
    this.btnImport = btnImport;
    this.list = list;
    this.toolbar = toolbar;
    this.txtImport = txtImport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, reaches bind; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // Taken from the root by cast before any lookup; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout boxRoot = (RelativeLayout) rootView;

      id = R.id.btn_import;
      RelativeLayout btnImport = rootView.findViewById(id);
      if (btnImport == null) {
        break missingId;
      }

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
      // The nested binding is built before txt_import is checked, so if txt_import is absent the
      // toolbar binding is created and then dropped when the exception is thrown.
      ToolbarLineBinding binding_toolbar = ToolbarLineBinding.bind(toolbar);

      id = R.id.txt_import;
      TextView txtImport = rootView.findViewById(id);
      if (txtImport == null) {
        break missingId;
      }

      return new GalleryBinding((RelativeLayout) rootView, boxRoot, btnImport, list,
          binding_toolbar, txtImport);
    }
    // Reached only by break; for example, with list absent, btn_import was found, the toolbar and
    // txt_import lookups never ran, and the message names list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
