/*
 * Wraps the layout fragment_reset_password_email_input in typed references to its root and three
 * required children. inflate creates the tree and passes its root to bind, which looks up
 * btn_confirm, input_email and toolbar in that order. The toolbar view is wrapped in a nested
 * binding. The first id not found ends bind with a NullPointerException carrying its resource
 * name.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.button.BigButton;
import com.dranotra.designsystem.component.inputField.InputField;

import kr.co.lantadex.R;

public final class FragmentResetPasswordEmailInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BigButton btnConfirm;

  @NonNull
  public final InputField inputEmail;

  @NonNull
  public final ToolbarInternalBinding toolbar;

  private FragmentResetPasswordEmailInputBinding(@NonNull LinearLayout root,
      @NonNull BigButton btnConfirm, @NonNull InputField inputEmail,
      @NonNull ToolbarInternalBinding toolbar) {
    this.root = root;
    this.btnConfirm = btnConfirm;
    this.inputEmail = inputEmail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentResetPasswordEmailInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordEmailInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so that inflate returns the new root itself, not the parent. The
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_reset_password_email_input, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordEmailInputBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      BigButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.input_email;
      InputField inputEmail = rootView.findViewById(id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built only after the toolbar view is confirmed to be present.
      ToolbarInternalBinding binding_toolbar = ToolbarInternalBinding.bind(toolbar);

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new FragmentResetPasswordEmailInputBinding((LinearLayout) rootView, btnConfirm,
          inputEmail, binding_toolbar);
    }
    // If both btn_confirm and input_email are missing, only btn_confirm is reported, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
