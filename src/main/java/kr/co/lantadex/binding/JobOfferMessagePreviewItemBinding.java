/*
 * Wraps the job-offer message preview row, whose root is a ConstraintLayout, in one object with a
 * field per child view. inflate builds the tree from view_job_offer_message_preview_item and hands
 * it to bind. bind looks up nine children by id in a fixed order and stops at the first one
 * absent. The root is cast only after every lookup has passed.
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

import com.dranotra.designsystem.component.career.CareerCompanyLogo;

import kr.co.lantadex.R;

public final class JobOfferMessagePreviewItemBinding implements ViewBinding {
  /**
   * Private and reached through getRoot(), which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boxContent;

  @NonNull
  public final ConstraintLayout boxRecruiter;

  @NonNull
  public final View divider;

  /**
   * Assigned from findViewById's generic result. A view with id img_company that is not a
   * CareerCompanyLogo causes ClassCastException in bind, not the missing-view exception.
   */
  @NonNull
  public final CareerCompanyLogo imgCompany;

  @NonNull
  public final ImageView imgNewBadge;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtRecruiterInfo;

  @NonNull
  public final TextView txtTitle;

  private JobOfferMessagePreviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxContent, @NonNull ConstraintLayout boxRecruiter,
      @NonNull View divider, @NonNull CareerCompanyLogo imgCompany,
      @NonNull ImageView imgNewBadge, @NonNull TextView txtDate, @NonNull TextView txtMessage,
      @NonNull TextView txtRecruiterInfo, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.boxContent = boxContent;
    this.boxRecruiter = boxRecruiter;
    this.divider = divider;
    this.imgCompany = imgCompany;
    this.imgNewBadge = imgNewBadge;
    this.txtDate = txtDate;
    this.txtMessage = txtMessage;
    this.txtRecruiterInfo = txtRecruiterInfo;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobOfferMessagePreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached, with no parent for its
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobOfferMessagePreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so the value handed to bind is always the new root. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_job_offer_message_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobOfferMessagePreviewItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching. After a break, id names exactly the view that was not
    // found.
    missingId: {
      id = R.id.box_content;
      ConstraintLayout boxContent = rootView.findViewById(id);
      if (boxContent == null) {
        break missingId;
      }

      id = R.id.box_recruiter;
      ConstraintLayout boxRecruiter = rootView.findViewById(id);
      if (boxRecruiter == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_company;
      CareerCompanyLogo imgCompany = rootView.findViewById(id);
      if (imgCompany == null) {
        break missingId;
      }

      id = R.id.img_new_badge;
      ImageView imgNewBadge = rootView.findViewById(id);
      if (imgNewBadge == null) {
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

      id = R.id.txt_recruiter_info;
      TextView txtRecruiterInfo = rootView.findViewById(id);
      if (txtRecruiterInfo == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout rooted in another type fails here.
      return new JobOfferMessagePreviewItemBinding((ConstraintLayout) rootView, boxContent,
          boxRecruiter, divider, imgCompany, imgNewBadge, txtDate, txtMessage, txtRecruiterInfo,
          txtTitle);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
