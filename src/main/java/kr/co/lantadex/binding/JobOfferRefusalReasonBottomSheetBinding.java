/*
 * Holds the views of the refusal-reason bottom sheet inside a NestedScrollView root: two
 * LargeButton fields, a multi-line input, four ListMenuItem choices and a title. inflate builds
 * the tree and bind resolves the eight children, throwing on the first one absent. The class only
 * gives access to the views and sets no listeners or state, so any link between a chosen item and
 * the input has to be made by whoever uses the binding.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.button.LargeButton;
import com.dranotra.designsystem.component.input2.Input2TextMulti;
import com.dranotra.designsystem.component.listmenu.ListMenuItem;

import kr.co.lantadex.R;

public final class JobOfferRefusalReasonBottomSheetBinding implements ViewBinding {
  /**
   * Root is a NestedScrollView, so content taller than the available space can scroll.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LargeButton btnClose;

  @NonNull
  public final LargeButton btnConfirm;

  @NonNull
  public final Input2TextMulti rdsInputReason;

  /**
   * The four ListMenuItem fields are separate views found by separate ids; nothing here groups
   * them or makes them mutually exclusive.
   */
  @NonNull
  public final ListMenuItem rdsReason1;

  @NonNull
  public final ListMenuItem rdsReason2;

  @NonNull
  public final ListMenuItem rdsReasonEtc;

  @NonNull
  public final ListMenuItem rdsReasonInactive;

  @NonNull
  public final TextView txtTitle;

  private JobOfferRefusalReasonBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull LargeButton btnClose, @NonNull LargeButton btnConfirm,
      @NonNull Input2TextMulti rdsInputReason, @NonNull ListMenuItem rdsReason1,
      @NonNull ListMenuItem rdsReason2, @NonNull ListMenuItem rdsReasonEtc,
      @NonNull ListMenuItem rdsReasonInactive, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.rdsInputReason = rdsInputReason;
    this.rdsReason1 = rdsReason1;
    this.rdsReason2 = rdsReason2;
    this.rdsReasonEtc = rdsReasonEtc;
    this.rdsReasonInactive = rdsReasonInactive;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static JobOfferRefusalReasonBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobOfferRefusalReasonBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the inflater only borrows parent for LayoutParams. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_job_offer_refusal_reason_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobOfferRefusalReasonBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, starting with btn_close. Each assigns id first, so a break
    // leaves id pointing at the absent view.
    missingId: {
      id = R.id.btn_close;
      LargeButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      LargeButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rds_input_reason;
      Input2TextMulti rdsInputReason = rootView.findViewById(id);
      if (rdsInputReason == null) {
        break missingId;
      }

      id = R.id.rds_reason_1;
      ListMenuItem rdsReason1 = rootView.findViewById(id);
      if (rdsReason1 == null) {
        break missingId;
      }

      id = R.id.rds_reason_2;
      ListMenuItem rdsReason2 = rootView.findViewById(id);
      if (rdsReason2 == null) {
        break missingId;
      }

      id = R.id.rds_reason_etc;
      ListMenuItem rdsReasonEtc = rootView.findViewById(id);
      if (rdsReasonEtc == null) {
        break missingId;
      }

      id = R.id.rds_reason_inactive;
      ListMenuItem rdsReasonInactive = rootView.findViewById(id);
      if (rdsReasonInactive == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // All eight children exist at this point, and the root must be a NestedScrollView or the
      // cast throws.
      return new JobOfferRefusalReasonBottomSheetBinding((NestedScrollView) rootView, btnClose,
          btnConfirm, rdsInputReason, rdsReason1, rdsReason2, rdsReasonEtc, rdsReasonInactive,
          txtTitle);
    }
    // The resource name makes the failure readable, for example naming rds_reason_etc if only that
    // item is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
