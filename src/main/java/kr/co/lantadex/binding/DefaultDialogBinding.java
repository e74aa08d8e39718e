/*
 * Binds the dialog_default layout, exposing a RelativeLayout root, a TextButtonLayout, a message
 * TextView and a TextDialogToolbar title; the TextButtonLayout and TextDialogToolbar types come
 * from the app's own component package. inflate builds the tree and hands it to bind, which checks
 * three children by id. The boxRoot field needs no lookup because it is the root itself.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.textview.TextButtonLayout;
import kr.co.lantadex.ui.common.view.component.textview.TextDialogToolbar;

public final class DefaultDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Always the same object as rootView, since bind assigns both from the view it is given; it is
   * public, whereas rootView is private.
   */
  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final TextButtonLayout btnTextButtonLayout;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextDialogToolbar txtTitle;

  private DefaultDialogBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout boxRoot,
      @NonNull TextButtonLayout btnTextButtonLayout, @NonNull TextView txtMessage,
      @NonNull TextDialogToolbar txtTitle) {
    this.rootView = rootView;
    this.boxRoot = boxRoot;
    this.btnTextButtonLayout = btnTextButtonLayout;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // This one has no id check, so it cannot trigger the missing-view exception; a root that is
      // not a RelativeLayout throws ClassCastException here instead.
      RelativeLayout boxRoot = (RelativeLayout) rootView;

      id = R.id.btn_text_button_layout;
      TextButtonLayout btnTextButtonLayout = (TextButtonLayout) rootView.findViewById(id);
      if (btnTextButtonLayout == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = (TextView) rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_title;
      // Named like a text field but cast to TextDialogToolbar, so a plain TextView under txt_title
      // would throw ClassCastException.
      TextDialogToolbar txtTitle = (TextDialogToolbar) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DefaultDialogBinding((RelativeLayout) rootView, boxRoot, btnTextButtonLayout,
          txtMessage, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
