/*
 * Feeds a RecyclerView with one fixed "add academic history" header row followed by
 * AcademicHistory rows. getItemViewType picks the header for position 0. onCreateViewHolder builds
 * a ProfileListItem or an AcademicHistoryItemView for that type. onBindViewHolder fills only the
 * item rows, and header taps are forwarded to onClickItemAddListener.
 */
package kr.co.lantadex.ui.expert.update.academy

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.profile.ProfileListItem
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.expert.AcademicHistory
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.adapter.BaseListAdapter
import kr.co.lantadex.ui.expert.update.OnClickItemAddListener

class AcademicHistoryAdapter(private val env: DialogHost) : BaseListAdapter<AcademicHistory>() {
    /**
     * View-type codes returned by getItemViewType and compared in onCreateViewHolder and
     * onBindViewHolder; they must differ for the header and item paths to split.
     */
    val TYPE_ITEM = 0
    val TYPE_HEADER = 1

    class HeaderViewHolder(item: ProfileListItem) : RecyclerView.ViewHolder(item)
    class ItemViewHolder(view: AcademicHistoryItemView) : RecyclerView.ViewHolder(view)

    /**
     * Set by the owner; while it is null, tapping the header does nothing because of the safe
     * call.
     */
    var onClickItemAddListener: OnClickItemAddListener? = null

    /**
     * Reports the single header row to BaseListAdapter, matching the one position that
     * getItemViewType treats as TYPE_HEADER.
     */
    override fun getHeaderCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            HeaderViewHolder(
                ProfileListItem(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    argument = ProfileListItem.MinInformationArgument(ProfileListItem.LeadingImage.ADD, parent.context.getString(R.string.expert_add_academic_history_title))
                }
            ).apply {
                itemView.setOnClickListener {
                    onClickItemAddListener?.onClickItemAdd()
                }
            }
        } else {
            ItemViewHolder(
                AcademicHistoryItemView(env)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(getItemViewType(position) == TYPE_ITEM) {
            // The cast holds because TYPE_ITEM holders are always created with an
            // AcademicHistoryItemView.
            val itemView = holder.itemView as AcademicHistoryItemView
            val applyEvent = getItem(position)
            itemView.bind(applyEvent)
            itemView.onClickItemListener = onClickItemListener
        }
    }

    // The first position holds the "add" header; all others are history items.
    override fun getItemViewType(position: Int): Int {
        return if(position == 0) TYPE_HEADER else TYPE_ITEM
    }
}
