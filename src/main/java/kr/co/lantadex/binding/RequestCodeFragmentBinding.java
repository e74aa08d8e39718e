/*
 * Binds the fragment_request_code layout, rooted at a LinearLayout, to its inquiry box, the two
 * code input fields, the toolbar view and two text views. bind looks each one up by id and throws
 * a NullPointerException naming the first one missing. The toolbar view is handed to
 * ToolbarBinding.bind, so this binding exposes it as a nested binding rather than as a plain view.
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

import com.dranotra.designsystem.component.inputField.CodeRequestInputField;
import com.dranotra.designsystem.component.inputField.CodeValidationInputField;

import kr.co.lantadex.R;

public final class RequestCodeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout boxInquiry;

  @NonNull
  public final CodeRequestInputField inputCodeRequest;

  @NonNull
  public final CodeValidationInputField inputCodeValidation;

  /**
   * Wraps the view found at R.id.toolbar; the toolbar's own child views are reached through this
   * object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  private RequestCodeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout boxInquiry, @NonNull CodeRequestInputField inputCodeRequest,
      @NonNull CodeValidationInputField inputCodeValidation, @NonNull ToolbarBinding toolbar,
      @NonNull TextView txtDescription, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.boxInquiry = boxInquiry;
    this.inputCodeRequest = inputCodeRequest;
    this.inputCodeValidation = inputCodeValidation;
    this.toolbar = toolbar;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so the inflated root,
    // not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_request_code, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestCodeFragmentBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.box_inquiry;
      LinearLayout boxInquiry = rootView.findViewById(id);
      if (boxInquiry == null) {
        break missingId;
      }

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

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's children are resolved inside ToolbarBinding.bind. Nothing here catches what
      // it throws, so a failure there leaves this method directly and skips the missing-id
      // message. If it succeeds, the txt_description and txt_title checks follow.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.txt_description;
      TextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast after all six lookups, so a root that is not a LinearLayout gets past
      // every id check and fails with ClassCastException here.
      return new RequestCodeFragmentBinding((LinearLayout) rootView, boxInquiry, inputCodeRequest,
          inputCodeValidation, binding_toolbar, txtDescription, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
