/*
 * Binds the contact-information edit layout so that its app bar, six text inputs (address, address
 * detail, email, fax, mobile, telephone) and progress bar can be reached as non-null typed fields
 * of one object. The inflate overloads create the view tree and pass its root to bind. bind checks
 * each required view in a fixed order and stops at the first one missing, reporting it by resource
 * name. Because the constructor is private, a binding can only exist once every one of the eight
 * views has been found.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;
import com.dranotra.designsystem.component.input2.Input2Text;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.ColorProgressBar;

public final class MasterCardEditContactInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final Input2Text inputAddress;

  @NonNull
  public final Input2Text inputAddressDetail;

  @NonNull
  public final Input2Text inputEmail;

  @NonNull
  public final Input2Text inputFax;

  @NonNull
  public final Input2Text inputMobile;

  @NonNull
  public final Input2Text inputTelephone;

  @NonNull
  public final ColorProgressBar progressBar;

  /**
   * Only bind calls this, after its null checks, so each argument is known to be non-null.
   */
  private MasterCardEditContactInformationBinding(@NonNull LinearLayout rootView,
      @NonNull AppBar appBar, @NonNull Input2Text inputAddress,
      @NonNull Input2Text inputAddressDetail, @NonNull Input2Text inputEmail,
      @NonNull Input2Text inputFax, @NonNull Input2Text inputMobile,
      @NonNull Input2Text inputTelephone, @NonNull ColorProgressBar progressBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.inputAddress = inputAddress;
    this.inputAddressDetail = inputAddressDetail;
    this.inputEmail = inputEmail;
    this.inputFax = inputFax;
    this.inputMobile = inputMobile;
    this.inputTelephone = inputTelephone;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterCardEditContactInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the result's root is detached and ready for
    // setContentView or a later addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterCardEditContactInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root itself, not the parent, which
    // bind needs for its lookups and for the root cast; attaching happens separately below and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_master_card_edit_contact_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterCardEditContactInformationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared, and each null result breaks out here at
    // once; e.g. if both input_fax and input_mobile were missing, only input_fax would be
    // reported, because the check stops at the first failure.
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = (AppBar) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.input_address;
      Input2Text inputAddress = (Input2Text) rootView.findViewById(id);
      if (inputAddress == null) {
        break missingId;
      }

      id = R.id.input_address_detail;
      Input2Text inputAddressDetail = (Input2Text) rootView.findViewById(id);
      if (inputAddressDetail == null) {
        break missingId;
      }

      id = R.id.input_email;
      Input2Text inputEmail = (Input2Text) rootView.findViewById(id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_fax;
      Input2Text inputFax = (Input2Text) rootView.findViewById(id);
      if (inputFax == null) {
        break missingId;
      }

      id = R.id.input_mobile;
      Input2Text inputMobile = (Input2Text) rootView.findViewById(id);
      if (inputMobile == null) {
        break missingId;
      }

      id = R.id.input_telephone;
      Input2Text inputTelephone = (Input2Text) rootView.findViewById(id);
      if (inputTelephone == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ColorProgressBar progressBar = (ColorProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // All eight views were found; the root must be a LinearLayout for this cast to succeed.
      return new MasterCardEditContactInformationBinding((LinearLayout) rootView, appBar,
          inputAddress, inputAddressDetail, inputEmail, inputFax, inputMobile, inputTelephone,
          progressBar);
    }
    // The id left over from the failed lookup is turned into its resource name for the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
