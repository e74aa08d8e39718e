/*
 * Binds the view_career_campaign_title_test layout: a ConstraintLayout root holding one text view,
 * txt_campaign_title. inflate passes the root to bind. bind returns the binding, or throws a
 * NullPointerException naming txt_campaign_title when that view is absent.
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

public final class CareerCampaignTitleTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtCampaignTitle;

  private CareerCampaignTitleTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtCampaignTitle) {
    this.rootView = rootView;
    this.txtCampaignTitle = txtCampaignTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareerCampaignTitleTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareerCampaignTitleTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.view_career_campaign_title_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareerCampaignTitleTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_campaign_title;
      TextView txtCampaignTitle = rootView.findViewById(id);
      // The only required child, so this is the only path to the exception below.
      if (txtCampaignTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new CareerCampaignTitleTestBinding((ConstraintLayout) rootView, txtCampaignTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
