/*
 * Renders a titled, horizontally scrolling row of large image cards from an ImageCardLargeWidget.
 * Assigning the entity fills the header and the adapter. Card taps and the header's all-view tap
 * reach the host as action strings through two callbacks. Both callbacks are read only when a tap
 * happens, so they may be set before or after the entity.
 */
package kr.co.lantadex.ui.home.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import kr.co.lantadex.R
import kr.co.lantadex.binding.ImageCardLargeWidgetBinding
import kr.co.lantadex.domain.entity.home.HomeWidget
import kr.co.lantadex.domain.entity.home.LinkEntity
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.home.adapter.ImageCardLargeAdapter
import kr.co.lantadex.ui.home.adapter.decoration.RightSpaceDecoration

class WidgetImageCardLarge(context: Context) : BaseView(context) {
    private val binding: ImageCardLargeWidgetBinding =
        ImageCardLargeWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The lambda looks up onActionClick on each tap, so a callback assigned after construction
     * still applies; while it is null, card taps are ignored.
     */
    private val adapter = ImageCardLargeAdapter {
        onActionClick?.invoke(it)
    }

    var onActionClick: ((action: String) -> Unit)? = null
    var onAllViewClick: ((action: String) -> Unit)? = null

    var imageCardLargeWidgetEntity: HomeWidget.ImageCardLargeWidget? = null
        set(value) {
            field = value
            // A null entity only clears the stored field, and the header and cards already shown
            // stay as they were.
            value?.apply {
                setWidgetTitle(title, link)
                adapter.setItems(items)
            }
        }

    init {
        binding.list.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        }
        binding.list.adapter = adapter
        binding.list.addItemDecoration(RightSpaceDecoration(resources.getDimensionPixelSize(R.dimen.spacing_12)))
    }

    private fun setWidgetTitle(title: String, link: LinkEntity) {
        binding.widgetTitle.title = title
        binding.widgetTitle.link = link.text
        binding.widgetTitle.setAllViewClickListener {
            onAllViewClick?.invoke(link.action)
        }
    }
}
