/*
 * Binds a ConstraintLayout-rooted layout with ten children: an agreement box and checkbox, three
 * notice boxes each paired with a text view, a submit button and a title. inflate builds the tree
 * from R.layout.fragment_job_offer_reward_submit and passes it to bind. bind looks up each id in a
 * fixed order and constructs the binding only when all ten exist, so no public field is ever null.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranotra.designsystem.component.boxbutton.Button;

import kr.co.lantadex.R;

public final class JobOfferRewardSubmitFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout boxAgree;

  @NonNull
  public final LinearLayout boxNotice1;

  @NonNull
  public final LinearLayout boxNotice2;

  @NonNull
  public final LinearLayout boxNotice3;

  @NonNull
  public final Button btnSubmit;

  /**
   * Typed as CheckBox, so bind throws ClassCastException if check_agree is some other compound
   * button.
   */
  @NonNull
  public final CheckBox checkAgree;

  @NonNull
  public final TextView txtNotice1;

  @NonNull
  public final TextView txtNotice2;

  @NonNull
  public final TextView txtNotice3;

  @NonNull
  public final TextView txtTitle;

  private JobOfferRewardSubmitFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout boxAgree, @NonNull LinearLayout boxNotice1,
      @NonNull LinearLayout boxNotice2, @NonNull LinearLayout boxNotice3, @NonNull Button btnSubmit,
      @NonNull CheckBox checkAgree, @NonNull TextView txtNotice1, @NonNull TextView txtNotice2,
      @NonNull TextView txtNotice3, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.boxAgree = boxAgree;
    this.boxNotice1 = boxNotice1;
    this.boxNotice2 = boxNotice2;
    this.boxNotice3 = boxNotice3;
    this.btnSubmit = btnSubmit;
    this.checkAgree = checkAgree;
    this.txtNotice1 = txtNotice1;
    this.txtNotice2 = txtNotice2;
    this.txtNotice3 = txtNotice3;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobOfferRewardSubmitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobOfferRewardSubmitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching takes layout params from parent but keeps root as
    // the inflated view; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_job_offer_reward_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobOfferRewardSubmitFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // Lookups run box_agree, box_notice_1 to 3, btn_submit, check_agree, txt_notice_1 to 3,
    // txt_title. If only txt_notice_2 is missing, seven lookups succeed and the message names
    // txt_notice_2.
    missingId: {
      id = R.id.box_agree;
      LinearLayout boxAgree = rootView.findViewById(id);
      if (boxAgree == null) {
        break missingId;
      }

      id = R.id.box_notice_1;
      LinearLayout boxNotice1 = rootView.findViewById(id);
      if (boxNotice1 == null) {
        break missingId;
      }

      id = R.id.box_notice_2;
      LinearLayout boxNotice2 = rootView.findViewById(id);
      if (boxNotice2 == null) {
        break missingId;
      }

      // The three notice boxes differ only by id, so swapping their ids in the layout swaps the
      // fields without any error.
      id = R.id.box_notice_3;
      LinearLayout boxNotice3 = rootView.findViewById(id);
      if (boxNotice3 == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.check_agree;
      CheckBox checkAgree = rootView.findViewById(id);
      if (checkAgree == null) {
        break missingId;
      }

      id = R.id.txt_notice_1;
      TextView txtNotice1 = rootView.findViewById(id);
      if (txtNotice1 == null) {
        break missingId;
      }

      id = R.id.txt_notice_2;
      TextView txtNotice2 = rootView.findViewById(id);
      if (txtNotice2 == null) {
        break missingId;
      }

      id = R.id.txt_notice_3;
      TextView txtNotice3 = rootView.findViewById(id);
      if (txtNotice3 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the root must be a ConstraintLayout for
      // the cast.
      return new JobOfferRewardSubmitFragmentBinding((ConstraintLayout) rootView, boxAgree,
          boxNotice1, boxNotice2, boxNotice3, btnSubmit, checkAgree, txtNotice1, txtNotice2,
          txtNotice3, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
