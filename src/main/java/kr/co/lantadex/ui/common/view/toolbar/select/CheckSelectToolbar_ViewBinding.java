/*
 * Looks up CheckSelectToolbar's guide label, select-all label and select-all box by id, and routes
 * clicks on the box to onClickCheckAll. unbind undoes both the field assignments and the click
 * listener.
 */
package kr.co.lantadex.ui.common.view.toolbar.select;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class CheckSelectToolbar_ViewBinding implements Unbinder {
  private CheckSelectToolbar target;

  /**
   * This is kept apart from target.boxCheckAll so unbind can still detach the listener after the
   * target's fields are nulled.
   */
  private View boxCheckAllView;

  public CheckSelectToolbar_ViewBinding(CheckSelectToolbar target) {
    this(target, target);
  }

  public CheckSelectToolbar_ViewBinding(CheckSelectToolbar target, View source) {
    this.target = target;

    target.txtGuide = Utils.findRequiredViewAsType(source, R.id.txt_guide, "field 'txtGuide'", TextView.class);
    target.txtCheckAll = Utils.findRequiredViewAsType(source, R.id.txt_check_all, "field 'txtCheckAll'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.box_check_all, "field 'boxCheckAll' and method 'onClickCheckAll'");
    target.boxCheckAll = view;
    boxCheckAllView = view;
    // The debouncing listener ignores clicks that follow before the main thread re-enables it, so
    // a quick double tap cannot flip the state twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheckAll();
      }
    });
  }

  @Override
  public void unbind() {
    CheckSelectToolbar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtGuide = null;
    target.txtCheckAll = null;
    target.boxCheckAll = null;

    // Detaching the listener stops the box from holding the toolbar through the anonymous handler,
    // which captures target.
    boxCheckAllView.setOnClickListener(null);
    boxCheckAllView = null;
  }
}
