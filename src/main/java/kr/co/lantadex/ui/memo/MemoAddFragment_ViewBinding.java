/*
 * Connects MemoAddFragment's fields to the views in its layout and forwards taps on the member box
 * to onClickBoxMemoNotiMember. The constructor looks up each required view and fails if one is
 * absent. unbind undoes the binding.
 */
package kr.co.lantadex.ui.memo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class MemoAddFragment_ViewBinding implements Unbinder {
  private MemoAddFragment target;

  /**
   * A separate reference is kept so unbind can still remove the listener after the target's fields
   * are cleared.
   */
  private View boxMemoNotiMemberView;

  public MemoAddFragment_ViewBinding(final MemoAddFragment target, View source) {
    this.target = target;

    View view;
    target.inputMemo = Utils.findRequiredViewAsType(source, R.id.input_memo, "field 'inputMemo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.box_memo_noti_member, "field 'boxMemoNotiMember' and method 'onClickBoxMemoNotiMember'");
    target.boxMemoNotiMember = view;
    boxMemoNotiMemberView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the previous click's
    // handling is released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBoxMemoNotiMember();
      }
    });
    target.txtMemoNotiMember = Utils.findRequiredViewAsType(source, R.id.txt_memo_noti_member, "field 'txtMemoNotiMember'", TextView.class);
  }

  @Override
  public void unbind() {
    MemoAddFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputMemo = null;
    target.boxMemoNotiMember = null;
    target.txtMemoNotiMember = null;

    // Removing the listener stops the view from keeping or calling the fragment after unbinding.
    boxMemoNotiMemberView.setOnClickListener(null);
    boxMemoNotiMemberView = null;
  }
}
