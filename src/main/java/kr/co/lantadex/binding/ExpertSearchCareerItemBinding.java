/*
 * Binds the view_expert_search_career_item layout, which has eleven looked-up children and a
 * ConstraintLayout root. The root is exposed again as boxRoot. inflate creates the tree and hands
 * it to bind. bind checks each child by ID in a fixed order and throws at the first gap. Fields
 * are final, so one binding always refers to the same tree.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.legacy.SilentCheckBox;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.profile.ProfileDropdownSmallView;

public final class ExpertSearchCareerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout boxDate;

  /**
   * Set to the root itself rather than a looked-up child, so boxRoot and getRoot() are the same
   * object.
   */
  @NonNull
  public final ConstraintLayout boxRoot;

  /**
   * Declared as plain View, so any view type under this ID binds without a cast to a specific
   * widget.
   */
  @NonNull
  public final View boxUntouchable3;

  @NonNull
  public final LinearLayout boxWorking;

  @NonNull
  public final SilentCheckBox checkWorking;

  @NonNull
  public final SilentCheckBox checkbox;

  @NonNull
  public final ProfileDropdownSmallView inputJoinedAt;

  @NonNull
  public final ProfileDropdownSmallView inputLeftAt;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtDepartment;

  @NonNull
  public final TextView txtPosition;

  @NonNull
  public final TextView txtWorking;

  private ExpertSearchCareerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout boxDate, @NonNull ConstraintLayout boxRoot,
      @NonNull View boxUntouchable3, @NonNull LinearLayout boxWorking,
      @NonNull SilentCheckBox checkWorking, @NonNull SilentCheckBox checkbox,
      @NonNull ProfileDropdownSmallView inputJoinedAt,
      @NonNull ProfileDropdownSmallView inputLeftAt, @NonNull TextView txtCompany,
      @NonNull TextView txtDepartment, @NonNull TextView txtPosition, @NonNull TextView txtWorking) {
    this.rootView = rootView;
    this.boxDate = boxDate;
    this.boxRoot = boxRoot;
    this.boxUntouchable3 = boxUntouchable3;
    this.boxWorking = boxWorking;
    this.checkWorking = checkWorking;
    this.checkbox = checkbox;
    this.inputJoinedAt = inputJoinedAt;
    this.inputLeftAt = inputLeftAt;
    this.txtCompany = txtCompany;
    this.txtDepartment = txtDepartment;
    this.txtPosition = txtPosition;
    this.txtWorking = txtWorking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertSearchCareerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertSearchCareerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call so the layout's own root comes back; when
    // attachToParent is true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.view_expert_search_career_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertSearchCareerItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // The labeled block gives every failed lookup one exit. A break skips the constructor and
    // reaches the throw with id still set to the failing lookup.
    missingId: {
      id = R.id.box_date;
      LinearLayout boxDate = rootView.findViewById(id);
      if (boxDate == null) {
        break missingId;
      }

      // No lookup is done for boxRoot, so it cannot trigger the missing-ID path; a root that is
      // not a ConstraintLayout throws ClassCastException here, before the remaining lookups.
      ConstraintLayout boxRoot = (ConstraintLayout) rootView;

      // From here on, lookups run in field order: box_untouchable_3, box_working, check_working,
      // checkbox, input_joined_at, input_left_at, then the four TextViews.
      id = R.id.box_untouchable_3;
      View boxUntouchable3 = rootView.findViewById(id);
      if (boxUntouchable3 == null) {
        break missingId;
      }

      id = R.id.box_working;
      LinearLayout boxWorking = rootView.findViewById(id);
      if (boxWorking == null) {
        break missingId;
      }

      id = R.id.check_working;
      // check_working and checkbox are separate IDs that bind to two distinct SilentCheckBox
      // fields; each is checked on its own.
      SilentCheckBox checkWorking = rootView.findViewById(id);
      if (checkWorking == null) {
        break missingId;
      }

      id = R.id.checkbox;
      SilentCheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.input_joined_at;
      ProfileDropdownSmallView inputJoinedAt = rootView.findViewById(id);
      if (inputJoinedAt == null) {
        break missingId;
      }

      id = R.id.input_left_at;
      ProfileDropdownSmallView inputLeftAt = rootView.findViewById(id);
      if (inputLeftAt == null) {
        break missingId;
      }

      id = R.id.txt_company;
      TextView txtCompany = rootView.findViewById(id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txt_department;
      TextView txtDepartment = rootView.findViewById(id);
      if (txtDepartment == null) {
        break missingId;
      }

      id = R.id.txt_position;
      TextView txtPosition = rootView.findViewById(id);
      if (txtPosition == null) {
        break missingId;
      }

      id = R.id.txt_working;
      TextView txtWorking = rootView.findViewById(id);
      if (txtWorking == null) {
        break missingId;
      }

      return new ExpertSearchCareerItemBinding((ConstraintLayout) rootView, boxDate, boxRoot,
          boxUntouchable3, boxWorking, checkWorking, checkbox, inputJoinedAt, inputLeftAt,
          txtCompany, txtDepartment, txtPosition, txtWorking);
    }
    // Turns the stored int ID into its package:type/name form so the exception states which child
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
