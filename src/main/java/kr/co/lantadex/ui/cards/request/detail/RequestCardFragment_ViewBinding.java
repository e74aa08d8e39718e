/*
 * Fills RequestCardFragment's view fields from the inflated layout and wires the edit and more
 * buttons to onClickEdit and onClickBtnMore through debouncing click listeners. unbind clears
 * those fields and listeners and may run only once.
 */
package kr.co.lantadex.ui.cards.request.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.ObservableScrollView;

public class RequestCardFragment_ViewBinding implements Unbinder {
  private RequestCardFragment target;

  private View viewBtnEdit;

  private View viewBtnMore;

  public RequestCardFragment_ViewBinding(final RequestCardFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing from the layout; the quoted description
    // names the field in that error.
    target.toolbarLine = Utils.findRequiredView(source, R.id.toolbar_line, "field 'toolbarLine'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ObservableScrollView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onClickEdit'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", TextView.class);
    // The button views are kept here so unbind can still detach their listeners after the target's
    // fields are nulled.
    viewBtnEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onClickBtnMore'");
    target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", ImageView.class);
    viewBtnMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnMore();
      }
    });
  }

  @Override
  public void unbind() {
    RequestCardFragment target = this.target;
    // A second call to unbind throws here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind hits the check above rather than touching
    // views that are already cleared.
    this.target = null;

    target.toolbarLine = null;
    target.scrollView = null;
    target.txtName = null;
    target.btnEdit = null;
    target.btnMore = null;

    viewBtnEdit.setOnClickListener(null);
    viewBtnEdit = null;
    viewBtnMore.setOnClickListener(null);
    viewBtnMore = null;
  }
}
