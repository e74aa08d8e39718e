/*
 * Binds an update banner's title and subtitle to its list row and passes the banner's action
 * string to the click callback. A click does nothing when the action is null.
 */
package kr.co.lantadex.ui.career.message.preview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.JobOfferMessageUpdateBannerBinding
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigJobOfferMessageUpdateBanner

class UpdateBannerViewHolder(
    private val binding: JobOfferMessageUpdateBannerBinding,
    private val onClickUpdateBanner: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(config: RemoteConfigJobOfferMessageUpdateBanner) {
        binding.txtTitle.setText(config.title)
        binding.txtSubTitle.setText(config.subtitle)
        // The listener is set again on every bind, so a recycled holder always reports the config
        // it was last bound to.
        binding.root.setOnClickListener {
            onBannerClicked(config, it)
        }
    }

    private fun onBannerClicked(
        updateBanner: RemoteConfigJobOfferMessageUpdateBanner,
        view: View
    ) {
        updateBanner.action?.let {
            onClickUpdateBanner(it)
        }
    }
}
