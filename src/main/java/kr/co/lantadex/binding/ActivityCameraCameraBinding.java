/*
 * Holds typed references to the four named child views of the activity_camera_camera layout, under
 * a RelativeLayout root, so callers reach them without repeated lookups. Either inflate overload
 * builds the view tree and hands it to bind, or a caller passes an already inflated tree straight
 * to bind. bind is the only caller of the private constructor. A successful bind yields an
 * instance whose fields are all non-null; a missing view instead ends in an exception naming that
 * view's ID.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.camera.view.CameraBottomMenuView;
import kr.co.lantadex.ui.camera.view.CameraFocusView;
import kr.co.lantadex.ui.camera.view.CameraTopMenuView;

public final class ActivityCameraCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CameraBottomMenuView boxBottomMenu;

  @NonNull
  public final FrameLayout boxCamera;

  @NonNull
  public final CameraFocusView boxFocusView;

  @NonNull
  public final CameraTopMenuView boxTopMenu;

  private ActivityCameraCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull CameraBottomMenuView boxBottomMenu, @NonNull FrameLayout boxCamera,
      @NonNull CameraFocusView boxFocusView, @NonNull CameraTopMenuView boxTopMenu) {
    this.rootView = rootView;
    this.boxBottomMenu = boxBottomMenu;
    this.boxCamera = boxCamera;
    this.boxFocusView = boxFocusView;
    this.boxTopMenu = boxTopMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it; attaching
    // is left to the explicit addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_camera_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraCameraBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding exactly the ID that
    // returned null. The checks run in field order: if both box_camera and box_top_menu are
    // absent, box_camera is the one reported.
    missingId: {
      id = R.id.box_bottom_menu;
      CameraBottomMenuView boxBottomMenu = (CameraBottomMenuView) rootView.findViewById(id);
      if (boxBottomMenu == null) {
        break missingId;
      }

      id = R.id.box_camera;
      FrameLayout boxCamera = (FrameLayout) rootView.findViewById(id);
      if (boxCamera == null) {
        break missingId;
      }

      id = R.id.box_focus_view;
      CameraFocusView boxFocusView = (CameraFocusView) rootView.findViewById(id);
      if (boxFocusView == null) {
        break missingId;
      }

      id = R.id.box_top_menu;
      CameraTopMenuView boxTopMenu = (CameraTopMenuView) rootView.findViewById(id);
      if (boxTopMenu == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here rather than the missing-ID error.
      return new ActivityCameraCameraBinding((RelativeLayout) rootView, boxBottomMenu, boxCamera,
          boxFocusView, boxTopMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
