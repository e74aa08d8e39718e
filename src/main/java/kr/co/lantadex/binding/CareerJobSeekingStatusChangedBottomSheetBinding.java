/*
 * Binds a bottom-sheet layout holding two LargeButton views, a LottieAnimationView, and title and
 * message text under a ConstraintLayout root. inflate creates the views and passes the root to
 * bind. bind checks the five IDs in order and either builds the holder or throws for the first one
 * missing.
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

import com.airbnb.lottie.LottieAnimationView;
import com.dranotra.designsystem.component.button.LargeButton;

import kr.co.lantadex.R;

public final class CareerJobSeekingStatusChangedBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Design-system button type. The lookup casts to it, so a different class under btn_continue
   * fails with ClassCastException.
   */
  @NonNull
  public final LargeButton btnContinue;

  @NonNull
  public final LargeButton btnMove;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  private CareerJobSeekingStatusChangedBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LargeButton btnContinue, @NonNull LargeButton btnMove,
      @NonNull LottieAnimationView lottie, @NonNull TextView txtMessage,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnMove = btnMove;
    this.lottie = lottie;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareerJobSeekingStatusChangedBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form that gives a standalone, unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareerJobSeekingStatusChangedBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation here does not attach. The attachToParent flag is honoured by the addView call that
    // follows.
    View root = inflater.inflate(R.layout.view_career_job_seeking_status_changed_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareerJobSeekingStatusChangedBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go btn_continue, btn_move, lottie, txt_message, txt_title, and the first null ends
    // the block early.
    missingId: {
      id = R.id.btn_continue;
      LargeButton btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_move;
      LargeButton btnMove = rootView.findViewById(id);
      if (btnMove == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = rootView.findViewById(id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Only reached when all five lookups returned views.
      return new CareerJobSeekingStatusChangedBottomSheetBinding((ConstraintLayout) rootView,
          btnContinue, btnMove, lottie, txtMessage, txtTitle);
    }
    // Turns the ID left by the failing lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is unchecked, so it surfaces at the inflate or bind call site unless caught.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
