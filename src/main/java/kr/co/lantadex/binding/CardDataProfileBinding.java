/*
 * Gives callers direct, typed references to the sixteen child views of the view_card_data_profile
 * layout, so they are found once rather than on every use. Either inflate overload inflates the
 * layout and passes the new root to bind. bind looks each view up by ID in a fixed order and hands
 * them to the private constructor, along with the root cast to LinearLayout. The first lookup that
 * returns null stops bind with a NullPointerException naming that view's resource, so a finished
 * binding never holds a missing view.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.boxbutton.Button;
import com.makeramen.roundedimageview.RoundedImageView;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.cards.common.CardDetailGuideView;

public final class CardDataProfileBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the cast in bind requires it to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout boxAvatar;

  @NonNull
  public final RelativeLayout boxLiveGuide;

  @NonNull
  public final LinearLayout boxProfile;

  @NonNull
  public final LinearLayout boxProfileAvatar;

  @NonNull
  public final ConstraintLayout boxProfileContents;

  @NonNull
  public final RelativeLayout boxSharingCard;

  /**
   * This is the design-system Button, not android.widget.Button, so the view with the
   * btn_live_send ID must be that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button btnLiveSend;

  @NonNull
  public final RoundedImageView imgAvatar;

  @NonNull
  public final TextView txtAvatarEdit;

  @NonNull
  public final TextView txtBadge;

  @NonNull
  public final TextView txtLiveGuide;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtOrganization;

  @NonNull
  public final TextView txtPosition;

  @NonNull
  public final TextView txtSharingCard;

  @NonNull
  public final CardDetailGuideView viewGuide;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private CardDataProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout boxAvatar, @NonNull RelativeLayout boxLiveGuide,
      @NonNull LinearLayout boxProfile, @NonNull LinearLayout boxProfileAvatar,
      @NonNull ConstraintLayout boxProfileContents, @NonNull RelativeLayout boxSharingCard,
      @NonNull Button btnLiveSend, @NonNull RoundedImageView imgAvatar,
      @NonNull TextView txtAvatarEdit, @NonNull TextView txtBadge, @NonNull TextView txtLiveGuide,
      @NonNull TextView txtName, @NonNull TextView txtOrganization, @NonNull TextView txtPosition,
      @NonNull TextView txtSharingCard, @NonNull CardDetailGuideView viewGuide) {
    this.rootView = rootView;
    this.boxAvatar = boxAvatar;
    this.boxLiveGuide = boxLiveGuide;
    this.boxProfile = boxProfile;
    this.boxProfileAvatar = boxProfileAvatar;
    this.boxProfileContents = boxProfileContents;
    this.boxSharingCard = boxSharingCard;
    this.btnLiveSend = btnLiveSend;
    this.imgAvatar = imgAvatar;
    this.txtAvatarEdit = txtAvatarEdit;
    this.txtBadge = txtBadge;
    this.txtLiveGuide = txtLiveGuide;
    this.txtName = txtName;
    this.txtOrganization = txtOrganization;
    this.txtPosition = txtPosition;
    this.txtSharingCard = txtSharingCard;
    this.viewGuide = viewGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not applied, and the caller must attach the
   * returned root itself.
   */
  @NonNull
  public static CardDataProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDataProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated for it. Attaching is
    // left to addView below, so the inflater returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.view_card_data_profile, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDataProfileBinding bind(@NonNull View rootView) {
    // Keeps the ID currently being looked up, so after a break the error can name the missing
    // view.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, and reaching the return
    // means all sixteen lookups succeeded.
    missingId: {
      id = R.id.box_avatar;
      // findViewById checks the root itself and then its descendants, returning the first view
      // with this ID.
      ConstraintLayout boxAvatar = rootView.findViewById(id);
      if (boxAvatar == null) {
        break missingId;
      }

      id = R.id.box_live_guide;
      RelativeLayout boxLiveGuide = rootView.findViewById(id);
      if (boxLiveGuide == null) {
        break missingId;
      }

      id = R.id.box_profile;
      LinearLayout boxProfile = rootView.findViewById(id);
      if (boxProfile == null) {
        break missingId;
      }

      id = R.id.box_profile_avatar;
      LinearLayout boxProfileAvatar = rootView.findViewById(id);
      if (boxProfileAvatar == null) {
        break missingId;
      }

      id = R.id.box_profile_contents;
      ConstraintLayout boxProfileContents = rootView.findViewById(id);
      if (boxProfileContents == null) {
        break missingId;
      }

      id = R.id.box_sharing_card;
      RelativeLayout boxSharingCard = rootView.findViewById(id);
      if (boxSharingCard == null) {
        break missingId;
      }

      id = R.id.btn_live_send;
      Button btnLiveSend = rootView.findViewById(id);
      if (btnLiveSend == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      RoundedImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.txt_avatar_edit;
      TextView txtAvatarEdit = rootView.findViewById(id);
      if (txtAvatarEdit == null) {
        break missingId;
      }

      id = R.id.txt_badge;
      TextView txtBadge = rootView.findViewById(id);
      if (txtBadge == null) {
        break missingId;
      }

      id = R.id.txt_live_guide;
      TextView txtLiveGuide = rootView.findViewById(id);
      if (txtLiveGuide == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_organization;
      TextView txtOrganization = rootView.findViewById(id);
      if (txtOrganization == null) {
        break missingId;
      }

      id = R.id.txt_position;
      TextView txtPosition = rootView.findViewById(id);
      if (txtPosition == null) {
        break missingId;
      }

      id = R.id.txt_sharing_card;
      TextView txtSharingCard = rootView.findViewById(id);
      if (txtSharingCard == null) {
        break missingId;
      }

      id = R.id.view_guide;
      CardDetailGuideView viewGuide = rootView.findViewById(id);
      if (viewGuide == null) {
        break missingId;
      }

      // The root cast is not checked here, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view exception.
      return new CardDataProfileBinding((LinearLayout) rootView, boxAvatar, boxLiveGuide,
          boxProfile, boxProfileAvatar, boxProfileContents, boxSharingCard, btnLiveSend, imgAvatar,
          txtAvatarEdit, txtBadge, txtLiveGuide, txtName, txtOrganization, txtPosition,
          txtSharingCard, viewGuide);
    }
    // Turns the numeric ID into its package:type/entry resource name for the message. For example,
    // a missing txt_name is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
