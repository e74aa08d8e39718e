/*
 * Shows a titled vertical list of articles with dividers between the visible rows. Setting
 * articleEntity fills the title bar and replaces the adapter's rows. A null value is stored but
 * leaves the views as they were. Row taps and the title's all-view link report their action
 * strings through onActionClick and onAllViewClick.
 */
package kr.co.lantadex.ui.home.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import kr.co.lantadex.binding.ArticleWidgetBinding
import kr.co.lantadex.domain.entity.home.HomeWidget
import kr.co.lantadex.domain.entity.home.LinkEntity
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.home.adapter.ArticleAdapter
import kr.co.lantadex.ui.home.adapter.decoration.DividerDecoration

class WidgetArticle(context: Context) : BaseView(context) {

    private val binding: ArticleWidgetBinding = ArticleWidgetBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter: ArticleAdapter

    var articleEntity: HomeWidget.ArticleWidget? = null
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
        // The lambda reads onActionClick at tap time, so the callback can be assigned after
        // construction, and taps are ignored while it is null.
        adapter = ArticleAdapter(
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
