/*
 * Binds the dialog_expert_job_seeking_status layout. Its LinearLayout root holds a title, a
 * description, confirm and later buttons, a bottom spacer view and three status rows (active,
 * inactive, passive). Each row is exposed as three separate fields: a ConstraintLayout box, an
 * AppCompatCheckedTextView label and a badge text view. The inflate overloads always end in bind,
 * which resolves fourteen ids in a fixed order and builds the binding only when every one is
 * found. The binding sets no listeners or checked state; it only holds references.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.button.BigButton;

import kr.co.lantadex.R;

public final class DialogExpertJobSeekingStatusBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Box for the active status. The matching label and badge are separate fields found by their own
   * ids, not looked up through this box.
   */
  @NonNull
  public final ConstraintLayout boxJobSeekingStatusActive;

  @NonNull
  public final ConstraintLayout boxJobSeekingStatusInactive;

  @NonNull
  public final ConstraintLayout boxJobSeekingStatusPassive;

  @NonNull
  public final BigButton btnConfirm;

  @NonNull
  public final TextView btnLater;

  @NonNull
  public final TextView txtDescription;

  /**
   * Typed as AppCompatCheckedTextView, which gives access to a checked state; the inactive and
   * passive labels share this type.
   */
  @NonNull
  public final AppCompatCheckedTextView txtJobSeekingStatusActive;

  @NonNull
  public final TextView txtJobSeekingStatusActiveBadge;

  @NonNull
  public final AppCompatCheckedTextView txtJobSeekingStatusInactive;

  @NonNull
  public final TextView txtJobSeekingStatusInactiveBadge;

  @NonNull
  public final AppCompatCheckedTextView txtJobSeekingStatusPassive;

  @NonNull
  public final TextView txtJobSeekingStatusPassiveBadge;

  @NonNull
  public final TextView txtTitle;

  /**
   * Typed only as View, so only View methods are available without a cast. The view is still
   * required, and bind throws if it is absent.
   */
  @NonNull
  public final View viewMarginBottom;

  /**
   * Parameter order matches the field order and the argument order in bind. Several parameters
   * share a type (TextView, ConstraintLayout, AppCompatCheckedTextView), so swapping two of them
   * still compiles but binds the wrong views.
   */
  private DialogExpertJobSeekingStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout boxJobSeekingStatusActive,
      @NonNull ConstraintLayout boxJobSeekingStatusInactive,
      @NonNull ConstraintLayout boxJobSeekingStatusPassive, @NonNull BigButton btnConfirm,
      @NonNull TextView btnLater, @NonNull TextView txtDescription,
      @NonNull AppCompatCheckedTextView txtJobSeekingStatusActive,
      @NonNull TextView txtJobSeekingStatusActiveBadge,
      @NonNull AppCompatCheckedTextView txtJobSeekingStatusInactive,
      @NonNull TextView txtJobSeekingStatusInactiveBadge,
      @NonNull AppCompatCheckedTextView txtJobSeekingStatusPassive,
      @NonNull TextView txtJobSeekingStatusPassiveBadge, @NonNull TextView txtTitle,
      @NonNull View viewMarginBottom) {
    this.rootView = rootView;
    this.boxJobSeekingStatusActive = boxJobSeekingStatusActive;
    this.boxJobSeekingStatusInactive = boxJobSeekingStatusInactive;
    this.boxJobSeekingStatusPassive = boxJobSeekingStatusPassive;
    this.btnConfirm = btnConfirm;
    this.btnLater = btnLater;
    this.txtDescription = txtDescription;
    this.txtJobSeekingStatusActive = txtJobSeekingStatusActive;
    this.txtJobSeekingStatusActiveBadge = txtJobSeekingStatusActiveBadge;
    this.txtJobSeekingStatusInactive = txtJobSeekingStatusInactive;
    this.txtJobSeekingStatusInactiveBadge = txtJobSeekingStatusInactiveBadge;
    this.txtJobSeekingStatusPassive = txtJobSeekingStatusPassive;
    this.txtJobSeekingStatusPassiveBadge = txtJobSeekingStatusPassiveBadge;
    this.txtTitle = txtTitle;
    this.viewMarginBottom = viewMarginBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExpertJobSeekingStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExpertJobSeekingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. A given parent only supplies layout params, and
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.dialog_expert_job_seeking_status, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExpertJobSeekingStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.box_job_seeking_status_active;
      // Ids are checked top to bottom. The first null result stops further lookups, so later ids
      // are not searched at all.
      ConstraintLayout boxJobSeekingStatusActive = rootView.findViewById(id);
      if (boxJobSeekingStatusActive == null) {
        break missingId;
      }

      id = R.id.box_job_seeking_status_inactive;
      ConstraintLayout boxJobSeekingStatusInactive = rootView.findViewById(id);
      if (boxJobSeekingStatusInactive == null) {
        break missingId;
      }

      id = R.id.box_job_seeking_status_passive;
      ConstraintLayout boxJobSeekingStatusPassive = rootView.findViewById(id);
      if (boxJobSeekingStatusPassive == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      BigButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_later;
      TextView btnLater = rootView.findViewById(id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_job_seeking_status_active;
      // findViewById infers the type from this variable. If the view under this id were a plain
      // TextView, the assignment would throw ClassCastException instead of reaching the null
      // check.
      AppCompatCheckedTextView txtJobSeekingStatusActive = rootView.findViewById(id);
      if (txtJobSeekingStatusActive == null) {
        break missingId;
      }

      id = R.id.txt_job_seeking_status_active_badge;
      TextView txtJobSeekingStatusActiveBadge = rootView.findViewById(id);
      if (txtJobSeekingStatusActiveBadge == null) {
        break missingId;
      }

      id = R.id.txt_job_seeking_status_inactive;
      AppCompatCheckedTextView txtJobSeekingStatusInactive = rootView.findViewById(id);
      if (txtJobSeekingStatusInactive == null) {
        break missingId;
      }

      id = R.id.txt_job_seeking_status_inactive_badge;
      TextView txtJobSeekingStatusInactiveBadge = rootView.findViewById(id);
      if (txtJobSeekingStatusInactiveBadge == null) {
        break missingId;
      }

      id = R.id.txt_job_seeking_status_passive;
      AppCompatCheckedTextView txtJobSeekingStatusPassive = rootView.findViewById(id);
      if (txtJobSeekingStatusPassive == null) {
        break missingId;
      }

      id = R.id.txt_job_seeking_status_passive_badge;
      TextView txtJobSeekingStatusPassiveBadge = rootView.findViewById(id);
      if (txtJobSeekingStatusPassiveBadge == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_margin_bottom;
      // Any view type satisfies this lookup, so only the presence of the id matters here.
      View viewMarginBottom = rootView.findViewById(id);
      if (viewMarginBottom == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout's top element is not a LinearLayout.
      return new DialogExpertJobSeekingStatusBinding((LinearLayout) rootView,
          boxJobSeekingStatusActive, boxJobSeekingStatusInactive, boxJobSeekingStatusPassive,
          btnConfirm, btnLater, txtDescription, txtJobSeekingStatusActive,
          txtJobSeekingStatusActiveBadge, txtJobSeekingStatusInactive,
          txtJobSeekingStatusInactiveBadge, txtJobSeekingStatusPassive,
          txtJobSeekingStatusPassiveBadge, txtTitle, viewMarginBottom);
    }
    // For example, a layout lacking the passive badge yields "Missing required view with ID:
    // kr.co.lantadex:id/txt_job_seeking_status_passive_badge".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
