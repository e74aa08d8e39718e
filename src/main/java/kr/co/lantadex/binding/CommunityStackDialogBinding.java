/*
 * Binds the dialog_community_stack layout: a ConstraintLayout root plus nine required children,
 * covering close, edit and join controls, an inner ConstraintLayout, a profile image and four text
 * fields. Both inflate overloads inflate detached and then delegate to bind. bind resolves each
 * child in turn and throws on the first absent one, so no partly filled binding is ever returned.
 * All fields are final and set only by the private constructor, and each points into the tree
 * exposed by getRoot.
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

public final class CommunityStackDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCommunityStackClose;

  @NonNull
  public final ImageView btnCommunityStackDialogEdit;

  @NonNull
  public final TextView btnCommunityStackDialogJoin;

  /**
   * A second ConstraintLayout located by id under the root; it is the same object as rootView only
   * if the root element itself has this id, because findViewById checks the view it is called on
   * first.
   */
  @NonNull
  public final ConstraintLayout communityStackDialogBase;

  @NonNull
  public final ImageView imageCommunityStackDialogUserProfile;

  @NonNull
  public final TextView txtCommunityStackDialogCompanyName;

  @NonNull
  public final TextView txtCommunityStackDialogSubtitle;

  @NonNull
  public final TextView txtCommunityStackDialogTitle;

  @NonNull
  public final TextView txtCommunityStackDialogUserName;

  private CommunityStackDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCommunityStackClose, @NonNull ImageView btnCommunityStackDialogEdit,
      @NonNull TextView btnCommunityStackDialogJoin,
      @NonNull ConstraintLayout communityStackDialogBase,
      @NonNull ImageView imageCommunityStackDialogUserProfile,
      @NonNull TextView txtCommunityStackDialogCompanyName,
      @NonNull TextView txtCommunityStackDialogSubtitle,
      @NonNull TextView txtCommunityStackDialogTitle,
      @NonNull TextView txtCommunityStackDialogUserName) {
    this.rootView = rootView;
    this.btnCommunityStackClose = btnCommunityStackClose;
    this.btnCommunityStackDialogEdit = btnCommunityStackDialogEdit;
    this.btnCommunityStackDialogJoin = btnCommunityStackDialogJoin;
    this.communityStackDialogBase = communityStackDialogBase;
    this.imageCommunityStackDialogUserProfile = imageCommunityStackDialogUserProfile;
    this.txtCommunityStackDialogCompanyName = txtCommunityStackDialogCompanyName;
    this.txtCommunityStackDialogSubtitle = txtCommunityStackDialogSubtitle;
    this.txtCommunityStackDialogTitle = txtCommunityStackDialogTitle;
    this.txtCommunityStackDialogUserName = txtCommunityStackDialogUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityStackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent, so the inflated root gets
    // no layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityStackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater never attaches; the explicit addView
    // below does it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_community_stack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityStackDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Nine lookups run in field order, each storing its id first. Example: if
    // image_community_stack_dialog_user_profile and txt_community_stack_dialog_title are both
    // missing, the first four lookups succeed, the fifth breaks out, and the title is never
    // checked.
    missingId: {
      id = R.id.btn_community_stack_close;
      ImageView btnCommunityStackClose = (ImageView) rootView.findViewById(id);
      if (btnCommunityStackClose == null) {
        break missingId;
      }

      id = R.id.btn_community_stack_dialog_edit;
      ImageView btnCommunityStackDialogEdit = (ImageView) rootView.findViewById(id);
      if (btnCommunityStackDialogEdit == null) {
        break missingId;
      }

      id = R.id.btn_community_stack_dialog_join;
      TextView btnCommunityStackDialogJoin = (TextView) rootView.findViewById(id);
      if (btnCommunityStackDialogJoin == null) {
        break missingId;
      }

      id = R.id.community_stack_dialog_base;
      // A view with this id that is not a ConstraintLayout throws ClassCastException here rather
      // than the missing-view exception.
      ConstraintLayout communityStackDialogBase = (ConstraintLayout) rootView.findViewById(id);
      if (communityStackDialogBase == null) {
        break missingId;
      }

      id = R.id.image_community_stack_dialog_user_profile;
      ImageView imageCommunityStackDialogUserProfile = (ImageView) rootView.findViewById(id);
      if (imageCommunityStackDialogUserProfile == null) {
        break missingId;
      }

      id = R.id.txt_community_stack_dialog_company_name;
      TextView txtCommunityStackDialogCompanyName = (TextView) rootView.findViewById(id);
      if (txtCommunityStackDialogCompanyName == null) {
        break missingId;
      }

      id = R.id.txt_community_stack_dialog_subtitle;
      TextView txtCommunityStackDialogSubtitle = (TextView) rootView.findViewById(id);
      if (txtCommunityStackDialogSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_community_stack_dialog_title;
      TextView txtCommunityStackDialogTitle = (TextView) rootView.findViewById(id);
      if (txtCommunityStackDialogTitle == null) {
        break missingId;
      }

      id = R.id.txt_community_stack_dialog_user_name;
      TextView txtCommunityStackDialogUserName = (TextView) rootView.findViewById(id);
      if (txtCommunityStackDialogUserName == null) {
        break missingId;
      }

      // Reached only after all nine checks pass; the root cast requires the top element of the
      // layout to be a ConstraintLayout.
      return new CommunityStackDialogBinding((ConstraintLayout) rootView, btnCommunityStackClose,
          btnCommunityStackDialogEdit, btnCommunityStackDialogJoin, communityStackDialogBase,
          imageCommunityStackDialogUserProfile, txtCommunityStackDialogCompanyName,
          txtCommunityStackDialogSubtitle, txtCommunityStackDialogTitle,
          txtCommunityStackDialogUserName);
    }
    // Only a break lands here, so id is always the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
