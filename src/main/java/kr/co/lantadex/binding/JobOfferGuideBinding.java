/*
 * Holds typed references to the views of the job offer guide layout, whose root is a
 * ConstraintLayout. It covers the app bar, a border view, the bottom box, two constraint Groups,
 * three design system buttons, a company logo, a scroll view and seven text views. The inflate
 * methods create the tree from R.layout.activity_job_offer_guide and pass its root to bind. bind
 * looks up each child by id in a fixed order, casts the root for boxRoot, and builds the object
 * only when every lookup succeeded. Otherwise it throws with the first missing id.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;
import com.dranotra.designsystem.component.button.BigButton;
import com.dranotra.designsystem.component.button.LargeButton;
import com.dranotra.designsystem.component.career.CareerCompanyLogo;

import kr.co.lantadex.R;

public final class JobOfferGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final View border;

  @NonNull
  public final ConstraintLayout boxBottom;

  @NonNull
  public final Group boxJobSeekingStatusInactive;

  @NonNull
  public final Group boxJobSeekingStatusToBeDetermined;

  @NonNull
  public final ConstraintLayout boxRoot;

  @NonNull
  public final LargeButton btnJobSeekingStatusInactive;

  @NonNull
  public final BigButton btnJobSeekingStatusToBeDeterminedNegative;

  @NonNull
  public final BigButton btnJobSeekingStatusToBeDeterminedPositive;

  @NonNull
  public final CareerCompanyLogo imgCompanyLogo;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtJobSeeking;

  @NonNull
  public final TextView txtJobSeekingStatusInactive;

  @NonNull
  public final TextView txtJobSeekingStatusToBeDetermined;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtRecruiter;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private so instances come only from bind, which guarantees that every argument was found and
   * none is null.
   */
  private JobOfferGuideBinding(@NonNull ConstraintLayout rootView, @NonNull AppBar appBar,
      @NonNull View border, @NonNull ConstraintLayout boxBottom,
      @NonNull Group boxJobSeekingStatusInactive,
      @NonNull Group boxJobSeekingStatusToBeDetermined, @NonNull ConstraintLayout boxRoot,
      @NonNull LargeButton btnJobSeekingStatusInactive,
      @NonNull BigButton btnJobSeekingStatusToBeDeterminedNegative,
      @NonNull BigButton btnJobSeekingStatusToBeDeterminedPositive,
      @NonNull CareerCompanyLogo imgCompanyLogo, @NonNull ScrollView scrollView,
      @NonNull TextView txtDate, @NonNull TextView txtJobSeeking,
      @NonNull TextView txtJobSeekingStatusInactive,
      @NonNull TextView txtJobSeekingStatusToBeDetermined, @NonNull TextView txtMessage,
      @NonNull TextView txtRecruiter, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.border = border;
    this.boxBottom = boxBottom;
    this.boxJobSeekingStatusInactive = boxJobSeekingStatusInactive;
    this.boxJobSeekingStatusToBeDetermined = boxJobSeekingStatusToBeDetermined;
    this.boxRoot = boxRoot;
    this.btnJobSeekingStatusInactive = btnJobSeekingStatusInactive;
    this.btnJobSeekingStatusToBeDeterminedNegative = btnJobSeekingStatusToBeDeterminedNegative;
    this.btnJobSeekingStatusToBeDeterminedPositive = btnJobSeekingStatusToBeDeterminedPositive;
    this.imgCompanyLogo = imgCompanyLogo;
    this.scrollView = scrollView;
    this.txtDate = txtDate;
    this.txtJobSeeking = txtJobSeeking;
    this.txtJobSeekingStatusInactive = txtJobSeekingStatusInactive;
    this.txtJobSeekingStatusToBeDetermined = txtJobSeekingStatusToBeDetermined;
    this.txtMessage = txtMessage;
    this.txtRecruiter = txtRecruiter;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobOfferGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout parameters and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobOfferGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root itself; when attachToParent is true
    // the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_job_offer_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobOfferGuideBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.app_bar;
      // findViewById returns the first match in the root or its descendants, cast to AppBar on
      // assignment; a wrong class throws ClassCastException instead of taking the missing-id path.
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.box_bottom;
      ConstraintLayout boxBottom = rootView.findViewById(id);
      if (boxBottom == null) {
        break missingId;
      }

      id = R.id.box_job_seeking_status_inactive;
      // The Group type is checked by the cast on assignment, just as for ordinary widgets.
      Group boxJobSeekingStatusInactive = rootView.findViewById(id);
      if (boxJobSeekingStatusInactive == null) {
        break missingId;
      }

      id = R.id.box_job_seeking_status_to_be_determined;
      Group boxJobSeekingStatusToBeDetermined = rootView.findViewById(id);
      if (boxJobSeekingStatusToBeDetermined == null) {
        break missingId;
      }

      // No lookup is done for the root, so id keeps the previous value; a cast failure here throws
      // ClassCastException, not the missing-id error.
      ConstraintLayout boxRoot = (ConstraintLayout) rootView;

      id = R.id.btn_job_seeking_status_inactive;
      LargeButton btnJobSeekingStatusInactive = rootView.findViewById(id);
      if (btnJobSeekingStatusInactive == null) {
        break missingId;
      }

      id = R.id.btn_job_seeking_status_to_be_determined_negative;
      BigButton btnJobSeekingStatusToBeDeterminedNegative = rootView.findViewById(id);
      if (btnJobSeekingStatusToBeDeterminedNegative == null) {
        break missingId;
      }

      id = R.id.btn_job_seeking_status_to_be_determined_positive;
      BigButton btnJobSeekingStatusToBeDeterminedPositive = rootView.findViewById(id);
      if (btnJobSeekingStatusToBeDeterminedPositive == null) {
        break missingId;
      }

      id = R.id.img_company_logo;
      // CareerCompanyLogo comes from the design system library; only its presence and class are
      // checked here.
      CareerCompanyLogo imgCompanyLogo = rootView.findViewById(id);
      if (imgCompanyLogo == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_job_seeking;
      TextView txtJobSeeking = rootView.findViewById(id);
      if (txtJobSeeking == null) {
        break missingId;
      }

      id = R.id.txt_job_seeking_status_inactive;
      TextView txtJobSeekingStatusInactive = rootView.findViewById(id);
      if (txtJobSeekingStatusInactive == null) {
        break missingId;
      }

      id = R.id.txt_job_seeking_status_to_be_determined;
      TextView txtJobSeekingStatusToBeDetermined = rootView.findViewById(id);
      if (txtJobSeekingStatusToBeDetermined == null) {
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

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views, so the constructor never sees a
      // null argument.
      return new JobOfferGuideBinding((ConstraintLayout) rootView, appBar, border, boxBottom,
          boxJobSeekingStatusInactive, boxJobSeekingStatusToBeDetermined, boxRoot,
          btnJobSeekingStatusInactive, btnJobSeekingStatusToBeDeterminedNegative,
          btnJobSeekingStatusToBeDeterminedPositive, imgCompanyLogo, scrollView, txtDate,
          txtJobSeeking, txtJobSeekingStatusInactive, txtJobSeekingStatusToBeDetermined,
          txtMessage, txtRecruiter, txtTitle);
    }
    // id holds the last lookup attempted, which is the one that returned null; getResourceName
    // turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
