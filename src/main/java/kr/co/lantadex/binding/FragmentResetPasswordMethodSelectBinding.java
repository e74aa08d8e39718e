/*
 * Wraps the layout fragment_reset_password_method_select in typed references. inflate builds the
 * tree, and bind fetches two LinearLayouts, a toolbar and two TextViews by id. The toolbar view is
 * wrapped in a nested binding, and all the references go to the private constructor. Lookups run
 * in a fixed order, and the first id not found throws a NullPointerException naming it.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class FragmentResetPasswordMethodSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Typed LinearLayout. findViewById's generic result is cast to this type, so a view of another
   * class under btn_email throws ClassCastException inside bind.
   */
  @NonNull
  public final LinearLayout btnEmail;

  @NonNull
  public final LinearLayout btnMessage;

  @NonNull
  public final ToolbarInternalBinding toolbar;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtPhoneNumber;

  /**
   * Private, so every instance passes through bind's null checks. The two LinearLayouts and the
   * two TextViews share types, so swapping arguments of the same type would still compile.
   */
  private FragmentResetPasswordMethodSelectBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout btnEmail, @NonNull LinearLayout btnMessage,
      @NonNull ToolbarInternalBinding toolbar, @NonNull TextView txtEmail,
      @NonNull TextView txtPhoneNumber) {
    this.root = root;
    this.btnEmail = btnEmail;
    this.btnMessage = btnMessage;
    this.toolbar = toolbar;
    this.txtEmail = txtEmail;
    this.txtPhoneNumber = txtPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentResetPasswordMethodSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordMethodSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, which bind needs; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_reset_password_method_select, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordMethodSelectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_email;
      LinearLayout btnEmail = rootView.findViewById(id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btn_message;
      LinearLayout btnMessage = rootView.findViewById(id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested toolbar binding is created before txt_email and txt_phone_number are checked.
      ToolbarInternalBinding binding_toolbar = ToolbarInternalBinding.bind(toolbar);

      id = R.id.txt_email;
      TextView txtEmail = rootView.findViewById(id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_phone_number;
      TextView txtPhoneNumber = rootView.findViewById(id);
      if (txtPhoneNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new FragmentResetPasswordMethodSelectBinding((LinearLayout) rootView, btnEmail,
          btnMessage, binding_toolbar, txtEmail, txtPhoneNumber);
    }
    // id still holds the failed lookup. For example, a missing txt_phone_number produces a message
    // ending in ":id/txt_phone_number".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
