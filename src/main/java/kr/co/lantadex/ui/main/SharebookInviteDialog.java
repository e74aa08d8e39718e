/*
 * Shows the sharebook invite layout as a dialog whose confirm button just dismisses it.
 */
package kr.co.lantadex.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.BaseDialog;

public class SharebookInviteDialog extends BaseDialog {

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View view = inflater.inflate(R.layout.dialog_sharebook_invite, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  /**
   * Package-private, so the binding class in the same package can call it when the button is
   * clicked.
   */
  @OnClick(R.id.btn_confirm) void onClickBtnConfirm() {
    dismiss();
  }

}
