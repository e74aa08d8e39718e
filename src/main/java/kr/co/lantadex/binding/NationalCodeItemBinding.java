/*
 * Binds a national-code row: an AppCompatRadioButton and a TextView under a LinearLayout root.
 * inflate inflates R.layout.view_national_code and passes the root to bind. bind resolves
 * btn_national_code, then txt_national_code, and throws NullPointerException naming the first one
 * not found, so a returned binding holds both views.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class NationalCodeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is held; this binding sets no checked state or listener on it.
   */
  @NonNull
  public final AppCompatRadioButton btnNationalCode;

  @NonNull
  public final TextView txtNationalCode;

  private NationalCodeItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton btnNationalCode, @NonNull TextView txtNationalCode) {
    this.rootView = rootView;
    this.btnNationalCode = btnNationalCode;
    this.txtNationalCode = txtNationalCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NationalCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NationalCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachToParent true then adds the root and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_national_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NationalCodeItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // The radio button is looked up first, so a layout missing both ids reports btn_national_code.
    missingId: {
      id = R.id.btn_national_code;
      AppCompatRadioButton btnNationalCode = rootView.findViewById(id);
      if (btnNationalCode == null) {
        break missingId;
      }

      id = R.id.txt_national_code;
      TextView txtNationalCode = rootView.findViewById(id);
      if (txtNationalCode == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view error.
      return new NationalCodeItemBinding((LinearLayout) rootView, btnNationalCode, txtNationalCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
