/*
 * Lists appended info entries, making one ExpertProfileAppendedInfoItemView per row and binding it
 * with only the item at that position, with no position flags.
 */
package kr.co.lantadex.ui.expert.detail

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.data.entity.expert.AppendedInfo
import kr.co.lantadex.ui.base.adapter.BaseListAdapter

class AppendedInfoAdapter(private val context: Context) : BaseListAdapter<AppendedInfo>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AppendedInfoViewHolder(ExpertProfileAppendedInfoItemView(context))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this view type.
        val view = holder.itemView as ExpertProfileAppendedInfoItemView
        val item = getItem(position)
        view.bind(item)
    }


    class AppendedInfoViewHolder(view: ExpertProfileAppendedInfoItemView) : RecyclerView.ViewHolder(view)

}
