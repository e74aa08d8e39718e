/*
 * Shows Career items in a RecyclerView as checkable rows. Each row is an
 * ExpertSearchCareerItemView, and it gets the hosting fragment as its dialog host. On every bind
 * the adapter pushes the item, its checked state and the current edit listener into the row.
 */
package kr.co.lantadex.ui.expert.update.search

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.adapter.CheckableListAdapter
import kr.co.lantadex.ui.base.fragment.BaseFragment

class ExpertSearchCareerAdapter(
    private val context: Context,
    private val fragment: BaseFragment
) : CheckableListAdapter<Career>() {

    /**
     * Each row copies this listener when it is bound, so a new value reaches rows only as they are
     * rebound.
     */
    var onClickEditListener: ExpertSearchCareerItemView.OnCareerEditListener? = null
        set(value) {
            field = value
        }
    class ExpertSearchCareerViewHolder(view: ExpertSearchCareerItemView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * Throws ClassCastException unless the fragment passed to the constructor implements
         * DialogHost.
         */
        val view = ExpertSearchCareerItemView(context, fragment as DialogHost)
        return ExpertSearchCareerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView: ExpertSearchCareerItemView = holder.itemView as ExpertSearchCareerItemView
        val career = getItem(position)

        // The checked state given to bind is looked up by the career id, with -1 when the id is
        // null.
        itemView.bind(career, isCheckedItem(career.id ?: -1L))
        itemView.showCheck(true)
        itemView.checkView(isCheckedItem(getItemId(position)))
        // The adapter itself receives check events from each row.
        itemView.setOnItemCheckListener(this)
        itemView.onClickEditListener = onClickEditListener
    }
}
