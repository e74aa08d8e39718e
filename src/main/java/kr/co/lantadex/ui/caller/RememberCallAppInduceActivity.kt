/*
 * Serves as the view half of CallerInducePresenter. It inflates the binding, then passes the
 * presenter localized default texts and a store link, and the presenter calls back into the
 * setters to fill the layout. Each button setter both labels its button and routes clicks to the
 * matching presenter handler. As a result, buttons respond only after the presenter has configured
 * them.
 */
package kr.co.lantadex.ui.caller

import android.os.Bundle
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kr.co.lantadex.R
import kr.co.lantadex.binding.RememberCallAppInduceBinding
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.util.ActivityStarter

class RememberCallAppInduceActivity: BaseActivity(), CallerInducePresenter.CallerInduceView {

    private lateinit var binding: RememberCallAppInduceBinding
    /**
     * Created on first access so that it can take this activity as its view; first used in
     * onCreate, after the binding exists.
     */
    private val presenterLazy = lazy { CallerInducePresenter(this) }
    private val presenter get() = presenterLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before presenter.onCreate, since every setter writes into the binding.
        binding = RememberCallAppInduceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The literal store URL is the confirm target used when the remote config has no
        // confirmActionUrl.
        presenter.onCreate(
                getString(R.string.caller_app_induce_title),
                getString(R.string.caller_app_induce_sub_title),
                getString(R.string.caller_app_induce_cancel_button),
                getString(R.string.caller_app_induce_confirm_button),
                "https://play.google.com/store/apps/details?id=kr.co.lantadex.caller&referrer=utm_source%3Dremember%26utm_campaign%3DadAfterScan",
                getString(R.string.caller_app_induce_never_show_again_button))
    }

    override fun setTitle(title: String) {
        binding.txtTitle.text = title
    }

    override fun setSubTitle(subTitle: String) {
        binding.txtSubTitle.text = subTitle
    }

    /**
     * If the URL fails to load, Glide shows errorResId in the image view.
     */
    override fun setImageUrl(imageUrl: String, errorResId: Int) {
        val options = RequestOptions()
                .error(errorResId)

        Glide.with(context)
                .load(imageUrl)
                .apply(options)
                .into(binding.imgInduceRememberCall)
    }

    override fun setImageResource(resId: Int) {
        binding.imgInduceRememberCall.setImageResource(resId)
    }

    override fun setCancelButton(buttonName: String) {
        binding.btnCancel.text = buttonName
        binding.btnCancel.setOnClickListener {
            presenter.onClickCancelButton()
        }
    }

    override fun setConfirmButton(buttonName: String, actionUrl: String) {
        binding.btnConfirm.text = buttonName
        // The listener captures actionUrl, so the URL the presenter chose is the one opened.
        binding.btnConfirm.setOnClickListener {
            presenter.onClickConfirmButton(actionUrl)
        }
    }

    override fun setNeverShowButton(buttonName: String) {
        binding.btnNeverShowAgain.text = buttonName
        binding.btnNeverShowAgain.setOnClickListener {
            presenter.onClickNeverShowAgainButton()
        }
    }

    override fun startUriActivity(uri: String) {
        // ActivityStarter opens the URI with this activity as context.
        ActivityStarter.startUriActivity(this, uri)
    }
}
