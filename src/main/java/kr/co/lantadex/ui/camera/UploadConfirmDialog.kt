/*
 * Shows a frameless, non-cancelable confirmation after cards are uploaded, with the uploaded card
 * count, a close button and an ad slot. newInstance packs the count and the optional banner into
 * an Argument in the fragment arguments. onViewCreated reads that Argument back to fill the view,
 * and setupAdFrame decides what goes into the ad frame. Host callbacks go through
 * UploadDialogListener, taken from appContext or the parent fragment. As an AdEventListener the
 * dialog rebuilds the ad frame when a native ad becomes ready and dismisses itself when the ad is
 * closed.
 */
package kr.co.lantadex.ui.camera

import android.content.ActivityNotFoundException
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import java.util.Date
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.CreateCardUploadConfirmDialogBinding
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.log.LoggerData
import kr.co.lantadex.data.helper.logging.AnalyticsLogger
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.domain.entity.ad.AdBanner
import kr.co.lantadex.domain.entity.ad.AdBannerSpace
import kr.co.lantadex.ui.ads.AdEventListener
import kr.co.lantadex.ui.ads.AdWrapper
import kr.co.lantadex.ui.ads.HouseNativeAdWrapper
import kr.co.lantadex.ui.ads.NetworkNativeAdWrapper
import kr.co.lantadex.ui.ads.PaidNativeAdWrapper
import kr.co.lantadex.ui.base.BaseDialog
import kr.co.lantadex.util.ActivityStarter
import kr.co.lantadex.util.DateUtils
import kr.co.lantadex.util.intent.IntentFactory

class UploadConfirmDialog : BaseDialog(), AdEventListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; reading binding outside that span throws a
     * NullPointerException.
     */
    private var _binding: CreateCardUploadConfirmDialogBinding? = null
    private val binding get() = _binding!!

    /**
     * Registered in a property initializer, before the fragment reaches STARTED, as
     * registerForActivityResult requires. Whatever the launched activity returns, the dialog
     * closes.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            dismissAllowingStateLoss()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = CreateCardUploadConfirmDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val argument = arguments?.getParcelable<Argument>(ARGUMENT_KEY)
        // A missing Argument shows a count of 0.
        val cardCount = argument?.uploadCardCount ?: 0

        with(binding) {
            bindCardCount(cardCount)
            setupCloseButton()
            setupAdFrame(view)
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog is non-cancelable, so back presses and outside touches are ignored. Only the
        // close button, an ad close, a launcher result or the store redirect dismiss it.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun findUploadDialogListener(): UploadDialogListener? {
        // The appContext wins over the parentFragment when both implement the listener; null
        // silently skips every callback.
        return if (appContext is UploadDialogListener) {
            appContext as UploadDialogListener
        } else if (parentFragment is UploadDialogListener) {
            parentFragment as UploadDialogListener
        } else {
            null
        }
    }

    override fun onAdClosed() {
        dismissAllowingStateLoss()
    }

    override fun onAdReady() {
        // Runs when a native ad finishes loading after the view was built; if the view is already
        // gone, nothing happens.
        view?.let { setupAdFrame(it) }
    }

    override fun onAdClicked() {}

    override fun onAdImpression() {}

    /**
     * Can run more than once, from onViewCreated and from onAdReady, and reads the Argument afresh
     * each time.
     */
    private fun setupAdFrame(view: View) {
        val frameLayout = view.findViewById<FrameLayout>(R.id.ad_frame)
        val argument = arguments?.getParcelable<Argument>(ARGUMENT_KEY)
        val imageUrl = argument?.bannerImageUrl

        // 1. 배너
        // 2. 네이티브 유료 광고
        // 3. 네이티브 하우스 광고
        // 4. 네이티브 네트워크 광고
        // 5. 광고 없음
        if (argument != null && imageUrl != null) {
            // If imageUrl is set but bannerId is null, the frame is only emptied; there is no
            // fallback to native ads.
            frameLayout.removeAllViews()
            argument.bannerId?.let { bannerId ->
                val imageView = ImageView(appContext).apply {
                    adjustViewBounds = true
                }
                frameLayout.addView(imageView)
                Glide
                    .with(this)
                    .load(imageUrl)
                    .override(Target.SIZE_ORIGINAL)
                    .into(imageView)
                // Notifies the host with the banner id, parses bannerAction as a deep link and
                // launches it through launcher, so the dialog closes when the user comes back.
                imageView.setOnClickListener {
                    findUploadDialogListener()?.onClickUploadDialogAd(bannerId)
                    val action = argument.bannerAction
                    val deeplink = Uri.parse(action)
                    val moveIntent = ActivityStarter.getIntent(appContext, deeplink)
                    try {
                        launcher.launch(moveIntent)
                    } catch (e: ActivityNotFoundException) {
                        // When no activity handles the intent but it names a package, the store
                        // page for that package opens and the dialog closes at once. Without a
                        // package, only a toast appears and the dialog stays open.
                        val pkgName = moveIntent.getPackage()
                        if (pkgName.isNullOrEmpty()) {
                            showToast(R.string.banner_invalid_link)
                        } else {
                            val marketUrl = "market://details?id=${pkgName}"
                            startActivity(IntentFactory.getActionViewIntent(Uri.parse(marketUrl)))
                            dismissAllowingStateLoss()
                        }
                    }
                }
                // Exposure is reported each time this branch runs, right after the image load
                // starts, not when the image finishes loading.
                findUploadDialogListener()?.onExposeUploadDialogAd(bannerId)
            }
        } else {
            // Passing this as the AdEventListener lets the ad call back onAdReady and onAdClosed.
            // A null result, from either no listener or no ad, falls through to the last branch.
            val ad = findUploadDialogListener()?.getUnifiedNativeAd(this)
            if (ad is PaidNativeAdWrapper) {
                addUnifiedNativeAdView(frameLayout, ad)
            } else if (ad is HouseNativeAdWrapper) {
                addUnifiedNativeAdView(frameLayout, ad)
            } else if (ad is NetworkNativeAdWrapper) {
                addTemplateAdView(frameLayout, ad)
            } else {
                // The missing ad is logged only when DateUtils.diffDayFromCurrent for the
                // session's USER_CREATED_AT time returns 1 or more.
                if (DateUtils.diffDayFromCurrent(Date(SessionPreferences.USER_CREATED_AT())) >= 1) {
                    logAdNotExposed()
                }
            }
        }
    }

    /**
     * Serves both paid and house wrappers. The first image, if any, becomes the call-to-action
     * view, and setNativeAd comes after that view is assigned so the ad is bound to it.
     */
    private fun addUnifiedNativeAdView(parent: ViewGroup, paidNativeAdWrapper: AdWrapper) {
        val unifiedNativeAdView =
            layoutInflater.inflate(R.layout.view_unified_native_adview, null) as UnifiedNativeAdView
        val ad = paidNativeAdWrapper.ad
        ad.images.firstOrNull()?.let {
            val image = unifiedNativeAdView.findViewById<ImageView>(R.id.adImageView)
            image.setImageDrawable(it.drawable)
            unifiedNativeAdView.setCallToActionView(image)
        }
        unifiedNativeAdView.setNativeAd(ad)

        // Clearing the frame first keeps a single ad view when setupAdFrame runs again.
        parent.removeAllViews()
        parent.addView(unifiedNativeAdView)
    }

    private fun addTemplateAdView(parent: ViewGroup, adWrapper: AdWrapper) {
        // Network ads use the native template layout; the ad is set first, then the style recolors
        // the call-to-action background. requireContext throws if the dialog is detached.
        val templateView = (layoutInflater.inflate(R.layout.view_native_template_adview, null) as TemplateView)
            .also { it.setNativeAd(adWrapper.ad) }
            .also {
                val styles = NativeTemplateStyle.Builder()
                    .withCallToActionBackgroundColor(
                        ColorDrawable(
                            ContextCompat.getColor(requireContext(), R.color.background_accent200)
                        )
                    )
                    .build()
                it.setStyles(styles)
            }
        parent.removeAllViews()
        parent.addView(templateView)
    }

    private fun CreateCardUploadConfirmDialogBinding.bindCardCount(cardCount: Int) {
        txtCountRequestCard.text = cardCount.toString()
    }

    private fun CreateCardUploadConfirmDialogBinding.setupCloseButton() {
        btnClose.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                // With no listener, only the log entry and the dismiss happen.
                findUploadDialogListener()?.onUploadConfirmDialogCloseClick()
                AnalyticsLogger.log("scan", "uploadConfirm", "confirmButton")
                dismiss()
            }
        }
    }

    private fun logAdNotExposed() {
        // Tags the event with a square frame and the CARD_COMPLETE ad space.
        val payload = LogPayloadBuilder()
            .add("frame", "square")
            .add("ad_space", AdBannerSpace.CARD_COMPLETE.rawText)
            .build()
        val loggerData = LoggerData("adsNotExposure", "exposure", null)
        loggerData.data.addPayload(payload)
        AnalyticsLogger.log(loggerData)
    }

    /**
     * Flat copy of the banner fields so the dialog can be restored from its arguments; all banner
     * fields are null when no banner was given.
     */
    @Parcelize
    data class Argument(
        val uploadCardCount: Int,
        val bannerId: Long?,
        val bannerImageUrl: String?,
        val bannerAction: String?
    ) : Parcelable

    companion object {
        private const val ARGUMENT_KEY = "argument_key"

        /**
         * A null banner leaves every banner field null, so setupAdFrame goes straight to the
         * native-ad path.
         */
        @JvmStatic
        fun newInstance(uploadCardCount: Int, banner: AdBanner?): UploadConfirmDialog {
            val fragment = UploadConfirmDialog()
            val argument = Argument(
                uploadCardCount = uploadCardCount,
                bannerId = banner?.id,
                bannerImageUrl = banner?.imageUrl,
                bannerAction = banner?.action
            )
            val bundle = Bundle().apply {
                putParcelable(ARGUMENT_KEY, argument)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
