/*
 * Gives typed access to the views of the view_career_dashboard layout: a LinearLayout root with
 * four ImageViews, four RelativeLayouts and four TextViews. inflate creates the tree and hands it
 * to bind; bind looks up all twelve children and builds the object through the private constructor
 * only when none is missing, throwing otherwise. Each public field is final and non-null once bind
 * returns.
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
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class ViewCareerDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badgeJobApplicationStatus;

  @NonNull
  public final ImageView badgeJobOffer;

  @NonNull
  public final ImageView badgeMessage;

  @NonNull
  public final ImageView badgeProfileView;

  @NonNull
  public final RelativeLayout boxJobApplicationStatus;

  @NonNull
  public final RelativeLayout boxJobOffers;

  @NonNull
  public final RelativeLayout boxMessages;

  @NonNull
  public final RelativeLayout boxProfileViews;

  @NonNull
  public final TextView txtJobApplicationStatusCount;

  @NonNull
  public final TextView txtJobOffersCount;

  @NonNull
  public final TextView txtMessagesCount;

  @NonNull
  public final TextView txtProfileViewsCount;

  /**
   * Private and called only from bind, after every lookup has returned a view; it stores the
   * references as given.
   */
  private ViewCareerDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView badgeJobApplicationStatus, @NonNull ImageView badgeJobOffer,
      @NonNull ImageView badgeMessage, @NonNull ImageView badgeProfileView,
      @NonNull RelativeLayout boxJobApplicationStatus, @NonNull RelativeLayout boxJobOffers,
      @NonNull RelativeLayout boxMessages, @NonNull RelativeLayout boxProfileViews,
      @NonNull TextView txtJobApplicationStatusCount, @NonNull TextView txtJobOffersCount,
      @NonNull TextView txtMessagesCount, @NonNull TextView txtProfileViewsCount) {
    this.rootView = rootView;
    this.badgeJobApplicationStatus = badgeJobApplicationStatus;
    this.badgeJobOffer = badgeJobOffer;
    this.badgeMessage = badgeMessage;
    this.badgeProfileView = badgeProfileView;
    this.boxJobApplicationStatus = boxJobApplicationStatus;
    this.boxJobOffers = boxJobOffers;
    this.boxMessages = boxMessages;
    this.boxProfileViews = boxProfileViews;
    this.txtJobApplicationStatusCount = txtJobApplicationStatusCount;
    this.txtJobOffersCount = txtJobOffersCount;
    this.txtMessagesCount = txtMessagesCount;
    this.txtProfileViewsCount = txtProfileViewsCount;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower LinearLayout return type, so callers need no
   * cast to use the root as a layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attach; the root then lacks LayoutParams from its XML layout_
   * attributes until a caller adds it with its own.
   */
  @NonNull
  public static ViewCareerDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCareerDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted, so the inflater only builds
    // LayoutParams from parent and the add happens below.
    View root = inflater.inflate(R.layout.view_career_dashboard, parent, false);
    // parent must be non-null when this is true, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach comes before bind, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ViewCareerDashboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Lookups run badges, then boxes, then counts; the first one to return null ends the search
      // and id keeps its value for the error message.
      id = R.id.badge_job_application_status;
      // findViewById checks rootView and its descendants; a view here of another class than
      // ImageView makes the cast throw ClassCastException.
      ImageView badgeJobApplicationStatus = (ImageView) rootView.findViewById(id);
      if (badgeJobApplicationStatus == null) {
        break missingId;
      }

      id = R.id.badge_job_offer;
      ImageView badgeJobOffer = (ImageView) rootView.findViewById(id);
      if (badgeJobOffer == null) {
        break missingId;
      }

      id = R.id.badge_message;
      ImageView badgeMessage = (ImageView) rootView.findViewById(id);
      if (badgeMessage == null) {
        break missingId;
      }

      id = R.id.badge_profile_view;
      ImageView badgeProfileView = (ImageView) rootView.findViewById(id);
      if (badgeProfileView == null) {
        break missingId;
      }

      id = R.id.box_job_application_status;
      RelativeLayout boxJobApplicationStatus = (RelativeLayout) rootView.findViewById(id);
      if (boxJobApplicationStatus == null) {
        break missingId;
      }

      id = R.id.box_job_offers;
      RelativeLayout boxJobOffers = (RelativeLayout) rootView.findViewById(id);
      if (boxJobOffers == null) {
        break missingId;
      }

      id = R.id.box_messages;
      RelativeLayout boxMessages = (RelativeLayout) rootView.findViewById(id);
      if (boxMessages == null) {
        break missingId;
      }

      id = R.id.box_profile_views;
      RelativeLayout boxProfileViews = (RelativeLayout) rootView.findViewById(id);
      if (boxProfileViews == null) {
        break missingId;
      }

      id = R.id.txt_job_application_status_count;
      TextView txtJobApplicationStatusCount = (TextView) rootView.findViewById(id);
      if (txtJobApplicationStatusCount == null) {
        break missingId;
      }

      id = R.id.txt_job_offers_count;
      TextView txtJobOffersCount = (TextView) rootView.findViewById(id);
      if (txtJobOffersCount == null) {
        break missingId;
      }

      id = R.id.txt_messages_count;
      TextView txtMessagesCount = (TextView) rootView.findViewById(id);
      if (txtMessagesCount == null) {
        break missingId;
      }

      id = R.id.txt_profile_views_count;
      TextView txtProfileViewsCount = (TextView) rootView.findViewById(id);
      if (txtProfileViewsCount == null) {
        break missingId;
      }

      // Only reached when all twelve views were found; rootView must itself be a LinearLayout or
      // this cast throws.
      return new ViewCareerDashboardBinding((LinearLayout) rootView, badgeJobApplicationStatus,
          badgeJobOffer, badgeMessage, badgeProfileView, boxJobApplicationStatus, boxJobOffers,
          boxMessages, boxProfileViews, txtJobApplicationStatusCount, txtJobOffersCount,
          txtMessagesCount, txtProfileViewsCount);
    }
    // Example: a tree with all badges but no box_job_offers leaves id at R.id.box_job_offers, so
    // the message ends in id/box_job_offers and the count views are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
