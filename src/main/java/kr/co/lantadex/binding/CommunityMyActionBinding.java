/*
 * Wraps the activity_community_my_action layout, whose root is a ConstraintLayout, and exposes
 * seven children as typed fields: an app bar, empty and load views, a divider, a RecyclerView
 * list, a filter title and a SwipeRefreshLayout. inflate builds the tree and delegates to bind.
 * bind looks the children up by id in declaration order and throws with the first missing id's
 * name, so a returned binding always has all seven fields set.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;
import com.dranotra.designsystem.component.community.CommunityListTitle;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.community.detail.board.CommunityBoardLoadView;
import kr.co.lantadex.ui.community.detail.board.CommunityEmptyView;

public final class CommunityMyActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final CommunityEmptyView boxEmpty;

  @NonNull
  public final CommunityBoardLoadView boxLoad;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CommunityListTitle rdsFilter;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * Private, so instances come only from bind, after all seven lookups have returned non-null
   * views.
   */
  private CommunityMyActionBinding(@NonNull ConstraintLayout rootView, @NonNull AppBar appBar,
      @NonNull CommunityEmptyView boxEmpty, @NonNull CommunityBoardLoadView boxLoad,
      @NonNull View divider, @NonNull RecyclerView list,
      @NonNull CommunityListTitle rdsFilter, @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.boxEmpty = boxEmpty;
    this.boxLoad = boxLoad;
    this.divider = divider;
    this.list = list;
    this.rdsFilter = rdsFilter;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityMyActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityMyActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name starts with activity_, but the same inflate path applies. The view is
    // inflated without attaching and is added to parent only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_community_my_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityMyActionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // If app_bar and box_empty are found but box_load is not, the break leaves id as
    // R.id.box_load, and divider, list, rds_filter and refresh are never searched.
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.box_empty;
      CommunityEmptyView boxEmpty = rootView.findViewById(id);
      if (boxEmpty == null) {
        break missingId;
      }

      id = R.id.box_load;
      CommunityBoardLoadView boxLoad = rootView.findViewById(id);
      if (boxLoad == null) {
        break missingId;
      }

      // divider is typed as plain View, so any view class with that id is accepted.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.rds_filter;
      CommunityListTitle rdsFilter = rootView.findViewById(id);
      if (rdsFilter == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ConstraintLayout; a root of another type throws
      // ClassCastException even after all seven children were found.
      return new CommunityMyActionBinding((ConstraintLayout) rootView, appBar, boxEmpty, boxLoad,
          divider, list, rdsFilter, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
