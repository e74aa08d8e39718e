/*
 * Binds an email sign-in screen under a LinearLayout root: two input fields, a sign-in button, a
 * LinearLayout used as the find-password control, a title text and an included toolbar. The
 * inflate overloads produce the tree and delegate to bind. bind resolves children in a fixed order
 * and, in the middle of that order, builds a nested binding for the toolbar. Only after every step
 * succeeds is the immutable holder built.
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

public final class FragmentEmailSigninBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout rather than a button class, so click handling is set on the layout
   * itself.
   */
  @NonNull
  public final LinearLayout btnFindPassword;

  @NonNull
  public final BigButton btnSignin;

  @NonNull
  public final InputField inputEmail;

  @NonNull
  public final InputField inputPassword;

  /**
   * Nested toolbar binding, built from the included view's root during bind.
   */
  @NonNull
  public final ToolbarInternalBinding toolbar;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; callers obtain instances through inflate or bind.
   */
  private FragmentEmailSigninBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnFindPassword, @NonNull BigButton btnSignin,
      @NonNull InputField inputEmail, @NonNull InputField inputPassword,
      @NonNull ToolbarInternalBinding toolbar, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnFindPassword = btnFindPassword;
    this.btnSignin = btnSignin;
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
  public static FragmentEmailSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value; the parent, if any, only supplies
    // layout params at this point.
    View root = inflater.inflate(R.layout.fragment_email_signin, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailSigninBinding bind(@NonNull View rootView) {
    // Outlives the labeled block so the error path can name the failed lookup.
    int id;
    missingId: {
      id = R.id.btn_find_password;
      LinearLayout btnFindPassword = rootView.findViewById(id);
      if (btnFindPassword == null) {
        break missingId;
      }

      id = R.id.btn_signin;
      BigButton btnSignin = rootView.findViewById(id);
      if (btnSignin == null) {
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
      // Only the include's own id is checked here; the views inside it are checked by the nested
      // bind.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the txt_title lookup, so a failure inside the toolbar's bind surfaces first
      // even when txt_title is also missing.
      ToolbarInternalBinding binding_toolbar = ToolbarInternalBinding.bind(toolbar);

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root is another
      // view type.
      return new FragmentEmailSigninBinding((LinearLayout) rootView, btnFindPassword, btnSignin,
          inputEmail, inputPassword, binding_toolbar, txtTitle);
    }
    // Example: with input_password absent, the block breaks with id set to R.id.input_password,
    // and the exception text ends in a package:id/input_password style name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
