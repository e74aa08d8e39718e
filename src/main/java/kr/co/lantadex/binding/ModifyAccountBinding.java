/*
 * Binds the account modification layout: a confirm button, the two Input2Text fields txtAccount
 * and inputNewAccount, and a toolbar wrapped in a nested ToolbarLineBinding. The inflate methods
 * inflate the layout and call bind, which checks each required ID in turn. bind then either
 * constructs the binding or throws, naming the first missing view.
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

public final class ModifyAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Input2Text inputNewAccount;

  @NonNull
  public final ToolbarLineBinding toolbar;

  @NonNull
  public final Input2Text txtAccount;

  /**
   * The constructor is private, so every instance comes from bind, whose null checks back the
   * non-null fields.
   */
  private ModifyAccountBinding(@NonNull RelativeLayout root, @NonNull Button btnConfirm,
      @NonNull Input2Text inputNewAccount, @NonNull ToolbarLineBinding toolbar,
      @NonNull Input2Text txtAccount) {
    this.root = root;
    this.btnConfirm = btnConfirm;
    this.inputNewAccount = inputNewAccount;
    this.toolbar = toolbar;
    this.txtAccount = txtAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModifyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false yields the layout root, not parent. Attaching by hand afterwards means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_modify_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyAccountBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_confirm, input_new_account, toolbar, txt_account. If both input
    // views are absent, id stops at input_new_account, and that is the name reported.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.input_new_account;
      Input2Text inputNewAccount = rootView.findViewById(id);
      if (inputNewAccount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLineBinding binding_toolbar = ToolbarLineBinding.bind(toolbar);

      id = R.id.txt_account;
      Input2Text txtAccount = rootView.findViewById(id);
      if (txtAccount == null) {
        break missingId;
      }

      return new ModifyAccountBinding((RelativeLayout) rootView, btnConfirm, inputNewAccount,
          binding_toolbar, txtAccount);
    }
    // Converts the stored integer ID to its resource name, so the message reads like
    // package:id/txt_account instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
