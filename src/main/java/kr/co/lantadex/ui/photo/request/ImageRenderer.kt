package kr.co.lantadex.ui.photo.request

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kr.co.lantadex.util.glide.GlideRequestBuilder
import kr.co.lantadex.util.glide.GlideRequests
import kr.co.lantadex.util.glide.GlideWrapper

/**
 * Base of the image requests. A subclass builds the Glide request for its source; this class
 * applies the load options (target size, rotation) and reports the result to the options'
 * ready listener.
 */
abstract class ImageRenderer(var option: LoadOptions? = null) {

    /** The plain request for the source, used to read the bitmap. */
    abstract fun createLoadRequest(requests: GlideRequests): GlideRequestBuilder<Bitmap>

    /** The request for display, which may add an error fallback or a preview. */
    abstract fun createRenderRequest(requests: GlideRequests): GlideRequestBuilder<Bitmap>

    /**
     * Shows the image in the view, with the placeholder while it loads when one is given.
     */
    @JvmOverloads
    fun render(view: ImageView, placeholder: Int = 0) {
        var request = applyOptions(createRenderRequest(GlideWrapper.with(view)))
        if (placeholder != 0) {
            request = request.placeholder(placeholder)
        }
        request.into(object : BitmapImageViewTarget(view) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                super.onResourceReady(resource, transition)
                option?.onResourceReadyListener?.onResourceReady(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                option?.onResourceReadyListener?.onLoadFailed(errorDrawable)
            }
        })
    }

    /**
     * Loads the image without a view; the bitmap goes to the options' ready listener.
     */
    fun load(context: Context) {
        applyOptions(createLoadRequest(GlideWrapper.with(context))).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                option?.onResourceReadyListener?.onResourceReady(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                option?.onResourceReadyListener?.onLoadFailed(errorDrawable)
            }

            override fun onLoadCleared(placeholder: Drawable?) = Unit
        })
    }

    /**
     * Blocks until the bitmap is loaded, so it must not run on the main thread.
     */
    fun asBitmap(context: Context): Bitmap {
        return applyOptions(createLoadRequest(GlideWrapper.with(context))).submit().get()
    }

    fun clear(view: ImageView) {
        GlideWrapper.with(view).clear(view)
    }

    private fun applyOptions(request: GlideRequestBuilder<Bitmap>): GlideRequestBuilder<Bitmap> {
        val options = option ?: return request
        var result = request
        options.size?.let { result = result.override(it.width, it.height) }
        options.rotation()?.let { result = result.transform(it) }
        return result
    }
}
