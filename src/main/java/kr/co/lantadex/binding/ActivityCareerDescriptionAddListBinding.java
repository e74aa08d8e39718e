/*
 * Holds typed references to the required child views of the activity_career_description_add_list
 * layout, with the included toolbar held as a nested ToolbarInternalBinding. Both inflate methods
 * create the root view and end in bind, which also accepts a view that was inflated elsewhere.
 * bind looks up each id in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names that id. A returned binding therefore has every field set.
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
import kr.co.lantadex.ui.common.view.component.BottomConfirmButton;

public final class ActivityCareerDescriptionAddListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout boxContent;

  @NonNull
  public final BottomConfirmButton btnComplete;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ToolbarInternalBinding toolbarInternal;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private ActivityCareerDescriptionAddListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boxContent, @NonNull BottomConfirmButton btnComplete,
      @NonNull RecyclerView list, @NonNull ToolbarInternalBinding toolbarInternal,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.boxContent = boxContent;
    this.btnComplete = btnComplete;
    this.list = list;
    this.toolbarInternal = toolbarInternal;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCareerDescriptionAddListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCareerDescriptionAddListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // happens separately below. When attachToParent is true, parent must not be null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_career_description_add_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCareerDescriptionAddListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.box_content;
      RelativeLayout boxContent = rootView.findViewById(id);
      if (boxContent == null) {
        break missingId;
      }

      id = R.id.btn_complete;
      BottomConfirmButton btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar_internal;
      // Only the presence of the included toolbar is checked here. Its contents are handed to
      // ToolbarInternalBinding.bind.
      View toolbarInternal = rootView.findViewById(id);
      if (toolbarInternal == null) {
        break missingId;
      }
      // The nested binding is built before txt_title is checked, so it is discarded if txt_title
      // turns out to be missing.
      ToolbarInternalBinding binding = ToolbarInternalBinding.bind(toolbarInternal);

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException even
      // though every lookup passed.
      return new ActivityCareerDescriptionAddListBinding((RelativeLayout) rootView, boxContent,
          btnComplete, list, binding, txtTitle);
    }
    // id still holds the last id assigned before the break. For example, if btn_complete is
    // missing, id is R.id.btn_complete, and the message carries that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
