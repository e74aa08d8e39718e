/*
 * Holds typed references to the address picker dialog: a LinearLayout root with a TextButtonLayout
 * and a RecyclerView. Both inflate overloads funnel into bind, which requires both children and
 * throws a NullPointerException naming the first id it cannot find.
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

public final class DialogAddressPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextButtonLayout btnTextButtonLayout;

  @NonNull
  public final RecyclerView list;

  private DialogAddressPickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextButtonLayout btnTextButtonLayout, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.btnTextButtonLayout = btnTextButtonLayout;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddressPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not the parent, is returned and bound. A true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_address_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddressPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left for the error message.
    int id;
    missingId: {
      // Checked before the list, so if both are absent the error names btn_text_button_layout.
      id = R.id.btn_text_button_layout;
      TextButtonLayout btnTextButtonLayout = (TextButtonLayout) rootView.findViewById(id);
      if (btnTextButtonLayout == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws a
      // ClassCastException.
      return new DialogAddressPickerBinding((LinearLayout) rootView, btnTextButtonLayout, list);
    }
    // id holds the lookup that returned null; getResourceName turns it into the resource name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
