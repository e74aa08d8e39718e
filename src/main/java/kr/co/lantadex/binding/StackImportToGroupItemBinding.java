/*
 * Binds a group row whose LinearLayout root contains a divider view, a RelativeLayout box and a
 * group icon. inflate builds the row and hands it to bind. bind looks up the three children in
 * order, stops at the first id not found and throws with that id's resource name. The root is
 * exposed twice, as getRoot() and as boxRoot, which are the same object.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class StackImportToGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final RelativeLayout boxGroup;

  /**
   * Same LinearLayout instance as rootView; it is never looked up by id.
   */
  @NonNull
  public final LinearLayout boxRoot;

  @NonNull
  public final ImageView imgIconGroup;

  private StackImportToGroupItemBinding(@NonNull LinearLayout rootView, @NonNull View border,
      @NonNull RelativeLayout boxGroup, @NonNull LinearLayout boxRoot,
      @NonNull ImageView imgIconGroup) {
    this.rootView = rootView;
    this.border = border;
    this.boxGroup = boxGroup;
    this.boxRoot = boxRoot;
    this.imgIconGroup = imgIconGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StackImportToGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StackImportToGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand gives the row layout params from parent
    // while leaving the add to the caller. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_sharebook_stack_import_to_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StackImportToGroupItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.box_group;
      RelativeLayout boxGroup = rootView.findViewById(id);
      if (boxGroup == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than by findViewById, so it can never be reported
      // missing. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout boxRoot = (LinearLayout) rootView;

      id = R.id.img_icon_group;
      ImageView imgIconGroup = rootView.findViewById(id);
      if (imgIconGroup == null) {
        break missingId;
      }

      return new StackImportToGroupItemBinding((LinearLayout) rootView, border, boxGroup, boxRoot,
          imgIconGroup);
    }
    // Turns the last assigned id into its resource name for the message; for example, a missing
    // border yields the name of R.id.border.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
