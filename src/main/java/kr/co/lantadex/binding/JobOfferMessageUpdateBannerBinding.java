/*
 * Binds the job-offer message update banner: three children under a ConstraintLayout root. inflate
 * produces the tree and bind checks box_message, txt_sub_title and txt_title in that order,
 * throwing for the first one it cannot find.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class JobOfferMessageUpdateBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boxMessage;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; instances come only from bind, so every field is known to be non-null.
   */
  private JobOfferMessageUpdateBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxMessage, @NonNull TextView txtSubTitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.boxMessage = boxMessage;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobOfferMessageUpdateBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobOfferMessageUpdateBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, including the one-argument overload, the caller must add the root
    // to a container itself.
    View root = inflater.inflate(R.layout.view_job_offer_message_update_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobOfferMessageUpdateBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // When several views are missing, the order of lookups decides which is reported:
      // box_message is checked first.
      id = R.id.box_message;
      ConstraintLayout boxMessage = rootView.findViewById(id);
      if (boxMessage == null) {
        break missingId;
      }

      id = R.id.txt_sub_title;
      TextView txtSubTitle = rootView.findViewById(id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Root cast to ConstraintLayout happens only after all three lookups succeed.
      return new JobOfferMessageUpdateBannerBinding((ConstraintLayout) rootView, boxMessage,
          txtSubTitle, txtTitle);
    }
    // Names the first absent id, for example txt_sub_title when box_message exists but the
    // subtitle does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
