/*
 * Binds an email sign-up screen whose root is a LinearLayout holding two input fields, a sign-up
 * button, a title text and an included toolbar. bind finds each child by id in turn, wraps the
 * toolbar's root in its own binding, and then builds the immutable holder. inflate only creates
 * the tree and forwards its root to bind.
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

import com.dranotra.designsystem.component.button.BigButton;
import com.dranotra.designsystem.component.inputField.InputField;

import kr.co.lantadex.R;

public final class FragmentEmailSignupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BigButton btnSignUp;

  @NonNull
  public final InputField inputEmail;

  @NonNull
  public final InputField inputPassword;

  /**
   * Nested binding built from the include's root view during bind, not a direct view reference.
   */
  @NonNull
  public final ToolbarInternalBinding toolbar;

  @NonNull
  public final TextView txtTitle;

  /**
   * Reachable only from bind, whose checks make every argument non-null.
   */
  private FragmentEmailSignupBinding(@NonNull LinearLayout rootView,
      @NonNull BigButton btnSignUp, @NonNull InputField inputEmail,
      @NonNull InputField inputPassword, @NonNull ToolbarInternalBinding toolbar,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
    this.toolbar = toolbar;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent and no attach, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the layout's own root is returned and handed to bind.
    View root = inflater.inflate(R.layout.fragment_email_signup, parent, false);
    if (attachToParent) {
      // Manual attach; if attachToParent is true, parent must not be null or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailSignupBinding bind(@NonNull View rootView) {
    // Set before every lookup so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.btn_sign_up;
      BigButton btnSignUp = rootView.findViewById(id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.input_email;
      InputField inputEmail = rootView.findViewById(id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_password;
      InputField inputPassword = rootView.findViewById(id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only the included root is looked up here; its inner views are left to
      // ToolbarInternalBinding.bind.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught, so it propagates in place of the
      // missing-id message below.
      ToolbarInternalBinding binding_toolbar = ToolbarInternalBinding.bind(toolbar);

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // ClassCastException if the root passed in is not a LinearLayout.
      return new FragmentEmailSignupBinding((LinearLayout) rootView, btnSignUp, inputEmail,
          inputPassword, binding_toolbar, txtTitle);
    }
    // Example: if btn_sign_up is absent, the first lookup breaks with id equal to
    // R.id.btn_sign_up, and that name is appended to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
