/*
 * Binds the dialog_string_picker layout, whose LinearLayout root holds a TextButtonLayout and a
 * RecyclerView, to two public fields. The one-argument inflate passes a null parent and no attach.
 * The three-argument inflate can add the root to the given parent. Both finish in bind, which
 * alone constructs the object.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.textview.TextButtonLayout;

public final class DialogStringPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextButtonLayout btnStringPicker;

  @NonNull
  public final RecyclerView list;

  private DialogStringPickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextButtonLayout btnStringPicker, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.btnStringPicker = btnStringPicker;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStringPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStringPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then adding the root by hand, means bind always receives the
    // inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.dialog_string_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStringPickerBinding bind(@NonNull View rootView) {
    int id;
    // The two lookups run in order and stop at the first null, skipping the constructor entirely.
    missingId: {
      id = R.id.btn_string_picker;
      TextButtonLayout btnStringPicker = (TextButtonLayout) rootView.findViewById(id);
      if (btnStringPicker == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      return new DialogStringPickerBinding((LinearLayout) rootView, btnStringPicker, list);
    }
    // Reached only through a break, so id is the first of the two IDs whose lookup returned null.
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
