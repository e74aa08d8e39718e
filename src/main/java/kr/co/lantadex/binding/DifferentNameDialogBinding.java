/*
 * Binds the dialog_different_name layout, with a ConstraintLayout root, a BigButton, three
 * CheckedTextViews and four plain TextViews. Both inflate overloads inflate detached and end in
 * bind. bind looks up all eight children in a fixed order and builds the binding only when none is
 * absent; otherwise it throws with the absent view's resource name. The fields are final and
 * reference views inside the tree returned by getRoot.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.button.BigButton;

import kr.co.lantadex.R;

public final class DifferentNameDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BigButton btnConfirm;

  @NonNull
  public final TextView txtExpertProfile;

  /**
   * CheckedTextView adds a checked state, through setChecked and isChecked, on top of TextView;
   * the three such fields are the only checkable views here.
   */
  @NonNull
  public final CheckedTextView txtExpertProfileName;

  @NonNull
  public final CheckedTextView txtInputNewName;

  @NonNull
  public final TextView txtMasterCard;

  @NonNull
  public final CheckedTextView txtMasterCardName;

  @NonNull
  public final TextView txtSubCaption;

  @NonNull
  public final TextView txtTitle;

  private DifferentNameDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull BigButton btnConfirm, @NonNull TextView txtExpertProfile,
      @NonNull CheckedTextView txtExpertProfileName, @NonNull CheckedTextView txtInputNewName,
      @NonNull TextView txtMasterCard, @NonNull CheckedTextView txtMasterCardName,
      @NonNull TextView txtSubCaption, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.txtExpertProfile = txtExpertProfile;
    this.txtExpertProfileName = txtExpertProfileName;
    this.txtInputNewName = txtInputNewName;
    this.txtMasterCard = txtMasterCard;
    this.txtMasterCardName = txtMasterCardName;
    this.txtSubCaption = txtSubCaption;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DifferentNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DifferentNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the tree comes back detached; the attachToParent branch below adds
    // it, and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.dialog_different_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DifferentNameDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Eight lookups run in the order the fields are declared, each storing its id before
    // searching. Example: with txt_input_new_name missing, three lookups pass, the fourth breaks,
    // and the exception names txt_input_new_name even if txt_title is also missing.
    missingId: {
      id = R.id.btn_confirm;
      BigButton btnConfirm = (BigButton) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.txt_expert_profile;
      TextView txtExpertProfile = (TextView) rootView.findViewById(id);
      if (txtExpertProfile == null) {
        break missingId;
      }

      id = R.id.txt_expert_profile_name;
      // A plain TextView carrying this id would fail this cast with ClassCastException rather than
      // produce the missing-view exception.
      CheckedTextView txtExpertProfileName = (CheckedTextView) rootView.findViewById(id);
      if (txtExpertProfileName == null) {
        break missingId;
      }

      id = R.id.txt_input_new_name;
      CheckedTextView txtInputNewName = (CheckedTextView) rootView.findViewById(id);
      if (txtInputNewName == null) {
        break missingId;
      }

      id = R.id.txt_master_card;
      TextView txtMasterCard = (TextView) rootView.findViewById(id);
      if (txtMasterCard == null) {
        break missingId;
      }

      id = R.id.txt_master_card_name;
      CheckedTextView txtMasterCardName = (CheckedTextView) rootView.findViewById(id);
      if (txtMasterCardName == null) {
        break missingId;
      }

      id = R.id.txt_sub_caption;
      TextView txtSubCaption = (TextView) rootView.findViewById(id);
      if (txtSubCaption == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view, so none of the constructor arguments is
      // null.
      return new DifferentNameDialogBinding((ConstraintLayout) rootView, btnConfirm,
          txtExpertProfile, txtExpertProfileName, txtInputNewName, txtMasterCard,
          txtMasterCardName, txtSubCaption, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
