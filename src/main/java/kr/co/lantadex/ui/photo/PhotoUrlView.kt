/*
 * Shows one page image in a PhotoView, with a progress bar while it loads and an empty box if
 * loading fails. loadView resets the views to the loading state, attaches a resource listener to
 * the image's LoadOptions and asks the ImageRenderer to draw into the PhotoView. The listener
 * later switches the page to the loaded or the failed state.
 */
package kr.co.lantadex.ui.photo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.github.chrisbanes.photoview.PhotoView
import kr.co.lantadex.binding.PhotoUrlBinding
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.photo.request.ImageRenderer
import kr.co.lantadex.ui.photo.request.LoadOptions

class PhotoUrlView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : BaseView(context, attrs, defStyleAttr) {

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context) : this(context, null, 0)

  private val binding = PhotoUrlBinding.inflate(LayoutInflater.from(context), this, true)

  fun loadView(image: ImageRenderer, callback: ViewCallback? = null) {
    binding.progressBar.visibility = View.VISIBLE
    binding.boxEmpty.visibility = View.GONE
    binding.viewPhoto.visibility = View.VISIBLE
    // Images without load options get default ones so the progress/empty states can be tracked.
    if (image.option == null) {
      image.option = LoadOptions()
    }
    // The listener is stored on the image's own option object, so it replaces any listener set by
    // an earlier load of the same image.
    image.option?.onResourceReadyListener = createResourceListener(callback)
    image.render(binding.viewPhoto)
    // The callback runs right after rendering is requested, before any load result arrives.
    callback?.onViewCreated(binding.viewPhoto)
  }

  fun destroy() {
    binding.viewPhoto.setImageBitmap(null)
  }

  private fun createResourceListener(callback: ViewCallback?) =
      object : LoadOptions.ResourceReadyListener {
        override fun onResourceReady(bitmap: Bitmap) {
          binding.progressBar.visibility = View.GONE
          binding.boxEmpty.visibility = View.GONE
          binding.viewPhoto.visibility = View.VISIBLE
          // Only success is reported to the callback. A failed load changes the page's visibility
          // and nothing else.
          callback?.onViewLoaded()
        }

        override fun onLoadFailed(drawable: Drawable?) {
          binding.progressBar.visibility = View.GONE
          binding.viewPhoto.visibility = View.GONE
          binding.boxEmpty.visibility = View.VISIBLE
        }
      }

  interface ViewCallback {
    fun onViewCreated(photoView: PhotoView)
    fun onViewLoaded()
  }
}
