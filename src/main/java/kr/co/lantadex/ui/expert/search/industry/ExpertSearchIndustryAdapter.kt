/*
 * Turns a list of Industry items into ExpertSearchIndustryItemView rows for a RecyclerView. Every
 * row is built with the same context and fragment. Each bind hands the row its item and the
 * adapter's click listener, so a tap on a row reaches whoever set that listener on the adapter.
 */
package kr.co.lantadex.ui.expert.search.industry

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.data.entity.expert.Industry
import kr.co.lantadex.ui.base.adapter.BaseListAdapter
import kr.co.lantadex.ui.base.fragment.BaseFragment

class ExpertSearchIndustryAdapter(private val context: Context, private val fragment: BaseFragment) : BaseListAdapter<Industry>() {

    /*
     * View Lifecycles
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only one view type exists, so viewType is ignored.
        return ItemViewHolder(ExpertSearchIndustryItemView(context, fragment))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView as ExpertSearchIndustryItemView
        val item: Industry = getItem(position)

        itemView.bind(item)
        // The listener is set again on every bind, so a reused row always carries the adapter's
        // current listener.
        itemView.setOnClickItemListener(onClickItemListener)
    }

    /*
    * ViewHolder
    */
    class ItemViewHolder(itemView: ExpertSearchIndustryItemView) : RecyclerView.ViewHolder(itemView)


}
