/*
 * Binds the password change layout, holding a completion button, the three Input2Text fields for
 * current, new and confirmed new password, and a toolbar wrapped in a nested ToolbarLineBinding.
 * Callers get an instance from either inflate method, which creates the tree and hands it to bind,
 * or from bind on an existing tree. bind resolves the children in field order and stops at the
 * first absent one.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.boxbutton.Button;
import com.dranotra.designsystem.component.input2.Input2Text;

import kr.co.lantadex.R;

public final class ModifyPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final Input2Text inputCurrentPassword;

  @NonNull
  public final Input2Text inputNewPassword;

  @NonNull
  public final Input2Text inputNewPasswordConfirm;

  /**
   * This is a nested binding created from the view with ID toolbar. It is the only field here that
   * is not itself a view.
   */
  @NonNull
  public final ToolbarLineBinding toolbar;

  private ModifyPasswordBinding(@NonNull RelativeLayout root, @NonNull Button btnComplete,
      @NonNull Input2Text inputCurrentPassword, @NonNull Input2Text inputNewPassword,
      @NonNull Input2Text inputNewPasswordConfirm, @NonNull ToolbarLineBinding toolbar) {
    this.root = root;
    this.btnComplete = btnComplete;
    this.inputCurrentPassword = inputCurrentPassword;
    this.inputNewPassword = inputNewPassword;
    this.inputNewPasswordConfirm = inputNewPasswordConfirm;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root rather than parent, and parent only supplies
    // layout params. The addView below therefore needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The toolbar is checked last. So a layout missing both input_new_password_confirm and toolbar
    // reports input_new_password_confirm.
    missingId: {
      id = R.id.btn_complete;
      Button btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.input_current_password;
      Input2Text inputCurrentPassword = rootView.findViewById(id);
      if (inputCurrentPassword == null) {
        break missingId;
      }

      id = R.id.input_new_password;
      Input2Text inputNewPassword = rootView.findViewById(id);
      if (inputNewPassword == null) {
        break missingId;
      }

      id = R.id.input_new_password_confirm;
      Input2Text inputNewPasswordConfirm = rootView.findViewById(id);
      if (inputNewPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Built only once the toolbar view is known to be non-null.
      ToolbarLineBinding binding_toolbar = ToolbarLineBinding.bind(toolbar);

      return new ModifyPasswordBinding((RelativeLayout) rootView, btnComplete, inputCurrentPassword,
          inputNewPassword, inputNewPasswordConfirm, binding_toolbar);
    }
    // Reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
