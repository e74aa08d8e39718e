/*
 * Binds the request-status layout: two RelativeLayout boxes, one for an error state and one for a
 * waiting state, plus the root. inflate inflates R.layout.view_mybook_master_request_status and
 * delegates to bind. bind finds both boxes by id and throws NullPointerException naming the first
 * missing one.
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

public final class MybookMasterRequestStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout boxMasterRequestError;

  @NonNull
  public final RelativeLayout boxMasterRequestWaiting;

  /**
   * Same object as rootView; bind fills it from the cast root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout boxRoot;

  private MybookMasterRequestStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boxMasterRequestError,
      @NonNull RelativeLayout boxMasterRequestWaiting, @NonNull RelativeLayout boxRoot) {
    this.rootView = rootView;
    this.boxMasterRequestError = boxMasterRequestError;
    this.boxMasterRequestWaiting = boxMasterRequestWaiting;
    this.boxRoot = boxRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MybookMasterRequestStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MybookMasterRequestStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, so the returned view is the layout root;
    // attachToParent true then adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_mybook_master_request_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MybookMasterRequestStatusBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // Lookups run error box first, then waiting box, so a layout missing both ids reports
    // box_master_request_error.
    missingId: {
      id = R.id.box_master_request_error;
      RelativeLayout boxMasterRequestError = rootView.findViewById(id);
      if (boxMasterRequestError == null) {
        break missingId;
      }

      id = R.id.box_master_request_waiting;
      RelativeLayout boxMasterRequestWaiting = rootView.findViewById(id);
      if (boxMasterRequestWaiting == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; any other root type fails here with
      // ClassCastException.
      RelativeLayout boxRoot = (RelativeLayout) rootView;

      return new MybookMasterRequestStatusBinding((RelativeLayout) rootView,
          boxMasterRequestError, boxMasterRequestWaiting, boxRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
