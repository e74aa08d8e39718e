/*
 * Turns the job-offer bottom-sheet layout into an object of typed view references. Either inflate
 * overload builds the view tree and passes it to bind, which looks up each required child by id
 * and hands them to the private constructor as final fields. Callers then read the public fields
 * and use getRoot to place the sheet. If any child is missing, binding throws an exception naming
 * it, so a returned object always holds all seven views.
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

import com.dranotra.designsystem.component.boxbutton.Button;
import com.dranotra.designsystem.component.career.CareerCompanyLogo;

import kr.co.lantadex.R;

public final class JobOfferBottomSheetBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts it to ConstraintLayout, so a root of another type fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boxPosition;

  @NonNull
  public final Button btnDetail;

  @NonNull
  public final TextView btnLater;

  @NonNull
  public final CareerCompanyLogo imgLogo;

  @NonNull
  public final TextView txtPosition;

  @NonNull
  public final TextView txtPositionInfo;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private so that only bind creates instances, and only after every lookup has succeeded.
   */
  private JobOfferBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxPosition, @NonNull Button btnDetail,
      @NonNull TextView btnLater, @NonNull CareerCompanyLogo imgLogo,
      @NonNull TextView txtPosition, @NonNull TextView txtPositionInfo,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.boxPosition = boxPosition;
    this.btnDetail = btnDetail;
    this.btnLater = btnLater;
    this.imgLogo = imgLogo;
    this.txtPosition = txtPosition;
    this.txtPositionInfo = txtPositionInfo;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobOfferBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobOfferBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // root detached, so the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.view_job_offer_bottom_sheet, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobOfferBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed:
      // if btn_detail is absent, box_position passes, id becomes R.id.btn_detail, and that name is
      // reported.
      id = R.id.box_position;
      ConstraintLayout boxPosition = rootView.findViewById(id);
      if (boxPosition == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      Button btnDetail = rootView.findViewById(id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btn_later;
      TextView btnLater = rootView.findViewById(id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.img_logo;
      CareerCompanyLogo imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.txt_position;
      TextView txtPosition = rootView.findViewById(id);
      if (txtPosition == null) {
        break missingId;
      }

      id = R.id.txt_position_info;
      TextView txtPositionInfo = rootView.findViewById(id);
      if (txtPositionInfo == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new JobOfferBottomSheetBinding((ConstraintLayout) rootView, boxPosition, btnDetail,
          btnLater, imgLogo, txtPosition, txtPositionInfo, txtTitle);
    }
    // getResourceName expands the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
