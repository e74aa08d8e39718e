/*
 * Binds the answer-tip layout, a ConstraintLayout that holds a chip and a title. inflate builds
 * the tree and calls bind, which finds chip_tip and then txt_title and throws on the first one
 * missing. A returned binding therefore always holds both views, along with the root from getRoot.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.career.main.CareerChipView;

public final class JobOfferDetailAnswerTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CareerChipView chipTip;

  @NonNull
  public final AppCompatTextView txtTitle;

  private JobOfferDetailAnswerTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull CareerChipView chipTip, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.chipTip = chipTip;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobOfferDetailAnswerTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the caller must add getRoot() to a parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobOfferDetailAnswerTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the root view itself comes back; attaching, if requested,
    // happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_job_offer_detail_answer_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobOfferDetailAnswerTipBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The lookups run in a fixed order, so with both views absent only chip_tip is reported.
      id = R.id.chip_tip;
      CareerChipView chipTip = rootView.findViewById(id);
      if (chipTip == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new JobOfferDetailAnswerTipBinding((ConstraintLayout) rootView, chipTip, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
