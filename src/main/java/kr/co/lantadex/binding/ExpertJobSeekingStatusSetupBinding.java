/*
 * Wraps the fragment_expert_job_seeking_status_setup layout: a RelativeLayout root with two
 * LinearLayout boxes, a SilentRadioButton for each, a save button and a spacer view. The inflate
 * overloads build the tree and hand it to bind. bind resolves the six children by id in a fixed
 * order and throws a NullPointerException naming the first one missing. The binding only holds
 * references and sets no listeners, so nothing here links the two radio buttons to each other or
 * to their boxes.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.legacy.SilentRadioButton;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.BottomConfirmButton;

public final class ExpertJobSeekingStatusSetupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout boxActiveSeeking;

  @NonNull
  public final LinearLayout boxPassiveSeeking;

  @NonNull
  public final BottomConfirmButton btnSave;

  @NonNull
  public final SilentRadioButton checkActiveSeeking;

  @NonNull
  public final SilentRadioButton checkPassiveSeeking;

  /**
   * Typed as plain View, so its lookup has no cast and accepts a view of any class with this id.
   */
  @NonNull
  public final View spacingToolbar;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ExpertJobSeekingStatusSetupBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout boxActiveSeeking, @NonNull LinearLayout boxPassiveSeeking,
      @NonNull BottomConfirmButton btnSave, @NonNull SilentRadioButton checkActiveSeeking,
      @NonNull SilentRadioButton checkPassiveSeeking, @NonNull View spacingToolbar) {
    this.rootView = rootView;
    this.boxActiveSeeking = boxActiveSeeking;
    this.boxPassiveSeeking = boxPassiveSeeking;
    this.btnSave = btnSave;
    this.checkActiveSeeking = checkActiveSeeking;
    this.checkPassiveSeeking = checkPassiveSeeking;
    this.spacingToolbar = spacingToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertJobSeekingStatusSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertJobSeekingStatusSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from returning the parent, while still letting a non-null
    // parent shape the root's layout params.
    View root = inflater.inflate(R.layout.fragment_expert_job_seeking_status_setup, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertJobSeekingStatusSetupBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.box_active_seeking;
      LinearLayout boxActiveSeeking = (LinearLayout) rootView.findViewById(id);
      if (boxActiveSeeking == null) {
        break missingId;
      }

      id = R.id.box_passive_seeking;
      LinearLayout boxPassiveSeeking = (LinearLayout) rootView.findViewById(id);
      if (boxPassiveSeeking == null) {
        break missingId;
      }

      id = R.id.btn_save;
      BottomConfirmButton btnSave = (BottomConfirmButton) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      // Cast to SilentRadioButton, so a view of another class under this id fails with
      // ClassCastException rather than the missing-view error.
      id = R.id.check_active_seeking;
      SilentRadioButton checkActiveSeeking = (SilentRadioButton) rootView.findViewById(id);
      if (checkActiveSeeking == null) {
        break missingId;
      }

      id = R.id.check_passive_seeking;
      SilentRadioButton checkPassiveSeeking = (SilentRadioButton) rootView.findViewById(id);
      if (checkPassiveSeeking == null) {
        break missingId;
      }

      id = R.id.spacing_toolbar;
      // No cast here, so this lookup can only fail by returning null.
      View spacingToolbar = rootView.findViewById(id);
      if (spacingToolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root cast comes last.
      return new ExpertJobSeekingStatusSetupBinding((RelativeLayout) rootView, boxActiveSeeking,
          boxPassiveSeeking, btnSave, checkActiveSeeking, checkPassiveSeeking, spacingToolbar);
    }
    // Example: if only spacing_toolbar is missing, the five earlier lookups succeed and id holds
    // R.id.spacing_toolbar. The message then ends with that id's resource name, id/spacing_toolbar
    // after the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
