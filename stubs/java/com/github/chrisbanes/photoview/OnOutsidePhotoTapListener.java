/*
 * Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served): told of a tap beside the
 * image.
 */
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
