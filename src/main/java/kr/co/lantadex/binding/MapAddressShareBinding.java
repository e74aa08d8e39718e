/*
 * Wraps an inflated view_map_address_share layout with a LinearLayout root and holds its four
 * TextView children, named as buttons, as public final fields. inflate builds the view tree and
 * delegates to bind. bind checks the four ids in field order and either returns a binding whose
 * fields are all non-null or throws a NullPointerException that names the first absent id.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class MapAddressShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAddressFindRoute;

  @NonNull
  public final TextView btnAddressKakaoTaxi;

  @NonNull
  public final TextView btnAddressNavi;

  @NonNull
  public final TextView btnAddressShare;

  /**
   * Private, so every instance comes from bind and has passed all four lookups.
   */
  private MapAddressShareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAddressFindRoute, @NonNull TextView btnAddressKakaoTaxi,
      @NonNull TextView btnAddressNavi, @NonNull TextView btnAddressShare) {
    this.rootView = rootView;
    this.btnAddressFindRoute = btnAddressFindRoute;
    this.btnAddressKakaoTaxi = btnAddressKakaoTaxi;
    this.btnAddressNavi = btnAddressNavi;
    this.btnAddressShare = btnAddressShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapAddressShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater does not build LayoutParams from the root's layout_
    // attributes, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapAddressShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_map_address_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapAddressShareBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_address_find_route;
      // findViewById searches the root and its descendants; assigning the result to TextView
      // throws ClassCastException if the view with this id is of another type.
      TextView btnAddressFindRoute = rootView.findViewById(id);
      if (btnAddressFindRoute == null) {
        break missingId;
      }

      id = R.id.btn_address_kakao_taxi;
      TextView btnAddressKakaoTaxi = rootView.findViewById(id);
      if (btnAddressKakaoTaxi == null) {
        break missingId;
      }

      id = R.id.btn_address_navi;
      TextView btnAddressNavi = rootView.findViewById(id);
      if (btnAddressNavi == null) {
        break missingId;
      }

      id = R.id.btn_address_share;
      TextView btnAddressShare = rootView.findViewById(id);
      if (btnAddressShare == null) {
        break missingId;
      }

      // Reached only when all four views exist; the cast still throws ClassCastException if the
      // root is not a LinearLayout.
      return new MapAddressShareBinding((LinearLayout) rootView, btnAddressFindRoute,
          btnAddressKakaoTaxi, btnAddressNavi, btnAddressShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
