/*
 * Shows the presenter's groups as list rows. It keeps no data of its own and reads the count,
 * items and check state from the presenter on every call. getItemViewType turns an item whose
 * category is "add" into the add-group row and every other item into a checkable group row, and
 * onCreateViewHolder and onBindViewHolder branch on that type.
 */
package kr.co.lantadex.ui.group.settings

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.group.GroupAddItemView
import kr.co.lantadex.ui.group.settings.presenter.GroupSettingsPresenter
import kr.co.lantadex.ui.group.settings.view.GroupItemView

class GroupAdapter(private val environment: DialogHost,
    private val presenter: GroupSettingsPresenter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {

        const val ITEM_VIEW_TYPE_DEFAULT = 0
        const val ITEM_VIEW_TYPE_ADD = 1

    }

    class AddItemViewHolder(itemView: GroupAddItemView) : RecyclerView.ViewHolder(itemView)

    class GroupItemViewHolder(itemView: GroupItemView) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        return presenter.getItemCount()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below hold because onCreateViewHolder built GroupAddItemView for type ADD and
        // GroupItemView otherwise.
        if (getItemViewType(position) == ITEM_VIEW_TYPE_ADD) {
            val addItemView = (holder.itemView as GroupAddItemView)
            // The add row's look comes from the presenter's current state, and its click listener
            // is set again on each bind.
            presenter.state.render(addItemView)
            addItemView.setOnClickListener(presenter.addViewListener)
        } else {
            val groupItemView = (holder.itemView as GroupItemView)
            val item = presenter.getItem(position)
            groupItemView.bind(item)
            // The check mark is read from the presenter on each bind, so a notifyDataSetChanged
            // after a state change redraws every selection.
            groupItemView.check(presenter.isChecked(item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_VIEW_TYPE_ADD) {
            AddItemViewHolder(GroupAddItemView(environment.context(), environment))
        } else {
            GroupItemViewHolder(GroupItemView(environment.context(), presenter))
        }
    }

    // Items of the "add" category are shown as the add-group row
    override fun getItemViewType(position: Int): Int {
        // The match is exact and case-sensitive, so a category such as "Add" gets the default row,
        // while a list like [add, team] gives types 1 and 0.
        return if ("add" == presenter.getItem(position).category) ITEM_VIEW_TYPE_ADD else ITEM_VIEW_TYPE_DEFAULT
    }

}
