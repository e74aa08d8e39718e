/*
 * Shows a gathering's members as a RecyclerView list of rows with radio-style checks, followed by
 * one footer row that holds a progress bar. getItemViewType sends the last position to the footer
 * type and every other position to the member type, and onCreateViewHolder and onBindViewHolder
 * branch on that type. Check mode, checked ids and the loading flag come from
 * CheckableListAdapter. Each row reports its check changes back to this adapter as its listener.
 */
package kr.co.lantadex.ui.gathering.setttings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import kr.co.lantadex.R
import kr.co.lantadex.data.entity.gathering.GatheringMember
import kr.co.lantadex.data.entity.model.SearchModel
import kr.co.lantadex.ui.base.adapter.CheckableListAdapter
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.base.view.BaseCheckItemView
import kr.co.lantadex.ui.gathering.member.GatheringMemberItemView

class GatheringMemberAdapter(
        private val context: Context,
        private val fragment: BaseFragment,
        private val searchModel: SearchModel
) : CheckableListAdapter<GatheringMember>() {

    /**
     * View type ids returned by getItemViewType; onCreateViewHolder builds a footer for any type
     * other than itemType.
     */
    private val itemType = 1
    private val footerType = 2

    class MemberViewHolder(view: GatheringMemberItemView) : RecyclerView.ViewHolder(view)
    class EmptyFooterViewHolder(view: View) : RecyclerView.ViewHolder(view)

    init {
        /**
         * Radio check type is set once on the adapter here and again on each member row in
         * onBindViewHolder.
         */
        setCheckType(BaseCheckItemView.CheckType.RADIO)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
            = when(viewType) {
        itemType -> {
            // Member rows are built in code from the fragment and search model rather than
            // inflated, so parent is not used for this type.
            val view = GatheringMemberItemView(context, fragment, searchModel)
            MemberViewHolder(view)
        }
        
        else -> {
            // attachToRoot is false because RecyclerView attaches the holder's view itself.
            val view = LayoutInflater.from(context).inflate(R.layout.view_empty_footer, parent, false)
            EmptyFooterViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (getItemViewType(position)) {
        itemType -> {
            val view = holder.itemView as GatheringMemberItemView
            view.bind(getItem(position))
            // Check state is reapplied on every bind because holders are recycled, and checked
            // status is looked up by item id rather than by position.
            view.showCheck(isCheckMode)
            view.setCheckType(BaseCheckItemView.CheckType.RADIO)
            view.checkView(isCheckedItem(getItemId(position)))
            view.setOnItemCheckListener(this)
        }
        
        footerType -> {
            // The footer's progress bar is visible only while loading is true and is GONE
            // otherwise, so it takes no space once paging stops.
            holder.itemView.findViewById<ProgressBar>(R.id.progress_bar).visibility = if (loading) View.VISIBLE else View.GONE
        }
        
        else -> {

        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Whatever position isLastView reports becomes the footer, and every other position is
            // a member row.
            isLastView(position) -> footerType
            else -> itemType
        }
    }

    /**
     * Reports one footer row to the base adapter on top of the member items.
     */
    override fun getFooterCount(): Int {
        return 1
    }
}
