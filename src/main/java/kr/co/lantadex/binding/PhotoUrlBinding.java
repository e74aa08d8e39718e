/*
 * Binds the view_photo_url layout: an empty-state box, a progress bar and a zoomable PhotoView
 * inside a RelativeLayout root. bind looks up three children by id and reuses the root itself as
 * boxRoot, so only those three can be reported missing. The resulting binding exposes the same
 * RelativeLayout through both getRoot and the boxRoot field.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.common.view.component.ColorProgressBar;

public final class PhotoUrlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout boxEmpty;

  @NonNull
  public final RelativeLayout boxRoot;

  @NonNull
  public final ColorProgressBar progressBar;

  @NonNull
  public final PhotoView viewPhoto;

  private PhotoUrlBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout boxEmpty,
      @NonNull RelativeLayout boxRoot, @NonNull ColorProgressBar progressBar,
      @NonNull PhotoView viewPhoto) {
    this.rootView = rootView;
    this.boxEmpty = boxEmpty;
    this.boxRoot = boxRoot;
    this.progressBar = progressBar;
    this.viewPhoto = viewPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent contributes only layout params and the inflated view
    // itself is what bind receives.
    View root = inflater.inflate(R.layout.view_photo_url, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoUrlBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // id is never assigned for boxRoot, so the error path can only name box_empty, progress_bar or
    // view_photo.
    missingId: {
      id = R.id.box_empty;
      RelativeLayout boxEmpty = rootView.findViewById(id);
      if (boxEmpty == null) {
        break missingId;
      }

      // The root layout itself is the box_root view.
      RelativeLayout boxRoot = (RelativeLayout) rootView;

      id = R.id.progress_bar;
      ColorProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.view_photo;
      PhotoView viewPhoto = rootView.findViewById(id);
      if (viewPhoto == null) {
        break missingId;
      }

      // rootView is passed twice, as root and as boxRoot, so both fields refer to one view object.
      return new PhotoUrlBinding((RelativeLayout) rootView, boxEmpty, boxRoot, progressBar,
          viewPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
