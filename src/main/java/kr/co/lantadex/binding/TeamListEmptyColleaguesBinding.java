/*
 * Binds the colleague variant of the team list empty state: a ConstraintLayout root holding an
 * image box, two rounded avatar images, a title, a description, a design-system Button and two
 * more TextViews. An instance comes from inflate or from bind, and bind is also how
 * TeamListEmptyBinding wraps its included view. bind requires all eight children and checks them
 * in a fixed order. It throws a NullPointerException with the resource name of the first id not
 * found.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.boxbutton.Button;
import com.makeramen.roundedimageview.RoundedImageView;

import kr.co.lantadex.R;

public final class TeamListEmptyColleaguesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boxImages;

  /**
   * This is the design-system Button type, not android.widget.Button. The view at
   * btn_colleague_confirm must be that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button btnColleagueConfirm;

  /**
   * Declared as TextView, so any TextView subclass at btn_colleague_guide satisfies bind.
   */
  @NonNull
  public final TextView btnColleagueGuide;

  @NonNull
  public final TextView btnWithoutColleagueConfirm;

  /**
   * The two avatars are separate required ids, img_avatar_colleague_1 and img_avatar_colleague_2,
   * so a layout with only one of them fails bind.
   */
  @NonNull
  public final RoundedImageView imgAvatarColleague1;

  @NonNull
  public final RoundedImageView imgAvatarColleague2;

  @NonNull
  public final TextView txtColleagueDescription;

  @NonNull
  public final TextView txtColleagueTitle;

  private TeamListEmptyColleaguesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxImages, @NonNull Button btnColleagueConfirm,
      @NonNull TextView btnColleagueGuide, @NonNull TextView btnWithoutColleagueConfirm,
      @NonNull RoundedImageView imgAvatarColleague1,
      @NonNull RoundedImageView imgAvatarColleague2,
      @NonNull TextView txtColleagueDescription, @NonNull TextView txtColleagueTitle) {
    this.rootView = rootView;
    this.boxImages = boxImages;
    this.btnColleagueConfirm = btnColleagueConfirm;
    this.btnColleagueGuide = btnColleagueGuide;
    this.btnWithoutColleagueConfirm = btnWithoutColleagueConfirm;
    this.imgAvatarColleague1 = imgAvatarColleague1;
    this.imgAvatarColleague2 = imgAvatarColleague2;
    this.txtColleagueDescription = txtColleagueDescription;
    this.txtColleagueTitle = txtColleagueTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamListEmptyColleaguesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamListEmptyColleaguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root gets layout params from parent. When attachToParent is true,
    // the add below requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_team_list_empty_view_with_colleagues_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamListEmptyColleaguesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.box_images;
      // A nested ConstraintLayout found by id; it is a separate view from rootView.
      ConstraintLayout boxImages = rootView.findViewById(id);
      if (boxImages == null) {
        break missingId;
      }

      id = R.id.btn_colleague_confirm;
      Button btnColleagueConfirm = rootView.findViewById(id);
      if (btnColleagueConfirm == null) {
        break missingId;
      }

      id = R.id.btn_colleague_guide;
      TextView btnColleagueGuide = rootView.findViewById(id);
      if (btnColleagueGuide == null) {
        break missingId;
      }

      id = R.id.btn_without_colleague_confirm;
      TextView btnWithoutColleagueConfirm = rootView.findViewById(id);
      if (btnWithoutColleagueConfirm == null) {
        break missingId;
      }

      id = R.id.img_avatar_colleague_1;
      RoundedImageView imgAvatarColleague1 = rootView.findViewById(id);
      if (imgAvatarColleague1 == null) {
        break missingId;
      }

      id = R.id.img_avatar_colleague_2;
      RoundedImageView imgAvatarColleague2 = rootView.findViewById(id);
      if (imgAvatarColleague2 == null) {
        break missingId;
      }

      id = R.id.txt_colleague_description;
      TextView txtColleagueDescription = rootView.findViewById(id);
      if (txtColleagueDescription == null) {
        break missingId;
      }

      id = R.id.txt_colleague_title;
      TextView txtColleagueTitle = rootView.findViewById(id);
      if (txtColleagueTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new TeamListEmptyColleaguesBinding((ConstraintLayout) rootView, boxImages,
          btnColleagueConfirm, btnColleagueGuide, btnWithoutColleagueConfirm, imgAvatarColleague1,
          imgAvatarColleague2, txtColleagueDescription, txtColleagueTitle);
    }
    // For example, if both avatars resolve but txt_colleague_description does not, id is
    // R.id.txt_colleague_description and txt_colleague_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
