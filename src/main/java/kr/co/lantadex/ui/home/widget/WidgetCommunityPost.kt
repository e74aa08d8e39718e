/*
 * Shows a titled vertical list of community posts, with a divider under each visible row except
 * the last. Setting communityPostEntity fills the title bar and replaces the adapter's rows, while
 * null is stored without touching the views. Row taps and the title's all-view link pass their
 * action strings to onActionClick and onAllViewClick.
 */
package kr.co.lantadex.ui.home.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import kr.co.lantadex.binding.CommunityPostWidgetBinding
import kr.co.lantadex.domain.entity.home.HomeWidget
import kr.co.lantadex.domain.entity.home.LinkEntity
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.home.adapter.CommunityPostAdapter
import kr.co.lantadex.ui.home.adapter.decoration.DividerDecoration

class WidgetCommunityPost(context: Context) : BaseView(context) {

    private val binding: CommunityPostWidgetBinding = CommunityPostWidgetBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter: CommunityPostAdapter

    var communityPostEntity: HomeWidget.CommunityPostWidget? = null
        set(value) {
            field = value
            value?.let {
                bindTitle(it.title, value.link)
                adapter.setItems(it.items)
            }
        }

    var onActionClick: ((action: String) -> Unit)? = null
    var onAllViewClick: ((action: String) -> Unit)? = null

    init {
        binding.list.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        // The lambda looks up onActionClick on each tap rather than capturing it now, so assigning
        // the callback later still takes effect.
        adapter = CommunityPostAdapter(
            onActionClick = { onActionClick?.invoke(it) }
        )


        binding.list.adapter = adapter

        binding.list.addItemDecoration(DividerDecoration(context))
    }

    private fun bindTitle(title: String, link: LinkEntity) {
        binding.widgetTitle.title = title
        binding.widgetTitle.link = link.text
        binding.widgetTitle.setAllViewClickListener {
            onAllViewClick?.invoke(link.action)
        }
    }
}
