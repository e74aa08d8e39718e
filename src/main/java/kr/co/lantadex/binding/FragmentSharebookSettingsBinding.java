/*
 * Binds the fragment_sharebook_settings layout to typed fields for its ScrollView root, two
 * LinearLayout groups and eight ListMenuItem entries. Both inflate methods inflate the layout
 * without attaching it, add it to the parent only on request, and hand the root to bind. bind is
 * also usable on an existing view. It looks up all ten ids in declaration order and throws a
 * NullPointerException naming the first one that is missing, so a returned binding has every field
 * non-null.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.listmenu.ListMenuItem;

import kr.co.lantadex.R;

/**
 * Every ListMenuItem field is required. The layout must contain all eight ids, or bind fails.
 */
public final class FragmentSharebookSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout boxManage;

  @NonNull
  public final LinearLayout boxManageMember;

  @NonNull
  public final ListMenuItem rdsBanish;

  @NonNull
  public final ListMenuItem rdsChangeName;

  @NonNull
  public final ListMenuItem rdsDelegateAdmin;

  @NonNull
  public final ListMenuItem rdsDelete;

  @NonNull
  public final ListMenuItem rdsExport;

  @NonNull
  public final ListMenuItem rdsLeave;

  @NonNull
  public final ListMenuItem rdsManageTrash;

  @NonNull
  public final ListMenuItem rdsPermission;

  /**
   * Only bind calls this, after all ten lookups have returned views.
   */
  private FragmentSharebookSettingsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout boxManage, @NonNull LinearLayout boxManageMember,
      @NonNull ListMenuItem rdsBanish, @NonNull ListMenuItem rdsChangeName,
      @NonNull ListMenuItem rdsDelegateAdmin, @NonNull ListMenuItem rdsDelete,
      @NonNull ListMenuItem rdsExport, @NonNull ListMenuItem rdsLeave,
      @NonNull ListMenuItem rdsManageTrash, @NonNull ListMenuItem rdsPermission) {
    this.rootView = rootView;
    this.boxManage = boxManage;
    this.boxManageMember = boxManageMember;
    this.rdsBanish = rdsBanish;
    this.rdsChangeName = rdsChangeName;
    this.rdsDelegateAdmin = rdsDelegateAdmin;
    this.rdsDelete = rdsDelete;
    this.rdsExport = rdsExport;
    this.rdsLeave = rdsLeave;
    this.rdsManageTrash = rdsManageTrash;
    this.rdsPermission = rdsPermission;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharebookSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharebookSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Attaching is deferred to
    // the next step, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sharebook_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharebookSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.box_manage;
      // findViewById searches the root and every descendant, so these groups may be nested
      // anywhere under the ScrollView.
      LinearLayout boxManage = rootView.findViewById(id);
      if (boxManage == null) {
        break missingId;
      }

      id = R.id.box_manage_member;
      LinearLayout boxManageMember = rootView.findViewById(id);
      if (boxManageMember == null) {
        break missingId;
      }

      id = R.id.rds_banish;
      // The assignment casts the result to ListMenuItem. A view of another class under this id
      // throws ClassCastException instead of reaching the missing-id path.
      ListMenuItem rdsBanish = rootView.findViewById(id);
      if (rdsBanish == null) {
        break missingId;
      }

      id = R.id.rds_change_name;
      ListMenuItem rdsChangeName = rootView.findViewById(id);
      if (rdsChangeName == null) {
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

      id = R.id.rds_export;
      ListMenuItem rdsExport = rootView.findViewById(id);
      if (rdsExport == null) {
        break missingId;
      }

      id = R.id.rds_leave;
      ListMenuItem rdsLeave = rootView.findViewById(id);
      if (rdsLeave == null) {
        break missingId;
      }

      id = R.id.rds_manage_trash;
      ListMenuItem rdsManageTrash = rootView.findViewById(id);
      if (rdsManageTrash == null) {
        break missingId;
      }

      id = R.id.rds_permission;
      ListMenuItem rdsPermission = rootView.findViewById(id);
      if (rdsPermission == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails this cast after all lookups succeed.
      return new FragmentSharebookSettingsBinding((ScrollView) rootView, boxManage, boxManageMember,
          rdsBanish, rdsChangeName, rdsDelegateAdmin, rdsDelete, rdsExport, rdsLeave, rdsManageTrash,
          rdsPermission);
    }
    // Only one id is ever reported. For example, if rds_delete and rds_permission are both
    // missing, id is R.id.rds_delete. The earlier items pass, and the break at rds_delete skips
    // the remaining lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
