/*
 * Binds fragment_team_members, a RelativeLayout root holding seven fields. Two of them are
 * included layouts: box_invite is wrapped by ViewListGuideHeaderBinding and toolbar by
 * ToolbarBinding. The others are direct views: a border and a divider kept as plain Views, a
 * RecyclerView, a ListMenuDescription and a SwipeRefreshLayout. bind resolves all seven in field
 * order. It wraps each included layout as soon as that layout is found, and the binding exists
 * only if every step succeeds.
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

import com.dranotra.designsystem.component.listmenu.ListMenuDescription;

import kr.co.lantadex.R;

public final class TeamMembersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * border and divider are typed as plain View, so any view class under those IDs satisfies bind.
   * Only View methods are available through these fields.
   */
  @NonNull
  public final View border;

  @NonNull
  public final ViewListGuideHeaderBinding boxInvite;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ListMenuDescription rdsInviteByAdmin;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final ToolbarBinding toolbar;

  private TeamMembersBinding(@NonNull RelativeLayout rootView, @NonNull View border,
      @NonNull ViewListGuideHeaderBinding boxInvite, @NonNull View divider,
      @NonNull RecyclerView list, @NonNull ListMenuDescription rdsInviteByAdmin,
      @NonNull SwipeRefreshLayout refresh, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.border = border;
    this.boxInvite = boxInvite;
    this.divider = divider;
    this.list = list;
    this.rdsInviteByAdmin = rdsInviteByAdmin;
    this.refresh = refresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_team_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamMembersBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in order: border, box_invite, divider, list, rds_invite_by_admin, refresh,
    // toolbar. Each sets id first, so a break carries the exact missing ID out to the exception
    // below.
    missingId: {
      id = R.id.border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.box_invite;
      View boxInvite = rootView.findViewById(id);
      if (boxInvite == null) {
        break missingId;
      }
      // boxInvite is wrapped here, before divider is searched. An exception from the header
      // binding therefore stops bind before any of the remaining five IDs are checked.
      ViewListGuideHeaderBinding binding_boxInvite = ViewListGuideHeaderBinding.bind(boxInvite);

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

      id = R.id.rds_invite_by_admin;
      ListMenuDescription rdsInviteByAdmin = rootView.findViewById(id);
      if (rdsInviteByAdmin == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is the last lookup, so its sub-binding is created only after all six earlier
      // views were found.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast requires a RelativeLayout root, and the two sub-bindings take the place of their
      // raw include views in the constructor. Callers reach the header and toolbar children
      // through boxInvite and toolbar.
      return new TeamMembersBinding((RelativeLayout) rootView, border, binding_boxInvite, divider,
          list, rdsInviteByAdmin, refresh, binding_toolbar);
    }
    // getResourceName converts the failing int ID into its resource name, so the
    // NullPointerException reads as a named ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
