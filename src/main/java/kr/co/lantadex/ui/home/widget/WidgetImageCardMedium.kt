/*
 * Renders a titled, horizontally scrolling row of medium image cards from an
 * ImageCardMediumWidget. Assigning the entity sets the header's title and link text, then hands
 * the items to ImageCardMediumAdapter. Card taps and the header's all-view tap are passed to the
 * host as action strings through onActionClick and onAllViewClick.
 */
package kr.co.lantadex.ui.home.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import kr.co.lantadex.R
import kr.co.lantadex.binding.WidgetImageCardMediumBinding
import kr.co.lantadex.domain.entity.home.HomeWidget
import kr.co.lantadex.domain.entity.home.LinkEntity
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.home.adapter.ImageCardMediumAdapter
import kr.co.lantadex.ui.home.adapter.decoration.RightSpaceDecoration

class WidgetImageCardMedium(context: Context) : BaseView(context) {

    private val binding: WidgetImageCardMediumBinding =
        WidgetImageCardMediumBinding.inflate(LayoutInflater.from(context), this, true)

    private val adapter = ImageCardMediumAdapter {
        onActionClick?.invoke(it)
    }

    var onActionClick: ((action: String) -> Unit)? = null
    var onAllViewClick: ((action: String) -> Unit)? = null

    var imageCardMediumWidgetEntity: HomeWidget.ImageCardMediumWidget? = null
        set(value) {
            field = value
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
        // getDimensionPixelSize converts spacing_12 to whole pixels for the current screen density
        // before it reaches the decoration.
        binding.list.addItemDecoration(RightSpaceDecoration(resources.getDimensionPixelSize(R.dimen.spacing_12)))
    }

    private fun setWidgetTitle(title: String, link: LinkEntity) {
        binding.widgetTitle.title = title
        binding.widgetTitle.link = link.text
        // Each entity assignment registers a listener that captures that entity's link, so the
        // reported action comes from the link passed into this call.
        binding.widgetTitle.setAllViewClickListener {
            onAllViewClick?.invoke(link.action)
        }
    }
}
