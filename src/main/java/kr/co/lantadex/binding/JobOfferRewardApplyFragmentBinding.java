/*
 * Binds a LinearLayout-rooted layout whose seven children include a next button, two Input2Arrow
 * fields, two notice boxes and two text views, exposing each as a typed final field. inflate
 * creates the tree from R.layout.fragment_job_offer_reward_apply and passes it to bind, which
 * checks every id before building the binding and throws a NullPointerException naming the first
 * missing one.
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

import com.dranotra.designsystem.component.boxbutton.Button;
import com.dranotra.designsystem.component.input2.Input2Arrow;

import kr.co.lantadex.R;

public final class JobOfferRewardApplyFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout boxNotice1;

  @NonNull
  public final LinearLayout boxNotice2;

  /**
   * This Button is the imported design-system class, not android.widget.Button; a view of another
   * type under btn_next fails the cast in bind.
   */
  @NonNull
  public final Button btnNext;

  @NonNull
  public final Input2Arrow inputJoinedAt;

  @NonNull
  public final Input2Arrow inputPosition;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtPositionTitle;

  private JobOfferRewardApplyFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout boxNotice1, @NonNull LinearLayout boxNotice2, @NonNull Button btnNext,
      @NonNull Input2Arrow inputJoinedAt, @NonNull Input2Arrow inputPosition,
      @NonNull TextView txtMessage, @NonNull TextView txtPositionTitle) {
    this.rootView = rootView;
    this.boxNotice1 = boxNotice1;
    this.boxNotice2 = boxNotice2;
    this.btnNext = btnNext;
    this.inputJoinedAt = inputJoinedAt;
    this.inputPosition = inputPosition;
    this.txtMessage = txtMessage;
    this.txtPositionTitle = txtPositionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobOfferRewardApplyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobOfferRewardApplyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the root's layout params. addView below does the attaching and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_job_offer_reward_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobOfferRewardApplyFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // Order is box_notice_1, box_notice_2, btn_next, input_joined_at, input_position, txt_message,
    // txt_position_title. If only input_position is missing, four lookups succeed and the message
    // names input_position.
    missingId: {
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

      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.input_joined_at;
      // Both input fields share the Input2Arrow type but are told apart only by their ids, so
      // swapping the ids in the layout swaps the fields without any error here.
      Input2Arrow inputJoinedAt = rootView.findViewById(id);
      if (inputJoinedAt == null) {
        break missingId;
      }

      id = R.id.input_position;
      Input2Arrow inputPosition = rootView.findViewById(id);
      if (inputPosition == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_position_title;
      TextView txtPositionTitle = rootView.findViewById(id);
      if (txtPositionTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException.
      return new JobOfferRewardApplyFragmentBinding((LinearLayout) rootView, boxNotice1, boxNotice2,
          btnNext, inputJoinedAt, inputPosition, txtMessage, txtPositionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
