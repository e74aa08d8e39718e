/*
 * Exposes the views of the view_team_member_item layout, rooted at a FrameLayout, including two
 * nested bindings, AvatarTextBinding and ProfileItemBinding. These are built from the box_avatar
 * and box_profile views. bind resolves seven ids in declaration order, wrapping each of the two
 * views as soon as it is found. It throws NullPointerException naming the first absent id. The
 * constructor only stores what bind produces.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.boxbutton.Button;
import com.dranotra.designsystem.component.legacy.SilentCheckBox;
import com.dranotra.designsystem.component.legacy.SilentRadioButton;

import kr.co.lantadex.R;

public final class TeamMemberItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a nested binding, not a view; it is built by AvatarTextBinding.bind from the
   * box_avatar view.
   */
  @NonNull
  public final AvatarTextBinding boxAvatar;

  @NonNull
  public final RelativeLayout boxCheck;

  @NonNull
  public final ProfileItemBinding boxProfile;

  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final SilentCheckBox checkbox;

  @NonNull
  public final SilentRadioButton radio;

  /**
   * This field holds the design-system Button from the boxbutton package, not
   * android.widget.Button.
   */
  @NonNull
  public final Button rdsBanish;

  private TeamMemberItemBinding(@NonNull FrameLayout rootView, @NonNull AvatarTextBinding boxAvatar,
      @NonNull RelativeLayout boxCheck, @NonNull ProfileItemBinding boxProfile,
      @NonNull RelativeLayout boxRoot, @NonNull SilentCheckBox checkbox,
      @NonNull SilentRadioButton radio, @NonNull Button rdsBanish) {
    this.rootView = rootView;
    this.boxAvatar = boxAvatar;
    this.boxCheck = boxCheck;
    this.boxProfile = boxProfile;
    this.boxRoot = boxRoot;
    this.checkbox = checkbox;
    this.radio = radio;
    this.rdsBanish = rdsBanish;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself, which bind requires.
    // Attachment, when requested, happens on the next line.
    View root = inflater.inflate(R.layout.view_team_member_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamMemberItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.box_avatar;
      View boxAvatar = rootView.findViewById(id);
      if (boxAvatar == null) {
        break missingId;
      }
      // The avatar binding is built immediately, before box_check and the later ids are checked.
      AvatarTextBinding binding_boxAvatar = AvatarTextBinding.bind(boxAvatar);

      id = R.id.box_check;
      RelativeLayout boxCheck = rootView.findViewById(id);
      if (boxCheck == null) {
        break missingId;
      }

      id = R.id.box_profile;
      View boxProfile = rootView.findViewById(id);
      if (boxProfile == null) {
        break missingId;
      }
      // This is the second nested binding. It is built from box_profile before box_root is looked
      // up.
      ProfileItemBinding binding_boxProfile = ProfileItemBinding.bind(boxProfile);

      id = R.id.box_root;
      RelativeLayout boxRoot = rootView.findViewById(id);
      if (boxRoot == null) {
        break missingId;
      }

      id = R.id.checkbox;
      SilentCheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.radio;
      SilentRadioButton radio = rootView.findViewById(id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.rds_banish;
      Button rdsBanish = rootView.findViewById(id);
      if (rdsBanish == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all seven lookups succeed, so a wrongly typed root is
      // never reported ahead of a missing id.
      return new TeamMemberItemBinding((FrameLayout) rootView, binding_boxAvatar, boxCheck,
          binding_boxProfile, boxRoot, checkbox, radio, rdsBanish);
    }
    // For example, if box_avatar, box_check and box_profile resolve but box_root does not, both
    // nested bindings have already been built. They are discarded when this exception is thrown,
    // and the message ends with id/box_root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
