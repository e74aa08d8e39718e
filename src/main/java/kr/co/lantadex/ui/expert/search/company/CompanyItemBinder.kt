/*
 * Maps company result rows onto the presenter's item list, creating an ExpertSearchCompanyItemView
 * per holder and filling it with the company and the current keyword.
 */
package kr.co.lantadex.ui.expert.search.company

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.ui.common.adapter.ItemBinder

class CompanyItemBinder(
    private val context: Context,
    private val presenter: ExpertSearchCompanyPresenter,
    private val listener: ExpertSearchCompanyItemView.ItemClickListener
) : ItemBinder {

    /**
     * Follows the presenter list size, which is 0 after every load until results arrive.
     */
    override fun itemCount(): Int {
        return presenter.getItemCount()
    }

    /**
     * The position goes straight to presenter.getItem, so it must lie in 0 until getItemCount() or
     * the list lookup throws.
     */
    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as ExpertSearchCompanyItemView).bind(
            company = presenter.getItem(position),
            keyword = presenter.keyword,
            listener = listener
        )
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ExpertSearchCompanyItemView(context)
        return CompanyItemViewHolder(view)
    }

    class CompanyItemViewHolder(view: ExpertSearchCompanyItemView): RecyclerView.ViewHolder(view)
}
