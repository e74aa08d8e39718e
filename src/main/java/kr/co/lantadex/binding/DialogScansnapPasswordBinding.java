/*
 * Binds the tree inflated from R.layout.dialog_scansnap_password to its LinearLayout root, a
 * material TextInputLayout, a DataInputView and a TextButtonLayout, each found by id. inflate
 * produces the tree and passes its root to bind; bind builds the object only when all three
 * children are present, so the public fields are never null and are fixed once set.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.DataInputView;
import kr.co.lantadex.ui.common.view.component.textview.TextButtonLayout;

public final class DialogScansnapPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final DataInputView inputPassword;

  @NonNull
  public final TextButtonLayout layoutTextButton;

  private DialogScansnapPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout inputLayoutPassword, @NonNull DataInputView inputPassword,
      @NonNull TextButtonLayout layoutTextButton) {
    this.rootView = rootView;
    this.inputLayoutPassword = inputLayoutPassword;
    this.inputPassword = inputPassword;
    this.layoutTextButton = layoutTextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout params and stays unattached.
   */
  @NonNull
  public static DialogScansnapPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root by hand, so bind receives the inflated root
   * and not the parent; a null parent with attachToParent true throws NullPointerException.
   */
  @NonNull
  public static DialogScansnapPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_scansnap_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks input_layout_password, then input_password, then layout_text_button. If input_password
   * is missing, id holds R.id.input_password at the break and layout_text_button is never looked
   * up.
   */
  @NonNull
  public static DialogScansnapPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.input_layout_password;
      TextInputLayout inputLayoutPassword = rootView.findViewById(id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.input_password;
      DataInputView inputPassword = rootView.findViewById(id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.layout_text_button;
      TextButtonLayout layoutTextButton = rootView.findViewById(id);
      if (layoutTextButton == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new DialogScansnapPasswordBinding((LinearLayout) rootView, inputLayoutPassword,
          inputPassword, layoutTextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
