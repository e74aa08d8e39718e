/*
 * Renders a titled, horizontally scrolling row of cards from an ImageCardNameCardWidget. Setting
 * the entity puts its title and link text into the header and its items into
 * ImageCardNameCardAdapter. Card taps and the header's all-view tap are forwarded as action
 * strings to onActionClick and onAllViewClick, each read at tap time.
 */
package kr.co.lantadex.ui.home.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import kr.co.lantadex.R
import kr.co.lantadex.binding.WidgetImageCardNameCardBinding
import kr.co.lantadex.domain.entity.home.HomeWidget
import kr.co.lantadex.domain.entity.home.LinkEntity
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.home.adapter.ImageCardNameCardAdapter
import kr.co.lantadex.ui.home.adapter.decoration.RightSpaceDecoration

class WidgetImageCardNameCard : BaseView {

    /**
     * Property initializers and the init block run in declaration order after super(context), so
     * binding and adapter already exist when init configures the list.
     */
    private val binding: WidgetImageCardNameCardBinding =
        WidgetImageCardNameCardBinding.inflate(LayoutInflater.from(context), this, true)

    private val adapter = ImageCardNameCardAdapter {
        onActionClick?.invoke(it)
    }

    constructor(context: Context) : super(context)

    var onActionClick: ((action: String) -> Unit)? = null
    var onAllViewClick: ((action: String) -> Unit)? = null

    var imageCardNameCardEntity: HomeWidget.ImageCardNameCardWidget? = null
        set(value) {
            field = value
            // Inside apply, title, link and items resolve to the entity, while setWidgetTitle and
            // adapter still resolve to this view.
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
