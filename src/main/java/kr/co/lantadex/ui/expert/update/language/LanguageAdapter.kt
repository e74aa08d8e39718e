/*
 * Shows a list of Language entries, each in a freshly built ExpertLanguageListItemView, and hands
 * the adapter's click callback to each row when the row is bound.
 */
package kr.co.lantadex.ui.expert.update.language

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.data.entity.expert.Language
import kr.co.lantadex.ui.base.adapter.BaseListAdapter

class LanguageAdapter(private val context: Context) : BaseListAdapter<Language>() {

    var onClickItem: ((Language) -> Unit)? = null

    class LanguageViewHolder(view: ExpertLanguageListItemView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ExpertLanguageListItemView(context)
        return LanguageViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder only ever creates ExpertLanguageListItemView
        // rows.
        with(holder.itemView as ExpertLanguageListItemView) {
            val item = getItem(position)
            bind(item)
            // The callback is copied at bind time, so replacing onClickItem later only reaches
            // rows bound after the change.
            onClickItem = this@LanguageAdapter.onClickItem
        }
    }

}
