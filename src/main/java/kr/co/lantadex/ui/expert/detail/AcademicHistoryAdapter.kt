/*
 * Builds one ExpertProfileAcademicHistoryItemView per academic history row and binds it with the
 * item and two flags taken from the row's position.
 */
package kr.co.lantadex.ui.expert.detail

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.data.entity.expert.AcademicHistory
import kr.co.lantadex.ui.base.adapter.BaseListAdapter

class AcademicHistoryAdapter(private val context: Context) : BaseListAdapter<AcademicHistory>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AcademicHistoryViewHolder(ExpertProfileAcademicHistoryItemView(context))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView as ExpertProfileAcademicHistoryItemView
        val item = getItem(position)
        // The second flag is false only at position 0, and the third is false only where
        // isLastItem is true, so three rows get (false, true), (true, true), (true, false).
        view.bind(item, position != 0, !isLastItem(position))
    }


    class AcademicHistoryViewHolder(view: ExpertProfileAcademicHistoryItemView) : RecyclerView.ViewHolder(view)

}
