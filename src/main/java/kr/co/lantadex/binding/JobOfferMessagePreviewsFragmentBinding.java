/*
 * Binds a layout with a RelativeLayout root that holds an empty-state box and title, a list under
 * a swipe-refresh container, and a JobOfferSelectToolbar. Both inflate overloads lead into bind,
 * which must find all five children by id before the private constructor runs, so every public
 * field is non-null for the life of the binding. The binding holds no other state than these final
 * references.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.career.offer.JobOfferSelectToolbar;

public final class JobOfferMessagePreviewsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout boxEmpty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final JobOfferSelectToolbar toolbarSelect;

  @NonNull
  public final TextView txtEmptyTitle;

  private JobOfferMessagePreviewsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout boxEmpty, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout refresh, @NonNull JobOfferSelectToolbar toolbarSelect,
      @NonNull TextView txtEmptyTitle) {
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
  public static JobOfferMessagePreviewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the view is created detached, with no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobOfferMessagePreviewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching happens through addView below,
    // which keeps root as the inflated view.
    View root = inflater.inflate(R.layout.fragment_job_offer_message_previews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobOfferMessagePreviewsFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // Lookups run box_empty, list, refresh, toolbar_select, txt_empty_title. The first null breaks
    // out with id still set to that view's id, and later views go unchecked.
    missingId: {
      id = R.id.box_empty;
      LinearLayout boxEmpty = rootView.findViewById(id);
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

      id = R.id.toolbar_select;
      // findViewById casts to the declared type, so a view with this id that is not a
      // JobOfferSelectToolbar throws ClassCastException before the null check.
      JobOfferSelectToolbar toolbarSelect = rootView.findViewById(id);
      if (toolbarSelect == null) {
        break missingId;
      }

      id = R.id.txt_empty_title;
      TextView txtEmptyTitle = rootView.findViewById(id);
      if (txtEmptyTitle == null) {
        break missingId;
      }

      // All five views were found by this point; the root must be a RelativeLayout for the cast to
      // succeed.
      return new JobOfferMessagePreviewsFragmentBinding((RelativeLayout) rootView, boxEmpty, list,
          refresh, toolbarSelect, txtEmptyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
