/*
 * Binds the camera focus layout from R.layout.view_camera_focus. inflate creates the tree and
 * passes it to bind. bind looks up a single child, box_guide, by id and reuses the root
 * LinearLayout as boxTransparent. As a result, getRoot and boxTransparent return the same object.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class CameraFocusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout boxGuide;

  /**
   * This is the root itself, not a separate child, so it needs no id lookup and can never be
   * reported missing.
   */
  @NonNull
  public final LinearLayout boxTransparent;

  private CameraFocusBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout boxGuide,
      @NonNull LinearLayout boxTransparent) {
    this.rootView = rootView;
    this.boxGuide = boxGuide;
    this.boxTransparent = boxTransparent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching happens through the
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_camera_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraFocusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Only box_guide is searched for, so it is the only id the error below can ever name.
    missingId: {
      id = R.id.box_guide;
      LinearLayout boxGuide = rootView.findViewById(id);
      if (boxGuide == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      LinearLayout boxTransparent = (LinearLayout) rootView;

      return new CameraFocusBinding((LinearLayout) rootView, boxGuide, boxTransparent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
