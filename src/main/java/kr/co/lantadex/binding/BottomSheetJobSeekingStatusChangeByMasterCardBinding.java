/*
 * Holds typed references to the job seeking status change bottom sheet: a ConstraintLayout root
 * with a big confirm button, a later text, an image and two text views. Both inflate overloads
 * route into bind. bind checks the five children in a fixed order and fails on the first absent
 * one with a NullPointerException carrying its resource name.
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

import com.dranotra.designsystem.component.button.BigButton;

import kr.co.lantadex.R;

public final class BottomSheetJobSeekingStatusChangeByMasterCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BigButton btnConfirm;

  @NonNull
  public final TextView btnLater;

  @NonNull
  public final ImageView imageJobOffer;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so bind is the only place an instance is built, after all five views were found.
   */
  private BottomSheetJobSeekingStatusChangeByMasterCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull BigButton btnConfirm, @NonNull TextView btnLater,
      @NonNull ImageView imageJobOffer, @NonNull TextView txtMessage,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnLater = btnLater;
    this.imageJobOffer = imageJobOffer;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetJobSeekingStatusChangeByMasterCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, leaving the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetJobSeekingStatusChangeByMasterCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attach stays false so inflate returns this layout's
    // root; the addView below needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_job_seeking_status_change_by_master_card,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetJobSeekingStatusChangeByMasterCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left for the error message.
    int id;
    missingId: {
      // Checked first, so if it and any later view are both absent, the message names btn_confirm.
      id = R.id.btn_confirm;
      BigButton btnConfirm = (BigButton) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_later;
      TextView btnLater = (TextView) rootView.findViewById(id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.image_job_offer;
      ImageView imageJobOffer = (ImageView) rootView.findViewById(id);
      if (imageJobOffer == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = (TextView) rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new BottomSheetJobSeekingStatusChangeByMasterCardBinding((ConstraintLayout) rootView,
          btnConfirm, btnLater, imageJobOffer, txtMessage, txtTitle);
    }
    // id still holds the lookup that returned null, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
