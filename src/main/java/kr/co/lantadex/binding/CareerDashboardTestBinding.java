/*
 * Gives typed access to the views of the view_career_dashboard_test layout: a ConstraintLayout
 * root, four LinearLayout boxes and eight TextViews. Both inflate overloads end in bind, which
 * looks up every required view by ID and calls the private constructor only once all are found, so
 * an instance never holds an unset view. A missing view makes bind throw instead of returning a
 * partial binding.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class CareerDashboardTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout boxFillRequest;

  @NonNull
  public final LinearLayout boxMessage;

  @NonNull
  public final LinearLayout boxOffer;

  @NonNull
  public final LinearLayout boxViews;

  @NonNull
  public final TextView txtFillRequest;

  @NonNull
  public final TextView txtFillRequestsCount;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtMessageCount;

  @NonNull
  public final TextView txtOffer;

  @NonNull
  public final TextView txtOfferCount;

  @NonNull
  public final TextView txtView;

  @NonNull
  public final TextView txtViewCount;

  /**
   * Private, so bind is the sole way to build an instance; it stores the arguments as given and
   * checks nothing, relying on bind having rejected every null lookup.
   */
  private CareerDashboardTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout boxFillRequest, @NonNull LinearLayout boxMessage,
      @NonNull LinearLayout boxOffer, @NonNull LinearLayout boxViews,
      @NonNull TextView txtFillRequest, @NonNull TextView txtFillRequestsCount,
      @NonNull TextView txtMessage, @NonNull TextView txtMessageCount, @NonNull TextView txtOffer,
      @NonNull TextView txtOfferCount, @NonNull TextView txtView, @NonNull TextView txtViewCount) {
    this.rootView = rootView;
    this.boxFillRequest = boxFillRequest;
    this.boxMessage = boxMessage;
    this.boxOffer = boxOffer;
    this.boxViews = boxViews;
    this.txtFillRequest = txtFillRequest;
    this.txtFillRequestsCount = txtFillRequestsCount;
    this.txtMessage = txtMessage;
    this.txtMessageCount = txtMessageCount;
    this.txtOffer = txtOffer;
    this.txtOfferCount = txtOfferCount;
    this.txtView = txtView;
    this.txtViewCount = txtViewCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; without a parent, the root's layout_ attributes from
   * the XML are not turned into LayoutParams, so the caller supplies them when adding the root.
   */
  @NonNull
  public static CareerDashboardTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareerDashboardTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the parent only supplies LayoutParams; attaching,
    // when asked, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.view_career_dashboard_test, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static CareerDashboardTestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Lookups go in a fixed order and stop at the first miss; id always holds the ID last tried,
      // which is the missing one whenever break leaves the block.
      id = R.id.box_fill_request;
      LinearLayout boxFillRequest = (LinearLayout) rootView.findViewById(id);
      if (boxFillRequest == null) {
        break missingId;
      }

      // Example: if box_fill_request is found but box_message is not, id equals R.id.box_message
      // at the break, the error names box_message, and later views are never searched.
      id = R.id.box_message;
      LinearLayout boxMessage = (LinearLayout) rootView.findViewById(id);
      if (boxMessage == null) {
        break missingId;
      }

      id = R.id.box_offer;
      LinearLayout boxOffer = (LinearLayout) rootView.findViewById(id);
      if (boxOffer == null) {
        break missingId;
      }

      id = R.id.box_views;
      LinearLayout boxViews = (LinearLayout) rootView.findViewById(id);
      if (boxViews == null) {
        break missingId;
      }

      id = R.id.txt_fill_request;
      TextView txtFillRequest = (TextView) rootView.findViewById(id);
      if (txtFillRequest == null) {
        break missingId;
      }

      id = R.id.txt_fill_requests_count;
      TextView txtFillRequestsCount = (TextView) rootView.findViewById(id);
      if (txtFillRequestsCount == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = (TextView) rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_message_count;
      TextView txtMessageCount = (TextView) rootView.findViewById(id);
      if (txtMessageCount == null) {
        break missingId;
      }

      id = R.id.txt_offer;
      TextView txtOffer = (TextView) rootView.findViewById(id);
      if (txtOffer == null) {
        break missingId;
      }

      id = R.id.txt_offer_count;
      TextView txtOfferCount = (TextView) rootView.findViewById(id);
      if (txtOfferCount == null) {
        break missingId;
      }

      id = R.id.txt_view;
      TextView txtView = (TextView) rootView.findViewById(id);
      if (txtView == null) {
        break missingId;
      }

      id = R.id.txt_view_count;
      TextView txtViewCount = (TextView) rootView.findViewById(id);
      if (txtViewCount == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast requires rootView itself to be a
      // ConstraintLayout, or ClassCastException is thrown.
      return new CareerDashboardTestBinding((ConstraintLayout) rootView, boxFillRequest, boxMessage,
          boxOffer, boxViews, txtFillRequest, txtFillRequestsCount, txtMessage, txtMessageCount,
          txtOffer, txtOfferCount, txtView, txtViewCount);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message ends
    // in something like id/box_message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
