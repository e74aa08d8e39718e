/*
 * Contributes one static header row inflated from a layout; bind is empty because the header
 * carries no per-position data.
 */
package kr.co.lantadex.ui.expert.settings.blacklist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R
import kr.co.lantadex.ui.common.adapter.ItemBinder

class HeaderBinder : ItemBinder {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing false for attachToRoot leaves attaching to RecyclerView, while giving the parent
        // lets the layout's root attributes become real layout params.
        return HeaderHolder(inflater.inflate(R.layout.view_expert_search_blacklist_header, parent, false))
    }

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun itemCount() = 1

    private class HeaderHolder(view: View) : RecyclerView.ViewHolder(view)
}
