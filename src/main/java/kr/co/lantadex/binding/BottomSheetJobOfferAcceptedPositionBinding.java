/*
 * Binds the accepted-position job-offer bottom sheet layout to typed fields for a button
 * container, close and confirm buttons, a list and a title. The inflate methods create the layout
 * and pass its root to bind. bind resolves the five ids in order and throws a NullPointerException
 * for the first one absent, so callers can use every field without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.boxbutton.Button;

import kr.co.lantadex.R;

public final class BottomSheetJobOfferAcceptedPositionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The container that holds the buttons is bound by its own id, so the buttons and their
   * container can be reached separately.
   */
  @NonNull
  public final LinearLayout boxButton;

  /**
   * The close control uses the same Button component as confirm, unlike the image-based close in
   * other sheets.
   */
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView txtTitle;

  /**
   * btnClose and btnConfirm have the same type, so only the argument order in bind keeps each
   * field on the right control.
   */
  private BottomSheetJobOfferAcceptedPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout boxButton, @NonNull Button btnClose, @NonNull Button btnConfirm,
      @NonNull RecyclerView list, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.boxButton = boxButton;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.list = list;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetJobOfferAcceptedPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetJobOfferAcceptedPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching follows below and throws if the parent is
    // null.
    View root = inflater.inflate(R.layout.bottom_sheet_job_offer_accepted_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetJobOfferAcceptedPositionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Lookups run in field-name order, and the first absent id ends the block with id left set.
    missingId: {
      id = R.id.box_button;
      LinearLayout boxButton = rootView.findViewById(id);
      if (boxButton == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The list is found only as a RecyclerView here; its adapter and layout manager still have
      // to be set by the caller.
      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // All five lookups succeeded here; the root is cast to ConstraintLayout and throws
      // ClassCastException for any other root type.
      return new BottomSheetJobOfferAcceptedPositionBinding((ConstraintLayout) rootView, boxButton,
          btnClose, btnConfirm, list, txtTitle);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
