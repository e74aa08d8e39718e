/*
 * Binds the fragment_sharebook_trash layout, whose root is a CoordinatorLayout, to typed fields
 * for its app bar, empty-state views, two toolbars, list and refresh container. inflate builds the
 * layout and forwards its root to bind. bind searches for eight child views by id, in order, and
 * either builds the binding or throws for the first one missing. The ninth public field,
 * coordinator, is the root itself.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.toolbar.select.SelectToolbar;
import kr.co.lantadex.ui.teams.teambook.settings.trash.list.SharebookTrashCheckModeToolbar;

public final class SharebookTrashBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Declared as ConstraintLayout, unlike the LinearLayout bound under the same box_empty_card id
   * for fragment_sharebook_stack_list, so this layout must use a ConstraintLayout there.
   */
  @NonNull
  public final ConstraintLayout boxEmptyCard;

  @NonNull
  public final SharebookTrashCheckModeToolbar checkModeToolbar;

  /**
   * Assigned the root view itself in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final SelectToolbar toolbarSelect;

  @NonNull
  public final TextView txtEmptyCard;

  private SharebookTrashBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout boxEmptyCard,
      @NonNull SharebookTrashCheckModeToolbar checkModeToolbar,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageView imgEmpty,
      @NonNull RecyclerView list, @NonNull SwipeRefreshLayout refresh,
      @NonNull SelectToolbar toolbarSelect, @NonNull TextView txtEmptyCard) {
    this.root = rootView;
    this.appbar = appbar;
    this.boxEmptyCard = boxEmptyCard;
    this.checkModeToolbar = checkModeToolbar;
    this.coordinator = coordinator;
    this.imgEmpty = imgEmpty;
    this.list = list;
    this.refresh = refresh;
    this.toolbarSelect = toolbarSelect;
    this.txtEmptyCard = txtEmptyCard;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static SharebookTrashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharebookTrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so it returns the layout's own root for bind.
    // Attaching happens below, and only if the caller asked for it.
    View root = inflater.inflate(R.layout.fragment_sharebook_trash, parent, false);
    // parent must be non-null here. The one-argument inflate always passes false, so it never gets
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharebookTrashBinding bind(@NonNull View rootView) {
    int id;
    // Example: if appbar and box_empty_card exist but check_mode_toolbar does not, id is
    // R.id.check_mode_toolbar at the break, and img_empty and the views after it are never
    // searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.box_empty_card;
      ConstraintLayout boxEmptyCard = (ConstraintLayout) rootView.findViewById(id);
      if (boxEmptyCard == null) {
        break missingId;
      }

      id = R.id.check_mode_toolbar;
      SharebookTrashCheckModeToolbar checkModeToolbar = (SharebookTrashCheckModeToolbar) rootView.findViewById(id);
      if (checkModeToolbar == null) {
        break missingId;
      }

      // Casts the root directly rather than searching by id, and throws ClassCastException if the
      // root is not a CoordinatorLayout.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.img_empty;
      ImageView imgEmpty = (ImageView) rootView.findViewById(id);
      if (imgEmpty == null) {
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

      id = R.id.toolbar_select;
      SelectToolbar toolbarSelect = (SelectToolbar) rootView.findViewById(id);
      if (toolbarSelect == null) {
        break missingId;
      }

      id = R.id.txt_empty_card;
      TextView txtEmptyCard = (TextView) rootView.findViewById(id);
      if (txtEmptyCard == null) {
        break missingId;
      }

      return new SharebookTrashBinding((CoordinatorLayout) rootView, appbar, boxEmptyCard,
          checkModeToolbar, coordinator, imgEmpty, list, refresh, toolbarSelect, txtEmptyCard);
    }
    // Resolves the id that failed into its resource entry name, so the message names the view and
    // not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
