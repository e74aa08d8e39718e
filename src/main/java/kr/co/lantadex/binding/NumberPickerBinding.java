/*
 * Holds typed references to the TextButtonLayout and the NumberPicker of the dialog_number_picker
 * layout. inflate builds the tree and hands it to bind, which finds both ids and throws, naming
 * the first missing one, if either is absent. getRoot returns the ConstraintLayout root for the
 * caller to place.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.textview.TextButtonLayout;

public final class NumberPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextButtonLayout btnTextButtonLayout;

  /**
   * A platform NumberPicker; callers set its min, max and displayed values on this field after
   * binding.
   */
  @NonNull
  public final NumberPicker picker;

  private NumberPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextButtonLayout btnTextButtonLayout, @NonNull NumberPicker picker) {
    this.rootView = rootView;
    this.btnTextButtonLayout = btnTextButtonLayout;
    this.picker = picker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives only layout params during inflation; attachment is done separately and requires
    // parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberPickerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // btn_text_button_layout is checked before picker, so when both are missing the exception
    // names btn_text_button_layout.
    missingId: {
      id = R.id.btn_text_button_layout;
      TextButtonLayout btnTextButtonLayout = rootView.findViewById(id);
      if (btnTextButtonLayout == null) {
        break missingId;
      }

      id = R.id.picker;
      NumberPicker picker = rootView.findViewById(id);
      if (picker == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise bind throws
      // ClassCastException.
      return new NumberPickerBinding((ConstraintLayout) rootView, btnTextButtonLayout, picker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
