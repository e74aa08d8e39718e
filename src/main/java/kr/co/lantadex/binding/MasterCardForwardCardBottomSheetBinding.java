/*
 * Binds the view_master_card_forward_card_bottom_sheet layout: a ConstraintLayout root, four
 * LinearLayouts (btnKakao, btnMore, btnQrCode, btnSms) and a TextView txtTitle. bind resolves the
 * five ids in that order and throws for the first one absent, naming it. A layout missing several
 * of them reports only the earliest.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class MasterCardForwardCardBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnKakao;

  @NonNull
  public final LinearLayout btnMore;

  @NonNull
  public final LinearLayout btnQrCode;

  @NonNull
  public final LinearLayout btnSms;

  @NonNull
  public final TextView txtTitle;

  private MasterCardForwardCardBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnKakao, @NonNull LinearLayout btnMore,
      @NonNull LinearLayout btnQrCode, @NonNull LinearLayout btnSms, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnKakao = btnKakao;
    this.btnMore = btnMore;
    this.btnQrCode = btnQrCode;
    this.btnSms = btnSms;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterCardForwardCardBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterCardForwardCardBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, parent must be
    // non-null, because the addView below is the attach step.
    View root = inflater.inflate(R.layout.view_master_card_forward_card_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterCardForwardCardBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If both btn_more and btn_sms were absent, id would hold
    // R.id.btn_more when the block is left, and only that name would appear in the exception.
    missingId: {
      id = R.id.btn_kakao;
      LinearLayout btnKakao = rootView.findViewById(id);
      if (btnKakao == null) {
        break missingId;
      }

      id = R.id.btn_more;
      LinearLayout btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_qr_code;
      LinearLayout btnQrCode = rootView.findViewById(id);
      if (btnQrCode == null) {
        break missingId;
      }

      id = R.id.btn_sms;
      LinearLayout btnSms = rootView.findViewById(id);
      if (btnSms == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast comes last. The five children are passed in constructor order, and since
      // four share the LinearLayout type, swapping two would still compile and bind the wrong
      // views.
      return new MasterCardForwardCardBottomSheetBinding((ConstraintLayout) rootView, btnKakao,
          btnMore, btnQrCode, btnSms, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
