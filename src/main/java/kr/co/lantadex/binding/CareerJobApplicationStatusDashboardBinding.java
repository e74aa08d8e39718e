/*
 * Gives typed access to the views of the view_career_job_application_status_dashboard layout,
 * whose root is a LinearLayout holding four LinearLayout boxes and eight TextViews. Callers use
 * inflate to create the tree or bind to wrap one that already exists; both routes reach the
 * private constructor only after each of the twelve lookups finds its view. A tree missing any of
 * them makes bind throw, so a returned instance never carries a null view.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class CareerJobApplicationStatusDashboardBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as LinearLayout, matching the cast done in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout boxApplied;

  @NonNull
  public final LinearLayout boxFinalAccept;

  @NonNull
  public final LinearLayout boxRejected;

  @NonNull
  public final LinearLayout boxResumeAccept;

  @NonNull
  public final TextView txtApplied;

  @NonNull
  public final TextView txtAppliedCount;

  @NonNull
  public final TextView txtFinalAccept;

  @NonNull
  public final TextView txtFinalAcceptCount;

  @NonNull
  public final TextView txtRejected;

  @NonNull
  public final TextView txtRejectedCount;

  @NonNull
  public final TextView txtResumeAccept;

  @NonNull
  public final TextView txtResumeAcceptCount;

  /**
   * Private; bind passes the views in the same order as its lookups, and nothing here rechecks
   * them.
   */
  private CareerJobApplicationStatusDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout boxApplied, @NonNull LinearLayout boxFinalAccept,
      @NonNull LinearLayout boxRejected, @NonNull LinearLayout boxResumeAccept,
      @NonNull TextView txtApplied, @NonNull TextView txtAppliedCount,
      @NonNull TextView txtFinalAccept, @NonNull TextView txtFinalAcceptCount,
      @NonNull TextView txtRejected, @NonNull TextView txtRejectedCount,
      @NonNull TextView txtResumeAccept, @NonNull TextView txtResumeAcceptCount) {
    this.rootView = rootView;
    this.boxApplied = boxApplied;
    this.boxFinalAccept = boxFinalAccept;
    this.boxRejected = boxRejected;
    this.boxResumeAccept = boxResumeAccept;
    this.txtApplied = txtApplied;
    this.txtAppliedCount = txtAppliedCount;
    this.txtFinalAccept = txtFinalAccept;
    this.txtFinalAcceptCount = txtFinalAcceptCount;
    this.txtRejected = txtRejected;
    this.txtRejectedCount = txtRejectedCount;
    this.txtResumeAccept = txtResumeAccept;
    this.txtResumeAcceptCount = txtResumeAcceptCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent LayoutParams and is not
   * attached, so the caller adds it later with its own params.
   */
  @NonNull
  public static CareerJobApplicationStatusDashboardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareerJobApplicationStatusDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build LayoutParams from the root's
    // layout_ attributes without adding the view yet.
    View root = inflater.inflate(R.layout.view_career_job_application_status_dashboard, parent, false);
    // When true, parent must not be null, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root stays attached to parent when attachToParent was true, since the
    // add happens first.
    return bind(root);
  }

  @NonNull
  public static CareerJobApplicationStatusDashboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported when several views are missing:
      // only the first one found absent is named.
      id = R.id.box_applied;
      // A view with this ID that is not a LinearLayout makes the cast throw ClassCastException
      // instead of reaching the null check.
      LinearLayout boxApplied = (LinearLayout) rootView.findViewById(id);
      if (boxApplied == null) {
        break missingId;
      }

      id = R.id.box_final_accept;
      LinearLayout boxFinalAccept = (LinearLayout) rootView.findViewById(id);
      if (boxFinalAccept == null) {
        break missingId;
      }

      id = R.id.box_rejected;
      LinearLayout boxRejected = (LinearLayout) rootView.findViewById(id);
      if (boxRejected == null) {
        break missingId;
      }

      id = R.id.box_resume_accept;
      LinearLayout boxResumeAccept = (LinearLayout) rootView.findViewById(id);
      if (boxResumeAccept == null) {
        break missingId;
      }

      id = R.id.txt_applied;
      TextView txtApplied = (TextView) rootView.findViewById(id);
      if (txtApplied == null) {
        break missingId;
      }

      id = R.id.txt_applied_count;
      TextView txtAppliedCount = (TextView) rootView.findViewById(id);
      if (txtAppliedCount == null) {
        break missingId;
      }

      id = R.id.txt_final_accept;
      TextView txtFinalAccept = (TextView) rootView.findViewById(id);
      if (txtFinalAccept == null) {
        break missingId;
      }

      id = R.id.txt_final_accept_count;
      TextView txtFinalAcceptCount = (TextView) rootView.findViewById(id);
      if (txtFinalAcceptCount == null) {
        break missingId;
      }

      id = R.id.txt_rejected;
      TextView txtRejected = (TextView) rootView.findViewById(id);
      if (txtRejected == null) {
        break missingId;
      }

      id = R.id.txt_rejected_count;
      TextView txtRejectedCount = (TextView) rootView.findViewById(id);
      if (txtRejectedCount == null) {
        break missingId;
      }

      id = R.id.txt_resume_accept;
      TextView txtResumeAccept = (TextView) rootView.findViewById(id);
      if (txtResumeAccept == null) {
        break missingId;
      }

      id = R.id.txt_resume_accept_count;
      TextView txtResumeAcceptCount = (TextView) rootView.findViewById(id);
      if (txtResumeAcceptCount == null) {
        break missingId;
      }

      // Reached only with all twelve views found; the cast requires rootView to be a LinearLayout,
      // otherwise ClassCastException.
      return new CareerJobApplicationStatusDashboardBinding((LinearLayout) rootView, boxApplied,
          boxFinalAccept, boxRejected, boxResumeAccept, txtApplied, txtAppliedCount, txtFinalAccept,
          txtFinalAcceptCount, txtRejected, txtRejectedCount, txtResumeAccept, txtResumeAcceptCount);
    }
    // id still holds the ID whose lookup returned null; for example a tree lacking only
    // txt_rejected_count yields a message ending in id/txt_rejected_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
