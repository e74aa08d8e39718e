/*
 * Binds the ten child views of dialog_trashed_profile, under a ConstraintLayout root, to public
 * final fields. The fields are an ImageView, two design-system Buttons and seven TextViews.
 * Inflation goes from the one-argument inflate to the three-argument one and then to bind. bind is
 * also the entry point for a tree built elsewhere. bind only calls the private constructor after
 * all ten lookups succeed, so every field of a returned binding refers to a view inside the same
 * root.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.boxbutton.Button;

import kr.co.lantadex.R;

public final class DialogTrashedProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Button here is the design-system Button imported above, not android.widget.Button, so the
   * layout must contain that class under this ID for the cast in bind to succeed.
   */
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnRestore;

  @NonNull
  public final TextView deletedAt;

  @NonNull
  public final TextView deletedBy;

  @NonNull
  public final TextView registeredAt;

  @NonNull
  public final TextView registeredBy;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtOrganization;

  @NonNull
  public final TextView txtPosition;

  private DialogTrashedProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull Button btnDelete, @NonNull Button btnRestore,
      @NonNull TextView deletedAt, @NonNull TextView deletedBy, @NonNull TextView registeredAt,
      @NonNull TextView registeredBy, @NonNull TextView txtName, @NonNull TextView txtOrganization,
      @NonNull TextView txtPosition) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDelete = btnDelete;
    this.btnRestore = btnRestore;
    this.deletedAt = deletedAt;
    this.deletedBy = deletedBy;
    this.registeredAt = registeredAt;
    this.registeredBy = registeredBy;
    this.txtName = txtName;
    this.txtOrganization = txtOrganization;
    this.txtPosition = txtPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrashedProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrashedProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; the optional addView below is the only place it joins the
    // parent.
    View root = inflater.inflate(R.layout.dialog_trashed_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrashedProfileBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in field order and share one failure exit. For example, with only
    // txt_name absent, seven lookups pass, txt_organization and txt_position are never searched,
    // and the exception names txt_name.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = (ImageView) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      // A view under btn_delete that is not the design-system Button fails this cast with
      // ClassCastException, not with the missing-view exception.
      Button btnDelete = (Button) rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_restore;
      Button btnRestore = (Button) rootView.findViewById(id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.deleted_at;
      TextView deletedAt = (TextView) rootView.findViewById(id);
      if (deletedAt == null) {
        break missingId;
      }

      id = R.id.deleted_by;
      TextView deletedBy = (TextView) rootView.findViewById(id);
      if (deletedBy == null) {
        break missingId;
      }

      id = R.id.registered_at;
      TextView registeredAt = (TextView) rootView.findViewById(id);
      if (registeredAt == null) {
        break missingId;
      }

      id = R.id.registered_by;
      TextView registeredBy = (TextView) rootView.findViewById(id);
      if (registeredBy == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = (TextView) rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_organization;
      TextView txtOrganization = (TextView) rootView.findViewById(id);
      if (txtOrganization == null) {
        break missingId;
      }

      id = R.id.txt_position;
      TextView txtPosition = (TextView) rootView.findViewById(id);
      if (txtPosition == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views. The cast assumes the layout
      // root is a ConstraintLayout.
      return new DialogTrashedProfileBinding((ConstraintLayout) rootView, btnClose, btnDelete,
          btnRestore, deletedAt, deletedBy, registeredAt, registeredBy, txtName, txtOrganization,
          txtPosition);
    }
    // Any break lands here with id set to the failing lookup; getResourceName gives the readable
    // name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
