/*
 * Binds view_job_offer_accepted_position_empty, a LinearLayout showing an info image and a message
 * text. inflate builds it and passes the root to bind. bind requires both img_info and txt_message
 * and returns a binding holding the root and those two views.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class JobOfferAcceptedPositionEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgInfo;

  @NonNull
  public final TextView txtMessage;

  private JobOfferAcceptedPositionEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgInfo, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.imgInfo = imgInfo;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobOfferAcceptedPositionEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobOfferAcceptedPositionEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the inflated LinearLayout, not the parent, reaches bind.
    // The parent still provides layout params for the root.
    View root = inflater.inflate(R.layout.view_job_offer_accepted_position_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobOfferAcceptedPositionEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_info;
      AppCompatImageView imgInfo = rootView.findViewById(id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      // If img_info is missing, txt_message is never searched for, so the exception reports only
      // the first gap even when both views are absent.
      return new JobOfferAcceptedPositionEmptyBinding((LinearLayout) rootView, imgInfo, txtMessage);
    }
    // id holds whichever lookup broke out: img_info if the first check failed, txt_message if only
    // the second did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
