/*
 * Binds the view_profile_edit_text layout: a LinearLayout root holding a label, a material
 * TextInputLayout and a DataInputProfileView. bind resolves those three by id and constructs the
 * binding only when all exist; otherwise it throws a NullPointerException naming the first missing
 * id.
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

import com.google.android.material.textfield.TextInputLayout;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.DataInputProfileView;

public final class ProfileEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final DataInputProfileView viewInput;

  private ProfileEditTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout inputLayout, @NonNull TextView txtLabel,
      @NonNull DataInputProfileView viewInput) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.txtLabel = txtLabel;
    this.viewInput = viewInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root for bind; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_profile_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups go from the root in field order, so a missing input_layout is reported before any
      // check on the label or the input view.
      id = R.id.input_layout;
      TextInputLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.txt_label;
      TextView txtLabel = rootView.findViewById(id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.view_input;
      // The found view is assigned to a DataInputProfileView, so an id match on a view of another
      // type fails here with ClassCastException.
      DataInputProfileView viewInput = rootView.findViewById(id);
      if (viewInput == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new ProfileEditTextBinding((LinearLayout) rootView, inputLayout, txtLabel, viewInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
