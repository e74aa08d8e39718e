/*
 * Shows one campaign banner image loaded by Glide and reports the outcome to an optional
 * BannerBindListener. bind starts the load with FIT_CENTER downsampling and attaches an
 * ImageLoadListener that holds the listener, the banner and this view. On failure the listener
 * gets onBannerBindFail. On success it gets onBannerBindSuccess, and only then is a throttled
 * click handler set on the image that forwards taps as onBannerClick.
 */
package kr.co.lantadex.ui.main.banner

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.lantadex.util.throttleClick
import kr.co.lantadex.data.retrofit.ad.banner.CampaignData.Banner
import kr.co.lantadex.binding.ViewLineBannerImageBinding
import kr.co.lantadex.ui.base.view.BaseView

class LineBannerImageView(context: Context) : BaseView(context) {

    private val binding: ViewLineBannerImageBinding = ViewLineBannerImageBinding
        .inflate(LayoutInflater.from(context), this, true)

    fun bind(banner: Banner, listener: BannerBindListener? = null) {
        Glide.with(context)
            .load(banner.imageUrl)
            .apply(RequestOptions().downsample(DownsampleStrategy.FIT_CENTER))
            .listener(ImageLoadListener(listener, banner, this))
            .into(binding.imgBanner)
    }

    class ImageLoadListener(
        private val listener: BannerBindListener?,
        private val banner: Banner,
        private val view: LineBannerImageView,
    ) : RequestListener<Drawable> {

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean,
        ): Boolean {
            listener?.onBannerBindFail(banner)
            // Returning false lets Glide go on with its normal failure handling for the target.
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            listener?.onBannerBindSuccess(banner)

            // The click handler is attached only after a successful load, so a banner whose image
            // failed to load never reports clicks.
            view.binding.imgBanner.throttleClick {
                listener?.onBannerClick(banner)
                Unit
            }

            // Returning false lets Glide still put the drawable into imgBanner.
            return false
        }
    }

    interface BannerBindListener {
        fun onBannerBindSuccess(banner: Banner)
        fun onBannerBindFail(banner: Banner)
        fun onBannerClick(banner: Banner)
    }
}
