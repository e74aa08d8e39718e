/*
 * Binds view_job_offer_accept_bottom_sheet, a NestedScrollView holding a title and description,
 * inputs for an email and a phone number, accept and cancel LargeButtons, and a footer image.
 * inflate builds the layout and passes its root to bind. bind finds the seven children in field
 * order and builds the binding, or throws a NullPointerException naming the first ID it cannot
 * find. designBottomSheet is the root view itself, so it and getRoot() refer to the same
 * NestedScrollView.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.button.LargeButton;
import com.dranotra.designsystem.component.input2.Input2Text;

import kr.co.lantadex.R;

public final class JobOfferAcceptBottomSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LargeButton btnAccept;

  @NonNull
  public final LargeButton btnCancel;

  @NonNull
  public final TextView description;

  @NonNull
  public final NestedScrollView designBottomSheet;

  @NonNull
  public final AppCompatImageView imgFooter;

  @NonNull
  public final Input2Text inputEmail;

  @NonNull
  public final Input2Text inputPhoneNumber;

  @NonNull
  public final TextView title;

  private JobOfferAcceptBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull LargeButton btnAccept, @NonNull LargeButton btnCancel,
      @NonNull TextView description, @NonNull NestedScrollView designBottomSheet,
      @NonNull AppCompatImageView imgFooter, @NonNull Input2Text inputEmail,
      @NonNull Input2Text inputPhoneNumber, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.description = description;
    this.designBottomSheet = designBottomSheet;
    this.imgFooter = imgFooter;
    this.inputEmail = inputEmail;
    this.inputPhoneNumber = inputPhoneNumber;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static JobOfferAcceptBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobOfferAcceptBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attachment happens through addView
    // below, so bind always receives the NestedScrollView rather than the parent.
    View root = inflater.inflate(R.layout.view_job_offer_accept_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobOfferAcceptBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical field order, not layout order. For example, if both input_email
    // and title are absent, the error names input_email because it is checked first, and title is
    // never searched.
    missingId: {
      id = R.id.btn_accept;
      LargeButton btnAccept = rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      LargeButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      // Taken from the root by cast rather than findViewById, so it needs no null check. A root of
      // another type throws ClassCastException here, after the first three lookups have already
      // succeeded.
      NestedScrollView designBottomSheet = (NestedScrollView) rootView;

      id = R.id.img_footer;
      AppCompatImageView imgFooter = rootView.findViewById(id);
      if (imgFooter == null) {
        break missingId;
      }

      id = R.id.input_email;
      Input2Text inputEmail = rootView.findViewById(id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_phone_number;
      Input2Text inputPhoneNumber = rootView.findViewById(id);
      if (inputPhoneNumber == null) {
        break missingId;
      }

      // findViewById searches the tree depth-first and returns the first match. If a nested
      // component also held a view with the generic ID title or description, whichever comes first
      // would be bound.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast repeats the one already made for designBottomSheet, so it cannot fail at
      // this point.
      return new JobOfferAcceptBottomSheetBinding((NestedScrollView) rootView, btnAccept, btnCancel,
          description, designBottomSheet, imgFooter, inputEmail, inputPhoneNumber, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
