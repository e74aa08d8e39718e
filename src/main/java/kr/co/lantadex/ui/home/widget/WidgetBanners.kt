/*
 * Builds a titled stack of banner images inside boxBanner. Setting bannersEntity fills the title
 * bar and rebuilds the stack with one Banners view per item, while null leaves the views
 * untouched. Clicks on a banner or on the title link send action strings through the nullable
 * callbacks, which are read when the click happens.
 */
package kr.co.lantadex.ui.home.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dranotra.designsystem.component.home.Banners
import kr.co.lantadex.binding.BannersWidgetBinding
import kr.co.lantadex.domain.entity.home.BannersEntity
import kr.co.lantadex.domain.entity.home.HomeWidget
import kr.co.lantadex.domain.entity.home.LinkEntity
import kr.co.lantadex.ui.base.view.BaseView

class WidgetBanners(context: Context) : BaseView(context) {

    private val binding: BannersWidgetBinding = BannersWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    var onActionClick: ((action: String) -> Unit)? = null
    var onAllViewClick: ((action: String) -> Unit)? = null

    var bannersEntity: HomeWidget.BannersWidget? = null
        set(value) {
            field = value
            value?.let {
                bindTitle(it.title, value.link)
                setBanners(it.items)
            }
        }

    private fun bindTitle(title: String, link: LinkEntity) {
        binding.widgetTitle.title = title
        binding.widgetTitle.link = link.text
        binding.widgetTitle.setAllViewClickListener {
            onAllViewClick?.invoke(link.action)
        }
    }

    private fun setBanners(list: List<BannersEntity>) {

        // Clearing first keeps a repeated set from leaving old banners above the new ones.
        binding.boxBanner.removeAllViews()

        list.forEachIndexed { index, item ->
            val banners = Banners(context).apply {
                this.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                this.argument = Banners.Argument(item.imageUrl)
                // Only the last banner hides its divider. With 3 items, indexes 0 and 1 show one
                // and index 2 does not.
                isDividerVisible(index != list.size - 1)
                setOnClickListener {
                    onActionClick?.invoke(item.action)
                }
            }

            binding.boxBanner.addView(banners)
        }
    }
}
