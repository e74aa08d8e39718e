/*
 * Connects the memo row's text, time and writer views to MemoCardDataItemView and routes taps on
 * the memo text and on the row root to its two click methods. The constructor finds each id in
 * source, casts where a typed field is needed, and wraps both handlers in debounced listeners.
 * unbind may run only once: it clears the three fields, detaches both listeners and drops the
 * views held for that purpose.
 */
package kr.co.lantadex.ui.cards.stack.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class MemoCardDataItemView_ViewBinding implements Unbinder {
  private MemoCardDataItemView target;

  private View viewTxtMemo;

  private View viewBoxRoot;

  public MemoCardDataItemView_ViewBinding(MemoCardDataItemView target) {
    this(target, target);
  }

  public MemoCardDataItemView_ViewBinding(final MemoCardDataItemView target, View source) {
    this.target = target;

    View view;
    // The memo text is both a field and a click target, so the view is fetched once and then cast
    // separately; castView fails if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.txt_memo, "field 'txtMemo' and method 'onClickTxtMemo'");
    target.txtMemo = Utils.castView(view, R.id.txt_memo, "field 'txtMemo'", TextView.class);
    viewTxtMemo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTxtMemo();
      }
    });
    target.txtMemoTime = Utils.findRequiredViewAsType(source, R.id.txt_memo_time, "field 'txtMemoTime'", TextView.class);
    target.txtMemoWriter = Utils.findRequiredViewAsType(source, R.id.txt_writer, "field 'txtMemoWriter'", TextView.class);
    // box_root gets its own listener, and both handlers end up opening the same editor.
    view = Utils.findRequiredView(source, R.id.box_root, "method 'onClickBoxRoot'");
    viewBoxRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBoxRoot();
      }
    });
  }

  @Override
  public void unbind() {
    MemoCardDataItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMemo = null;
    target.txtMemoTime = null;
    target.txtMemoWriter = null;

    // Listeners are removed so these views stop referring to the item view once the binding is
    // cleared.
    viewTxtMemo.setOnClickListener(null);
    viewTxtMemo = null;
    viewBoxRoot.setOnClickListener(null);
    viewBoxRoot = null;
  }
}
