/*
 * Binds the fragment_map_search_more layout, a relative-layout root holding an extended list, a
 * second list, a swipe-refresh container and an included toolbar. The toolbar's own views are
 * exposed through a nested ToolbarLineBinding. inflate builds the tree and hands it to bind, which
 * resolves each view by id in order and throws on the first one that is missing.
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
import kr.co.lantadex.ui.common.view.component.ExtendedRecyclerView;

public final class FragmentMapSearchMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as ExtendedRecyclerView, so the view with id list in this layout must be of that
   * class, or the lookup in bind fails with a cast error.
   */
  @NonNull
  public final ExtendedRecyclerView list;

  @NonNull
  public final RecyclerView listAll;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * Holds a nested binding for the included toolbar layout rather than the toolbar view itself.
   */
  @NonNull
  public final ToolbarLineBinding toolbar;

  private FragmentMapSearchMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull ExtendedRecyclerView list, @NonNull RecyclerView listAll,
      @NonNull SwipeRefreshLayout refresh, @NonNull ToolbarLineBinding toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.listAll = listAll;
    this.refresh = refresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapSearchMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapSearchMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not parent, is returned and bound; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_map_search_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapSearchMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      ExtendedRecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_all;
      RecyclerView listAll = rootView.findViewById(id);
      if (listAll == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only its presence is checked here; its inner views are
      // resolved by ToolbarLineBinding.bind on the next line.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method unchanged, and its
      // message names the toolbar's own missing view.
      ToolbarLineBinding binding_toolbar = ToolbarLineBinding.bind(toolbar);

      return new FragmentMapSearchMoreBinding((RelativeLayout) rootView, list, listAll, refresh,
          binding_toolbar);
    }
    // id holds the last id assigned before the break, so the message names the first view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
