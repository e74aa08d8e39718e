/*
 * Binds fragment_fill_requests to final fields for its RelativeLayout root and five children: an
 * empty-state box and its title, a RecyclerView, a SwipeRefreshLayout and a JobOfferSelectToolbar.
 * inflate inflates the layout and calls bind, which returns a fully populated binding or throws.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.career.offer.JobOfferSelectToolbar;

public final class FillRequestsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout boxEmpty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * A custom view held directly, not through a nested binding, so bind casts it like any other
   * child.
   */
  @NonNull
  public final JobOfferSelectToolbar toolbarSelect;

  @NonNull
  public final TextView txtEmptyTitle;

  private FillRequestsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout boxEmpty,
      @NonNull RecyclerView list, @NonNull SwipeRefreshLayout refresh,
      @NonNull JobOfferSelectToolbar toolbarSelect, @NonNull TextView txtEmptyTitle) {
    this.rootView = rootView;
    this.boxEmpty = boxEmpty;
    this.list = list;
    this.refresh = refresh;
    this.toolbarSelect = toolbarSelect;
    this.txtEmptyTitle = txtEmptyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FillRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FillRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root for the cast in bind; attaching, if asked for,
    // is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fill_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FillRequestsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.box_empty;
      RelativeLayout boxEmpty = (RelativeLayout) rootView.findViewById(id);
      if (boxEmpty == null) {
        break missingId;
      }

      // findViewById searches all descendants of the root, so list and refresh are found no matter
      // how they are nested in the layout.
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

      id = R.id.toolbar_select;
      JobOfferSelectToolbar toolbarSelect = (JobOfferSelectToolbar) rootView.findViewById(id);
      if (toolbarSelect == null) {
        break missingId;
      }

      id = R.id.txt_empty_title;
      TextView txtEmptyTitle = (TextView) rootView.findViewById(id);
      if (txtEmptyTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException if the layout root is of another
      // type.
      return new FillRequestsBinding((RelativeLayout) rootView, boxEmpty, list, refresh,
          toolbarSelect, txtEmptyTitle);
    }
    // Example: with toolbar_select absent, boxEmpty, list and refresh are found, id is
    // R.id.toolbar_select, and the message ends with "id/toolbar_select".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
