/*
 * Links MainAppNoticePopupDialog's image field and its cancel and action buttons to views found by
 * id. Clicks pass through debounced listeners to onClickCancel and onClickAction. unbind reverses
 * all of this, clearing the field and both click listeners, and may be called only once.
 */
package kr.co.lantadex.ui.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class MainAppNoticePopupDialog_ViewBinding implements Unbinder {
  private MainAppNoticePopupDialog target;

  private View cancelButton;
  private View actionButton;

  public MainAppNoticePopupDialog_ViewBinding(
      final MainAppNoticePopupDialog target, View source) {
    this.target = target;

    target.imgGuide = Utils.findRequiredViewAsType(source, R.id.img_guide, "field 'imgGuide'", ImageView.class);

    cancelButton = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
    // DebouncingOnClickListener drops a click that comes right after another, so a fast double tap
    // does not log or dismiss twice.
    cancelButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickCancel();
      }
    });
    actionButton = Utils.findRequiredView(source, R.id.btn_action, "method 'onClickAction'");
    actionButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickAction();
      }
    });
  }

  @Override public void unbind() {
    MainAppNoticePopupDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGuide = null;

    // Clearing the listeners lets go of the anonymous listeners, which hold a reference to the
    // dialog.
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    actionButton.setOnClickListener(null);
    actionButton = null;
  }
}
