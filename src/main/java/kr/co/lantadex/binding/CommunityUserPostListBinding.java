/*
 * Binds the screen listing a user's community posts. The views include a pull-to-refresh
 * container, the post RecyclerView, a total-count title, a load view and an empty-state Group with
 * its icon and message. The inflate overloads create the view tree and bind resolves nine ids in a
 * fixed order before calling the private constructor. The first id that cannot be found ends
 * binding with a NullPointerException naming it, so a returned instance never has a null field.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.appbar.AppBar;
import com.dranotra.designsystem.component.community.CommunityListTitle;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.community.detail.board.CommunityBoardLoadView;

public final class CommunityUserPostListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar appBar;

  /**
   * A ConstraintLayout Group is a helper that changes the visibility of the views it references,
   * not a container holding them; bind still finds it by id like any other view.
   */
  @NonNull
  public final Group boxEmpty;

  @NonNull
  public final CommunityBoardLoadView boxLoad;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgEmptyIcon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CommunityListTitle rdsTotalCount;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView textEmptyMessage;

  /**
   * Private and check-free; bind has already ensured each argument is non-null.
   */
  private CommunityUserPostListBinding(@NonNull ConstraintLayout rootView, @NonNull AppBar appBar,
      @NonNull Group boxEmpty, @NonNull CommunityBoardLoadView boxLoad, @NonNull View divider,
      @NonNull ImageView imgEmptyIcon, @NonNull RecyclerView list,
      @NonNull CommunityListTitle rdsTotalCount, @NonNull SwipeRefreshLayout refresh,
      @NonNull TextView textEmptyMessage) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.boxEmpty = boxEmpty;
    this.boxLoad = boxLoad;
    this.divider = divider;
    this.imgEmptyIcon = imgEmptyIcon;
    this.list = list;
    this.rdsTotalCount = rdsTotalCount;
    this.refresh = refresh;
    this.textEmptyMessage = textEmptyMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityUserPostListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attachment to the overload below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityUserPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes layout params. Attaching is done by the addView
    // below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_community_user_post_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityUserPostListBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a null result breaks out of the block with id
    // naming exactly the view that was missing.
    missingId: {
      id = R.id.app_bar;
      AppBar appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.box_empty;
      Group boxEmpty = rootView.findViewById(id);
      if (boxEmpty == null) {
        break missingId;
      }

      id = R.id.box_load;
      CommunityBoardLoadView boxLoad = rootView.findViewById(id);
      if (boxLoad == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_empty_icon;
      ImageView imgEmptyIcon = rootView.findViewById(id);
      if (imgEmptyIcon == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.rds_total_count;
      CommunityListTitle rdsTotalCount = rootView.findViewById(id);
      if (rdsTotalCount == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.text_empty_message;
      TextView textEmptyMessage = rootView.findViewById(id);
      if (textEmptyMessage == null) {
        break missingId;
      }

      // Reached only after all nine lookups found a view. The cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new CommunityUserPostListBinding((ConstraintLayout) rootView, appBar, boxEmpty, boxLoad,
          divider, imgEmptyIcon, list, rdsTotalCount, refresh, textEmptyMessage);
    }
    // Example: if only refresh is missing, the first seven lookups succeed, id holds R.id.refresh
    // at the break, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
