/*
 * Displays an ad banner: it forwards lifecycle, visibility and banner data to an
 * AdBannerPresenter, and the presenter calls back into the overridden view methods to change the
 * screen. Host code must call initialize before onVisibilityChanged() or onPostViewEvent, because
 * both read the lateinit lifecycleOwner. After setAdBanner, the presenter drives the Glide image
 * load, the fade-in and play effects, the weighted click cells and the scroll listener. Exposure
 * checks pass the result of getGlobalVisibleRect to the presenter, and only while the view is
 * attached and visible.
 */
package kr.co.lantadex.ui.ads.view

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.lantadex.util.isCompletelyVisible
import com.lantadex.util.isPartiallyVisible
import com.lantadex.util.throttleClick
import kr.co.lantadex.binding.AdBannerBinding
import kr.co.lantadex.domain.entity.ad.AdBanner
import kr.co.lantadex.domain.entity.ad.AdBanner.Cell
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.util.DeviceInfo

class AdBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr), AdBannerPresenter.AdBannerPresenterView, LifecycleObserver {

    /**
     * Callbacks reach the presenter through setOnAdBannerListener. onResourceReady has an empty
     * default body, so implementers may leave it out.
     */
    interface AdBannerListener {
        fun onClickAdBanner(adBanner: AdBanner)
        fun onClickAdBannerCell(info: String)
        fun onClickPlayVideo(cell: Cell, duration: Long, url: String)
        fun onExposureAdBanner(adBanner: AdBanner)
        fun onResourceReady(adBanner: AdBanner) {}
    }

    private val binding = AdBannerBinding.inflate(LayoutInflater.from(context), this, true)
    private val presenter: AdBannerPresenter = AdBannerPresenter(this)
    /**
     * Only initialize sets this. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var lifecycleOwner: LifecycleOwner
    /**
     * Holds the drawable the image view showed just before the latest load.
     */
    private var placeholder: Drawable? = null

    // Kept as a single instance so that the same listener can be removed again
    private val scrollChangedListener = ViewTreeObserver.OnScrollChangedListener { presenter.scrollChangedListener() }

    /**
     * The listener goes to the presenter before the lifecycle owner is stored.
     */
    fun initialize(lifecycleOwner: LifecycleOwner, adBannerListener: AdBannerListener) {
        setOnAdBannerListener(adBannerListener)
        this.lifecycleOwner = lifecycleOwner
    }

    fun setOnAdBannerListener(adBannerListener: AdBannerListener) {
        presenter.initialize(adBannerListener)
    }

    fun onResume(bannerAnimation: Boolean = false) {
        presenter.onResume(bannerAnimation)
    }

    fun onPause() {
        presenter.onPause()
    }

    fun onHiddenChanged(hidden: Boolean) {
        presenter.onHiddenChanged(hidden)
    }

    fun onVisibilityChanged() {
        // Reports nothing unless the owner is at least RESUMED. For example, calls made while the
        // owner is paused or stopped are dropped.
        if (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return

        presenter.onVisibilityChanged(
            isCompletelyVisible,
            isPartiallyVisible(DeviceInfo.getScreenWidth(), DeviceInfo.getScreenHeight())
        )
    }

    fun setAdBanner(adBanner: AdBanner?, adSpace: String) {
        presenter.setAdBanner(adBanner, adSpace)
    }

    override fun setAdBannerViewVisibility(visible: Boolean) {
        visibility = if (visible) VISIBLE else GONE
    }

    override fun setAdBannerImage(
        imageUrl: String,
        adBanner: AdBanner,
        onLoadFailed: (AdBanner) -> Unit,
        onResourceReady: (AdBanner) -> Unit
    ) {
        // Reusing the current drawable as the placeholder keeps the previous banner on screen
        // until the new image is ready.
        placeholder = binding.imgAdBanner.drawable

        // FIT_CENTER downsampling decodes the image no larger than needed to fit the view. Both
        // listener methods return false, so Glide still does its own handling of the target after
        // the callbacks run.
        Glide.with(context)
            .load(imageUrl)
            .placeholder(placeholder)
            .apply(
                RequestOptions()
                    .downsample(DownsampleStrategy.FIT_CENTER)
            )
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    onLoadFailed.invoke(adBanner)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    onResourceReady.invoke(adBanner)
                    return false
                }
            })
            .into(binding.imgAdBanner)
    }

    override fun setClickListener(adBanner: AdBanner, onClick: (AdBanner) -> Unit) {
        // The click target is the whole banner view, not only the image.
        throttleClick { onClick.invoke(adBanner) }
    }

    override fun onPostViewEvent(adBanner: AdBanner) {
        // The presenter gets both the RESUMED state and full visibility, so it can decide whether
        // a view event counts.
        presenter.onPostViewEvent(
            lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED),
            isCompletelyVisible,
            adBanner
        )
    }

    override fun initTooltipEffect() {
        // INVISIBLE, unlike GONE, keeps the image's layout space while it waits for
        // playFadeInAnimation or skiptooltipEffect.
        binding.imgAdBanner.setVisibility(View.INVISIBLE)
    }

    override fun playFadeInAnimation(duration: Long) {
        val fadeInAnimation = AlphaAnimation(0f, 1f).apply {
            this.duration = duration
            setAnimationListener(object: Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}
                // AlphaAnimation only changes the drawn alpha. Without this VISIBLE step, the
                // image would stay INVISIBLE after the fade.
                override fun onAnimationEnd(animation: Animation?) = binding.imgAdBanner.setVisibility(View.VISIBLE)
            })
        }

        binding.imgAdBanner.startAnimation(fadeInAnimation)
    }

    override fun playVideoEffect() {
        binding.lottiePlay.playAnimation()
    }

    override fun skiptooltipEffect() {
        // Stops any running fade before the image is shown directly.
        binding.imgAdBanner.clearAnimation()
        binding.imgAdBanner.setVisibility(View.VISIBLE)
    }

    override fun setVideoEffectVisibility(visibility: Boolean) {
        binding.lottiePlay.visibility = if (visibility) VISIBLE else GONE
    }

    override fun addScrollChangeListener() {
        // Every scroll in this view tree then reaches presenter.scrollChangedListener until the
        // listener is removed.
        viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
    }

    override fun removeScrollChangeListener() {
        viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
    }

    override fun checkBannerExposureOnScreenWithPost() {
        val view = this
        // Posting delays the check until after pending layout, so the rect reflects the laid-out
        // position. The attached and visible test runs inside because the view may be detached or
        // hidden by then.
        post {
            // The Boolean tells whether any part of the view is on screen. The Rect itself is
            // discarded.
            if (view.isAttachedToWindow && view.isVisible) presenter.onBannerExposureOnScreen(view.getGlobalVisibleRect(Rect()))
        }
    }

    override fun checkBannerExposureOnScreen() {
        if (isAttachedToWindow && isVisible) presenter.onBannerExposureOnScreen(getGlobalVisibleRect(Rect()))
    }

    override fun addActionCellViewAndClickListener(cell: Cell, onClick: (Cell) -> Unit) {
        // Each cell gets a new View in boxAction. A width of 0 with weight cell.ratio splits the
        // row by ratio; for example, ratios 1 and 3 give 25% and 75% of the width.
        val view = View(context).apply { throttleClick { onClick.invoke(cell) } }
        binding.boxAction.addView(view)
        (view.layoutParams as LinearLayout.LayoutParams).apply {
            width = 0
            height = ViewGroup.LayoutParams.MATCH_PARENT
            weight = cell.ratio.toFloat()
        }
    }

    override fun setViewStartClickListener(cell: Cell, onClick: (Cell) -> Unit) {
        binding.viewStart.throttleClick { onClick.invoke(cell) }
    }

    override fun setViewEndClickListener(cell: Cell, onClick: (Cell) -> Unit) {
        binding.viewEnd.throttleClick { onClick.invoke(cell) }
    }

    override fun clearActionView() {
        // Removes the cell views added by addActionCellViewAndClickListener.
        if (binding.boxAction.childCount > 0) binding.boxAction.removeAllViews()
    }

    override fun removeClickListeners() {
        // Clears the banner's own listener and the two side spaces' listeners. Cells in boxAction
        // keep theirs until clearActionView removes them.
        setOnClickListener(null)
        binding.viewStart.setOnClickListener(null)
        binding.viewEnd.setOnClickListener(null)
    }

    override fun setSpaceVisibility(visibility: Boolean) {
        binding.viewStart.visibility = if (visibility) VISIBLE else GONE
        binding.viewEnd.visibility = if (visibility) VISIBLE else GONE
    }

    /**
     * This is the framework callback, separate from the no-argument onVisibilityChanged above.
     * changedView may be this view or an ancestor, and the change is forwarded only while
     * attached.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (isAttachedToWindow) presenter.onVisibilityChanged(visibility == VISIBLE)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The presenter is told after the framework has finished attaching.
        presenter.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The presenter is told after the framework has finished detaching.
        presenter.onDetachedFromWindow()
    }
}
