/*
 * Shows at most one remote-config banner image for an expert profile. bind reads the
 * profileViewInduceBanner config and picks the first banner whose field rule the profile fails.
 * With no config, no such banner, or a failed image load, the image is hidden. currentBanner and
 * the click handler are set only once Glide reports the image ready, and bannerListener hears
 * about each bind and click.
 */
package kr.co.lantadex.ui.expert.detail

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import kr.co.lantadex.binding.ProfileInduceBannerBinding
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.third.remoteconfig.PriorityBannerInfo
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigProfileViewInduceBanner
import kr.co.lantadex.data.entity.third.remoteconfig.toValidation
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.util.ActivityStarter

class ProfileInduceBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseView(context, attrs, defStyleAttr) {

    private val binding: ProfileInduceBannerBinding = ProfileInduceBannerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null while no banner image is on screen; hideBanner and onLoadFailed clear it.
     */
    var currentBanner: PriorityBannerInfo? = null
    var bannerListener: BannerListener? = null

    fun bind(profile: ExpertProfile) {

        val config = RemoteConfigManager.getConfigByType(RemoteConfigProfileViewInduceBanner::class.java, "profileViewInduceBanner")

        if (config == null) {
            hideBanner()
        } else {

            // first banner whose field rule is not yet satisfied by the profile
            val banner = config.banners?.takeIf { it.isNotEmpty() }?.firstOrNull {
                // A banner whose field gives a null validation is never picked; with banner A
                // passing and banner B failing for this profile, B is shown.
                val validate = it.field.toValidation()
                validate != null && !validate.isValid(profile)
            }

            if (banner == null) {
                hideBanner()
            } else {
                showBanner(banner)
            }
        }


    }

    private fun hideBanner() {
        // Clearing the request stops an earlier load that is still running from putting a banner
        // back after hiding.
        Glide.with(viewContext).clear(binding.imgBanner)
        currentBanner = null
        binding.imgBanner.visibility = View.GONE
    }

    private fun showBanner(banner: PriorityBannerInfo) {
        // The previous click listener stays until this load succeeds or fails.
        binding.imgBanner.visibility = View.VISIBLE

        Glide.with(viewContext)
                .load(banner.imageUrl)
                .apply(RequestOptions()
                        .fitCenter()
                        .override(Target.SIZE_ORIGINAL))
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        binding.imgBanner.visibility = View.GONE
                        binding.imgBanner.setOnClickListener(null)
                        currentBanner = null

                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {

                        // A listener hears about a banner only after its image is ready, never for
                        // one that failed to load.
                        currentBanner = banner
                        bannerListener?.onBannerBinded(banner)
                        binding.imgBanner.setOnClickListener {
                            bannerListener?.onBannerClicked(banner)
                            ActivityStarter.startUriActivity(viewContext, banner.action)
                        }

                        return false
                    }

                })
                .into(binding.imgBanner)
    }

    interface BannerListener {
        fun onBannerBinded(banner: PriorityBannerInfo)
        fun onBannerClicked(banner: PriorityBannerInfo)
    }

}
