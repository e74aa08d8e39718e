/*
 * Binds fragment_team_map_range: a RelativeLayout root, a clickable RelativeLayout used as
 * btnComplete, a RecyclerView, an included toolbar and a team-name TextView. bind resolves the IDs
 * in field order. Here the toolbar's nested ToolbarLineBinding is created before txt_team_name is
 * searched, so a failure inside the toolbar binding is reported ahead of a missing team name.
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
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class TeamMapRangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnComplete is a RelativeLayout, not a Button. Click handling must be set on it as on any
   * View, and Button-only methods are not available on this field.
   */
  @NonNull
  public final RelativeLayout btnComplete;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ToolbarLineBinding toolbar;

  @NonNull
  public final TextView txtTeamName;

  private TeamMapRangeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnComplete, @NonNull RecyclerView list,
      @NonNull ToolbarLineBinding toolbar, @NonNull TextView txtTeamName) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.list = list;
    this.toolbar = toolbar;
    this.txtTeamName = txtTeamName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamMapRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamMapRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives this layout's own root. It is added to the
    // parent only afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_team_map_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamMapRangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_complete;
      RelativeLayout btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs immediately after the toolbar view is found and before the next
      // lookup. If it throws, txt_team_name is never checked.
      ToolbarLineBinding binding_toolbar = ToolbarLineBinding.bind(toolbar);

      id = R.id.txt_team_name;
      TextView txtTeamName = rootView.findViewById(id);
      if (txtTeamName == null) {
        break missingId;
      }

      return new TeamMapRangeBinding((RelativeLayout) rootView, btnComplete, list, binding_toolbar,
          txtTeamName);
    }
    // Reached only by a break, with id holding the failing lookup. For example, a missing
    // txt_team_name leaves id at R.id.txt_team_name even though the toolbar was already bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
