/*
 * Shows companies in a RecyclerView as checkable rows in radio style, each built as an
 * ExpertPresetCompanyItemView from the given context and fragment. Every bind sets the row's data,
 * check style and checked state again, so a recycled view never shows another row's values.
 */
package kr.co.lantadex.ui.expert.create

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.data.entity.expert.Company
import kr.co.lantadex.ui.base.adapter.CheckableListAdapter
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.base.view.BaseCheckItemView

class CompanyAdapter(
    private val context: Context,
    private val fragment: BaseFragment
) : CheckableListAdapter<Company>() {

    init {
        setCheckType(BaseCheckItemView.CheckType.RADIO)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CompanyViewHolder(ExpertPresetCompanyItemView(context = context, fragment = fragment))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView = holder.itemView as ExpertPresetCompanyItemView
        val item = (getItem(position))
        itemView.bind(item)
        itemView.showCheck(true)
        itemView.setCheckType(BaseCheckItemView.CheckType.RADIO)
        // The checked state is looked up by the item's id, not its position.
        itemView.checkView(isCheckedItem(getItemId(position)))
        // The adapter passes itself as the row's check listener, so a tap on any row goes back
        // through the adapter.
        itemView.setOnItemCheckListener(this)
    }

    class CompanyViewHolder(view: ExpertPresetCompanyItemView) : RecyclerView.ViewHolder(view)
}
