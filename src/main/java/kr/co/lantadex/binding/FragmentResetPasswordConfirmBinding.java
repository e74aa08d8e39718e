/*
 * Wraps the layout fragment_reset_password_confirm in typed, final references to its views.
 * inflate builds the view tree from that layout and can add it to a parent, then hands the root to
 * bind. bind looks up the six required children by id, wraps the toolbar view in its own nested
 * binding, and passes everything to the private constructor. Every field is set exactly once, and
 * each one points into the tree that getRoot returns. If a required id is absent, bind throws a
 * NullPointerException that names that id.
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
import com.dranotra.designsystem.component.inputField.CodeValidationInputField;
import com.dranotra.designsystem.component.inputField.InputField;

import kr.co.lantadex.R;

public final class FragmentResetPasswordConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BigButton btnConfirm;

  @NonNull
  public final CodeValidationInputField inputCodeValidation;

  @NonNull
  public final InputField inputPassword;

  @NonNull
  public final InputField inputPasswordConfirm;

  /**
   * Holds the nested binding that bind builds from the view with id toolbar, not the toolbar view
   * itself.
   */
  @NonNull
  public final ToolbarInternalBinding toolbar;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, which checks every view before passing it in.
   * Several arguments share a type, so the argument order must match the field order.
   */
  private FragmentResetPasswordConfirmBinding(@NonNull LinearLayout root,
      @NonNull BigButton btnConfirm, @NonNull CodeValidationInputField inputCodeValidation,
      @NonNull InputField inputPassword, @NonNull InputField inputPasswordConfirm,
      @NonNull ToolbarInternalBinding toolbar, @NonNull TextView txtTitle) {
    this.root = root;
    this.btnConfirm = btnConfirm;
    this.inputCodeValidation = inputCodeValidation;
    this.inputPassword = inputPassword;
    this.inputPasswordConfirm = inputPasswordConfirm;
    this.toolbar = toolbar;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentResetPasswordConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent still supplies the root's
    // layout params, and inflate returns the new root rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_reset_password_confirm, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because this call would throw on a
      // null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordConfirmBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      // findViewById searches rootView and all its descendants and returns null when nothing has
      // the id. Its generic result is cast to BigButton, so a view of another class under this id
      // throws ClassCastException.
      BigButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.input_code_validation;
      CodeValidationInputField inputCodeValidation = rootView.findViewById(id);
      if (inputCodeValidation == null) {
        break missingId;
      }

      id = R.id.input_password;
      InputField inputPassword = rootView.findViewById(id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.input_password_confirm;
      InputField inputPasswordConfirm = rootView.findViewById(id);
      if (inputPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View and then wrapped by ToolbarInternalBinding.bind, so the nested
      // binding is built before txt_title is checked.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarInternalBinding binding_toolbar = ToolbarInternalBinding.bind(toolbar);

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise this cast throws ClassCastException even when
      // every id was found.
      return new FragmentResetPasswordConfirmBinding((LinearLayout) rootView, btnConfirm,
          inputCodeValidation, inputPassword, inputPasswordConfirm, binding_toolbar, txtTitle);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // gives package:type/entry text, so a missing txt_title yields a message ending in
    // ":id/txt_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
