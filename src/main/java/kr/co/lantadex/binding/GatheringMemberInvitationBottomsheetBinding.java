/*
 * Binds a sheet layout of six forwarding buttons and a title text view on a ConstraintLayout root.
 * bind looks up the btn_forward_ buttons in field order and then txt_title, throwing with the
 * resource name of the first one missing. An instance exists only when all seven are found, and
 * inflate creates the tree before handing its root to bind.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class GatheringMemberInvitationBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These are android.widget.Button, unlike the design-system Button bound in
   * ViewGatheringGuideBinding.
   */
  @NonNull
  public final Button btnForwardBand;

  @NonNull
  public final Button btnForwardCopy;

  @NonNull
  public final Button btnForwardEmail;

  @NonNull
  public final Button btnForwardEtc;

  @NonNull
  public final Button btnForwardKakao;

  @NonNull
  public final Button btnForwardSms;

  @NonNull
  public final TextView txtTitle;

  private GatheringMemberInvitationBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnForwardBand, @NonNull Button btnForwardCopy,
      @NonNull Button btnForwardEmail, @NonNull Button btnForwardEtc,
      @NonNull Button btnForwardKakao, @NonNull Button btnForwardSms,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnForwardBand = btnForwardBand;
    this.btnForwardCopy = btnForwardCopy;
    this.btnForwardEmail = btnForwardEmail;
    this.btnForwardEtc = btnForwardEtc;
    this.btnForwardKakao = btnForwardKakao;
    this.btnForwardSms = btnForwardSms;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GatheringMemberInvitationBottomsheetBinding inflate(@NonNull LayoutInflater inflater
  ) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GatheringMemberInvitationBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the call returns the sheet's root rather than the parent, with the parent
    // still used for layout params. The manual addView handles attaching, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_gathering_member_invitation_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GatheringMemberInvitationBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten right before every lookup, so after a break it names the view that was
    // absent. If btn_forward_email is missing, for instance, the message reports
    // btn_forward_email, not the two buttons before it that were found.
    missingId: {
      id = R.id.btn_forward_band;
      // findViewById is cast to the declared Button type. A view with this id of an unrelated
      // class therefore fails with a ClassCastException rather than reaching the throw below.
      Button btnForwardBand = rootView.findViewById(id);
      if (btnForwardBand == null) {
        break missingId;
      }

      id = R.id.btn_forward_copy;
      Button btnForwardCopy = rootView.findViewById(id);
      if (btnForwardCopy == null) {
        break missingId;
      }

      id = R.id.btn_forward_email;
      Button btnForwardEmail = rootView.findViewById(id);
      if (btnForwardEmail == null) {
        break missingId;
      }

      id = R.id.btn_forward_etc;
      Button btnForwardEtc = rootView.findViewById(id);
      if (btnForwardEtc == null) {
        break missingId;
      }

      id = R.id.btn_forward_kakao;
      Button btnForwardKakao = rootView.findViewById(id);
      if (btnForwardKakao == null) {
        break missingId;
      }

      id = R.id.btn_forward_sms;
      Button btnForwardSms = rootView.findViewById(id);
      if (btnForwardSms == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new GatheringMemberInvitationBottomsheetBinding((ConstraintLayout) rootView,
          btnForwardBand, btnForwardCopy, btnForwardEmail, btnForwardEtc, btnForwardKakao,
          btnForwardSms, txtTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
