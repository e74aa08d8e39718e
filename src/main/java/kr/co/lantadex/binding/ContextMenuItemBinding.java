/*
 * Wraps the context menu item layout in typed fields for its root and two children. Both inflate
 * overloads lead into bind, which finds each child by id and throws if one is absent, so a
 * returned object always holds non-null views.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class ContextMenuItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout boxContent;

  @NonNull
  public final TextView txtContent;

  private ContextMenuItemBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout boxContent,
      @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.boxContent = boxContent;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContextMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContextMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but not attached here, so the inflater can still derive layout params
    // from it. Attachment happens only through the addView call below.
    View root = inflater.inflate(R.layout.view_context_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContextMenuItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in order, and the first null breaks out with id still set. Only the first absent
    // child is named.
    missingId: {
      id = R.id.box_content;
      FrameLayout boxContent = (FrameLayout) rootView.findViewById(id);
      if (boxContent == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = (TextView) rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      return new ContextMenuItemBinding((RelativeLayout) rootView, boxContent, txtContent);
    }
    // getResourceName gives the package:type/name form of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
