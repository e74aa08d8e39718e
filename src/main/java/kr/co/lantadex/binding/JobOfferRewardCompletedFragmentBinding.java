/*
 * Binds the R.layout.fragment_job_offer_reward_completed layout, whose ConstraintLayout root holds
 * a confirm button, a check image and two text views, as typed final fields. bind finds each child
 * by id in a fixed order and constructs the binding only when all four exist; inflate just creates
 * the tree and delegates to bind.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.boxbutton.Button;

import kr.co.lantadex.R;

public final class JobOfferRewardCompletedFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Declared as AppCompatImageView, so bind fails with ClassCastException if img_check is a plain
   * ImageView.
   */
  @NonNull
  public final AppCompatImageView imgCheck;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  private JobOfferRewardCompletedFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull AppCompatImageView imgCheck,
      @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.imgCheck = imgCheck;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobOfferRewardCompletedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobOfferRewardCompletedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_job_offer_reward_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobOfferRewardCompletedFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // btn_confirm is checked first and txt_title last, so if btn_confirm and txt_title are both
    // absent the message names btn_confirm.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.img_check;
      AppCompatImageView imgCheck = rootView.findViewById(id);
      if (imgCheck == null) {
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

      // Only a ConstraintLayout root passes this cast.
      return new JobOfferRewardCompletedFragmentBinding((ConstraintLayout) rootView, btnConfirm,
          imgCheck, txtMessage, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
