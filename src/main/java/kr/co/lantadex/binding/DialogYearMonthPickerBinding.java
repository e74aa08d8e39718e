/*
 * Gives typed access to the four views of dialog_year_month_picker under a LinearLayout root: a
 * nested LinearLayout, a TextButtonLayout and two NumberPickers. Callers get an instance through
 * inflate, which inflates the layout resource and delegates to bind, or by calling bind on an
 * existing tree. bind returns only when all four IDs resolve; otherwise it throws with the missing
 * ID's name.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.textview.TextButtonLayout;

public final class DialogYearMonthPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * boxMonth is a LinearLayout inside the root LinearLayout, held separately so callers can reach
   * that inner container directly rather than only the root.
   */
  @NonNull
  public final LinearLayout boxMonth;

  @NonNull
  public final TextButtonLayout btnTextButtonLayout;

  @NonNull
  public final NumberPicker pickerMonth;

  @NonNull
  public final NumberPicker pickerYear;

  private DialogYearMonthPickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout boxMonth, @NonNull TextButtonLayout btnTextButtonLayout,
      @NonNull NumberPicker pickerMonth, @NonNull NumberPicker pickerYear) {
    this.rootView = rootView;
    this.boxMonth = boxMonth;
    this.btnTextButtonLayout = btnTextButtonLayout;
    this.pickerMonth = pickerMonth;
    this.pickerYear = pickerYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYearMonthPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYearMonthPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets its layout params apply to the root without adding
    // it; the next step adds it only on request.
    View root = inflater.inflate(R.layout.dialog_year_month_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYearMonthPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so the value left at a break is the failing ID. For
    // example, a layout without picker_month reports picker_month, and picker_year is never looked
    // up.
    missingId: {
      id = R.id.box_month;
      LinearLayout boxMonth = (LinearLayout) rootView.findViewById(id);
      if (boxMonth == null) {
        break missingId;
      }

      id = R.id.btn_text_button_layout;
      TextButtonLayout btnTextButtonLayout = (TextButtonLayout) rootView.findViewById(id);
      if (btnTextButtonLayout == null) {
        break missingId;
      }

      id = R.id.picker_month;
      NumberPicker pickerMonth = (NumberPicker) rootView.findViewById(id);
      if (pickerMonth == null) {
        break missingId;
      }

      id = R.id.picker_year;
      NumberPicker pickerYear = (NumberPicker) rootView.findViewById(id);
      if (pickerYear == null) {
        break missingId;
      }

      // Both NumberPickers are returned as found; their ranges and values remain whatever the
      // layout or later code sets.
      return new DialogYearMonthPickerBinding((LinearLayout) rootView, boxMonth,
          btnTextButtonLayout, pickerMonth, pickerYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
