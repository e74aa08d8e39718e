/*
 * Shows one career-tab banner image loaded with Glide and, on tap, logs a click carrying the
 * banner's campaign before opening the banner's action link.
 */
package kr.co.lantadex.ui.career.main.viewholder

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import kr.co.lantadex.R
import kr.co.lantadex.binding.CareerBannerItemBinding
import kr.co.lantadex.data.entity.career.CareerBanner
import kr.co.lantadex.data.entity.log.CampaignPayload
import kr.co.lantadex.data.entity.log.LoggerData
import kr.co.lantadex.data.helper.LogHelper
import kr.co.lantadex.util.ActivityStarter
import androidx.recyclerview.widget.RecyclerView

class CareerBannerViewHolder(
    private val binding: CareerBannerItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    private val context = binding.root.context

    fun bind(banner: CareerBanner) {
        // fitCenter with SIZE_ORIGINAL loads the image at its full source size and scales it to
        // fit the view without cropping.
        val options = RequestOptions()
            .fitCenter()
            .override(Target.SIZE_ORIGINAL)
        Glide.with(context)
            .load(banner.imageUrl)
            .apply(options)
            .into(binding.imgBanner)
        // Set again on every bind so a recycled holder acts on the banner it now shows.
        binding.root.setOnClickListener { view ->
            onBannerClicked(banner, view)
        }
    }

    private fun onBannerClicked(banner: CareerBanner, view: View) {
        val page = "crCareerTab"
        val objectName = "banner"
        val action = "click"
        val data = LoggerData(page, objectName, action)
        data.data.addPayload(CampaignPayload(banner.campaign))
        LogHelper.log(data)
        // Logging comes first, so the click is recorded even when the link cannot be opened;
        // banner_invalid_link is the message resource passed along for that case.
        ActivityStarter.startUriActivity(
            context, banner.action, R.string.banner_invalid_link
        )
    }
}
