/*
 * Binds dialog_team_image, a ConstraintLayout holding two TextViews and a RoundedImageView, to
 * typed fields. inflate creates the views from the layout resource, then passes them to bind. bind
 * looks up and checks each view, returning a binding only when all three are present.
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

import com.makeramen.roundedimageview.RoundedImageView;

import kr.co.lantadex.R;

public final class DialogTeamImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final RoundedImageView imgGuide;

  private DialogTeamImageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnClose,
      @NonNull TextView btnConfirm, @NonNull RoundedImageView imgGuide) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.imgGuide = imgGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeamImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeamImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params; passing false keeps attaching under the
    // control of attachToParent below.
    View root = inflater.inflate(R.layout.dialog_team_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeamImageBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order btn_close, btn_confirm, img_guide, and the first null ends the
    // block with id still set to that view's ID.
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = (TextView) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = (TextView) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.img_guide;
      // The cast requires the view with this ID to be a RoundedImageView; any other view type
      // there throws ClassCastException rather than the missing-view exception.
      RoundedImageView imgGuide = (RoundedImageView) rootView.findViewById(id);
      if (imgGuide == null) {
        break missingId;
      }

      return new DialogTeamImageBinding((ConstraintLayout) rootView, btnClose, btnConfirm,
          imgGuide);
    }
    // The message carries the full resource name, not the raw integer, so a failure points
    // straight at the entry absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
