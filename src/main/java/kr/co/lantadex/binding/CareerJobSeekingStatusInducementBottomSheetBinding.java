/*
 * Binds a bottom-sheet layout with eleven child views under a ConstraintLayout root: a border, two
 * ConstraintLayout boxes, a BigButton and seven TextView children, one of them under a button ID.
 * inflate builds the tree and delegates to bind. bind resolves every child by ID in a fixed order
 * and constructs the holder only if none is missing.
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

import kr.co.lantadex.R;

public final class CareerJobSeekingStatusInducementBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under this ID satisfies the lookup.
   */
  @NonNull
  public final View border;

  @NonNull
  public final ConstraintLayout boxLoading;

  @NonNull
  public final ConstraintLayout boxRead;

  @NonNull
  public final BigButton btnConfirm;

  /**
   * Declared as a TextView despite its btn_ prefix, so the view under btn_later need only be a
   * TextView or a subclass.
   */
  @NonNull
  public final TextView btnLater;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtReadImpossibility;

  @NonNull
  public final TextView txtReadPossibility;

  @NonNull
  public final TextView txtRecruiter;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtWorkingCompany;

  private CareerJobSeekingStatusInducementBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull View border, @NonNull ConstraintLayout boxLoading, @NonNull ConstraintLayout boxRead,
      @NonNull BigButton btnConfirm, @NonNull TextView btnLater, @NonNull TextView txtMessage,
      @NonNull TextView txtReadImpossibility, @NonNull TextView txtReadPossibility,
      @NonNull TextView txtRecruiter, @NonNull TextView txtTitle,
      @NonNull TextView txtWorkingCompany) {
    this.rootView = rootView;
    this.border = border;
    this.boxLoading = boxLoading;
    this.boxRead = boxRead;
    this.btnConfirm = btnConfirm;
    this.btnLater = btnLater;
    this.txtMessage = txtMessage;
    this.txtReadImpossibility = txtReadImpossibility;
    this.txtReadPossibility = txtReadPossibility;
    this.txtRecruiter = txtRecruiter;
    this.txtTitle = txtTitle;
    this.txtWorkingCompany = txtWorkingCompany;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareerJobSeekingStatusInducementBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates the root detached, and it is up to the caller to add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareerJobSeekingStatusInducementBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself, which is what bind
    // searches and casts.
    View root = inflater.inflate(R.layout.view_career_job_seeking_status_inducement_bottom_sheet, parent, false);
    // With the flag set and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareerJobSeekingStatusInducementBottomSheetBinding bind(@NonNull View rootView) {
    // Reused across all eleven lookups, and its last assigned value identifies the failure.
    int id;
    // Example: if box_read is absent, border and box_loading are found first. id is then box_read
    // when the block breaks, so the exception names box_read and the remaining eight lookups never
    // run.
    missingId: {
      id = R.id.border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.box_loading;
      ConstraintLayout boxLoading = rootView.findViewById(id);
      if (boxLoading == null) {
        break missingId;
      }

      id = R.id.box_read;
      ConstraintLayout boxRead = rootView.findViewById(id);
      if (boxRead == null) {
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

      id = R.id.txt_message;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_read_impossibility;
      TextView txtReadImpossibility = rootView.findViewById(id);
      if (txtReadImpossibility == null) {
        break missingId;
      }

      id = R.id.txt_read_possibility;
      TextView txtReadPossibility = rootView.findViewById(id);
      if (txtReadPossibility == null) {
        break missingId;
      }

      id = R.id.txt_recruiter;
      TextView txtRecruiter = rootView.findViewById(id);
      if (txtRecruiter == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_working_company;
      TextView txtWorkingCompany = rootView.findViewById(id);
      if (txtWorkingCompany == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The two ConstraintLayout boxes and the
      // many TextViews share types, so swapping any of them would still compile.
      return new CareerJobSeekingStatusInducementBottomSheetBinding((ConstraintLayout) rootView,
          border, boxLoading, boxRead, btnConfirm, btnLater, txtMessage, txtReadImpossibility,
          txtReadPossibility, txtRecruiter, txtTitle, txtWorkingCompany);
    }
    // Reached only after a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
