/*
 * Holds typed references to the four views of the job offer report not exist guide layout: a
 * confirm button and three text views under a ConstraintLayout root. The inflate methods inflate
 * R.layout.activity_job_offer_report_not_exist_guide and pass the root to bind. bind looks each
 * view up by id and builds the binding only when all four are present, otherwise it throws with
 * the first missing id.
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

import com.dranotra.designsystem.component.button.BigButton;

import kr.co.lantadex.R;

public final class JobOfferReportNotExistGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BigButton btnConfirm;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtSelectAgain;

  @NonNull
  public final TextView txtTitle;

  private JobOfferReportNotExistGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull BigButton btnConfirm, @NonNull TextView txtMessage,
      @NonNull TextView txtSelectAgain, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.txtMessage = txtMessage;
    this.txtSelectAgain = txtSelectAgain;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobOfferReportNotExistGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobOfferReportNotExistGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root; with attachToParent true the root
    // is added manually, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_job_offer_report_not_exist_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobOfferReportNotExistGuideBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      // The result is cast to BigButton on assignment, so a view of another class under this id
      // throws ClassCastException instead of taking the missing-id path.
      BigButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_select_again;
      TextView txtSelectAgain = rootView.findViewById(id);
      if (txtSelectAgain == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a ConstraintLayout,
      // even though all four lookups passed.
      return new JobOfferReportNotExistGuideBinding((ConstraintLayout) rootView, btnConfirm,
          txtMessage, txtSelectAgain, txtTitle);
    }
    // id holds the lookup that returned null, and getResourceName expands it to the full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
