/*
 * Binds a trash row: a FrameLayout root with content and more boxes, a checkbox, and an included
 * profile item wrapped by ProfileItemBinding. bind checks the ids in order, hands the found
 * profile include to ProfileItemBinding.bind, and takes the root itself as boxRoot. The first id
 * not found is reported by its resource name in a NullPointerException.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.legacy.SilentCheckBox;

import kr.co.lantadex.R;

public final class TrashItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout boxContent;

  @NonNull
  public final RelativeLayout boxMore;

  /**
   * Holds a binding over the view at box_profile_item, not the view itself. This id differs from
   * the box_profile id used by the stack profile row.
   */
  @NonNull
  public final ProfileItemBinding boxProfileItem;

  @NonNull
  public final FrameLayout boxRoot;

  @NonNull
  public final SilentCheckBox checkbox;

  private TrashItemBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout boxContent,
      @NonNull RelativeLayout boxMore, @NonNull ProfileItemBinding boxProfileItem,
      @NonNull FrameLayout boxRoot, @NonNull SilentCheckBox checkbox) {
    this.rootView = rootView;
    this.boxContent = boxContent;
    this.boxMore = boxMore;
    this.boxProfileItem = boxProfileItem;
    this.boxRoot = boxRoot;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrashItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrashItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. attachToParent true adds the root afterwards and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_sharebook_trash_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrashItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.box_content;
      RelativeLayout boxContent = rootView.findViewById(id);
      if (boxContent == null) {
        break missingId;
      }

      id = R.id.box_more;
      RelativeLayout boxMore = rootView.findViewById(id);
      if (boxMore == null) {
        break missingId;
      }

      id = R.id.box_profile_item;
      View boxProfileItem = rootView.findViewById(id);
      if (boxProfileItem == null) {
        break missingId;
      }
      // Runs before checkbox is checked, so the profile binding is built even when the checkbox
      // lookup then fails.
      ProfileItemBinding binding_boxProfileItem = ProfileItemBinding.bind(boxProfileItem);

      // The root cast to FrameLayout serves as boxRoot with no lookup; a root of another type
      // throws ClassCastException here.
      FrameLayout boxRoot = (FrameLayout) rootView;

      id = R.id.checkbox;
      SilentCheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      return new TrashItemBinding((FrameLayout) rootView, boxContent, boxMore,
          binding_boxProfileItem, boxRoot, checkbox);
    }
    // For example, if box_content is present but box_more is absent, id is R.id.box_more and the
    // profile include is never bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
