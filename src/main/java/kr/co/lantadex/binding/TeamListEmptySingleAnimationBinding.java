/*
 * Gives typed access to the six required children of the
 * view_team_list_empty_view_with_single_animation_type layout, whose root is a ConstraintLayout.
 * Both inflate overloads go through bind. bind checks the children in the order their fields are
 * declared and throws NullPointerException naming the first id it cannot find. A binding it
 * returns therefore has every field set.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.boxbutton.Button;

import kr.co.lantadex.R;

public final class TeamListEmptySingleAnimationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout boxContents;

  @NonNull
  public final ImageView boxSingleAnimation;

  /**
   * This field is typed as the design-system Button from the boxbutton package, not
   * android.widget.Button, so only that class or a subclass passes the cast in bind.
   */
  @NonNull
  public final Button txtSingleAnimationConfirm;

  @NonNull
  public final TextView txtSingleAnimationDescription;

  @NonNull
  public final TextView txtSingleAnimationGuide;

  @NonNull
  public final TextView txtSingleAnimationTitle;

  private TeamListEmptySingleAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout boxContents, @NonNull ImageView boxSingleAnimation,
      @NonNull Button txtSingleAnimationConfirm, @NonNull TextView txtSingleAnimationDescription,
      @NonNull TextView txtSingleAnimationGuide, @NonNull TextView txtSingleAnimationTitle) {
    this.rootView = rootView;
    this.boxContents = boxContents;
    this.boxSingleAnimation = boxSingleAnimation;
    this.txtSingleAnimationConfirm = txtSingleAnimationConfirm;
    this.txtSingleAnimationDescription = txtSingleAnimationDescription;
    this.txtSingleAnimationGuide = txtSingleAnimationGuide;
    this.txtSingleAnimationTitle = txtSingleAnimationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamListEmptySingleAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload supplies no parent, so the root keeps no parent-derived layout params and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamListEmptySingleAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is returned and passed
    // to bind. A non-null parent is still used for layout params.
    View root = inflater.inflate(R.layout.view_team_list_empty_view_with_single_animation_type, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamListEmptySingleAnimationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.box_contents;
      LinearLayout boxContents = rootView.findViewById(id);
      if (boxContents == null) {
        break missingId;
      }

      id = R.id.box_single_animation;
      ImageView boxSingleAnimation = rootView.findViewById(id);
      if (boxSingleAnimation == null) {
        break missingId;
      }

      id = R.id.txt_single_animation_confirm;
      // The typed local casts the lookup result, so a plain TextView or android.widget.Button with
      // this id throws ClassCastException here.
      Button txtSingleAnimationConfirm = rootView.findViewById(id);
      if (txtSingleAnimationConfirm == null) {
        break missingId;
      }

      id = R.id.txt_single_animation_description;
      TextView txtSingleAnimationDescription = rootView.findViewById(id);
      if (txtSingleAnimationDescription == null) {
        break missingId;
      }

      id = R.id.txt_single_animation_guide;
      TextView txtSingleAnimationGuide = rootView.findViewById(id);
      if (txtSingleAnimationGuide == null) {
        break missingId;
      }

      id = R.id.txt_single_animation_title;
      TextView txtSingleAnimationTitle = rootView.findViewById(id);
      if (txtSingleAnimationTitle == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all six children have been found.
      return new TeamListEmptySingleAnimationBinding((ConstraintLayout) rootView, boxContents,
          boxSingleAnimation, txtSingleAnimationConfirm, txtSingleAnimationDescription,
          txtSingleAnimationGuide, txtSingleAnimationTitle);
    }
    // For example, if box_contents and box_single_animation exist but txt_single_animation_confirm
    // does not, the block exits on the third check. The message ends with
    // id/txt_single_animation_confirm, and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
