/*
 * Binds the dialog_career_picker layout: a root LinearLayout holding a BigButton confirm control
 * and a RecyclerView list. inflate builds the tree and hands it to bind, which resolves both
 * children and only then builds the immutable binding; bind can also be called directly on a tree
 * inflated elsewhere.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.button.BigButton;

import kr.co.lantadex.R;

public final class CareerPickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BigButton btnCareerPickerConfirm;

  @NonNull
  public final RecyclerView list;

  private CareerPickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull BigButton btnCareerPickerConfirm, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.btnCareerPickerConfirm = btnCareerPickerConfirm;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareerPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the three-argument overload with a null parent and false, giving a detached root
    // with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareerPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_career_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareerPickerDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // The button is checked before the list; if both ids are absent only btn_career_picker_confirm
    // is reported, since the first break skips the rest.
    missingId: {
      id = R.id.btn_career_picker_confirm;
      BigButton btnCareerPickerConfirm = (BigButton) rootView.findViewById(id);
      if (btnCareerPickerConfirm == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The root cast requires the top element of the layout to be a LinearLayout.
      return new CareerPickerDialogBinding((LinearLayout) rootView, btnCareerPickerConfirm, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
