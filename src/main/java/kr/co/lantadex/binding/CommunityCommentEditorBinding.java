/*
 * Binds the community comment editor, a RelativeLayout holding nineteen views: borders,
 * containers, a ConstraintLayout Group, buttons, a nickname checkbox, a tooltip, the comment input
 * and placeholder texts, and two avatar views. inflate inflates the layout without attaching it,
 * adds it to the parent if asked, then passes the root to bind. bind looks each ID up in turn and
 * builds the binding only when all of them are found. Otherwise it throws a NullPointerException
 * naming the first missing ID. Callers then work with the typed public fields rather than calling
 * findViewById.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.button.MediumButton;
import com.dranotra.designsystem.component.community.CommunityProfileImageView;
import com.dranotra.designsystem.component.legacy.SilentCheckBox;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.MaxHeightLayout;
import kr.co.lantadex.ui.community.tooltip.CommunityNicknameTooltip;

public final class CommunityCommentEditorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View borderCenterEditor;

  @NonNull
  public final View borderTopGuide;

  @NonNull
  public final MaxHeightLayout boxCommentBody;

  @NonNull
  public final ConstraintLayout boxCommentEditor;

  @NonNull
  public final ConstraintLayout boxCommentGuide;

  @NonNull
  public final ConstraintLayout boxEditorBottom;

  /**
   * A ConstraintLayout Group holds references to other views by ID rather than containing them, so
   * changing its visibility changes the visibility of the views it references.
   */
  @NonNull
  public final Group boxName;

  @NonNull
  public final LinearLayout boxNickname;

  @NonNull
  public final MediumButton btnCreateComment;

  @NonNull
  public final MediumButton btnDummy;

  @NonNull
  public final MediumButton btnUpdateCommentCancel;

  @NonNull
  public final SilentCheckBox checkNickname;

  @NonNull
  public final ImageView imgNameInfo;

  @NonNull
  public final CommunityNicknameTooltip tooltip;

  @NonNull
  public final EditText txtInputComment;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPlaceholder;

  @NonNull
  public final CommunityProfileImageView viewMemberAvatar;

  @NonNull
  public final CommunityProfileImageView viewPlaceholderMemberAvatar;

  /**
   * Private, so instances come only from bind after all nineteen children are found, which keeps
   * every field non-null.
   */
  private CommunityCommentEditorBinding(@NonNull RelativeLayout rootView,
      @NonNull View borderCenterEditor, @NonNull View borderTopGuide,
      @NonNull MaxHeightLayout boxCommentBody, @NonNull ConstraintLayout boxCommentEditor,
      @NonNull ConstraintLayout boxCommentGuide, @NonNull ConstraintLayout boxEditorBottom,
      @NonNull Group boxName, @NonNull LinearLayout boxNickname,
      @NonNull MediumButton btnCreateComment, @NonNull MediumButton btnDummy,
      @NonNull MediumButton btnUpdateCommentCancel, @NonNull SilentCheckBox checkNickname,
      @NonNull ImageView imgNameInfo, @NonNull CommunityNicknameTooltip tooltip,
      @NonNull EditText txtInputComment, @NonNull TextView txtName, @NonNull TextView txtPlaceholder,
      @NonNull CommunityProfileImageView viewMemberAvatar,
      @NonNull CommunityProfileImageView viewPlaceholderMemberAvatar) {
    this.rootView = rootView;
    this.borderCenterEditor = borderCenterEditor;
    this.borderTopGuide = borderTopGuide;
    this.boxCommentBody = boxCommentBody;
    this.boxCommentEditor = boxCommentEditor;
    this.boxCommentGuide = boxCommentGuide;
    this.boxEditorBottom = boxEditorBottom;
    this.boxName = boxName;
    this.boxNickname = boxNickname;
    this.btnCreateComment = btnCreateComment;
    this.btnDummy = btnDummy;
    this.btnUpdateCommentCancel = btnUpdateCommentCancel;
    this.checkNickname = checkNickname;
    this.imgNameInfo = imgNameInfo;
    this.tooltip = tooltip;
    this.txtInputComment = txtInputComment;
    this.txtName = txtName;
    this.txtPlaceholder = txtPlaceholder;
    this.viewMemberAvatar = viewMemberAvatar;
    this.viewPlaceholderMemberAvatar = viewPlaceholderMemberAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityCommentEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityCommentEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the returned view is the layout root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.view_community_comment_editor, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityCommentEditorBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical order of ID, and the first failure ends the search, so only one
    // missing view is ever reported. For example, if both tooltip and txt_name are absent, the
    // message names tooltip and txt_name is never searched.
    missingId: {
      id = R.id.border_center_editor;
      View borderCenterEditor = rootView.findViewById(id);
      if (borderCenterEditor == null) {
        break missingId;
      }

      id = R.id.border_top_guide;
      View borderTopGuide = rootView.findViewById(id);
      if (borderTopGuide == null) {
        break missingId;
      }

      id = R.id.box_comment_body;
      // findViewById infers its return type from the declared variable. If this ID belongs to a
      // view of another class, the assignment throws ClassCastException rather than the
      // missing-view error.
      MaxHeightLayout boxCommentBody = rootView.findViewById(id);
      if (boxCommentBody == null) {
        break missingId;
      }

      id = R.id.box_comment_editor;
      ConstraintLayout boxCommentEditor = rootView.findViewById(id);
      if (boxCommentEditor == null) {
        break missingId;
      }

      id = R.id.box_comment_guide;
      ConstraintLayout boxCommentGuide = rootView.findViewById(id);
      if (boxCommentGuide == null) {
        break missingId;
      }

      id = R.id.box_editor_bottom;
      ConstraintLayout boxEditorBottom = rootView.findViewById(id);
      if (boxEditorBottom == null) {
        break missingId;
      }

      id = R.id.box_name;
      // A Group is a View subclass, so it is found by ID in the hierarchy like any other child.
      Group boxName = rootView.findViewById(id);
      if (boxName == null) {
        break missingId;
      }

      id = R.id.box_nickname;
      LinearLayout boxNickname = rootView.findViewById(id);
      if (boxNickname == null) {
        break missingId;
      }

      id = R.id.btn_create_comment;
      MediumButton btnCreateComment = rootView.findViewById(id);
      if (btnCreateComment == null) {
        break missingId;
      }

      id = R.id.btn_dummy;
      MediumButton btnDummy = rootView.findViewById(id);
      if (btnDummy == null) {
        break missingId;
      }

      id = R.id.btn_update_comment_cancel;
      MediumButton btnUpdateCommentCancel = rootView.findViewById(id);
      if (btnUpdateCommentCancel == null) {
        break missingId;
      }

      id = R.id.check_nickname;
      SilentCheckBox checkNickname = rootView.findViewById(id);
      if (checkNickname == null) {
        break missingId;
      }

      id = R.id.img_name_info;
      ImageView imgNameInfo = rootView.findViewById(id);
      if (imgNameInfo == null) {
        break missingId;
      }

      id = R.id.tooltip;
      CommunityNicknameTooltip tooltip = rootView.findViewById(id);
      if (tooltip == null) {
        break missingId;
      }

      id = R.id.txt_input_comment;
      EditText txtInputComment = rootView.findViewById(id);
      if (txtInputComment == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_placeholder;
      TextView txtPlaceholder = rootView.findViewById(id);
      if (txtPlaceholder == null) {
        break missingId;
      }

      id = R.id.view_member_avatar;
      CommunityProfileImageView viewMemberAvatar = rootView.findViewById(id);
      if (viewMemberAvatar == null) {
        break missingId;
      }

      id = R.id.view_placeholder_member_avatar;
      CommunityProfileImageView viewPlaceholderMemberAvatar = rootView.findViewById(id);
      if (viewPlaceholderMemberAvatar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, and this cast happens only after every lookup has
      // succeeded.
      return new CommunityCommentEditorBinding((RelativeLayout) rootView, borderCenterEditor,
          borderTopGuide, boxCommentBody, boxCommentEditor, boxCommentGuide, boxEditorBottom,
          boxName, boxNickname, btnCreateComment, btnDummy, btnUpdateCommentCancel, checkNickname,
          imgNameInfo, tooltip, txtInputComment, txtName, txtPlaceholder, viewMemberAvatar,
          viewPlaceholderMemberAvatar);
    }
    // id still holds the last ID tried, so getResourceName yields the name of the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
