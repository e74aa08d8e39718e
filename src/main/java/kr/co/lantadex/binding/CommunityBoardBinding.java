/*
 * Binds the fragment_community_board layout, whose root is a RelativeLayout, to four typed view
 * fields: an empty-state view, a loading view, a RecyclerView and a SwipeRefreshLayout. The
 * inflate overloads create the layout and pass its root to bind. bind looks up each view in a
 * fixed order and throws on the first one it cannot find.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.community.detail.board.CommunityBoardLoadView;
import kr.co.lantadex.ui.community.detail.board.CommunityEmptyView;

public final class CommunityBoardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommunityEmptyView boxEmpty;

  @NonNull
  public final CommunityBoardLoadView boxLoad;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * Only bind calls this, and only after all four lookups have returned non-null views.
   */
  private CommunityBoardBinding(@NonNull RelativeLayout rootView,
      @NonNull CommunityEmptyView boxEmpty, @NonNull CommunityBoardLoadView boxLoad,
      @NonNull RecyclerView list, @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.boxEmpty = boxEmpty;
    this.boxLoad = boxLoad;
    this.list = list;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root itself. When
    // attachToParent is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_community_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityBoardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookup order is box_empty, box_load, list, refresh. If several views are missing, the
    // exception names only the first of them in this order.
    missingId: {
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

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; binding a view of another type throws
      // ClassCastException here.
      return new CommunityBoardBinding((RelativeLayout) rootView, boxEmpty, boxLoad, list, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
