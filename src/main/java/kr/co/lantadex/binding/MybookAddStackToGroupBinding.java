/*
 * Binds the view_mybook_add_stack_to_group layout: a RelativeLayout root that is also exposed as
 * boxRoot, plus the ImageView imgIconGroup found by id.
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

public final class MybookAddStackToGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final ImageView imgIconGroup;

  private MybookAddStackToGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boxRoot, @NonNull ImageView imgIconGroup) {
    this.rootView = rootView;
    this.boxRoot = boxRoot;
    this.imgIconGroup = imgIconGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MybookAddStackToGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MybookAddStackToGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_mybook_add_stack_to_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MybookAddStackToGroupBinding bind(@NonNull View rootView) {
    // boxRoot is the root itself and is cast before any lookup. A root of the wrong type therefore
    // throws a ClassCastException before the img_icon_group check is reached.
    RelativeLayout boxRoot = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.img_icon_group;
      ImageView imgIconGroup = rootView.findViewById(id);
      // This is the only break in the block, so the exception below can only ever name
      // img_icon_group.
      if (imgIconGroup == null) {
        break missingId;
      }

      // The same view is passed as rootView and as boxRoot, so getRoot() and boxRoot return one
      // object.
      return new MybookAddStackToGroupBinding((RelativeLayout) rootView, boxRoot, imgIconGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
