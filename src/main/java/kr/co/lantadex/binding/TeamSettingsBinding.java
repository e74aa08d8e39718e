/*
 * Binds fragment_team_settings, exposing its RelativeLayout root, ten ListMenuItem rows and a
 * ToolbarLineBinding built over the toolbar view. inflate creates the tree and passes it to bind,
 * which looks up the rows in field order, then the toolbar, and throws an exception naming the
 * first ID it cannot find. The nested toolbar binding is created only after all ten rows have been
 * found.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.listmenu.ListMenuItem;

import kr.co.lantadex.R;

public final class TeamSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All ten row fields share the ListMenuItem type, so the type system cannot tell one row from
   * another; only the ID used in bind decides which field gets which view.
   */
  @NonNull
  public final ListMenuItem rdsActivate;

  @NonNull
  public final ListMenuItem rdsBanish;

  @NonNull
  public final ListMenuItem rdsChangeName;

  @NonNull
  public final ListMenuItem rdsChangeNickname;

  @NonNull
  public final ListMenuItem rdsDelegateAdmin;

  @NonNull
  public final ListMenuItem rdsDelete;

  @NonNull
  public final ListMenuItem rdsLeave;

  @NonNull
  public final ListMenuItem rdsManage;

  @NonNull
  public final ListMenuItem rdsProduct;

  @NonNull
  public final ListMenuItem rdsUsage;

  @NonNull
  public final ToolbarLineBinding toolbar;

  private TeamSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ListMenuItem rdsActivate, @NonNull ListMenuItem rdsBanish,
      @NonNull ListMenuItem rdsChangeName, @NonNull ListMenuItem rdsChangeNickname,
      @NonNull ListMenuItem rdsDelegateAdmin, @NonNull ListMenuItem rdsDelete,
      @NonNull ListMenuItem rdsLeave, @NonNull ListMenuItem rdsManage,
      @NonNull ListMenuItem rdsProduct, @NonNull ListMenuItem rdsUsage,
      @NonNull ToolbarLineBinding toolbar) {
    this.rootView = rootView;
    this.rdsActivate = rdsActivate;
    this.rdsBanish = rdsBanish;
    this.rdsChangeName = rdsChangeName;
    this.rdsChangeNickname = rdsChangeNickname;
    this.rdsDelegateAdmin = rdsDelegateAdmin;
    this.rdsDelete = rdsDelete;
    this.rdsLeave = rdsLeave;
    this.rdsManage = rdsManage;
    this.rdsProduct = rdsProduct;
    this.rdsUsage = rdsUsage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent given here only supplies layout params; adding to it happens through addView, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_team_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before it runs. If rds_delete is absent, id equals R.id.rds_delete
    // at the break, so the message names it and rds_leave through toolbar are never looked up.
    missingId: {
      id = R.id.rds_activate;
      ListMenuItem rdsActivate = rootView.findViewById(id);
      if (rdsActivate == null) {
        break missingId;
      }

      id = R.id.rds_banish;
      ListMenuItem rdsBanish = rootView.findViewById(id);
      if (rdsBanish == null) {
        break missingId;
      }

      id = R.id.rds_change_name;
      ListMenuItem rdsChangeName = rootView.findViewById(id);
      if (rdsChangeName == null) {
        break missingId;
      }

      id = R.id.rds_change_nickname;
      ListMenuItem rdsChangeNickname = rootView.findViewById(id);
      if (rdsChangeNickname == null) {
        break missingId;
      }

      id = R.id.rds_delegate_admin;
      ListMenuItem rdsDelegateAdmin = rootView.findViewById(id);
      if (rdsDelegateAdmin == null) {
        break missingId;
      }

      id = R.id.rds_delete;
      ListMenuItem rdsDelete = rootView.findViewById(id);
      if (rdsDelete == null) {
        break missingId;
      }

      id = R.id.rds_leave;
      ListMenuItem rdsLeave = rootView.findViewById(id);
      if (rdsLeave == null) {
        break missingId;
      }

      id = R.id.rds_manage;
      ListMenuItem rdsManage = rootView.findViewById(id);
      if (rdsManage == null) {
        break missingId;
      }

      id = R.id.rds_product;
      ListMenuItem rdsProduct = rootView.findViewById(id);
      if (rdsProduct == null) {
        break missingId;
      }

      id = R.id.rds_usage;
      ListMenuItem rdsUsage = rootView.findViewById(id);
      if (rdsUsage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View, so its own absence is reported under the toolbar
      // ID before ToolbarLineBinding.bind looks at anything inside it.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLineBinding binding_toolbar = ToolbarLineBinding.bind(toolbar);

      // The ten ListMenuItem arguments are positional and share one type, so a reordering here
      // compiles but attaches rows to the wrong fields. The RelativeLayout cast throws
      // ClassCastException for another root type only after every lookup has succeeded.
      return new TeamSettingsBinding((RelativeLayout) rootView, rdsActivate, rdsBanish,
          rdsChangeName, rdsChangeNickname, rdsDelegateAdmin, rdsDelete, rdsLeave, rdsManage,
          rdsProduct, rdsUsage, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
