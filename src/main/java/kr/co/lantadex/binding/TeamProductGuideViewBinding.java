/*
 * Maps the view_team_product_guide layout, rooted at a ConstraintLayout, onto twenty-one required
 * fields: eight ImageViews and thirteen TextViews. Each img field has a txt field with the same
 * suffix. The other five TextViews are the two count fields, their two title fields, and
 * txtPremiumUnavailable. bind looks up all twenty-one ids in declaration order, images first and
 * then text views, and throws NullPointerException naming the first one missing. The root is cast
 * and the binding built only when every lookup succeeds.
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
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class TeamProductGuideViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the first of eight ImageViews. Each one pairs by suffix with a TextView further down,
   * so imgExportToFile goes with txtExportToFile.
   */
  @NonNull
  public final ImageView imgExportToFile;

  @NonNull
  public final ImageView imgManagePermission;

  @NonNull
  public final ImageView imgNotifyCreatedMemo;

  @NonNull
  public final ImageView imgRestoreDeletedStack;

  @NonNull
  public final ImageView imgSaveToContact;

  @NonNull
  public final ImageView imgUseCallerId;

  @NonNull
  public final ImageView imgUseMap;

  @NonNull
  public final ImageView imgUseOpenApi;

  /**
   * This id and txt_available_stacks_count_title are distinct, and each is looked up and required
   * on its own.
   */
  @NonNull
  public final TextView txtAvailableStacksCount;

  @NonNull
  public final TextView txtAvailableStacksCountTitle;

  /**
   * Like the stacks pair, this field and txtAvailableTeamsCountTitle are separate required views.
   */
  @NonNull
  public final TextView txtAvailableTeamsCount;

  @NonNull
  public final TextView txtAvailableTeamsCountTitle;

  @NonNull
  public final TextView txtExportToFile;

  @NonNull
  public final TextView txtManagePermission;

  @NonNull
  public final TextView txtNotifyCreatedMemo;

  /**
   * This is the only TextView with no img counterpart and no count pairing.
   */
  @NonNull
  public final TextView txtPremiumUnavailable;

  @NonNull
  public final TextView txtRestoreDeletedStack;

  @NonNull
  public final TextView txtSaveToContact;

  @NonNull
  public final TextView txtUseCallerId;

  @NonNull
  public final TextView txtUseMap;

  @NonNull
  public final TextView txtUseOpenApi;

  /**
   * The parameter order must match the argument order in bind. Thirteen parameters share the
   * TextView type and eight the ImageView type, so swapping two of the same type still compiles
   * but binds the wrong views.
   */
  private TeamProductGuideViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgExportToFile, @NonNull ImageView imgManagePermission,
      @NonNull ImageView imgNotifyCreatedMemo, @NonNull ImageView imgRestoreDeletedStack,
      @NonNull ImageView imgSaveToContact, @NonNull ImageView imgUseCallerId,
      @NonNull ImageView imgUseMap, @NonNull ImageView imgUseOpenApi,
      @NonNull TextView txtAvailableStacksCount, @NonNull TextView txtAvailableStacksCountTitle,
      @NonNull TextView txtAvailableTeamsCount, @NonNull TextView txtAvailableTeamsCountTitle,
      @NonNull TextView txtExportToFile, @NonNull TextView txtManagePermission,
      @NonNull TextView txtNotifyCreatedMemo, @NonNull TextView txtPremiumUnavailable,
      @NonNull TextView txtRestoreDeletedStack, @NonNull TextView txtSaveToContact,
      @NonNull TextView txtUseCallerId, @NonNull TextView txtUseMap,
      @NonNull TextView txtUseOpenApi) {
    this.rootView = rootView;
    this.imgExportToFile = imgExportToFile;
    this.imgManagePermission = imgManagePermission;
    this.imgNotifyCreatedMemo = imgNotifyCreatedMemo;
    this.imgRestoreDeletedStack = imgRestoreDeletedStack;
    this.imgSaveToContact = imgSaveToContact;
    this.imgUseCallerId = imgUseCallerId;
    this.imgUseMap = imgUseMap;
    this.imgUseOpenApi = imgUseOpenApi;
    this.txtAvailableStacksCount = txtAvailableStacksCount;
    this.txtAvailableStacksCountTitle = txtAvailableStacksCountTitle;
    this.txtAvailableTeamsCount = txtAvailableTeamsCount;
    this.txtAvailableTeamsCountTitle = txtAvailableTeamsCountTitle;
    this.txtExportToFile = txtExportToFile;
    this.txtManagePermission = txtManagePermission;
    this.txtNotifyCreatedMemo = txtNotifyCreatedMemo;
    this.txtPremiumUnavailable = txtPremiumUnavailable;
    this.txtRestoreDeletedStack = txtRestoreDeletedStack;
    this.txtSaveToContact = txtSaveToContact;
    this.txtUseCallerId = txtUseCallerId;
    this.txtUseMap = txtUseMap;
    this.txtUseOpenApi = txtUseOpenApi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamProductGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamProductGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root for bind, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_team_product_guide, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamProductGuideViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_export_to_file;
      // The typed local casts the lookup result, so a non-ImageView with this id throws
      // ClassCastException instead of breaking out.
      ImageView imgExportToFile = rootView.findViewById(id);
      if (imgExportToFile == null) {
        break missingId;
      }

      id = R.id.img_manage_permission;
      ImageView imgManagePermission = rootView.findViewById(id);
      if (imgManagePermission == null) {
        break missingId;
      }

      id = R.id.img_notify_created_memo;
      ImageView imgNotifyCreatedMemo = rootView.findViewById(id);
      if (imgNotifyCreatedMemo == null) {
        break missingId;
      }

      id = R.id.img_restore_deleted_stack;
      ImageView imgRestoreDeletedStack = rootView.findViewById(id);
      if (imgRestoreDeletedStack == null) {
        break missingId;
      }

      id = R.id.img_save_to_contact;
      ImageView imgSaveToContact = rootView.findViewById(id);
      if (imgSaveToContact == null) {
        break missingId;
      }

      id = R.id.img_use_caller_id;
      ImageView imgUseCallerId = rootView.findViewById(id);
      if (imgUseCallerId == null) {
        break missingId;
      }

      id = R.id.img_use_map;
      ImageView imgUseMap = rootView.findViewById(id);
      if (imgUseMap == null) {
        break missingId;
      }

      id = R.id.img_use_open_api;
      ImageView imgUseOpenApi = rootView.findViewById(id);
      if (imgUseOpenApi == null) {
        break missingId;
      }

      // The text views start here. The four count-related ids come first in their alphabetical
      // position, ahead of the feature labels.
      id = R.id.txt_available_stacks_count;
      TextView txtAvailableStacksCount = rootView.findViewById(id);
      if (txtAvailableStacksCount == null) {
        break missingId;
      }

      id = R.id.txt_available_stacks_count_title;
      TextView txtAvailableStacksCountTitle = rootView.findViewById(id);
      if (txtAvailableStacksCountTitle == null) {
        break missingId;
      }

      id = R.id.txt_available_teams_count;
      TextView txtAvailableTeamsCount = rootView.findViewById(id);
      if (txtAvailableTeamsCount == null) {
        break missingId;
      }

      id = R.id.txt_available_teams_count_title;
      TextView txtAvailableTeamsCountTitle = rootView.findViewById(id);
      if (txtAvailableTeamsCountTitle == null) {
        break missingId;
      }

      id = R.id.txt_export_to_file;
      TextView txtExportToFile = rootView.findViewById(id);
      if (txtExportToFile == null) {
        break missingId;
      }

      id = R.id.txt_manage_permission;
      TextView txtManagePermission = rootView.findViewById(id);
      if (txtManagePermission == null) {
        break missingId;
      }

      id = R.id.txt_notify_created_memo;
      TextView txtNotifyCreatedMemo = rootView.findViewById(id);
      if (txtNotifyCreatedMemo == null) {
        break missingId;
      }

      // txt_premium_unavailable is checked between the notify and restore labels, so if it is
      // missing the checks stop before txt_restore_deleted_stack.
      id = R.id.txt_premium_unavailable;
      TextView txtPremiumUnavailable = rootView.findViewById(id);
      if (txtPremiumUnavailable == null) {
        break missingId;
      }

      id = R.id.txt_restore_deleted_stack;
      TextView txtRestoreDeletedStack = rootView.findViewById(id);
      if (txtRestoreDeletedStack == null) {
        break missingId;
      }

      id = R.id.txt_save_to_contact;
      TextView txtSaveToContact = rootView.findViewById(id);
      if (txtSaveToContact == null) {
        break missingId;
      }

      id = R.id.txt_use_caller_id;
      TextView txtUseCallerId = rootView.findViewById(id);
      if (txtUseCallerId == null) {
        break missingId;
      }

      id = R.id.txt_use_map;
      TextView txtUseMap = rootView.findViewById(id);
      if (txtUseMap == null) {
        break missingId;
      }

      // This is the last of the twenty-one checks. Passing it means every constructor argument
      // will be non-null.
      id = R.id.txt_use_open_api;
      TextView txtUseOpenApi = rootView.findViewById(id);
      if (txtUseOpenApi == null) {
        break missingId;
      }

      // The arguments follow the field declaration order, one for one with the constructor's
      // parameters.
      return new TeamProductGuideViewBinding((ConstraintLayout) rootView, imgExportToFile,
          imgManagePermission, imgNotifyCreatedMemo, imgRestoreDeletedStack, imgSaveToContact,
          imgUseCallerId, imgUseMap, imgUseOpenApi, txtAvailableStacksCount,
          txtAvailableStacksCountTitle, txtAvailableTeamsCount, txtAvailableTeamsCountTitle,
          txtExportToFile, txtManagePermission, txtNotifyCreatedMemo, txtPremiumUnavailable,
          txtRestoreDeletedStack, txtSaveToContact, txtUseCallerId, txtUseMap, txtUseOpenApi);
    }
    // For example, if only txt_use_map is missing, nineteen lookups succeed first and the
    // twentieth fails. The message ends with id/txt_use_map, and txt_use_open_api is never
    // searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
