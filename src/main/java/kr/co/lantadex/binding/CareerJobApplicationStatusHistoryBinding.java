/*
 * Wraps the view_career_job_application_status_history layout, a ConstraintLayout root with two
 * TextViews, and returns a binding from bind only when both are found.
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

public final class CareerJobApplicationStatusHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtHistoryDate;

  @NonNull
  public final TextView txtStatus;

  /**
   * Private; callers get instances only through bind or the inflate overloads that call it.
   */
  private CareerJobApplicationStatusHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtHistoryDate, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.txtHistoryDate = txtHistoryDate;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareerJobApplicationStatusHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareerJobApplicationStatusHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here; adding to it is left to the check below,
    // which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_career_job_application_status_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareerJobApplicationStatusHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // txt_history_date is tried first, so if both views are missing the error names
      // txt_history_date.
      id = R.id.txt_history_date;
      TextView txtHistoryDate = (TextView) rootView.findViewById(id);
      if (txtHistoryDate == null) {
        break missingId;
      }

      id = R.id.txt_status;
      // Reached only if txt_history_date was found; a view at txt_status that is not a TextView
      // makes this cast throw.
      TextView txtStatus = (TextView) rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      return new CareerJobApplicationStatusHistoryBinding((ConstraintLayout) rootView,
          txtHistoryDate, txtStatus);
    }
    // Turns the failed ID into its resource name, ending in id/txt_history_date or id/txt_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
