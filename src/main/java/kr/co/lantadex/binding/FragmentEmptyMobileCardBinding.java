/*
 * Binds a screen under a LinearLayout root holding a confirm button, a radio group with two radio
 * buttons, and a toolbar. inflate produces the tree and passes its root to bind, which checks the
 * five children in order and fails on the first absent one. Unlike the include-based screens, the
 * toolbar here is a direct appcompat Toolbar view, so no nested binding is built.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.button.BigButton;

import kr.co.lantadex.R;

public final class FragmentEmptyMobileCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BigButton btnConfirm;

  /**
   * Found on its own by id, alongside the group that holds the selection state.
   */
  @NonNull
  public final RadioButton radioButtonAdd;

  @NonNull
  public final RadioButton radioButtonDelete;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * An appcompat Toolbar found directly by id, so its contents are not wrapped in a separate
   * binding.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; the only caller is bind, after all five lookups have succeeded.
   */
  private FragmentEmptyMobileCardBinding(@NonNull LinearLayout rootView,
      @NonNull BigButton btnConfirm, @NonNull RadioButton radioButtonAdd,
      @NonNull RadioButton radioButtonDelete, @NonNull RadioGroup radioGroup,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.radioButtonAdd = radioButtonAdd;
    this.radioButtonDelete = radioButtonDelete;
    this.radioGroup = radioGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyMobileCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyMobileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the layout's root, as bind expects.
    View root = inflater.inflate(R.layout.fragment_empty_mobile_card, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent then throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyMobileCardBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the error path still knows which id failed.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      BigButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.radio_button_add;
      RadioButton radioButtonAdd = rootView.findViewById(id);
      if (radioButtonAdd == null) {
        break missingId;
      }

      id = R.id.radio_button_delete;
      RadioButton radioButtonDelete = rootView.findViewById(id);
      if (radioButtonDelete == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The layout's toolbar id must name an appcompat Toolbar, because the lookup result is
      // assigned to that type.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // ClassCastException if the bound root is not a LinearLayout.
      return new FragmentEmptyMobileCardBinding((LinearLayout) rootView, btnConfirm, radioButtonAdd,
          radioButtonDelete, radioGroup, toolbar);
    }
    // Example: a layout lacking radio_button_delete breaks on the third lookup, and the message
    // names a package:id/radio_button_delete style resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
