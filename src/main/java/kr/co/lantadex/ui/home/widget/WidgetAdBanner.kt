/*
 * Home widget that inflates and attaches the ad banner layout on construction. bind passes the
 * possibly null banner and the adSpace string straight to the inner banner view.
 */
package kr.co.lantadex.ui.home.widget

import android.content.Context
import android.view.LayoutInflater
import kr.co.lantadex.binding.AdBannerWidgetBinding
import kr.co.lantadex.domain.entity.ad.AdBanner
import kr.co.lantadex.ui.base.view.BaseView

class WidgetAdBanner(context: Context) : BaseView(context) {

    val binding: AdBannerWidgetBinding = AdBannerWidgetBinding.inflate(LayoutInflater.from(context),this,true)

    fun bind(adBanner: AdBanner?, adSpace: String) {
        binding.viewAdBanner.setAdBanner(adBanner,adSpace)
    }
}
