/*
 * Binds fragment_team_map_card_list, a FrameLayout root holding an empty-state TextView, a
 * RecyclerView, a SwipeRefreshLayout and a ScrollView. None of these is an included layout. bind
 * is therefore four findViewById checks in field order followed by the root cast. The first
 * missing ID aborts the bind with a NullPointerException naming it.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class TeamMapCardListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * boxEmpty is typed as TextView. findViewById returns its result as the requested type, so a
   * box_empty element of any other view class fails the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final TextView boxEmpty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final ScrollView scrollview;

  private TeamMapCardListBinding(@NonNull FrameLayout rootView, @NonNull TextView boxEmpty,
      @NonNull RecyclerView list, @NonNull SwipeRefreshLayout refresh,
      @NonNull ScrollView scrollview) {
    this.rootView = rootView;
    this.boxEmpty = boxEmpty;
    this.list = list;
    this.refresh = refresh;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamMapCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamMapCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_team_map_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamMapCardListBinding bind(@NonNull View rootView) {
    // Lookups run box_empty, list, refresh, scrollview. findViewById searches the whole subtree
    // below rootView, so the views may be nested at any depth, for example inside the
    // SwipeRefreshLayout, and still be found.
    int id;
    missingId: {
      id = R.id.box_empty;
      TextView boxEmpty = rootView.findViewById(id);
      if (boxEmpty == null) {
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

      id = R.id.scrollview;
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      // The root must be a FrameLayout. getRoot returns that exact type, so a caller can treat it
      // as a FrameLayout without casting again.
      return new TeamMapCardListBinding((FrameLayout) rootView, boxEmpty, list, refresh, scrollview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
