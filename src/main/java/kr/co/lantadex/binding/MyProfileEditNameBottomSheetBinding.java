/*
 * Binds the view_my_profile_edit_name_bottom_sheet layout: a ConstraintLayout root holding a
 * BigButton btnSave, an Input2Text inputName and a TextView txtTitle. inflate creates the tree and
 * hands it to bind. bind finds btn_save, input_name and txt_title in that order and throws naming
 * the first one absent.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.button.BigButton;
import com.dranotra.designsystem.component.input2.Input2Text;

import kr.co.lantadex.R;

public final class MyProfileEditNameBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BigButton btnSave;

  @NonNull
  public final Input2Text inputName;

  @NonNull
  public final TextView txtTitle;

  private MyProfileEditNameBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull BigButton btnSave, @NonNull Input2Text inputName, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.inputName = inputName;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyProfileEditNameBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyProfileEditNameBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false in the inflater call so the root is added at most once, by
    // the addView below, when the caller asks for it.
    View root = inflater.inflate(R.layout.view_my_profile_edit_name_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyProfileEditNameBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_save;
      BigButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.input_name;
      // Assigned to Input2Text, so a view with this id of a different class throws a
      // ClassCastException at this line.
      Input2Text inputName = rootView.findViewById(id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast runs after all three lookups succeed. The three children differ in type, so
      // the constructor cannot take them in the wrong order.
      return new MyProfileEditNameBottomSheetBinding((ConstraintLayout) rootView, btnSave,
          inputName, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
