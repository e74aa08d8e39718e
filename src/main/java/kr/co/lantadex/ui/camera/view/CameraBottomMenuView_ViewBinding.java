/*
 * Connects CameraBottomMenuView's annotated fields to child views found by id and attaches click
 * listeners that call its handlers; unbind undoes both. It keeps its own reference to every
 * clickable view, including camera, retake, apply and cancel, which have no field on the target,
 * so unbind can detach all eight listeners. Each listener is ButterKnife's
 * DebouncingOnClickListener, which drops further clicks until the current one has been handled and
 * re-enabled on the main thread. A missing id or wrong view type throws during construction.
 */
package kr.co.lantadex.ui.camera.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.lantadex.R;

public class CameraBottomMenuView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private CameraBottomMenuView target;

  /**
   * These eight fields hold the clickable views only so unbind can remove their listeners.
   */
  private View viewFinish;

  private View viewCamera;

  private View viewGallery;

  private View viewAddBack;

  private View viewNext;

  private View viewRetake;

  private View viewApply;

  private View viewCancel;

  public CameraBottomMenuView_ViewBinding(CameraBottomMenuView target) {
    // Uses the target as the search root, since the layout is inflated into the target itself.
    this(target, target);
  }

  public CameraBottomMenuView_ViewBinding(final CameraBottomMenuView target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a TextView; the quoted description appears in
    // that error.
    target.txtDirection = Utils.findRequiredViewAsType(source, R.id.txt_direction, "field 'txtDirection'", TextView.class);
    target.boxCameraBottomMenu = Utils.findRequiredView(source, R.id.box_camera_bottom_menu, "field 'boxCameraBottomMenu'");
    // One lookup serves as both the field value and the click source, so btnFinish and viewFinish
    // hold the same view.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onClickFinish'");
    target.btnFinish = view;
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFinish();
      }
    });
    target.txtUploadCount = Utils.findRequiredViewAsType(source, R.id.txt_upload_count, "field 'txtUploadCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_gallery, "field 'btnGallery' and method 'onClickGallery'");
    target.btnGallery = view;
    viewGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGallery();
      }
    });
    target.btnCameraHighlight = Utils.findRequiredView(source, R.id.btn_camera_highlight, "field 'btnCameraHighlight'");
    target.boxPreviewBottomMenu = Utils.findRequiredView(source, R.id.box_preview_bottom_menu, "field 'boxPreviewBottomMenu'");
    target.txtPreviewDirection = Utils.findRequiredViewAsType(source, R.id.txt_preview_direction, "field 'txtPreviewDirection'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_back, "field 'btnAddBack' and method 'onClickAddBack'");
    target.btnAddBack = view;
    viewAddBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClickNext'");
    // The cast checks the type for the field, while viewNext keeps the uncast view for unbind.
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNext();
      }
    });
    target.boxCropBottomMenu = Utils.findRequiredView(source, R.id.box_crop_bottom_menu, "field 'boxCropBottomMenu'");
    // btn_camera has no field on the target, so viewCamera is the only reference to it; retake,
    // apply and cancel are handled the same way.
    view = Utils.findRequiredView(source, R.id.btn_camera, "method 'onClickCamera'");
    viewCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_retake, "method 'onClickRetake'");
    viewRetake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRetake();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onClickApply'");
    viewApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickApply();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    CameraBottomMenuView target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind hits the check above.
    this.target = null;

    // Nulling the target's fields lets the target drop its references to the view tree.
    target.txtDirection = null;
    target.boxCameraBottomMenu = null;
    target.btnFinish = null;
    target.txtUploadCount = null;
    target.btnGallery = null;
    target.btnCameraHighlight = null;
    target.boxPreviewBottomMenu = null;
    target.txtPreviewDirection = null;
    target.btnAddBack = null;
    target.btnNext = null;
    target.boxCropBottomMenu = null;

    // Detaching listeners stops the views from calling back into a target whose fields are now
    // null.
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewGallery.setOnClickListener(null);
    viewGallery = null;
    viewAddBack.setOnClickListener(null);
    viewAddBack = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewCamera.setOnClickListener(null);
    viewCamera = null;
    viewRetake.setOnClickListener(null);
    viewRetake = null;
    viewApply.setOnClickListener(null);
    viewApply = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
