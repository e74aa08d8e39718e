/*
 * Binds the team inquiry form layout. It holds the app bar, a scrolling content area, six
 * single-line input fields and one multi-line input field, a confirm button, a progress bar, and
 * title and subtitle texts, under a ConstraintLayout root. inflate builds the layout and hands it
 * to bind. bind checks thirteen ids in a fixed order and either returns an instance with all of
 * them or throws a NullPointerException naming the first one it could not find.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.MultiLinesInputTextField;
import com.dranotra.designsystem.component.SingleLineInputTextField;
import com.dranotra.designsystem.component.appbar.AppBar;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.ColorProgressBar;

public final class TeamInquiryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final ScrollView boxContents;

  @NonNull
  public final Button btnConfirm;

  /**
   * The six single-line fields share one type, so bind tells them apart only by id; two swapped
   * ids in the layout would bind to the wrong fields without any error.
   */
  @NonNull
  public final SingleLineInputTextField inputCompany;

  @NonNull
  public final SingleLineInputTextField inputDepartmentPosition;

  @NonNull
  public final SingleLineInputTextField inputEmail;

  @NonNull
  public final SingleLineInputTextField inputExpectedMemberCount;

  @NonNull
  public final MultiLinesInputTextField inputInquiryContents;

  @NonNull
  public final SingleLineInputTextField inputName;

  @NonNull
  public final SingleLineInputTextField inputPhoneNumber;

  @NonNull
  public final ColorProgressBar progressBar;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  private TeamInquiryBinding(@NonNull ConstraintLayout rootView, @NonNull AppBar appBar,
      @NonNull ScrollView boxContents, @NonNull Button btnConfirm,
      @NonNull SingleLineInputTextField inputCompany,
      @NonNull SingleLineInputTextField inputDepartmentPosition,
      @NonNull SingleLineInputTextField inputEmail,
      @NonNull SingleLineInputTextField inputExpectedMemberCount,
      @NonNull MultiLinesInputTextField inputInquiryContents,
      @NonNull SingleLineInputTextField inputName,
      @NonNull SingleLineInputTextField inputPhoneNumber, @NonNull ColorProgressBar progressBar,
      @NonNull TextView txtSubtitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.boxContents = boxContents;
    this.btnConfirm = btnConfirm;
    this.inputCompany = inputCompany;
    this.inputDepartmentPosition = inputDepartmentPosition;
    this.inputEmail = inputEmail;
    this.inputExpectedMemberCount = inputExpectedMemberCount;
    this.inputInquiryContents = inputInquiryContents;
    this.inputName = inputName;
    this.inputPhoneNumber = inputPhoneNumber;
    this.progressBar = progressBar;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; attaching is done below and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_team_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamInquiryBinding bind(@NonNull View rootView) {
    int id;
    // Example: if app_bar through input_department_position are found but input_email is absent,
    // id holds R.id.input_email at the break, so the message names it and the remaining seven ids
    // are never looked up.
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.box_contents;
      ScrollView boxContents = rootView.findViewById(id);
      if (boxContents == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      // The generic findViewById result is cast on assignment, so a view of another type under
      // btn_confirm throws ClassCastException here rather than the missing-id error.
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.input_company;
      SingleLineInputTextField inputCompany = rootView.findViewById(id);
      if (inputCompany == null) {
        break missingId;
      }

      id = R.id.input_department_position;
      SingleLineInputTextField inputDepartmentPosition = rootView.findViewById(id);
      if (inputDepartmentPosition == null) {
        break missingId;
      }

      id = R.id.input_email;
      SingleLineInputTextField inputEmail = rootView.findViewById(id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_expected_member_count;
      SingleLineInputTextField inputExpectedMemberCount = rootView.findViewById(id);
      if (inputExpectedMemberCount == null) {
        break missingId;
      }

      id = R.id.input_inquiry_contents;
      // The only multi-line field, so a single-line field placed under this id fails the cast
      // instead of binding.
      MultiLinesInputTextField inputInquiryContents = rootView.findViewById(id);
      if (inputInquiryContents == null) {
        break missingId;
      }

      id = R.id.input_name;
      SingleLineInputTextField inputName = rootView.findViewById(id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_phone_number;
      SingleLineInputTextField inputPhoneNumber = rootView.findViewById(id);
      if (inputPhoneNumber == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ColorProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      TextView txtSubtitle = rootView.findViewById(id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException after all
      // thirteen lookups have succeeded.
      return new TeamInquiryBinding((ConstraintLayout) rootView, appBar, boxContents, btnConfirm,
          inputCompany, inputDepartmentPosition, inputEmail, inputExpectedMemberCount,
          inputInquiryContents, inputName, inputPhoneNumber, progressBar, txtSubtitle, txtTitle);
    }
    // Reached only through a break, with id left at the first absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
