/*
 * Maps the seven child views of dialog_team_free_trial_counter, under a ConstraintLayout root,
 * onto public fields: one Button, two ImageViews and four TextViews. Callers get an instance from
 * inflate, which builds the tree from the layout resource, or from bind when the tree already
 * exists. Both reach the private constructor only after every lookup succeeds. The fields are
 * final, so the binding keeps the views found at bind time even if the tree later changes.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class DialogTeamFreeTrialCounterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btn_close is typed as a TextView, unlike btn_confirm, so code using this field gets only
   * TextView methods without a cast.
   */
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView imgCalendar;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtRemainingDays;

  private DialogTeamFreeTrialCounterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnClose, @NonNull Button btnConfirm, @NonNull ImageView imgCalendar,
      @NonNull ImageView imgTop, @NonNull TextView txtDescription, @NonNull TextView txtMessage,
      @NonNull TextView txtRemainingDays) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.imgCalendar = imgCalendar;
    this.imgTop = imgTop;
    this.txtDescription = txtDescription;
    this.txtMessage = txtMessage;
    this.txtRemainingDays = txtRemainingDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeamFreeTrialCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeamFreeTrialCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached during inflation; with attachToParent false, the caller is responsible
    // for placing the returned root.
    View root = inflater.inflate(R.layout.dialog_team_free_trial_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeamFreeTrialCounterBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives the break. For example,
    // if img_top is absent, btn_close, btn_confirm and img_calendar pass, the three text-view
    // lookups never run, and the message names img_top.
    int id;
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = (TextView) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = (Button) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.img_calendar;
      ImageView imgCalendar = (ImageView) rootView.findViewById(id);
      if (imgCalendar == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = (ImageView) rootView.findViewById(id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = (TextView) rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = (TextView) rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_remaining_days;
      TextView txtRemainingDays = (TextView) rootView.findViewById(id);
      if (txtRemainingDays == null) {
        break missingId;
      }

      return new DialogTeamFreeTrialCounterBinding((ConstraintLayout) rootView, btnClose, btnConfirm,
          imgCalendar, imgTop, txtDescription, txtMessage, txtRemainingDays);
    }
    // getResourceName resolves the numeric ID against the root's resources. Throwing here means a
    // partially filled binding is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
