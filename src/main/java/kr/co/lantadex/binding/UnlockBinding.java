/*
 * Holds the view tree of R.layout.activity_unlock. Its children are a code-request field, a
 * code-validation field, a FrameLayout named progressBar, a toolbar and a title. inflate builds
 * the tree, and bind finds each child by id and wraps the toolbar in a nested ToolbarBinding. A
 * missing id makes bind throw a NullPointerException, so any instance it returns is complete.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.inputField.CodeRequestInputField;
import com.dranotra.designsystem.component.inputField.CodeValidationInputField;

import kr.co.lantadex.R;

public final class UnlockBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts it to FrameLayout and getRoot() returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CodeRequestInputField inputCodeRequest;

  @NonNull
  public final CodeValidationInputField inputCodeValidation;

  /**
   * Typed as a FrameLayout, not a progress widget, so the code treats it only as a container view.
   */
  @NonNull
  public final FrameLayout progressBar;

  /**
   * A nested binding over the included toolbar layout.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView txtTitle;

  private UnlockBinding(@NonNull FrameLayout rootView,
      @NonNull CodeRequestInputField inputCodeRequest,
      @NonNull CodeValidationInputField inputCodeValidation, @NonNull FrameLayout progressBar,
      @NonNull ToolbarBinding toolbar, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.inputCodeRequest = inputCodeRequest;
    this.inputCodeValidation = inputCodeValidation;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that the root itself is returned for bind. The parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_unlock, parent, false);
    // addView is called directly, so this path needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlockBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block
    // and its resource name is reported.
    int id;
    // id is declared outside the block so the throw can report which lookup broke out of it.
    missingId: {
      id = R.id.input_code_request;
      CodeRequestInputField inputCodeRequest = rootView.findViewById(id);
      if (inputCodeRequest == null) {
        break missingId;
      }

      id = R.id.input_code_validation;
      CodeValidationInputField inputCodeValidation = rootView.findViewById(id);
      if (inputCodeValidation == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Built from the toolbar subtree before txt_title is checked.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new UnlockBinding((FrameLayout) rootView, inputCodeRequest, inputCodeValidation,
          progressBar, binding_toolbar, txtTitle);
    }
    // getResourceName turns the int id into package:type/entry text. If the id is unknown to these
    // resources, that call throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
