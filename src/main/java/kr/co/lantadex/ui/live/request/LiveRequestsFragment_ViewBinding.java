/*
 * Finds the fragment's guide text, empty text and add button in the inflated layout, and sends
 * add-button clicks to onClickBtnAdd through a debouncing listener. unbind clears those fields and
 * the listener, and a second unbind throws.
 */
package kr.co.lantadex.ui.live.request;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class LiveRequestsFragment_ViewBinding implements Unbinder {
  private LiveRequestsFragment target;

  private View btnAddView;

  public LiveRequestsFragment_ViewBinding(final LiveRequestsFragment target, View source) {
    this.target = target;

    View view;
    target.txtGuide = Utils.findRequiredViewAsType(source, R.id.txt_guide, "field 'txtGuide'", TextView.class);
    // txtEmpty and btnAdd are plain View fields, so no cast is needed.
    target.txtEmpty = Utils.findRequiredView(source, R.id.txt_empty, "field 'txtEmpty'");
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClickBtnAdd'");
    target.btnAdd = view;
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtnAdd();
      }
    });
  }

  @Override
  public void unbind() {
    LiveRequestsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtGuide = null;
    target.txtEmpty = null;
    target.btnAdd = null;

    // Detaching the listener means the button no longer refers to the fragment.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
