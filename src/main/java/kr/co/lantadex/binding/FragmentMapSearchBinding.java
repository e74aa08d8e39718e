/*
 * Wraps the view tree of the fragment_map_search layout in an object whose nineteen public final
 * fields give direct access to its views, so callers need no findViewById calls of their own. An
 * instance comes either from inflate, which builds the tree from the layout resource and passes it
 * to bind, or from bind called on a tree inflated elsewhere. bind resolves every view once, in a
 * fixed order, and stops at the first missing id with an exception. After that the fields never
 * change, so the binding stays tied to the views found when it was created.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.SearchEditText;

public final class FragmentMapSearchBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object as the coordinator field, because bind
   * casts the root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout boxAddress;

  @NonNull
  public final LinearLayout boxAddressEmpty;

  @NonNull
  public final LinearLayout boxCard;

  @NonNull
  public final LinearLayout boxCardEmpty;

  @NonNull
  public final RelativeLayout boxLoading;

  @NonNull
  public final RelativeLayout boxMore;

  @NonNull
  public final ImageView btnClose;

  /**
   * Not looked up by id: bind casts the root view itself, so this field and getRoot() return the
   * same instance.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final SearchEditText inputSearch;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout listCard;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView txtInitial;

  @NonNull
  public final TextView txtMore;

  @NonNull
  public final TextView txtResult;

  @NonNull
  public final TextView txtSearching;

  /**
   * Private, so instances come only from bind, which has already rejected every null view before
   * calling this constructor.
   */
  private FragmentMapSearchBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout boxAddress, @NonNull LinearLayout boxAddressEmpty,
      @NonNull LinearLayout boxCard, @NonNull LinearLayout boxCardEmpty,
      @NonNull RelativeLayout boxLoading, @NonNull RelativeLayout boxMore,
      @NonNull ImageView btnClose, @NonNull CoordinatorLayout coordinator,
      @NonNull ImageView imgSearch, @NonNull SearchEditText inputSearch, @NonNull RecyclerView list,
      @NonNull LinearLayout listCard, @NonNull SwipeRefreshLayout refresh,
      @NonNull NestedScrollView scrollview, @NonNull TextView txtInitial, @NonNull TextView txtMore,
      @NonNull TextView txtResult, @NonNull TextView txtSearching) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.boxAddress = boxAddress;
    this.boxAddressEmpty = boxAddressEmpty;
    this.boxCard = boxCard;
    this.boxCardEmpty = boxCardEmpty;
    this.boxLoading = boxLoading;
    this.boxMore = boxMore;
    this.btnClose = btnClose;
    this.coordinator = coordinator;
    this.imgSearch = imgSearch;
    this.inputSearch = inputSearch;
    this.list = list;
    this.listCard = listCard;
    this.refresh = refresh;
    this.scrollview = scrollview;
    this.txtInitial = txtInitial;
    this.txtMore = txtMore;
    this.txtResult = txtResult;
    this.txtSearching = txtSearching;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container; equivalent to
   * inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is false, so the inflater can still create layout
    // params suited to parent while returning the layout root itself. With attachToRoot true it
    // would return parent instead, and bind would then run on the wrong view.
    View root = inflater.inflate(R.layout.fragment_map_search, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapSearchBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the code after the labeled block knows which view
    // was missing.
    int id;
    // Labeled block used as a single exit: any failed lookup breaks out of it with id still set to
    // that lookup, and the line after the block reports it.
    missingId: {
      id = R.id.appbar;
      // findViewById searches rootView and all its descendants; the generic return is cast to the
      // declared type, so a view with this id of another class throws ClassCastException rather
      // than reporting a missing view.
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.box_address;
      LinearLayout boxAddress = rootView.findViewById(id);
      if (boxAddress == null) {
        break missingId;
      }

      id = R.id.box_address_empty;
      LinearLayout boxAddressEmpty = rootView.findViewById(id);
      if (boxAddressEmpty == null) {
        break missingId;
      }

      id = R.id.box_card;
      LinearLayout boxCard = rootView.findViewById(id);
      if (boxCard == null) {
        break missingId;
      }

      id = R.id.box_card_empty;
      LinearLayout boxCardEmpty = rootView.findViewById(id);
      if (boxCardEmpty == null) {
        break missingId;
      }

      id = R.id.box_loading;
      RelativeLayout boxLoading = rootView.findViewById(id);
      if (boxLoading == null) {
        break missingId;
      }

      id = R.id.box_more;
      RelativeLayout boxMore = rootView.findViewById(id);
      if (boxMore == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      // The cast runs only after btn_close is found. If the root is not a CoordinatorLayout and an
      // earlier id is missing, the caller sees the missing-view exception; otherwise the cast here
      // throws ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.img_search;
      ImageView imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.input_search;
      SearchEditText inputSearch = rootView.findViewById(id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_card;
      LinearLayout listCard = rootView.findViewById(id);
      if (listCard == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.txt_initial;
      TextView txtInitial = rootView.findViewById(id);
      if (txtInitial == null) {
        break missingId;
      }

      id = R.id.txt_more;
      TextView txtMore = rootView.findViewById(id);
      if (txtMore == null) {
        break missingId;
      }

      id = R.id.txt_result;
      TextView txtResult = rootView.findViewById(id);
      if (txtResult == null) {
        break missingId;
      }

      id = R.id.txt_searching;
      TextView txtSearching = rootView.findViewById(id);
      if (txtSearching == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no argument passed here is null.
      return new FragmentMapSearchBinding((CoordinatorLayout) rootView, appbar, boxAddress,
          boxAddressEmpty, boxCard, boxCardEmpty, boxLoading, boxMore, btnClose, coordinator,
          imgSearch, inputSearch, list, listCard, refresh, scrollview, txtInitial, txtMore,
          txtResult, txtSearching);
    }
    // Reached only through a break. For example, if appbar and box_address are found but
    // box_address_empty is not, id is R.id.box_address_empty and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so it also propagates out of both inflate overloads to
    // whoever inflated the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
