/*
 * Holds the views of the view_live_candidate_carousel_item layout: a RelativeLayout root with a
 * send text view, a card image, and company and name text views. inflate creates the layout and
 * hands it to bind. bind finds btn_send, img_card, txt_company and txt_name in that order and
 * builds the holder, or throws a NullPointerException naming the first one that is absent.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class ViewLiveCandidateCarouselItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A TextView, and this class attaches no listeners, so any click behavior must be added by
   * callers.
   */
  @NonNull
  public final TextView btnSend;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtName;

  private ViewLiveCandidateCarouselItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnSend, @NonNull ImageView imgCard, @NonNull TextView txtCompany,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.imgCard = imgCard;
    this.txtCompany = txtCompany;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveCandidateCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveCandidateCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps the returned root as this layout's RelativeLayout.
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_live_candidate_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveCandidateCarouselItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_send;
      TextView btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.img_card;
      ImageView imgCard = rootView.findViewById(id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.txt_company;
      TextView txtCompany = rootView.findViewById(id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      // The root cast expects a RelativeLayout; any other root type throws ClassCastException
      // after all four lookups succeed.
      return new ViewLiveCandidateCarouselItemBinding((RelativeLayout) rootView, btnSend, imgCard,
          txtCompany, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing send label gives "Missing required view with ID: kr.co.lantadex:id/btn_send".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
