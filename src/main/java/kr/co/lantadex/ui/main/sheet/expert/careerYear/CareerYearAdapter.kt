/*
 * Feeds a list of integer years into a RecyclerView. It builds one
 * ExpertCareerYearBottomSheetItemView per holder and binds each position's value to it, along with
 * an optional click callback that receives that value.
 */
package kr.co.lantadex.ui.main.sheet.expert.careerYear

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.adapter.BaseListAdapter

class CareerYearAdapter(
    private val env: DialogHost,
    private val onItemClick: ((Int) -> Unit)? = null
) : BaseListAdapter<Int>() {

    class ItemViewHolder(view: ExpertCareerYearBottomSheetItemView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val single = ExpertCareerYearBottomSheetItemView(env.context())

        return ItemViewHolder(single)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this view type, whatever
        // viewType is.
        val item = holder.itemView as ExpertCareerYearBottomSheetItemView

        val innerItem = getItem(position)
        item.bind(innerItem, onItemClick)
    }

}
