/*
 * Gives typed access to the eight child views of the view_notification_survey layout: two images,
 * four text views and two plain views. inflate builds the tree and hands its root to bind, which
 * resolves each id in declaration order and throws on the first one that is absent. A returned
 * binding therefore never holds a null field. Callers fill in the views themselves; the binding
 * keeps nothing beyond the view references.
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

public final class NotificationSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPeriod;

  @NonNull
  public final ImageView imgRewardLogo;

  @NonNull
  public final View space;

  @NonNull
  public final TextView txtPeriod;

  @NonNull
  public final TextView txtRewardValue;

  @NonNull
  public final TextView txtService;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewBorder;

  private NotificationSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPeriod, @NonNull ImageView imgRewardLogo, @NonNull View space,
      @NonNull TextView txtPeriod, @NonNull TextView txtRewardValue, @NonNull TextView txtService,
      @NonNull TextView txtTitle, @NonNull View viewBorder) {
    this.rootView = rootView;
    this.imgPeriod = imgPeriod;
    this.imgRewardLogo = imgRewardLogo;
    this.space = space;
    this.txtPeriod = txtPeriod;
    this.txtRewardValue = txtRewardValue;
    this.txtService = txtService;
    this.txtTitle = txtTitle;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root from the parent's layout params. false keeps
    // the inflater from attaching and returning the parent in place of the root.
    View root = inflater.inflate(R.layout.view_notification_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSurveyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any null lookup jumps past the return to the error path, with id naming the missing view.
    missingId: {
      id = R.id.img_period;
      ImageView imgPeriod = rootView.findViewById(id);
      if (imgPeriod == null) {
        break missingId;
      }

      id = R.id.img_reward_logo;
      ImageView imgRewardLogo = rootView.findViewById(id);
      if (imgRewardLogo == null) {
        break missingId;
      }

      // space and viewBorder are typed as plain View, so bind accepts any view class at those ids.
      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.txt_period;
      TextView txtPeriod = rootView.findViewById(id);
      if (txtPeriod == null) {
        break missingId;
      }

      id = R.id.txt_reward_value;
      TextView txtRewardValue = rootView.findViewById(id);
      if (txtRewardValue == null) {
        break missingId;
      }

      id = R.id.txt_service;
      TextView txtService = rootView.findViewById(id);
      if (txtService == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_border;
      View viewBorder = rootView.findViewById(id);
      if (viewBorder == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root must still be a ConstraintLayout,
      // or the cast throws.
      return new NotificationSurveyBinding((ConstraintLayout) rootView, imgPeriod,
          imgRewardLogo, space, txtPeriod, txtRewardValue, txtService, txtTitle, viewBorder);
    }
    // Only the first missing id is reported, because the block exits on the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
