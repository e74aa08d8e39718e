/*
 * Shows the banner that NotificationBannerManager currently points to, and rotates to the next one
 * after a successful tap. setBanner reads the manager's current banner, hides the view when there
 * is none, and reloads the image only when the banner id has changed. A successful Glide load
 * shows the border and notifies every registered BindListener. A tap, throttled to one per second,
 * runs the banner's action; if the action succeeds, the view records the click and, one second
 * later, advances the manager's index and calls setBanner again.
 */
package kr.co.lantadex.ui.main.banner

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.jakewharton.rxbinding.view.RxView
import kr.co.lantadex.R
import kr.co.lantadex.data.retrofit.ad.banner.CampaignData.Banner
import kr.co.lantadex.data.manager.NotificationBannerManager
import kr.co.lantadex.binding.NotificationBannerBinding
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.util.BannerTracker
import rx.Subscription
import java.util.concurrent.TimeUnit

class NotificationBannerView(
    context: Context,
    fragment: BaseFragment,
) : BaseView(context) {

    var banner: Banner? = null
    /**
     * Must be assigned before setBanner first finds a new banner, because loadBannerImage reads it
     * and lateinit throws if it is unset.
     */
    lateinit var glide: RequestManager

    private val binding = NotificationBannerBinding.inflate(LayoutInflater.from(context), this, true)
    private val listeners: MutableList<BindListener> = mutableListOf()

    init {
        // The cast throws ClassCastException unless the fragment also implements DialogHost.
        initialize(fragment as DialogHost)
        // The border stays hidden until an image has loaded successfully.
        binding.viewBorder.visibility = View.GONE
    }

    fun addOnBindListener(onBindListener: BindListener){
        listeners.add(onBindListener)
    }

    // Returns true when there is no banner to show or it is the one already shown.
    fun setBanner(): Boolean {
        val currentBanner = NotificationBannerManager.currentBanner

        visibility = if (currentBanner != null) View.VISIBLE else View.GONE

        // Example: shown id 7 and manager id 7 give true with no reload, while shown id 7 and
        // manager id 9 give false and load 9. A null manager banner counts as the same, so nothing
        // loads.
        val isSameBanner = if (currentBanner != null) {
            banner?.id == currentBanner.id
        } else {
            true
        }
        banner = currentBanner

        if (!isSameBanner) {
            loadBannerImage()
        }

        return isSameBanner
    }

    private fun loadBannerImage() {

        // The local copy lets the null check smart-cast, and the click lambda keeps this banner
        // even if the property changes later.
        val currentBanner = banner

        var clickSubscription: Subscription? = null

        if (currentBanner != null) {

            glide.load(currentBanner.imageUrl)
                .apply(RequestOptions().downsample(DownsampleStrategy.FIT_CENTER))
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // On failure the border is hidden and no BindListener is notified.
                        binding.viewBorder.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.viewBorder.visibility = View.VISIBLE

                        listeners.forEach {
                            it.onBind()
                        }

                        return false
                    }
                })
                .into(binding.imgBanner)

            // Only the first tap in each 1000 ms window reaches startBannerAction; stream errors
            // are only printed.
            clickSubscription = RxView.clicks(binding.imgBanner)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(
                    {
                        startBannerAction(currentBanner)
                    },
                    {
                        it.printStackTrace()
                    }
                )
        }

        if (clickSubscription == null) {
            setNextBanner(true)
        }
    }

    private fun startBannerAction(banner: Banner) {

        // The click is recorded and the banner rotated only when startAction returns true;
        // otherwise nothing more happens here.
        if (banner.startAction(context, R.string.banner_invalid_link)) {

            NotificationBannerManager.addAndClick(banner)

            // Passing false means the rotation after a click does not report a new exposure.
            postDelayed({ setNextBanner(false) }, 1000)
        }
    }

    private fun setNextBanner(isInit: Boolean) {
        // The index advances first, so the setBanner call below reads the next banner.
        NotificationBannerManager.switchBannerIndex()

        val isSameBanner = setBanner()
        // An exposure is tracked only for an init-triggered switch that actually changed the
        // banner.
        if (isInit && !isSameBanner) {
            BannerTracker.exposeNotificationBanner()
        }
    }

    interface BindListener {
        fun onBind()
    }
}
