/*
 * Renders a titled, horizontally scrolling row of small image cards from an ImageCardSmallWidget.
 * Assigning the entity first fills the header from its title and link, then gives the items to
 * ImageCardSmallAdapter. Card taps and the header's all-view tap surface to the host as action
 * strings through the two nullable callbacks.
 */
package kr.co.lantadex.ui.home.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import kr.co.lantadex.R
import kr.co.lantadex.binding.WidgetImageCardSmallBinding
import kr.co.lantadex.domain.entity.home.HomeWidget
import kr.co.lantadex.domain.entity.home.LinkEntity
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.home.adapter.ImageCardSmallAdapter
import kr.co.lantadex.ui.home.adapter.decoration.RightSpaceDecoration

class WidgetImageCardSmall : BaseView {

    private val binding: WidgetImageCardSmallBinding =
        WidgetImageCardSmallBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * onActionClick is read each time a card is tapped rather than captured once, so the host can
     * set or swap it at any point; null means taps do nothing.
     */
    private val adapter = ImageCardSmallAdapter {
        onActionClick?.invoke(it)
    }

    constructor(context: Context) : super(context)

    var onActionClick: ((action: String) -> Unit)? = null
    var onAllViewClick: ((action: String) -> Unit)? = null

    var imageCardSmallEntity: HomeWidget.ImageCardSmallWidget? = null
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
        // Cards sit in one horizontal row, spaced by a decoration given spacing_12 already
        // converted to pixels.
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
