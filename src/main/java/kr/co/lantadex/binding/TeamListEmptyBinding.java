/*
 * Binds the team list empty state: a ConstraintLayout root with a banner image and two included
 * sub-layouts, each wrapped by its own binding. bind checks img_banner_empty, then finds each
 * include and passes it to TeamListEmptyColleaguesBinding.bind or
 * TeamListEmptySingleAnimationBinding.bind before moving on. A successful bind covers both
 * variants, so the layout must contain both includes.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class TeamListEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBannerEmpty;

  /**
   * Binding for the include found at view_with_colleague_type; its own bind runs inside this
   * class's bind.
   */
  @NonNull
  public final TeamListEmptyColleaguesBinding viewWithColleagueType;

  @NonNull
  public final TeamListEmptySingleAnimationBinding viewWithSingleAnimationType;

  private TeamListEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBannerEmpty,
      @NonNull TeamListEmptyColleaguesBinding viewWithColleagueType,
      @NonNull TeamListEmptySingleAnimationBinding viewWithSingleAnimationType) {
    this.rootView = rootView;
    this.imgBannerEmpty = imgBannerEmpty;
    this.viewWithColleagueType = viewWithColleagueType;
    this.viewWithSingleAnimationType = viewWithSingleAnimationType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only. attachToParent true adds the root afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_team_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamListEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_banner_empty;
      ImageView imgBannerEmpty = rootView.findViewById(id);
      if (imgBannerEmpty == null) {
        break missingId;
      }

      id = R.id.view_with_colleague_type;
      View viewWithColleagueType = rootView.findViewById(id);
      if (viewWithColleagueType == null) {
        break missingId;
      }
      // Runs before view_with_single_animation_type is looked up. If the colleague include lacks
      // one of its own ids, that binding's NullPointerException surfaces first.
      TeamListEmptyColleaguesBinding binding_viewWithColleagueType = TeamListEmptyColleaguesBinding.bind(viewWithColleagueType);

      id = R.id.view_with_single_animation_type;
      View viewWithSingleAnimationType = rootView.findViewById(id);
      if (viewWithSingleAnimationType == null) {
        break missingId;
      }
      // Wraps the second include the same way; the result fills viewWithSingleAnimationType.
      TeamListEmptySingleAnimationBinding binding_viewWithSingleAnimationType = TeamListEmptySingleAnimationBinding.bind(viewWithSingleAnimationType);

      return new TeamListEmptyBinding((ConstraintLayout) rootView, imgBannerEmpty,
          binding_viewWithColleagueType, binding_viewWithSingleAnimationType);
    }
    // Only ids checked in this method reach here; for example, view_with_single_animation_type is
    // named when it alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
