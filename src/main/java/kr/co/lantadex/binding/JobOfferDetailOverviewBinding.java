/*
 * Binds the job-offer overview layout, whose RelativeLayout root holds the title block, info row,
 * company logo and text fields. inflate builds the tree and passes it to bind, which looks up five
 * children by id and treats the root itself as boxTitle. The first missing child stops binding
 * with an exception that names it. A returned binding therefore holds every view.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.career.CareerCompanyLogo;

import kr.co.lantadex.R;

public final class JobOfferDetailOverviewBinding implements ViewBinding {
  /**
   * Named root, not rootView; getRoot returns it, and it is the same object as boxTitle.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout boxInfo;

  /**
   * Holds the root view cast to RelativeLayout, so boxTitle and getRoot() return the same
   * instance.
   */
  @NonNull
  public final RelativeLayout boxTitle;

  @NonNull
  public final CareerCompanyLogo imgCompanyLogo;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtRecruiter;

  @NonNull
  public final TextView txtTitle;

  private JobOfferDetailOverviewBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout boxInfo, @NonNull RelativeLayout boxTitle,
      @NonNull CareerCompanyLogo imgCompanyLogo, @NonNull TextView txtDate,
      @NonNull TextView txtRecruiter, @NonNull TextView txtTitle) {
    this.root = root;
    this.boxInfo = boxInfo;
    this.boxTitle = boxTitle;
    this.imgCompanyLogo = imgCompanyLogo;
    this.txtDate = txtDate;
    this.txtRecruiter = txtRecruiter;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static JobOfferDetailOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobOfferDetailOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent when one is given, but the view joins it only when
    // attachToParent is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_job_offer_detail_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobOfferDetailOverviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first null one decides the reported id: if box_info
      // and txt_date are both absent, only box_info is named.
      id = R.id.box_info;
      LinearLayout boxInfo = rootView.findViewById(id);
      if (boxInfo == null) {
        break missingId;
      }

      // boxTitle is taken by a cast instead of a lookup, so it cannot fail as missing; a
      // non-RelativeLayout root throws ClassCastException here.
      RelativeLayout boxTitle = (RelativeLayout) rootView;

      id = R.id.img_company_logo;
      CareerCompanyLogo imgCompanyLogo = rootView.findViewById(id);
      if (imgCompanyLogo == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_recruiter;
      TextView txtRecruiter = rootView.findViewById(id);
      if (txtRecruiter == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new JobOfferDetailOverviewBinding((RelativeLayout) rootView, boxInfo, boxTitle,
          imgCompanyLogo, txtDate, txtRecruiter, txtTitle);
    }
    // Reports the full resource name of the id that was last assigned, which is the lookup that
    // came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
