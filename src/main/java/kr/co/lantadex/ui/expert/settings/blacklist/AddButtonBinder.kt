/*
 * Supplies one "add" row to a binder-based list: its view holder wraps an
 * ExpertSearchBlacklistAddView built with the given listener, and binding only calls the view's
 * bind, ignoring position.
 */
package kr.co.lantadex.ui.expert.settings.blacklist

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.ui.common.adapter.ItemBinder

class AddButtonBinder(private val context: Context,
                      private val listener: ExpertSearchBlacklistAddView.Listener) : ItemBinder {

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView: ExpertSearchBlacklistAddView = holder.itemView as ExpertSearchBlacklistAddView
        itemView.bind()
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return AddButtonHolder(ExpertSearchBlacklistAddView(context, listener))
    }

    override fun itemCount(): Int {
        // Exactly one add row is contributed, however many blacklist entries exist.
        return 1
    }

    private class AddButtonHolder(view: ExpertSearchBlacklistAddView) : RecyclerView.ViewHolder(view)

}
