/*
 * Gives typed access to the activity_camera_guide layout: its RelativeLayout root plus four views
 * found by id. Both inflate methods build the view tree and then hand it to bind. Callers can also
 * call bind on a tree inflated elsewhere. bind checks the views in a fixed order and throws on the
 * first missing one, so a returned binding never holds a null reference.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class CameraGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout boxBottomContainer;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RelativeLayout btnSend;

  @NonNull
  public final TextView txtSend;

  /**
   * Only bind calls this, after all four lookups have succeeded, so no checks are repeated here.
   */
  private CameraGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boxBottomContainer, @NonNull ImageView btnClose,
      @NonNull RelativeLayout btnSend, @NonNull TextView txtSend) {
    this.rootView = rootView;
    this.boxBottomContainer = boxBottomContainer;
    this.btnClose = btnClose;
    this.btnSend = btnSend;
    this.txtSend = txtSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only supplies layout params, and the
    // view is added afterwards when asked, so root is always the layout's own top view. Passing
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_camera_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return and leaves id at the failed lookup; if btn_close is absent, the
    // message ends in id/btn_close.
    missingId: {
      id = R.id.box_bottom_container;
      RelativeLayout boxBottomContainer = rootView.findViewById(id);
      if (boxBottomContainer == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_send;
      RelativeLayout btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.txt_send;
      TextView txtSend = rootView.findViewById(id);
      if (txtSend == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout or this cast throws ClassCastException.
      return new CameraGuideBinding((RelativeLayout) rootView, boxBottomContainer, btnClose,
          btnSend, txtSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
