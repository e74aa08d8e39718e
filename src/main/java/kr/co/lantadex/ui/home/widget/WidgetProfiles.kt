/*
 * Renders a titled, vertically stacked list of profiles from a ProfilesWidget, decorated by
 * DividerDecoration. Assigning the entity sets the header's title and link text, then passes the
 * items to ProfileAdapter. Row taps and the header's all-view tap go to the host as action strings
 * via onActionClick and onAllViewClick.
 */
package kr.co.lantadex.ui.home.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import kr.co.lantadex.binding.WidgetProfilesBinding
import kr.co.lantadex.domain.entity.home.HomeWidget
import kr.co.lantadex.domain.entity.home.LinkEntity
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.home.adapter.ProfileAdapter
import kr.co.lantadex.ui.home.adapter.decoration.DividerDecoration

class WidgetProfiles : BaseView {
    private val binding: WidgetProfilesBinding =
        WidgetProfilesBinding.inflate(LayoutInflater.from(context), this, true)

    private val adapter = ProfileAdapter {
        onActionClick?.invoke(it)
    }

    constructor(context: Context) : super(context)

    var onActionClick: ((action: String) -> Unit)? = null
    var onAllViewClick: ((action: String) -> Unit)? = null

    var profilesEntity: HomeWidget.ProfilesWidget? = null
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
                // Vertical orientation stacks the profiles top to bottom, unlike the horizontal
                // rows of the image-card widgets.
                orientation = LinearLayoutManager.VERTICAL
            }
        }
        binding.list.adapter = adapter
        binding.list.addItemDecoration(DividerDecoration(context))
    }

    private fun setWidgetTitle(title: String, link: LinkEntity) {
        binding.widgetTitle.title = title
        binding.widgetTitle.link = link.text
        binding.widgetTitle.setAllViewClickListener {
            // onAllViewClick is read when the header is tapped, and link is the one captured by
            // the most recent non-null assignment.
            onAllViewClick?.invoke(link.action)
        }
    }
}
