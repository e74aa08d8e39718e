/*
 * Gives direct access to the three child views of dialog_switch_include_memo, a TextButtonLayout,
 * a SilentSwitch and a TextDialogToolbar, below a LinearLayout root. The short inflate delegates
 * to the long one, which delegates to bind. bind resolves every view before calling the private
 * constructor, so no instance exists with a null field. The whole view tree stays reachable from
 * the binding through getRoot.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.SilentSwitch;
import kr.co.lantadex.ui.common.view.component.textview.TextButtonLayout;
import kr.co.lantadex.ui.common.view.component.textview.TextDialogToolbar;

public final class DialogSwitchIncludeMemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextButtonLayout boxButton;

  @NonNull
  public final SilentSwitch switchIncludeMemo;

  @NonNull
  public final TextDialogToolbar txtTitle;

  private DialogSwitchIncludeMemoBinding(@NonNull LinearLayout rootView,
      @NonNull TextButtonLayout boxButton, @NonNull SilentSwitch switchIncludeMemo,
      @NonNull TextDialogToolbar txtTitle) {
    this.rootView = rootView;
    this.boxButton = boxButton;
    this.switchIncludeMemo = switchIncludeMemo;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchIncludeMemoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to derive layout params from, so the
    // root's own layout_ attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchIncludeMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_switch_include_memo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchIncludeMemoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit: any null lookup breaks straight to the
    // exception below, skipping the remaining lookups and the constructor.
    missingId: {
      id = R.id.box_button;
      TextButtonLayout boxButton = (TextButtonLayout) rootView.findViewById(id);
      if (boxButton == null) {
        break missingId;
      }

      id = R.id.switch_include_memo;
      SilentSwitch switchIncludeMemo = (SilentSwitch) rootView.findViewById(id);
      if (switchIncludeMemo == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextDialogToolbar txtTitle = (TextDialogToolbar) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match the rootView field; a layout whose root is
      // another type fails with ClassCastException instead of a missing-ID error.
      return new DialogSwitchIncludeMemoBinding((LinearLayout) rootView, boxButton,
          switchIncludeMemo, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
