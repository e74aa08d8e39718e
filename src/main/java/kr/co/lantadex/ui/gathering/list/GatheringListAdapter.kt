/*
 * Feeds gatherings to a RecyclerView with one extra row at position 0 that holds a create button.
 * getItemViewType marks that first row as the add type and every other row as an item.
 * onBindViewHolder binds items through GatheringListItemView and wires the button to the
 * CreateListener that the fragment installs with setListener.
 */
package kr.co.lantadex.ui.gathering.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.gathering.Gathering
import kr.co.lantadex.ui.base.adapter.BaseListAdapter
import kr.co.lantadex.ui.base.fragment.BaseFragment
import rx.subscriptions.CompositeSubscription

class GatheringListAdapter(private val context: Context, private val fragment: BaseFragment, private val subscription: CompositeSubscription): BaseListAdapter<Gathering>(){

    /**
     * Null until setListener runs, so a create click before then does nothing.
     */
    private var listener: GatheringListFragment.CreateListener? = null

    private val itemType = 0
    private val addItemType = 1

    fun setListener(listener: GatheringListFragment.CreateListener){
        this.listener = listener
    }

    /**
     * Any viewType other than the add type yields an item holder built on a fresh
     * GatheringListItemView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = GatheringListItemView(context, fragment)
        val itemViewHolder = ItemViewHolder(itemView)
        if(viewType == itemType) return itemViewHolder
        if(viewType == addItemType){
            return AddItemViewHolder(LayoutInflater.from(context).inflate(R.layout.view_gathering_list_add_item, parent, false))
        }
        return itemViewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)
        if(type == itemType){
            val itemView = holder.itemView as GatheringListItemView
            val item = getItem(position)
            itemView.bind(item)
        }else if(type == addItemType){
            // The click listener is set again on every bind of the header row, replacing the
            // previous one.
            holder.itemView.findViewById<ViewGroup>(R.id.btn_create).setOnClickListener {
                handleCreateClick(it)
            }
        }
    }

    private fun handleCreateClick(view: View){
        listener?.onClickCreate()
    }

    /**
     * Reports the single create row to BaseListAdapter as a header.
     */
    override fun getHeaderCount(): Int {
        return 1 //add create button view
    }

    /**
     * Only position 0 is the add row; position 1 and later get itemType.
     */
    override fun getItemViewType(position: Int): Int {
        return if(position == 0) addItemType else itemType
    }

    class ItemViewHolder internal constructor(itemView: GatheringListItemView) :
        RecyclerView.ViewHolder(itemView)

    class AddItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)
}
