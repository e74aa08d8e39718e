/*
 * ButterKnife binding for MasterEmptyFragment. It assigns the title view to txtTitle and wires
 * debouncing click listeners on the camera and later buttons to onClickCamera and onClickLater.
 * The button views are kept only so unbind can detach their listeners.
 */
package kr.co.lantadex.ui.cards.stack.detail.master;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class MasterEmptyFragment_ViewBinding implements Unbinder {
  private MasterEmptyFragment target;

  private View btnCameraView;

  private View btnLaterView;

  public MasterEmptyFragment_ViewBinding(final MasterEmptyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if txt_title is missing or is not a TextView, so the layout
    // must provide it.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_camera, "method 'onClickCamera'");
    btnCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_later, "method 'onClickLater'");
    btnLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLater();
      }
    });
  }

  @Override
  public void unbind() {
    MasterEmptyFragment target = this.target;
    // target is nulled on the first unbind, so any second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;

    btnCameraView.setOnClickListener(null);
    btnCameraView = null;
    btnLaterView.setOnClickListener(null);
    btnLaterView = null;
  }
}
