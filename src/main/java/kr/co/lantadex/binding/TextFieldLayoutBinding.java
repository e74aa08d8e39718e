/*
 * Binds the view_text_field_layout layout, rooted at a RelativeLayout, to its helper TextView and
 * its EditText input. The inflate overloads defer to bind, which checks txt_helper and then
 * view_input and throws NullPointerException naming the first one missing.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class TextFieldLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtHelper;

  @NonNull
  public final EditText viewInput;

  private TextFieldLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtHelper,
      @NonNull EditText viewInput) {
    this.rootView = rootView;
    this.txtHelper = txtHelper;
    this.viewInput = viewInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextFieldLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextFieldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives this layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.view_text_field_layout, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextFieldLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.txt_helper;
      TextView txtHelper = rootView.findViewById(id);
      if (txtHelper == null) {
        break missingId;
      }

      id = R.id.view_input;
      // If txt_helper is also missing, only txt_helper is reported, because the block exits at the
      // first failure.
      EditText viewInput = rootView.findViewById(id);
      if (viewInput == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after both lookups, so a missing child is reported before a
      // wrong root type.
      return new TextFieldLayoutBinding((RelativeLayout) rootView, txtHelper, viewInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
