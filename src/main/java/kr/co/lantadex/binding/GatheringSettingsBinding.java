/*
 * Binds the activity_gathering_settings layout to typed fields: four LinearLayout boxes, one
 * ListMenuSection, eight ListMenuItem rows, and a toolbar wrapped in ToolbarLineBinding. inflate
 * builds the tree and passes its root to bind. bind runs fourteen lookups in alphabetical id order
 * and throws a NullPointerException naming the first absent one. Only after every lookup succeeds
 * is the root cast to RelativeLayout and the object built, and its fields are final.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.listmenu.ListMenuItem;
import com.dranotra.designsystem.component.listmenu.ListMenuSection;

import kr.co.lantadex.R;

public final class GatheringSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout boxAdmin;

  @NonNull
  public final LinearLayout boxEtc;

  @NonNull
  public final LinearLayout boxInfo;

  @NonNull
  public final LinearLayout boxMembers;

  @NonNull
  public final ListMenuItem rdsAdmin;

  @NonNull
  public final ListMenuItem rdsBanish;

  @NonNull
  public final ListMenuItem rdsChangeName;

  @NonNull
  public final ListMenuItem rdsDelegateAdmin;

  @NonNull
  public final ListMenuItem rdsDelete;

  /**
   * The only ListMenuSection among the rds fields; the rest are ListMenuItem, so a layout holding
   * another class under this id fails the typed assignment in bind.
   */
  @NonNull
  public final ListMenuSection rdsHeaderMembers;

  @NonNull
  public final ListMenuItem rdsInvite;

  @NonNull
  public final ListMenuItem rdsLeave;

  @NonNull
  public final ListMenuItem rdsTxtParticipatedAt;

  @NonNull
  public final ToolbarLineBinding toolbar;

  /**
   * Eight parameters share the ListMenuItem type, so the compiler cannot catch two swapped
   * arguments; the call in bind must keep exactly this order.
   */
  private GatheringSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout boxAdmin, @NonNull LinearLayout boxEtc, @NonNull LinearLayout boxInfo,
      @NonNull LinearLayout boxMembers, @NonNull ListMenuItem rdsAdmin,
      @NonNull ListMenuItem rdsBanish, @NonNull ListMenuItem rdsChangeName,
      @NonNull ListMenuItem rdsDelegateAdmin, @NonNull ListMenuItem rdsDelete,
      @NonNull ListMenuSection rdsHeaderMembers, @NonNull ListMenuItem rdsInvite,
      @NonNull ListMenuItem rdsLeave, @NonNull ListMenuItem rdsTxtParticipatedAt,
      @NonNull ToolbarLineBinding toolbar) {
    this.rootView = rootView;
    this.boxAdmin = boxAdmin;
    this.boxEtc = boxEtc;
    this.boxInfo = boxInfo;
    this.boxMembers = boxMembers;
    this.rdsAdmin = rdsAdmin;
    this.rdsBanish = rdsBanish;
    this.rdsChangeName = rdsChangeName;
    this.rdsDelegateAdmin = rdsDelegateAdmin;
    this.rdsDelete = rdsDelete;
    this.rdsHeaderMembers = rdsHeaderMembers;
    this.rdsInvite = rdsInvite;
    this.rdsLeave = rdsLeave;
    this.rdsTxtParticipatedAt = rdsTxtParticipatedAt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GatheringSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GatheringSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.activity_gathering_settings, parent, false);
    // A true attachToParent requires a non-null parent, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GatheringSettingsBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.box_admin;
      // The generic findViewById result is cast to the declared type on assignment, so a view with
      // this id but another class throws ClassCastException instead of reaching the null check.
      LinearLayout boxAdmin = rootView.findViewById(id);
      if (boxAdmin == null) {
        break missingId;
      }

      id = R.id.box_etc;
      LinearLayout boxEtc = rootView.findViewById(id);
      if (boxEtc == null) {
        break missingId;
      }

      id = R.id.box_info;
      LinearLayout boxInfo = rootView.findViewById(id);
      if (boxInfo == null) {
        break missingId;
      }

      id = R.id.box_members;
      LinearLayout boxMembers = rootView.findViewById(id);
      if (boxMembers == null) {
        break missingId;
      }

      id = R.id.rds_admin;
      ListMenuItem rdsAdmin = rootView.findViewById(id);
      if (rdsAdmin == null) {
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

      id = R.id.rds_header_members;
      ListMenuSection rdsHeaderMembers = rootView.findViewById(id);
      if (rdsHeaderMembers == null) {
        break missingId;
      }

      id = R.id.rds_invite;
      ListMenuItem rdsInvite = rootView.findViewById(id);
      if (rdsInvite == null) {
        break missingId;
      }

      id = R.id.rds_leave;
      ListMenuItem rdsLeave = rootView.findViewById(id);
      if (rdsLeave == null) {
        break missingId;
      }

      id = R.id.rds_txt_participated_at;
      ListMenuItem rdsTxtParticipatedAt = rootView.findViewById(id);
      if (rdsTxtParticipatedAt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Toolbar is looked up last, so its nested binding is created only once all thirteen other
      // views were found.
      ToolbarLineBinding binding_toolbar = ToolbarLineBinding.bind(toolbar);

      // The root cast happens only here; a non-RelativeLayout root throws ClassCastException after
      // all fourteen lookups passed.
      return new GatheringSettingsBinding((RelativeLayout) rootView, boxAdmin, boxEtc, boxInfo,
          boxMembers, rdsAdmin, rdsBanish, rdsChangeName, rdsDelegateAdmin, rdsDelete,
          rdsHeaderMembers, rdsInvite, rdsLeave, rdsTxtParticipatedAt, binding_toolbar);
    }
    // Reached only by break. For example, with rds_delete absent, id holds R.id.rds_delete: eight
    // lookups succeeded, the five from rds_header_members through toolbar were skipped, and the
    // message names rds_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
