/*
 * Binds the job offer selection toolbar layout, a RelativeLayout root holding count and status
 * TextViews. Either inflate overload builds the tree and passes it to bind. bind checks both text
 * views by id, count first, and throws a NullPointerException naming the first one missing.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class ToolbarJobOfferSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtStatus;

  private ToolbarJobOfferSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtCount, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.txtCount = txtCount;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarJobOfferSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarJobOfferSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false and attaching happens below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_toolbar_job_offer_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarJobOfferSelectBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the view that was not found.
    int id;
    missingId: {
      // If both text views are missing, this lookup fails first and the message names txt_count.
      id = R.id.txt_count;
      TextView txtCount = (TextView) rootView.findViewById(id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = (TextView) rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ToolbarJobOfferSelectBinding((RelativeLayout) rootView, txtCount, txtStatus);
    }
    // getResourceName gives the readable name of the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
