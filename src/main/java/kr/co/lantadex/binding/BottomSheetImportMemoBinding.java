/*
 * Binds the import-memo bottom sheet layout to typed fields for a close image, cancel and confirm
 * buttons, a memo toggle item and a title. The inflate overloads inflate the layout and always
 * finish in bind. bind checks each required id and throws a NullPointerException naming the first
 * one absent, so a returned binding has every view set.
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
import com.dranotra.designsystem.component.listmenu.ListMenuItem;

import kr.co.lantadex.R;

public final class BottomSheetImportMemoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final Button rdsCancel;

  @NonNull
  public final Button rdsConfirm;

  /**
   * The toggle is a list-menu item component, looked up by id like the plain views.
   */
  @NonNull
  public final ListMenuItem rdsMemoToggle;

  @NonNull
  public final TextView txtTitle;

  /**
   * rdsCancel and rdsConfirm are both Button, so swapping them in the call from bind would compile
   * yet bind each field to the other control.
   */
  private BottomSheetImportMemoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull Button rdsCancel, @NonNull Button rdsConfirm,
      @NonNull ListMenuItem rdsMemoToggle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.rdsCancel = rdsCancel;
    this.rdsConfirm = rdsConfirm;
    this.rdsMemoToggle = rdsMemoToggle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetImportMemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetImportMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; the branch below attaches it and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_import_memo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetImportMemoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Checks stop at the first absent id; for example, a missing rds_cancel is reported even when
    // rds_confirm is missing too.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rds_cancel;
      Button rdsCancel = rootView.findViewById(id);
      if (rdsCancel == null) {
        break missingId;
      }

      id = R.id.rds_confirm;
      Button rdsConfirm = rootView.findViewById(id);
      if (rdsConfirm == null) {
        break missingId;
      }

      id = R.id.rds_memo_toggle;
      ListMenuItem rdsMemoToggle = rootView.findViewById(id);
      if (rdsMemoToggle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout must have that root type for bind to
      // succeed.
      return new BottomSheetImportMemoBinding((ConstraintLayout) rootView, imgClose, rdsCancel,
          rdsConfirm, rdsMemoToggle, txtTitle);
    }
    // id still holds the lookup that failed, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
