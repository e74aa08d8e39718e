/*
 * Gives typed access to the views of the activity_ad_av_player layout. Both inflate overloads
 * build the layout and pass its root to bind. bind finds nine required child views by id, casts
 * each one to its declared type, and hands them to the private constructor together with the root
 * cast to ConstraintLayout. Every reference is set once, so an instance stays tied to the view
 * tree it was bound to. If any lookup returns null, binding stops and a NullPointerException is
 * thrown that names the missing id.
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

import com.google.android.exoplayer2.ui.PlayerView;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.ColorProgressBar;

public final class AdAvPlayerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgGradient;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to every view it
   * references, so callers hide or show the see-detail views as one unit through this field.
   */
  @NonNull
  public final Group btnSeeDetail;

  @NonNull
  public final ImageView imgArrowRight;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgVolume;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ColorProgressBar progressBar;

  @NonNull
  public final TextView txtSeeDetail;

  private AdAvPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull View bgGradient,
      @NonNull Group btnSeeDetail, @NonNull ImageView imgArrowRight, @NonNull ImageView imgClose,
      @NonNull ImageView imgPlay, @NonNull ImageView imgVolume, @NonNull PlayerView playerView,
      @NonNull ColorProgressBar progressBar, @NonNull TextView txtSeeDetail) {
    this.rootView = rootView;
    this.bgGradient = bgGradient;
    this.btnSeeDetail = btnSeeDetail;
    this.imgArrowRight = imgArrowRight;
    this.imgClose = imgClose;
    this.imgPlay = imgPlay;
    this.imgVolume = imgVolume;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.txtSeeDetail = txtSeeDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdAvPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdAvPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. With true, LayoutInflater returns
    // the parent instead of the inflated root, and bind needs the layout's own root. The parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_ad_av_player, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdAvPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks out to the throw below, so reaching the return means all nine views
    // were found. The lookups run in a fixed order, so if img_close and img_play are both missing,
    // the message names img_close.
    missingId: {
      id = R.id.bg_gradient;
      View bgGradient = rootView.findViewById(id);
      if (bgGradient == null) {
        break missingId;
      }

      id = R.id.btn_see_detail;
      Group btnSeeDetail = (Group) rootView.findViewById(id);
      if (btnSeeDetail == null) {
        break missingId;
      }

      id = R.id.img_arrow_right;
      ImageView imgArrowRight = (ImageView) rootView.findViewById(id);
      if (imgArrowRight == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = (ImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = (ImageView) rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.img_volume;
      ImageView imgVolume = (ImageView) rootView.findViewById(id);
      if (imgVolume == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = (PlayerView) rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ColorProgressBar progressBar = (ColorProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_see_detail;
      TextView txtSeeDetail = (TextView) rootView.findViewById(id);
      if (txtSeeDetail == null) {
        break missingId;
      }

      // This cast, like each child cast above, throws ClassCastException instead of
      // NullPointerException when the view exists but has another type.
      return new AdAvPlayerBinding((ConstraintLayout) rootView, bgGradient, btnSeeDetail,
          imgArrowRight, imgClose, imgPlay, imgVolume, playerView, progressBar, txtSeeDetail);
    }
    // getResourceName gives the "package:id/name" form, such as "<package>:id/img_close", which is
    // more useful in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
