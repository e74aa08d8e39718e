/*
 * Binds the job-offer reward layout: a ConstraintLayout root holding a reward box, an apply
 * button, a selection image and a reward text. inflate builds the tree and calls bind, which looks
 * the four children up by id in a fixed order. The first missing child stops binding with an
 * exception naming its resource. As a result, a returned binding always holds every view.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.boxbutton.Button;

import kr.co.lantadex.R;

public final class JobOfferDetailRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boxReward;

  /**
   * The design-system Button class, not android.widget.Button, so the view with id btn_apply must
   * be of that class.
   */
  @NonNull
  public final Button btnApply;

  @NonNull
  public final AppCompatImageView imgSelect;

  @NonNull
  public final AppCompatTextView txtReward;

  private JobOfferDetailRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxReward, @NonNull Button btnApply,
      @NonNull AppCompatImageView imgSelect, @NonNull AppCompatTextView txtReward) {
    this.rootView = rootView;
    this.boxReward = boxReward;
    this.btnApply = btnApply;
    this.imgSelect = imgSelect;
    this.txtReward = txtReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobOfferDetailRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobOfferDetailRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the root itself; attaching, when requested, is
    // done next by hand.
    View root = inflater.inflate(R.layout.view_job_offer_detail_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobOfferDetailRewardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // If box_reward and txt_reward are both absent, only box_reward is reported, because the
      // block breaks on the first null.
      id = R.id.box_reward;
      ConstraintLayout boxReward = rootView.findViewById(id);
      if (boxReward == null) {
        break missingId;
      }

      id = R.id.btn_apply;
      Button btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.img_select;
      AppCompatImageView imgSelect = rootView.findViewById(id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.txt_reward;
      AppCompatTextView txtReward = rootView.findViewById(id);
      if (txtReward == null) {
        break missingId;
      }

      // The constructor receives only views that were checked to be non-null, and the root must be
      // a ConstraintLayout for this cast.
      return new JobOfferDetailRewardBinding((ConstraintLayout) rootView, boxReward, btnApply,
          imgSelect, txtReward);
    }
    // Converts the id kept from the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
