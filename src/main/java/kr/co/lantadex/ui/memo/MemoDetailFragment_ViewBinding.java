/*
 * Binds MemoDetailFragment's time text, memo input, member box and member label to views in its
 * layout. It also routes taps on the member box to onClickBtnMemoNotiMember. Each lookup requires
 * its view to exist. unbind clears all four fields and the listener, and can run once.
 */
package kr.co.lantadex.ui.memo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class MemoDetailFragment_ViewBinding implements Unbinder {
  private MemoDetailFragment target;

  /**
   * A separate reference is kept so the listener can be removed after the target's fields are
   * nulled.
   */
  private View boxMemoNotiMemberView;

  public MemoDetailFragment_ViewBinding(final MemoDetailFragment target, View source) {
    this.target = target;

    View view;
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.inputMemo = Utils.findRequiredViewAsType(source, R.id.input_memo, "field 'inputMemo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.box_memo_noti_member, "field 'boxMemoNotiMember' and method 'onClickBtnMemoNotiMember'");
    target.boxMemoNotiMember = view;
    boxMemoNotiMemberView = view;
    // The debouncing listener ignores repeat taps that come before the earlier tap's handling is
    // released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtnMemoNotiMember();
      }
    });
    target.txtMemoNotiMember = Utils.findRequiredViewAsType(source, R.id.txt_memo_noti_member, "field 'txtMemoNotiMember'", TextView.class);
  }

  @Override
  public void unbind() {
    MemoDetailFragment target = this.target;
    // The first unbind nulls target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTime = null;
    target.inputMemo = null;
    target.boxMemoNotiMember = null;
    target.txtMemoNotiMember = null;

    // Detaching the listener stops the view from calling back into a fragment that has been
    // unbound.
    boxMemoNotiMemberView.setOnClickListener(null);
    boxMemoNotiMemberView = null;
  }
}
