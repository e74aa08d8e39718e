/*
 * Gives typed access to the views of the camera crop layout. inflate builds the tree from
 * R.layout.view_camera_crop and passes its root to bind. bind looks up eight child views by id,
 * one at a time in field order, and hands them to the private constructor, which stores them in
 * final public fields. The views form a front and a back group, each with a container
 * RelativeLayout, a CameraCropView and an ImageView, plus a top and a bottom menu view. A binding
 * is only created once every lookup has succeeded, so a caller never sees a partly filled one.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.camera.view.CameraBottomMenuView;
import kr.co.lantadex.ui.camera.view.CameraCropView;
import kr.co.lantadex.ui.camera.view.CameraTopMenuView;

public final class CameraCropBinding implements ViewBinding {
  /**
   * The inflated root: getRoot returns it, and bind searches its subtree for each id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout boxCropBack;

  @NonNull
  public final RelativeLayout boxCropFront;

  @NonNull
  public final CameraCropView boxCropViewBack;

  @NonNull
  public final CameraBottomMenuView boxCropViewBottomMenu;

  @NonNull
  public final CameraCropView boxCropViewFront;

  @NonNull
  public final CameraTopMenuView boxCropViewTopMenu;

  @NonNull
  public final ImageView imgCropBack;

  @NonNull
  public final ImageView imgCropFront;

  /**
   * Only bind calls this, and only after each argument has passed its null check.
   */
  private CameraCropBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout boxCropBack,
      @NonNull RelativeLayout boxCropFront, @NonNull CameraCropView boxCropViewBack,
      @NonNull CameraBottomMenuView boxCropViewBottomMenu,
      @NonNull CameraCropView boxCropViewFront, @NonNull CameraTopMenuView boxCropViewTopMenu,
      @NonNull ImageView imgCropBack, @NonNull ImageView imgCropFront) {
    this.rootView = rootView;
    this.boxCropBack = boxCropBack;
    this.boxCropFront = boxCropFront;
    this.boxCropViewBack = boxCropViewBack;
    this.boxCropViewBottomMenu = boxCropViewBottomMenu;
    this.boxCropViewFront = boxCropViewFront;
    this.boxCropViewTopMenu = boxCropViewTopMenu;
    this.imgCropBack = imgCropBack;
    this.imgCropFront = imgCropFront;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraCropBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies the layout params. The addView below does the attaching, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_camera_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraCropBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups stop at the first miss, so if both box_crop_front and img_crop_back are absent, the
    // error names box_crop_front.
    missingId: {
      id = R.id.box_crop_back;
      RelativeLayout boxCropBack = rootView.findViewById(id);
      if (boxCropBack == null) {
        break missingId;
      }

      id = R.id.box_crop_front;
      RelativeLayout boxCropFront = rootView.findViewById(id);
      if (boxCropFront == null) {
        break missingId;
      }

      id = R.id.box_crop_view_back;
      CameraCropView boxCropViewBack = rootView.findViewById(id);
      if (boxCropViewBack == null) {
        break missingId;
      }

      id = R.id.box_crop_view_bottom_menu;
      CameraBottomMenuView boxCropViewBottomMenu = rootView.findViewById(id);
      if (boxCropViewBottomMenu == null) {
        break missingId;
      }

      id = R.id.box_crop_view_front;
      CameraCropView boxCropViewFront = rootView.findViewById(id);
      if (boxCropViewFront == null) {
        break missingId;
      }

      id = R.id.box_crop_view_top_menu;
      CameraTopMenuView boxCropViewTopMenu = rootView.findViewById(id);
      if (boxCropViewTopMenu == null) {
        break missingId;
      }

      id = R.id.img_crop_back;
      ImageView imgCropBack = rootView.findViewById(id);
      if (imgCropBack == null) {
        break missingId;
      }

      id = R.id.img_crop_front;
      ImageView imgCropFront = rootView.findViewById(id);
      if (imgCropFront == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose top view is another class fails here
      // with ClassCastException even when all eight ids resolve.
      return new CameraCropBinding((RelativeLayout) rootView, boxCropBack, boxCropFront,
          boxCropViewBack, boxCropViewBottomMenu, boxCropViewFront, boxCropViewTopMenu, imgCropBack,
          imgCropFront);
    }
    // getResourceName turns the failing id into its full package:type/entry name, which becomes
    // part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
