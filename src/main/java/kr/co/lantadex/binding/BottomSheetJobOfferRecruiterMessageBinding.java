/*
 * Holds typed references to the views of the recruiter-message bottom sheet layout: a
 * NestedScrollView root with a later text, a send button, a multi-line input and two text views.
 * There are three ways to create an instance. The one-argument inflate, the three-argument inflate
 * and a direct call on an existing root all end in bind. bind looks each child up by id and throws
 * on the first one it does not find.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.boxbutton.Button;
import com.dranotra.designsystem.component.input2.Input2TextMulti;

import kr.co.lantadex.R;

public final class BottomSheetJobOfferRecruiterMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever view it is given to NestedScrollView, so a layout
   * whose root has another type fails there with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView btnLater;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final Input2TextMulti rdsInput;

  @NonNull
  public final AppCompatTextView txtSubTitle;

  @NonNull
  public final AppCompatTextView txtTitle;

  private BottomSheetJobOfferRecruiterMessageBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView btnLater, @NonNull Button btnSend,
      @NonNull Input2TextMulti rdsInput, @NonNull AppCompatTextView txtSubTitle,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnLater = btnLater;
    this.btnSend = btnSend;
    this.rdsInput = rdsInput;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetJobOfferRecruiterMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetJobOfferRecruiterMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root. Attach is always false
    // here, so inflate returns the layout's own root rather than the parent, and attaching happens
    // below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_job_offer_recruiter_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetJobOfferRecruiterMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left for the error message.
    int id;
    missingId: {
      id = R.id.btn_later;
      // Lookups run in this fixed order. If both btn_later and txt_title were absent, the message
      // would name btn_later because it is checked first.
      AppCompatTextView btnLater = (AppCompatTextView) rootView.findViewById(id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = (Button) rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.rds_input;
      Input2TextMulti rdsInput = (Input2TextMulti) rootView.findViewById(id);
      if (rdsInput == null) {
        break missingId;
      }

      id = R.id.txt_sub_title;
      AppCompatTextView txtSubTitle = (AppCompatTextView) rootView.findViewById(id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = (AppCompatTextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new BottomSheetJobOfferRecruiterMessageBinding((NestedScrollView) rootView, btnLater,
          btnSend, rdsInput, txtSubTitle, txtTitle);
    }
    // id still holds the lookup that returned null, so getResourceName turns it into a full
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
