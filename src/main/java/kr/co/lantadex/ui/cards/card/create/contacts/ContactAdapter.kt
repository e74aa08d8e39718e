/*
 * Shows the presenter's contacts in a RecyclerView with sticky section headers. Every row and
 * header reads its contact from the presenter by position, so the adapter keeps no list of its
 * own. Each row is bound to a ContactItemView, and its check mark is set from the presenter's
 * checked state. The header id and the header text are both derived from the contact's displayName
 * through StackHeaders.
 */
package kr.co.lantadex.ui.cards.card.create.contacts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import kr.co.lantadex.R
import kr.co.lantadex.util.decoration.StackHeaders

class ContactAdapter(
        private val context: Context,
        private val listener: ContactItemView.OnItemCheckedListener,
        private val presenter: ContactPresenter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every row is a ContactItemView whatever the viewType. Each one gets the shared check
        // listener and the presenter's searchModel.
        val itemView = ContactItemView(context, listener, presenter.searchModel)
        return ContactViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever builds ContactItemView rows.
        val view = holder.itemView as ContactItemView
        val item = presenter.getItem(position)
        view.bind(item)
        // The check state is reapplied from the presenter on every bind. Without this, a recycled
        // view would keep the check mark of the row it showed before.
        view.check(presenter.isChecked(item))
    }

    override fun getItemCount(): Int {
        return presenter.getItemCount()
    }

    override fun getHeaderId(position: Int): Long {
        // The sticky-header library groups adjacent positions that return the same id under one
        // header.
        return StackHeaders.getHeaderIdOfName(presenter.getItem(position).displayName)
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.view_stack_header, parent, false)
        return HeaderViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val headerView = holder.itemView.findViewById<TextView>(R.id.txt_header)
        headerView.text = StackHeaders.getHeaderOfName(presenter.getItem(position).displayName)
    }

    private class HeaderViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView)

    private class ContactViewHolder internal constructor(itemView: ContactItemView) : RecyclerView.ViewHolder(itemView)
}
