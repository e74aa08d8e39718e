/*
 * Binds a layout whose root is itself a RadioButton with no children, so the same view serves as
 * both the root and the companyNameRadioButton field.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class CareerPickerBinding implements ViewBinding {
  @NonNull
  private final android.widget.RadioButton rootView;

  /**
   * Refers to the same object as rootView, not to a separate child.
   */
  @NonNull
  public final android.widget.RadioButton companyNameRadioButton;

  private CareerPickerBinding(@NonNull android.widget.RadioButton rootView,
      @NonNull android.widget.RadioButton companyNameRadioButton) {
    this.rootView = rootView;
    this.companyNameRadioButton = companyNameRadioButton;
  }

  @Override
  @NonNull
  public android.widget.RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CareerPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareerPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_career_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareerPickerBinding bind(@NonNull View rootView) {
    // A null root throws with the message rootView. No ID lookup happens, so no missing-ID error
    // is possible.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with ClassCastException.
    android.widget.RadioButton companyNameRadioButton = (android.widget.RadioButton) rootView;

    return new CareerPickerBinding((android.widget.RadioButton) rootView,
        companyNameRadioButton);
  }
}
