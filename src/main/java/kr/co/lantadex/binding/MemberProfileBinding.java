/*
 * Holds typed references to the thirteen views of the dialog_member_profile layout: an avatar, a
 * name, description and guide texts, two popup-menu items, a label, a list-menu item, a Group and
 * two ImageView buttons. inflate builds the tree and hands it to bind, which looks up every id
 * once in a fixed order and builds the object only when all are found. Callers set content and
 * listeners through the public final fields and place the ConstraintLayout that getRoot returns.
 * Each field points at the same view for the life of the object.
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
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.community.CommunityLabelView;
import com.dranotra.designsystem.component.community.CommunityProfileImageView;
import com.dranotra.designsystem.component.listmenu.ListMenuItem;
import com.dranotra.designsystem.component.profile.ProfilePopupMenuItem;

import kr.co.lantadex.R;

public final class MemberProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProfilePopupMenuItem badgeInformation;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies that visibility
   * to every view it references in the layout, so toggling boxGuide shows or hides the guide views
   * together.
   */
  @NonNull
  public final Group boxGuide;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final CommunityProfileImageView imgMemberAvatar;

  @NonNull
  public final ProfilePopupMenuItem likeInformation;

  @NonNull
  public final CommunityLabelView rdsLabel;

  @NonNull
  public final ListMenuItem rdsPostCount;

  @NonNull
  public final TextView txtDescription1;

  @NonNull
  public final TextView txtDescription2;

  @NonNull
  public final TextView txtGuide1;

  @NonNull
  public final TextView txtGuide2;

  @NonNull
  public final TextView txtName;

  private MemberProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProfilePopupMenuItem badgeInformation, @NonNull Group boxGuide,
      @NonNull ImageView btnClose, @NonNull ImageView btnMore,
      @NonNull CommunityProfileImageView imgMemberAvatar,
      @NonNull ProfilePopupMenuItem likeInformation, @NonNull CommunityLabelView rdsLabel,
      @NonNull ListMenuItem rdsPostCount, @NonNull TextView txtDescription1,
      @NonNull TextView txtDescription2, @NonNull TextView txtGuide1, @NonNull TextView txtGuide2,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.badgeInformation = badgeInformation;
    this.boxGuide = boxGuide;
    this.btnClose = btnClose;
    this.btnMore = btnMore;
    this.imgMemberAvatar = imgMemberAvatar;
    this.likeInformation = likeInformation;
    this.rdsLabel = rdsLabel;
    this.rdsPostCount = rdsPostCount;
    this.txtDescription1 = txtDescription1;
    this.txtDescription2 = txtDescription2;
    this.txtGuide1 = txtGuide1;
    this.txtGuide2 = txtGuide2;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root the layout params parent would
    // create, without adding it. The explicit addView below then attaches it, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_member_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberProfileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The thirteen lookups run top to bottom, and the first null breaks here with id still set to
    // that view's id. For example, a tree with badge_information but no box_guide stops at the
    // second check, and the exception names box_guide even if later views are also absent.
    missingId: {
      id = R.id.badge_information;
      // findViewById searches rootView and all its descendants, and the result is cast to the
      // declared type, so a view with this id but another class throws ClassCastException rather
      // than breaking.
      ProfilePopupMenuItem badgeInformation = rootView.findViewById(id);
      if (badgeInformation == null) {
        break missingId;
      }

      id = R.id.box_guide;
      Group boxGuide = rootView.findViewById(id);
      if (boxGuide == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.img_member_avatar;
      CommunityProfileImageView imgMemberAvatar = rootView.findViewById(id);
      if (imgMemberAvatar == null) {
        break missingId;
      }

      id = R.id.like_information;
      ProfilePopupMenuItem likeInformation = rootView.findViewById(id);
      if (likeInformation == null) {
        break missingId;
      }

      id = R.id.rds_label;
      CommunityLabelView rdsLabel = rootView.findViewById(id);
      if (rdsLabel == null) {
        break missingId;
      }

      id = R.id.rds_post_count;
      ListMenuItem rdsPostCount = rootView.findViewById(id);
      if (rdsPostCount == null) {
        break missingId;
      }

      id = R.id.txt_description_1;
      TextView txtDescription1 = rootView.findViewById(id);
      if (txtDescription1 == null) {
        break missingId;
      }

      id = R.id.txt_description_2;
      TextView txtDescription2 = rootView.findViewById(id);
      if (txtDescription2 == null) {
        break missingId;
      }

      id = R.id.txt_guide_1;
      TextView txtGuide1 = rootView.findViewById(id);
      if (txtGuide1 == null) {
        break missingId;
      }

      id = R.id.txt_guide_2;
      TextView txtGuide2 = rootView.findViewById(id);
      if (txtGuide2 == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root is cast to ConstraintLayout, so
      // a layout whose root is another type fails here with ClassCastException.
      return new MemberProfileBinding((ConstraintLayout) rootView, badgeInformation, boxGuide,
          btnClose, btnMore, imgMemberAvatar, likeInformation, rdsLabel, rdsPostCount,
          txtDescription1, txtDescription2, txtGuide1, txtGuide2, txtName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
