/*
 * RecyclerView adapter for profile languages. Each view holder wraps a new
 * ExpertProfileLanguageItemView, and binding passes the item at that position to it.
 */
package kr.co.lantadex.ui.expert.detail.language

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.data.entity.expert.Language
import kr.co.lantadex.ui.base.adapter.BaseListAdapter

class ExpertProfileLanguageAdapter(private val context: Context) : BaseListAdapter<Language>() {
    class LanguageViewHolder(view: ExpertProfileLanguageItemView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            LanguageViewHolder(ExpertProfileLanguageItemView(context))

    /**
     * The cast holds because onCreateViewHolder only creates holders around
     * ExpertProfileLanguageItemView. viewType is ignored, so all rows share this view.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = with(holder.itemView as ExpertProfileLanguageItemView) {
        bind(getItem(position))
    }
}
