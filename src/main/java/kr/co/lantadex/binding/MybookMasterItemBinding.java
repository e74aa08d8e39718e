/*
 * Holds typed references to the views of one item layout: five forward TextViews, a title, a
 * ConstraintLayout box and five custom views. inflate inflates R.layout.view_mybook_master_item
 * and passes the root to bind. bind can also be called directly on a view already inflated from
 * that layout. It looks up every required child by id and throws NullPointerException naming the
 * first one absent. Otherwise it hands all references to the private constructor, so every public
 * field of a returned instance is non-null.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.cards.stack.list.mybook.MybookAddStackToGroupView;
import kr.co.lantadex.ui.cards.stack.list.mybook.MybookEmptyMasterView;
import kr.co.lantadex.ui.cards.stack.list.mybook.MybookMasterRequestStatusView;
import kr.co.lantadex.ui.cards.stack.list.mybook.MybookMasterStackView;
import kr.co.lantadex.ui.cards.stack.list.mybook.MybookSalesforceGuideView;

public final class MybookMasterItemBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind casts it to RelativeLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout boxForward;

  @NonNull
  public final TextView btnForwardCopyLink;

  @NonNull
  public final TextView btnForwardEtc;

  @NonNull
  public final TextView btnForwardKakao;

  @NonNull
  public final TextView btnForwardQrCode;

  @NonNull
  public final TextView btnForwardSms;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final MybookAddStackToGroupView viewAddStackToGroup;

  @NonNull
  public final MybookEmptyMasterView viewEmptyMaster;

  @NonNull
  public final MybookMasterRequestStatusView viewMasterRequestStatus;

  @NonNull
  public final MybookMasterStackView viewMasterStack;

  /**
   * Refers to the same object as rootView, because bind fills it with the cast root instead of
   * looking it up by id.
   */
  @NonNull
  public final RelativeLayout viewRoot;

  @NonNull
  public final MybookSalesforceGuideView viewSalesforceGuide;

  private MybookMasterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout boxForward, @NonNull TextView btnForwardCopyLink,
      @NonNull TextView btnForwardEtc, @NonNull TextView btnForwardKakao,
      @NonNull TextView btnForwardQrCode, @NonNull TextView btnForwardSms,
      @NonNull TextView txtTitle, @NonNull MybookAddStackToGroupView viewAddStackToGroup,
      @NonNull MybookEmptyMasterView viewEmptyMaster,
      @NonNull MybookMasterRequestStatusView viewMasterRequestStatus,
      @NonNull MybookMasterStackView viewMasterStack, @NonNull RelativeLayout viewRoot,
      @NonNull MybookSalesforceGuideView viewSalesforceGuide) {
    this.rootView = rootView;
    this.boxForward = boxForward;
    this.btnForwardCopyLink = btnForwardCopyLink;
    this.btnForwardEtc = btnForwardEtc;
    this.btnForwardKakao = btnForwardKakao;
    this.btnForwardQrCode = btnForwardQrCode;
    this.btnForwardSms = btnForwardSms;
    this.txtTitle = txtTitle;
    this.viewAddStackToGroup = viewAddStackToGroup;
    this.viewEmptyMaster = viewEmptyMaster;
    this.viewMasterRequestStatus = viewMasterRequestStatus;
    this.viewMasterStack = viewMasterStack;
    this.viewRoot = viewRoot;
    this.viewSalesforceGuide = viewSalesforceGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MybookMasterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MybookMasterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so the call returns the
    // item root itself rather than the parent; parent still supplies layout params. attachToParent
    // true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.view_mybook_master_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MybookMasterItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // A missing view breaks out of this labeled block past the return, so the constructor runs
    // only after all twelve lookups succeed. findViewById searches the whole subtree, so a
    // matching id nested in any descendant passes.
    missingId: {
      id = R.id.box_forward;
      // If a view with this id exists but is not a ConstraintLayout, the implicit cast throws
      // ClassCastException rather than reaching the missing-view error.
      ConstraintLayout boxForward = rootView.findViewById(id);
      if (boxForward == null) {
        break missingId;
      }

      id = R.id.btn_forward_copy_link;
      TextView btnForwardCopyLink = rootView.findViewById(id);
      if (btnForwardCopyLink == null) {
        break missingId;
      }

      id = R.id.btn_forward_etc;
      TextView btnForwardEtc = rootView.findViewById(id);
      if (btnForwardEtc == null) {
        break missingId;
      }

      id = R.id.btn_forward_kakao;
      TextView btnForwardKakao = rootView.findViewById(id);
      if (btnForwardKakao == null) {
        break missingId;
      }

      id = R.id.btn_forward_qr_code;
      TextView btnForwardQrCode = rootView.findViewById(id);
      if (btnForwardQrCode == null) {
        break missingId;
      }

      id = R.id.btn_forward_sms;
      TextView btnForwardSms = rootView.findViewById(id);
      if (btnForwardSms == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_add_stack_to_group;
      MybookAddStackToGroupView viewAddStackToGroup = rootView.findViewById(id);
      if (viewAddStackToGroup == null) {
        break missingId;
      }

      id = R.id.view_empty_master;
      MybookEmptyMasterView viewEmptyMaster = rootView.findViewById(id);
      if (viewEmptyMaster == null) {
        break missingId;
      }

      id = R.id.view_master_request_status;
      MybookMasterRequestStatusView viewMasterRequestStatus = rootView.findViewById(id);
      if (viewMasterRequestStatus == null) {
        break missingId;
      }

      id = R.id.view_master_stack;
      MybookMasterStackView viewMasterStack = rootView.findViewById(id);
      if (viewMasterStack == null) {
        break missingId;
      }

      // Taken from the root itself rather than by id, so this step cannot break out; the cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout viewRoot = (RelativeLayout) rootView;

      id = R.id.view_salesforce_guide;
      MybookSalesforceGuideView viewSalesforceGuide = rootView.findViewById(id);
      if (viewSalesforceGuide == null) {
        break missingId;
      }

      return new MybookMasterItemBinding((RelativeLayout) rootView, boxForward, btnForwardCopyLink,
          btnForwardEtc, btnForwardKakao, btnForwardQrCode, btnForwardSms, txtTitle,
          viewAddStackToGroup, viewEmptyMaster, viewMasterRequestStatus, viewMasterStack, viewRoot,
          viewSalesforceGuide);
    }
    // id still holds the lookup that failed. For example, if only btnForwardEtc is absent, id is
    // R.id.btn_forward_etc and the message ends with that resource's full name. getResourceName
    // throws Resources.NotFoundException for an id unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
