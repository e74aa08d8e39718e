/*
 * Binds the view_master_card_data_request_state layout: a LinearLayout root holding a
 * LinearLayout, an ImageView, a TextView and a CardDetailGuideView. Inflation goes through bind,
 * which resolves the four children by id in declaration order. It either returns a binding holding
 * all of them or throws on the first one absent. The root and the four views are kept in final
 * fields for the caller to read.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.cards.common.CardDetailGuideView;

public final class MasterCardDataRequestStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout boxRequestStateRegistering;

  @NonNull
  public final ImageView imgNavigate;

  @NonNull
  public final TextView txtRequestStateRegistering;

  @NonNull
  public final CardDetailGuideView viewGuide;

  private MasterCardDataRequestStateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout boxRequestStateRegistering, @NonNull ImageView imgNavigate,
      @NonNull TextView txtRequestStateRegistering, @NonNull CardDetailGuideView viewGuide) {
    this.rootView = rootView;
    this.boxRequestStateRegistering = boxRequestStateRegistering;
    this.imgNavigate = imgNavigate;
    this.txtRequestStateRegistering = txtRequestStateRegistering;
    this.viewGuide = viewGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterCardDataRequestStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterCardDataRequestStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent can supply layout params without the view being added
    // here. The optional addView that follows is the only attach step.
    View root = inflater.inflate(R.layout.view_master_card_data_request_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterCardDataRequestStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.box_request_state_registering;
      LinearLayout boxRequestStateRegistering = rootView.findViewById(id);
      if (boxRequestStateRegistering == null) {
        break missingId;
      }

      id = R.id.img_navigate;
      ImageView imgNavigate = rootView.findViewById(id);
      if (imgNavigate == null) {
        break missingId;
      }

      id = R.id.txt_request_state_registering;
      TextView txtRequestStateRegistering = rootView.findViewById(id);
      if (txtRequestStateRegistering == null) {
        break missingId;
      }

      id = R.id.view_guide;
      // The lookup result is assigned to CardDetailGuideView, so a view with this id of another
      // class throws a ClassCastException here rather than yielding null.
      CardDetailGuideView viewGuide = rootView.findViewById(id);
      if (viewGuide == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found. A layout whose root is
      // another type therefore throws ClassCastException only once every id has resolved.
      return new MasterCardDataRequestStateBinding((LinearLayout) rootView,
          boxRequestStateRegistering, imgNavigate, txtRequestStateRegistering, viewGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
