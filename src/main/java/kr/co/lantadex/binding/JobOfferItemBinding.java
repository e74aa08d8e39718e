/*
 * Binds one job-offer list item: a LinearLayout root holding the offer box, title block, reward
 * row, logo, badge, chip and several texts. inflate builds the tree and passes it to bind. bind
 * looks up all twelve children by id in a fixed order, keeping the id of each as it goes. It
 * either returns a binding holding every view or throws naming the first id that is absent. The
 * public fields let callers fill the item without repeated findViewById calls.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.career.CareerCompanyLogo;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.career.main.CareerChipView;
import kr.co.lantadex.ui.common.view.component.textview.CharacterWrapTextView;

public final class JobOfferItemBinding implements ViewBinding {
  /**
   * The item's top view; bind casts it to LinearLayout, so a layout whose root has another type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout boxJobOffer;

  @NonNull
  public final LinearLayout boxReward;

  @NonNull
  public final ConstraintLayout boxTitle;

  @NonNull
  public final CareerCompanyLogo imgCompanyLogo;

  @NonNull
  public final ImageView imgNewBadge;

  /**
   * A CareerChipView found under rds_chip; the typed assignment in bind requires the view with
   * that id to be of this class.
   */
  @NonNull
  public final CareerChipView rdsChip;

  @NonNull
  public final TextView txtDate;

  /**
   * A CharacterWrapTextView, not a plain TextView, so the txt_message view in the layout must be
   * of that class for bind to succeed.
   */
  @NonNull
  public final CharacterWrapTextView txtMessage;

  @NonNull
  public final TextView txtRecruiter;

  @NonNull
  public final TextView txtReward;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so an instance exists only when bind has found all twelve children.
   */
  private JobOfferItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout boxJobOffer, @NonNull LinearLayout boxReward,
      @NonNull ConstraintLayout boxTitle, @NonNull CareerCompanyLogo imgCompanyLogo,
      @NonNull ImageView imgNewBadge, @NonNull CareerChipView rdsChip, @NonNull TextView txtDate,
      @NonNull CharacterWrapTextView txtMessage, @NonNull TextView txtRecruiter,
      @NonNull TextView txtReward, @NonNull TextView txtStatus, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.boxJobOffer = boxJobOffer;
    this.boxReward = boxReward;
    this.boxTitle = boxTitle;
    this.imgCompanyLogo = imgCompanyLogo;
    this.imgNewBadge = imgNewBadge;
    this.rdsChip = rdsChip;
    this.txtDate = txtDate;
    this.txtMessage = txtMessage;
    this.txtRecruiter = txtRecruiter;
    this.txtReward = txtReward;
    this.txtStatus = txtStatus;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root has no container layout params until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false gives the root the container's layout params while keeping the
    // return value the root itself.
    View root = inflater.inflate(R.layout.view_job_offer_item, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobOfferItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is reassigned before each of the twelve lookups, so after a break it still holds the id
      // that failed: if only img_new_badge is absent, the four lookups before it pass, id becomes
      // R.id.img_new_badge, and that name is reported.
      id = R.id.box_job_offer;
      RelativeLayout boxJobOffer = rootView.findViewById(id);
      if (boxJobOffer == null) {
        break missingId;
      }

      id = R.id.box_reward;
      LinearLayout boxReward = rootView.findViewById(id);
      if (boxReward == null) {
        break missingId;
      }

      id = R.id.box_title;
      ConstraintLayout boxTitle = rootView.findViewById(id);
      if (boxTitle == null) {
        break missingId;
      }

      id = R.id.img_company_logo;
      CareerCompanyLogo imgCompanyLogo = rootView.findViewById(id);
      if (imgCompanyLogo == null) {
        break missingId;
      }

      id = R.id.img_new_badge;
      // findViewById searches the root and its descendants, so a matching id in any nested
      // container is found.
      ImageView imgNewBadge = rootView.findViewById(id);
      if (imgNewBadge == null) {
        break missingId;
      }

      id = R.id.rds_chip;
      CareerChipView rdsChip = rootView.findViewById(id);
      if (rdsChip == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_message;
      CharacterWrapTextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_recruiter;
      TextView txtRecruiter = rootView.findViewById(id);
      if (txtRecruiter == null) {
        break missingId;
      }

      id = R.id.txt_reward;
      TextView txtReward = rootView.findViewById(id);
      if (txtReward == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all lookups succeed, so a wrongly typed root
      // throws here rather than in the missing-view path.
      return new JobOfferItemBinding((LinearLayout) rootView, boxJobOffer, boxReward, boxTitle,
          imgCompanyLogo, imgNewBadge, rdsChip, txtDate, txtMessage, txtRecruiter, txtReward,
          txtStatus, txtTitle);
    }
    // Reached only by a break, with id set to the view that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
