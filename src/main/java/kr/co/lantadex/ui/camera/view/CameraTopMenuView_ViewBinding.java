/*
 * Looks up the camera top menu's child views inside a source view, stores them in the target
 * view's fields, and routes taps on five buttons to the target's handlers through debouncing
 * listeners. The constructor does every lookup at once, so a missing id fails when binding happens
 * rather than on the first tap; it also reads one dimension into the target's small field. unbind
 * undoes this exactly once: it clears the target fields, removes each listener and drops the held
 * button views, and a second call throws.
 */
package kr.co.lantadex.ui.camera.view;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class CameraTopMenuView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as its already-cleared marker.
   */
  private CameraTopMenuView target;

  /**
   * The button views are kept only so unbind can detach their listeners; close and crop have no
   * target field, so these fields are their only reference.
   */
  private View viewBtnFlash;

  private View viewBtnFilter;

  private View viewBtnRotate;

  private View viewBtnClose;

  private View viewBtnCrop;

  public CameraTopMenuView_ViewBinding(CameraTopMenuView target) {
    // The single-argument form searches the target itself as the root view.
    this(target, target);
  }

  public CameraTopMenuView_ViewBinding(final CameraTopMenuView target, View source) {
    this.target = target;

    View view;
    target.boxCameraTopMenu = Utils.findRequiredView(source, R.id.box_camera_top_menu, "field 'boxCameraTopMenu'");
    view = Utils.findRequiredView(source, R.id.btn_flash, "field 'btnFlash' and method 'onClickFlash'");
    // castView fails if btn_flash is not an ImageView, and the description string names the field
    // in the error.
    target.btnFlash = Utils.castView(view, R.id.btn_flash, "field 'btnFlash'", ImageView.class);
    viewBtnFlash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFlash();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filter, "field 'btnFilter' and method 'onClickFilter'");
    target.btnFilter = Utils.castView(view, R.id.btn_filter, "field 'btnFilter'", ImageView.class);
    viewBtnFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only the filter handler receives the tapped view; the other four handlers take no
        // arguments.
        target.onClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rotate, "field 'btnRotate' and method 'onClickRotate'");
    target.btnRotate = Utils.castView(view, R.id.btn_rotate, "field 'btnRotate'", ImageView.class);
    viewBtnRotate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRotate();
      }
    });
    target.boxPreviewTopMenu = Utils.findRequiredView(source, R.id.box_preview_top_menu, "field 'boxPreviewTopMenu'");
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClickClose'");
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_crop, "method 'onClickCrop'");
    viewBtnCrop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCrop();
      }
    });

    final Resources res = source.getContext().getResources();
    // Resolved once during binding, as a pixel size from the current resources.
    target.small = res.getDimensionPixelSize(R.dimen.half_large_neg);
  }

  @Override
  public void unbind() {
    CameraTopMenuView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boxCameraTopMenu = null;
    target.btnFlash = null;
    target.btnFilter = null;
    target.btnRotate = null;
    target.boxPreviewTopMenu = null;

    // The button views are still held by this binding here, so their listeners can be removed
    // after the target's fields are gone.
    viewBtnFlash.setOnClickListener(null);
    viewBtnFlash = null;
    viewBtnFilter.setOnClickListener(null);
    viewBtnFilter = null;
    viewBtnRotate.setOnClickListener(null);
    viewBtnRotate = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    viewBtnCrop.setOnClickListener(null);
    viewBtnCrop = null;
  }
}
