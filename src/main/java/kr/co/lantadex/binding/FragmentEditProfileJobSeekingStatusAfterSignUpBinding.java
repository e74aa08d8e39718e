/*
 * Turns one inflated fragment layout into a holder of typed child views. Both inflate overloads
 * build the view tree and pass its root to bind, which looks up each required child by id in a
 * fixed order. Only when every lookup succeeds does bind call the private constructor, so a
 * returned binding never holds a partial set of views. All fields are final, so a binding stays
 * tied to the single view tree it was created from; inflating again yields a new, independent
 * binding.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;
import com.dranotra.designsystem.component.button.BigButton;
import com.dranotra.designsystem.component.progressbar.DeterminateProgressBar;

import kr.co.lantadex.R;

/**
 * Holds the ConstraintLayout root plus nine child views, each found by its own id anywhere under
 * that root.
 */
public final class FragmentEditProfileJobSeekingStatusAfterSignUpBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns the narrowed ConstraintLayout
   * type rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final BigButton btnConfirm;

  @NonNull
  public final DeterminateProgressBar progressBar;

  @NonNull
  public final RadioButton radioButtonPassive;

  @NonNull
  public final RadioButton radioButtonToBeDetermined;

  /**
   * Stored separately from its two radio buttons; bind finds all three by id on their own, so the
   * code here does not depend on how they are nested.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView txtTitleMessage;

  @NonNull
  public final TextView txtTitleName;

  @NonNull
  public final TextView txtTitleNamePostfix;

  /**
   * Private, so instances come only from bind, which has already rejected every null before
   * calling here.
   */
  private FragmentEditProfileJobSeekingStatusAfterSignUpBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppBar appBar, @NonNull BigButton btnConfirm,
      @NonNull DeterminateProgressBar progressBar, @NonNull RadioButton radioButtonPassive,
      @NonNull RadioButton radioButtonToBeDetermined, @NonNull RadioGroup radioGroup,
      @NonNull TextView txtTitleMessage, @NonNull TextView txtTitleName,
      @NonNull TextView txtTitleNamePostfix) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnConfirm = btnConfirm;
    this.progressBar = progressBar;
    this.radioButtonPassive = radioButtonPassive;
    this.radioButtonToBeDetermined = radioButtonToBeDetermined;
    this.radioGroup = radioGroup;
    this.txtTitleMessage = txtTitleMessage;
    this.txtTitleName = txtTitleName;
    this.txtTitleNamePostfix = txtTitleNamePostfix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root gets no parent-derived layout params; the caller
   * must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static FragmentEditProfileJobSeekingStatusAfterSignUpBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileJobSeekingStatusAfterSignUpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, which bind needs. A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_edit_profile_job_seeking_status_after_sign_up, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent fails with a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileJobSeekingStatusAfterSignUpBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // returned null.
    int id;
    // Each null lookup breaks to the error path below; the block can only end by a break or by the
    // return inside it.
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      BigButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DeterminateProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radio_button_passive;
      RadioButton radioButtonPassive = rootView.findViewById(id);
      if (radioButtonPassive == null) {
        break missingId;
      }

      id = R.id.radio_button_to_be_determined;
      RadioButton radioButtonToBeDetermined = rootView.findViewById(id);
      if (radioButtonToBeDetermined == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.txt_title_message;
      TextView txtTitleMessage = rootView.findViewById(id);
      if (txtTitleMessage == null) {
        break missingId;
      }

      id = R.id.txt_title_name;
      TextView txtTitleName = rootView.findViewById(id);
      if (txtTitleName == null) {
        break missingId;
      }

      id = R.id.txt_title_name_postfix;
      TextView txtTitleNamePostfix = rootView.findViewById(id);
      if (txtTitleNamePostfix == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new FragmentEditProfileJobSeekingStatusAfterSignUpBinding((ConstraintLayout) rootView,
          appBar, btnConfirm, progressBar, radioButtonPassive, radioButtonToBeDetermined,
          radioGroup, txtTitleMessage, txtTitleName, txtTitleNamePostfix);
    }
    // Example: if every lookup up to radio_group succeeds and that one returns null, id is still
    // R.id.radio_group here, and the message ends with a name of the form package:id/radio_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
