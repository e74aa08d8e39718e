/*
 * Gives typed access to the views of the fragment_notifications layout. inflate builds the layout
 * and hands its root to bind. bind looks up each of the nine required children by id and
 * constructs the binding only when all of them are found; otherwise it throws before any instance
 * exists. The result holds final references to the root and those children, so callers read views
 * through its fields instead of calling findViewById again.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;
import com.dranotra.designsystem.component.subtabbar.SubTabBarScroll;

import kr.co.lantadex.R;

public final class NotificationsFragmentBinding implements ViewBinding {
  /**
   * getRoot returns this view. It is the view bind received, cast to RelativeLayout only after all
   * nine child lookups pass, so a root of another type fails with ClassCastException rather than
   * with the missing-id error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final View border;

  @NonNull
  public final ConstraintLayout boxEmpty;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SubTabBarScroll rdsListFilter;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtEmptyDescription;

  private NotificationsFragmentBinding(@NonNull RelativeLayout rootView, @NonNull AppBar appBar,
      @NonNull View border, @NonNull ConstraintLayout boxEmpty, @NonNull ImageView imgEmpty,
      @NonNull RecyclerView list, @NonNull SubTabBarScroll rdsListFilter,
      @NonNull SwipeRefreshLayout refresh, @NonNull TextView txtEmpty,
      @NonNull TextView txtEmptyDescription) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.border = border;
    this.boxEmpty = boxEmpty;
    this.imgEmpty = imgEmpty;
    this.list = list;
    this.rdsListFilter = rdsListFilter;
    this.refresh = refresh;
    this.txtEmpty = txtEmpty;
    this.txtEmptyDescription = txtEmptyDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root. Attaching it separately
    // below keeps bind working on that root instead of on the parent.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must be non-null, because addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsFragmentBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so a missing view can be named in the error.
    int id;
    // Every break in this block jumps to the error path after it, and the return at its end is the
    // only exit that builds a binding.
    missingId: {
      // Lookups run in alphabetical order of id and stop at the first miss. If img_empty and
      // txt_empty are both absent, the message names only img_empty.
      id = R.id.app_bar;
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.box_empty;
      ConstraintLayout boxEmpty = rootView.findViewById(id);
      if (boxEmpty == null) {
        break missingId;
      }

      id = R.id.img_empty;
      ImageView imgEmpty = rootView.findViewById(id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.rds_list_filter;
      SubTabBarScroll rdsListFilter = rootView.findViewById(id);
      if (rdsListFilter == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = rootView.findViewById(id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txt_empty_description;
      TextView txtEmptyDescription = rootView.findViewById(id);
      if (txtEmptyDescription == null) {
        break missingId;
      }

      return new NotificationsFragmentBinding((RelativeLayout) rootView, appBar, border, boxEmpty,
          imgEmpty, list, rdsListFilter, refresh, txtEmpty, txtEmptyDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
