/*
 * Gives typed access to the views of the fragment_home layout, whose root is a SwipeRefreshLayout
 * holding a RecyclerView, a toolbar, a logo image, a load view and a horizontal quick menu. Both
 * inflate overloads reach bind, which looks up the five child views by id and throws a
 * NullPointerException naming the first one it cannot find, so a returned binding always has every
 * field set.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.home.HomeLoadView;
import kr.co.lantadex.ui.home.widget.WidgetQuickMenuHorizontal;

public final class HomeBinding implements ViewBinding {
  @NonNull
  public final WidgetQuickMenuHorizontal bottomQuickMenu;

  @NonNull
  public final HomeLoadView boxHomeLoad;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Toolbar toolbarInternal;

  /**
   * Only bind calls this, after all five null checks, so the fields never hold null.
   */
  private HomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull WidgetQuickMenuHorizontal bottomQuickMenu, @NonNull HomeLoadView boxHomeLoad,
      @NonNull ImageView imgLogo, @NonNull RecyclerView list, @NonNull Toolbar toolbarInternal) {
    this.rootView = rootView;
    this.bottomQuickMenu = bottomQuickMenu;
    this.boxHomeLoad = boxHomeLoad;
    this.imgLogo = imgLogo;
    this.list = list;
    this.toolbarInternal = toolbarInternal;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * The SwipeRefreshLayout root itself; getRoot returns it with that type, so callers can control
   * refreshing without a cast.
   */
  private final SwipeRefreshLayout rootView;

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view the SwipeRefreshLayout root for bind's cast; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order matters only for the message: with bottom_quick_menu and list both absent,
    // bottom_quick_menu is reported.
    missingId: {
      id = R.id.bottom_quick_menu;
      WidgetQuickMenuHorizontal bottomQuickMenu = rootView.findViewById(id);
      if (bottomQuickMenu == null) {
        break missingId;
      }

      id = R.id.box_home_load;
      HomeLoadView boxHomeLoad = rootView.findViewById(id);
      if (boxHomeLoad == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar_internal;
      Toolbar toolbarInternal = rootView.findViewById(id);
      if (toolbarInternal == null) {
        break missingId;
      }

      // The root is cast, not searched, so a layout root of another type throws ClassCastException
      // here.
      return new HomeBinding((SwipeRefreshLayout) rootView, bottomQuickMenu, boxHomeLoad, imgLogo,
          list, toolbarInternal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
