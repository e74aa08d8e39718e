/*
 * Hooks into image loading so that an image becomes clickable only after a successful load. On
 * success it wires a photo-viewer launcher to the view.
 */
package kr.co.lantadex.ui.community.post.detail.adapter.binder

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import kr.co.lantadex.ui.photo.PhotoUrlActivity
import kr.co.lantadex.ui.photo.request.LoadOptions

class PostImageReadyListener(
    private val view: ImageView,
    private val clickListener: PhotoUrlActivity.LaunchClickListener
) : LoadOptions.ResourceReadyListener {

    // The image opens the photo viewer only once it has loaded
    override fun onResourceReady(bitmap: Bitmap) {
        // Until this runs, the view keeps whatever click listener it had before.
        view.setOnClickListener { clickListener.onClick(view) }
    }

    /**
     * On a failed load the view's listener is left untouched.
     */
    override fun onLoadFailed(drawable: Drawable?) = Unit
}
