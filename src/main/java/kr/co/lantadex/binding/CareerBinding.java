/*
 * Holds typed references to the fragment_career layout's views: an app bar and an AppBarLayout, a
 * search bar box with an icon and keyword text, a banner image, a RecyclerView and a
 * SwipeRefreshLayout. inflate creates the layout and passes the root to bind. bind looks up eight
 * ids in order and throws on the first missing one. The binding only stores these views; callers
 * configure them through the public final fields.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;
import com.google.android.material.appbar.AppBarLayout;

import kr.co.lantadex.R;

public final class CareerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * AppBar from the com.dranotra.designsystem package, distinct from appBarLayout, which is the
   * Material AppBarLayout; both are required.
   */
  @NonNull
  public final AppBar appBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout boxSearchBar;

  @NonNull
  public final ImageView imgBizBanner;

  /**
   * Typed as AppCompatImageView, so the view under R.id.img_search must be that class or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final AppCompatImageView imgSearch;

  /**
   * Only the reference is held here; no adapter or layout manager is set, so callers must attach
   * them.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView txtKeyword;

  /**
   * Private and reached only from bind once all eight views were found.
   */
  private CareerBinding(@NonNull RelativeLayout rootView, @NonNull AppBar appBar,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout boxSearchBar,
      @NonNull ImageView imgBizBanner, @NonNull AppCompatImageView imgSearch,
      @NonNull RecyclerView list, @NonNull SwipeRefreshLayout refresh,
      @NonNull TextView txtKeyword) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarLayout = appBarLayout;
    this.boxSearchBar = boxSearchBar;
    this.imgBizBanner = imgBizBanner;
    this.imgSearch = imgSearch;
    this.list = list;
    this.refresh = refresh;
    this.txtKeyword = txtKeyword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent must be non-null when attachToParent is true, since attaching calls parent.addView.
   */
  @NonNull
  public static CareerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's own RelativeLayout root.
    View root = inflater.inflate(R.layout.fragment_career, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareerBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the exception after the block can name it.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = (AppBar) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.box_search_bar;
      ConstraintLayout boxSearchBar = (ConstraintLayout) rootView.findViewById(id);
      if (boxSearchBar == null) {
        break missingId;
      }

      id = R.id.img_biz_banner;
      ImageView imgBizBanner = (ImageView) rootView.findViewById(id);
      if (imgBizBanner == null) {
        break missingId;
      }

      id = R.id.img_search;
      AppCompatImageView imgSearch = (AppCompatImageView) rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.txt_keyword;
      TextView txtKeyword = (TextView) rootView.findViewById(id);
      if (txtKeyword == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after all eight lookups, so a wrong root
      // type shows up only when every view was found.
      return new CareerBinding((RelativeLayout) rootView, appBar, appBarLayout, boxSearchBar,
          imgBizBanner, imgSearch, list, refresh, txtKeyword);
    }
    // For example, if R.id.refresh is absent, the checks stop there: list has already been found,
    // txtKeyword is never looked up, and the message names refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
