/*
 * Connects the tooltip dialog's root view to its click handler and removes that link on unbind.
 * The constructor throws if the layout lacks the root view. unbind may run only once, and a second
 * call throws IllegalStateException.
 */
package kr.co.lantadex.ui.camera.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class CameraPreviewTooltipDialog_ViewBinding implements Unbinder {
  private CameraPreviewTooltipDialog target;

  private View viewBoxDialogRoot;

  public CameraPreviewTooltipDialog_ViewBinding(CameraPreviewTooltipDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.box_dialog_root, "method 'onClickBoxRoot'");
    viewBoxDialogRoot = view;
    // After a click, the debouncing listener drops further clicks until the main thread has run
    // once more.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBoxRoot();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBoxDialogRoot.setOnClickListener(null);
    viewBoxDialogRoot = null;
  }
}
