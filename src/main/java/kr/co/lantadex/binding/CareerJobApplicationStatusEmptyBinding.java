/*
 * Wraps the view_career_job_application_status_empty layout, a ConstraintLayout root with one
 * TextView, and fails in bind if that TextView is absent.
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

import kr.co.lantadex.R;

public final class CareerJobApplicationStatusEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtMessage;

  private CareerJobApplicationStatusEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach, so the root gets no LayoutParams from its XML layout_ attributes.
   */
  @NonNull
  public static CareerJobApplicationStatusEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareerJobApplicationStatusEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_career_job_application_status_empty, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareerJobApplicationStatusEmptyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The search covers only rootView and its descendants, so a txt_message ID elsewhere in the
      // window is never matched.
      id = R.id.txt_message;
      TextView txtMessage = (TextView) rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout.
      return new CareerJobApplicationStatusEmptyBinding((ConstraintLayout) rootView, txtMessage);
    }
    // Only one lookup exists, so reaching here always means txt_message was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
