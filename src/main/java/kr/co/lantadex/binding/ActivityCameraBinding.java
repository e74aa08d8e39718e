/*
 * Wraps the inflated activity_camera layout, whose root is a RelativeLayout, and gives typed
 * references to its camera, crop and preview views. Either inflate overload ends in bind. bind
 * looks each child up by id and builds the binding only when all three are found; otherwise it
 * throws, naming the first id that is absent.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.camera.view.CameraView;
import kr.co.lantadex.ui.camera.view.CropView;
import kr.co.lantadex.ui.camera.view.PreviewView;

public final class ActivityCameraBinding implements ViewBinding {
  /**
   * Same object as boxRoot, since bind casts the one root view for both fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CameraView boxCameraCamera;

  @NonNull
  public final CropView boxCameraCrop;

  @NonNull
  public final PreviewView boxCameraPreview;

  @NonNull
  public final RelativeLayout boxRoot;

  private ActivityCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull CameraView boxCameraCamera, @NonNull CropView boxCameraCrop,
      @NonNull PreviewView boxCameraPreview, @NonNull RelativeLayout boxRoot) {
    this.rootView = rootView;
    this.boxCameraCamera = boxCameraCamera;
    this.boxCameraCrop = boxCameraCrop;
    this.boxCameraPreview = boxCameraPreview;
    this.boxRoot = boxRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no parent supplies layout params to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. Here parent only supplies layout
    // params, and any attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.box_camera_camera;
      CameraView boxCameraCamera = rootView.findViewById(id);
      if (boxCameraCamera == null) {
        break missingId;
      }

      id = R.id.box_camera_crop;
      CropView boxCameraCrop = rootView.findViewById(id);
      if (boxCameraCrop == null) {
        break missingId;
      }

      id = R.id.box_camera_preview;
      PreviewView boxCameraPreview = rootView.findViewById(id);
      if (boxCameraPreview == null) {
        break missingId;
      }

      // The root needs no lookup because it is rootView itself. The cast throws ClassCastException
      // if the layout's top element is not a RelativeLayout.
      RelativeLayout boxRoot = (RelativeLayout) rootView;

      return new ActivityCameraBinding((RelativeLayout) rootView, boxCameraCamera, boxCameraCrop,
          boxCameraPreview, boxRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
