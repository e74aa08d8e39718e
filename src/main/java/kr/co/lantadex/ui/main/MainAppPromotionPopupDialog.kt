/*
 * Shows a frameless, translucent promotion popup whose image is loaded with Glide. The promotion
 * comes from the arguments written by newInstance and is read in onCreate. Both buttons start
 * hidden and appear only once the image is ready. A missing promotion, a missing image or a failed
 * load dismisses the dialog, and back press and outside taps cannot cancel it. Tapping the image
 * or the action button hands its action to ActivityStarter.startUriActivity.
 */
package kr.co.lantadex.ui.main

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.binding.DialogMainAppEventPopupBinding
import kr.co.lantadex.data.entity.Promotion
import kr.co.lantadex.ui.base.BaseDialog
import kr.co.lantadex.util.ActivityStarter
import kr.co.lantadex.util.ResourceUtil

class MainAppPromotionPopupDialog : BaseDialog() {
    private var _binding: DialogMainAppEventPopupBinding? = null
    private val binding
        get() = _binding!!
    
    var promotion: Promotion? = null
    
    @Inject
    lateinit var glide: RequestManager
    
    companion object {
        val PROMOTION_KEY = "PROMOTION_KEY"
        
        @JvmStatic
        fun newInstance(promotion: Promotion): MainAppPromotionPopupDialog {
            val args = Bundle()
            args.putParcelable(PROMOTION_KEY, promotion)
            val dialog = MainAppPromotionPopupDialog()
            dialog.arguments = args
            return dialog
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
        readPromotionArgument()
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogMainAppEventPopupBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindActions must run before bindImage: it hides both buttons, and the load listener may
        // reveal them as soon as into() is called, for example from a cached image.
        bindActions()
        bindImage()
    }
    
    override fun onStart() {
        super.onStart()
        // These flags are applied to the Dialog object in onStart, once it exists; after that the
        // user leaves only through a button or the image.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    
    private fun readPromotionArgument() {
        promotion = arguments?.getParcelable(PROMOTION_KEY)
        // bindImage also dismisses when the promotion is null, because its image is then null too.
        if (promotion == null) {
            dismiss()
        }
    }
    
    private fun bindImage() {
        // This local holds the promotion's image and shadows the field, so the listener reaches
        // the field through this@MainAppPromotionPopupDialog.
        val promotion = promotion?.image
        
        if (promotion != null) {
            glide
                .load(promotion.url)
                .apply(RequestOptions().downsample(DownsampleStrategy.FIT_CENTER))
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        glideException: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A failed load closes the popup; returning false still lets Glide pass
                        // the failure on to the target.
                        dismiss()
                        return false
                    }
                    
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide put the drawable into imgGuide. The action
                        // button appears only when the promotion has a button.
                        binding.btnCancel.visibility = View.VISIBLE
                        binding.btnAction.visibility =
                            if (this@MainAppPromotionPopupDialog.promotion?.button != null) View.VISIBLE else View.GONE
                        return false
                    }
                })
                .into(binding.imgGuide)
            // An image tap opens the image's action and closes the dialog. The action button in
            // bindActions opens its action but leaves the dialog open.
            binding.imgGuide.setOnClickListener {
                ActivityStarter.startUriActivity(appContext, promotion.action)
                dismiss()
            }
        } else {
            dismiss()
        }
    }
    
    private fun bindActions() {
        binding.btnCancel.visibility = View.GONE
        // Falls back to the shared close string when the promotion has no close text.
        binding.btnCancel.text = promotion?.closeText ?: ResourceUtil.getString(R.string.word_close)
        binding.btnCancel.setOnClickListener { dismiss() }
        
        binding.btnAction.visibility = View.GONE
        val button = promotion?.button
        if (button != null) {
            binding.btnAction.text = button.text
            binding.btnAction.setOnClickListener {
                ActivityStarter.startUriActivity(appContext, button.action)
            }
        }
    }
}
