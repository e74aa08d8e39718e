/*
 * Shows a survey widget: a title with a link and, below it, a vertical list of survey items with
 * dividers, filled by a SurveyAdapter. Assigning surveysEntity sets the title and link and
 * replaces the adapter's items. A tap on the link calls onAllViewClick with the link's action. A
 * tap on an item calls onActionClick with the action the adapter passes up. Both callbacks are
 * looked up only at tap time.
 */
package kr.co.lantadex.ui.home.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import kr.co.lantadex.binding.WidgetSurveysBinding
import kr.co.lantadex.domain.entity.home.HomeWidget
import kr.co.lantadex.domain.entity.home.LinkEntity
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.home.adapter.SurveyAdapter
import kr.co.lantadex.ui.home.adapter.decoration.DividerDecoration

/*
 * 설문 위젯
 */
class WidgetSurveys(context: Context) : BaseView(context) {
    private val binding: WidgetSurveysBinding =
        WidgetSurveysBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Assigned in init, which runs after binding has been inflated.
     */
    private val adapter: SurveyAdapter

    var surveysEntity: HomeWidget.SurveysWidget? = null
        set(value) {
            field = value
            // A null assignment leaves the previous title and items on screen.
            value?.let {
                setWidgetTitle(it.title, it.link)
                adapter.setItems(it.items)
            }
        }

    var onAllViewClick: ((action: String) -> Unit)? = null
    var onActionClick: ((action: String) -> Unit)? = null

    init {
        binding.list.layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }
        // The lambda reads onActionClick on each item tap, so the callback can be set after
        // construction.
        adapter = SurveyAdapter { onActionClick?.invoke(it) }
        binding.list.adapter = adapter
        binding.list.addItemDecoration(DividerDecoration(context))
    }

    private fun setWidgetTitle(title: String, link: LinkEntity) {
        binding.widgetTitle.title = title
        binding.widgetTitle.link = link.text
        // Uses the link from the latest assignment; each new surveysEntity replaces this click
        // handler.
        binding.widgetTitle.setAllViewClickListener { onAllViewClick?.invoke(link.action) }
    }
}
