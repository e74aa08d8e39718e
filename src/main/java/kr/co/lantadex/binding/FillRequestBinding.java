/*
 * Binds the activity_fill_request layout to sixteen typed public view fields, covering an app bar,
 * scrolling content, a request container, an update button, dividers, images and text views.
 * inflate builds the tree and passes its root to bind. bind resolves each child by id in a fixed
 * order and stops at the first absent one with a NullPointerException naming it. The
 * ConstraintLayout root is held twice, as rootView behind getRoot() and as boxRoot, so both refer
 * to one object.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;
import com.dranotra.designsystem.component.button.BigButton;
import com.dranotra.designsystem.component.career.CareerCompanyLogo;

import kr.co.lantadex.R;

public final class FillRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final ScrollView boxContent;

  @NonNull
  public final LinearLayout boxFillRequests;

  /**
   * Same object as rootView; bind assigns the root itself here instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout boxRoot;

  @NonNull
  public final BigButton btnUpdate;

  @NonNull
  public final View dividerAboveRequestContents;

  @NonNull
  public final View dividerAboveRequestDetail;

  @NonNull
  public final CareerCompanyLogo imgCompanyLogo;

  @NonNull
  public final ImageView imgProposal;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtRecruiter;

  @NonNull
  public final TextView txtRequestCompanyTitle;

  @NonNull
  public final TextView txtRequestDetailTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument and
   * passes them in field order.
   */
  private FillRequestBinding(@NonNull ConstraintLayout rootView, @NonNull AppBar appBar,
      @NonNull ScrollView boxContent, @NonNull LinearLayout boxFillRequests,
      @NonNull ConstraintLayout boxRoot, @NonNull BigButton btnUpdate,
      @NonNull View dividerAboveRequestContents, @NonNull View dividerAboveRequestDetail,
      @NonNull CareerCompanyLogo imgCompanyLogo, @NonNull ImageView imgProposal,
      @NonNull TextView txtCompany, @NonNull TextView txtDate, @NonNull TextView txtMessage,
      @NonNull TextView txtRecruiter, @NonNull TextView txtRequestCompanyTitle,
      @NonNull TextView txtRequestDetailTitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.boxContent = boxContent;
    this.boxFillRequests = boxFillRequests;
    this.boxRoot = boxRoot;
    this.btnUpdate = btnUpdate;
    this.dividerAboveRequestContents = dividerAboveRequestContents;
    this.dividerAboveRequestDetail = dividerAboveRequestDetail;
    this.imgCompanyLogo = imgCompanyLogo;
    this.imgProposal = imgProposal;
    this.txtCompany = txtCompany;
    this.txtDate = txtDate;
    this.txtMessage = txtMessage;
    this.txtRecruiter = txtRecruiter;
    this.txtRequestCompanyTitle = txtRequestCompanyTitle;
    this.txtRequestDetailTitle = txtRequestDetailTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FillRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root's layout_ attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FillRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned and given to bind.
    View root = inflater.inflate(R.layout.activity_fill_request, parent, false);
    // A true attachToParent requires a non-null parent, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FillRequestBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.app_bar;
      // The generic findViewById result is cast to the declared type on assignment, so a view with
      // this id but a different class throws ClassCastException rather than reaching the null
      // check.
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.box_content;
      ScrollView boxContent = rootView.findViewById(id);
      if (boxContent == null) {
        break missingId;
      }

      id = R.id.box_fill_requests;
      LinearLayout boxFillRequests = rootView.findViewById(id);
      if (boxFillRequests == null) {
        break missingId;
      }

      // The root is taken by cast with no lookup and no id recorded. It runs after the first three
      // lookups, so a root that is not a ConstraintLayout throws ClassCastException here, not the
      // missing-id NullPointerException.
      ConstraintLayout boxRoot = (ConstraintLayout) rootView;

      id = R.id.btn_update;
      BigButton btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      // Both dividers are typed as plain View, so any widget carrying these ids satisfies the
      // lookup.
      id = R.id.divider_above_request_contents;
      View dividerAboveRequestContents = rootView.findViewById(id);
      if (dividerAboveRequestContents == null) {
        break missingId;
      }

      id = R.id.divider_above_request_detail;
      View dividerAboveRequestDetail = rootView.findViewById(id);
      if (dividerAboveRequestDetail == null) {
        break missingId;
      }

      id = R.id.img_company_logo;
      CareerCompanyLogo imgCompanyLogo = rootView.findViewById(id);
      if (imgCompanyLogo == null) {
        break missingId;
      }

      id = R.id.img_proposal;
      ImageView imgProposal = rootView.findViewById(id);
      if (imgProposal == null) {
        break missingId;
      }

      id = R.id.txt_company;
      TextView txtCompany = rootView.findViewById(id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_recruiter;
      TextView txtRecruiter = rootView.findViewById(id);
      if (txtRecruiter == null) {
        break missingId;
      }

      id = R.id.txt_request_company_title;
      TextView txtRequestCompanyTitle = rootView.findViewById(id);
      if (txtRequestCompanyTitle == null) {
        break missingId;
      }

      id = R.id.txt_request_detail_title;
      TextView txtRequestDetailTitle = rootView.findViewById(id);
      if (txtRequestDetailTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // This cast repeats the boxRoot cast and cannot fail here, because that cast already
      // succeeded.
      return new FillRequestBinding((ConstraintLayout) rootView, appBar, boxContent,
          boxFillRequests, boxRoot, btnUpdate, dividerAboveRequestContents,
          dividerAboveRequestDetail, imgCompanyLogo, imgProposal, txtCompany, txtDate, txtMessage,
          txtRecruiter, txtRequestCompanyTitle, txtRequestDetailTitle, txtTitle);
    }
    // Reached only by break, so id is the first id not found. For example, with txt_date absent,
    // nine lookups succeeded, the five after it never ran, and getResourceName turns R.id.txt_date
    // into a package:id/txt_date name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
