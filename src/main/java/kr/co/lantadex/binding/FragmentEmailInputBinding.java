/*
 * Binds a vertical LinearLayout screen made of an input field, a confirm button and an included
 * toolbar. bind looks up the two direct children by id, then finds the toolbar's root and hands it
 * to the toolbar's own binding class. The resulting nested binding, not the raw view, is stored in
 * the toolbar field. Any missing id stops the build with a NullPointerException.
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

public final class FragmentEmailInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BigButton btnConfirm;

  @NonNull
  public final InputField inputEmail;

  /**
   * Nested binding for the included toolbar, so its inner views are reached through this object
   * rather than through direct fields here.
   */
  @NonNull
  public final ToolbarInternalBinding toolbar;

  private FragmentEmailInputBinding(@NonNull LinearLayout rootView, @NonNull BigButton btnConfirm,
      @NonNull InputField inputEmail, @NonNull ToolbarInternalBinding toolbar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.inputEmail = inputEmail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout root, not the parent, comes back for binding.
    View root = inflater.inflate(R.layout.fragment_email_input, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailInputBinding bind(@NonNull View rootView) {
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
      // Found as a plain View because only its id is checked here; typing of its contents is left
      // to ToolbarInternalBinding.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Not wrapped in any catch, so whatever this nested bind throws leaves this method unchanged
      // and without the message built below.
      ToolbarInternalBinding binding_toolbar = ToolbarInternalBinding.bind(toolbar);

      return new FragmentEmailInputBinding((LinearLayout) rootView, btnConfirm, inputEmail,
          binding_toolbar);
    }
    // Reached only by a break; id still holds the failed lookup, such as R.id.input_email if that
    // field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
