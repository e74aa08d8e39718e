/*
 * Wraps one job-seeking-status row whose root is a FrameLayout, and gives callers typed references
 * to its check box and two text views. Both inflate overloads end in bind, which looks up each
 * child by id once and stores it in a final field, so callers read fields instead of searching the
 * tree again. If the root is not a FrameLayout, or any of the three child ids is missing, bind
 * throws instead of returning.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.legacy.SilentCheckBox;

import kr.co.lantadex.R;

public final class ExpertJobSeekingStatusItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root view. It is exposed as a field rather than looked up as a child.
   */
  @NonNull
  public final FrameLayout boxJobSeekingStatus;

  @NonNull
  public final SilentCheckBox checkSeekingStatus;

  @NonNull
  public final TextView txtGuide;

  @NonNull
  public final TextView txtSeekingStatus;

  private ExpertJobSeekingStatusItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout boxJobSeekingStatus, @NonNull SilentCheckBox checkSeekingStatus,
      @NonNull TextView txtGuide, @NonNull TextView txtSeekingStatus) {
    this.rootView = rootView;
    this.boxJobSeekingStatus = boxJobSeekingStatus;
    this.checkSeekingStatus = checkSeekingStatus;
    this.txtGuide = txtGuide;
    this.txtSeekingStatus = txtSeekingStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the row gets no layout params until some container adds it.
   */
  @NonNull
  public static ExpertJobSeekingStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attachToRoot false, so the root takes layout params from that
   * parent, then adds it only when asked. attachToParent true needs a non-null parent, or addView
   * fails.
   */
  @NonNull
  public static ExpertJobSeekingStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_expert_job_seeking_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertJobSeekingStatusItemBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      // The cast needs no lookup and runs before any check. A root that is not a FrameLayout
      // throws ClassCastException here.
      FrameLayout boxJobSeekingStatus = (FrameLayout) rootView;

      // id is set before each lookup in a fixed order, so the exception names the first child
      // absent from the tree.
      id = R.id.check_seeking_status;
      SilentCheckBox checkSeekingStatus = rootView.findViewById(id);
      if (checkSeekingStatus == null) {
        break missingId;
      }

      id = R.id.txt_guide;
      TextView txtGuide = rootView.findViewById(id);
      if (txtGuide == null) {
        break missingId;
      }

      id = R.id.txt_seeking_status;
      TextView txtSeekingStatus = rootView.findViewById(id);
      if (txtSeekingStatus == null) {
        break missingId;
      }

      return new ExpertJobSeekingStatusItemBinding((FrameLayout) rootView, boxJobSeekingStatus,
          checkSeekingStatus, txtGuide, txtSeekingStatus);
    }
    // Example: if check_seeking_status is found but txt_guide is not, id still holds
    // R.id.txt_guide here, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
