/*
 * Shows Company items as single-choice rows. Each row is an ExpertPresetCompanyItemView built from
 * the company and a radio drawable. Its checked state is read from the CheckableListAdapter base
 * using the item id of its position. The adapter registers itself as each row's check listener.
 */
package kr.co.lantadex.ui.community.profile.register

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.expert.Company
import kr.co.lantadex.ui.base.adapter.CheckableListAdapter
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.base.view.BaseCheckItemView
import kr.co.lantadex.ui.expert.create.ExpertPresetCompanyItemView
import kr.co.lantadex.ui.expert.create.ExpertPresetCompanyItemViewModel

class PresetCompanyAdapter(
    private val context: Context,
    private val fragment: BaseFragment
) : CheckableListAdapter<Company>() {

    init {
        // Sets the base adapter's check type to RADIO once, matching the check type that
        // onBindViewHolder gives every row.
        setCheckType(BaseCheckItemView.CheckType.RADIO)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PresetCompanyViewHolder(ExpertPresetCompanyItemView(context, fragment))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView as ExpertPresetCompanyItemView
        val company = getItem(position)
        view.bind(ExpertPresetCompanyItemViewModel(company, R.drawable.ic_func_radio_accent100))
        view.showCheck(true)
        // These calls run on every bind, so a recycled view's check visibility, check type and
        // checked state are all reset for the new position.
        view.setCheckType(BaseCheckItemView.CheckType.RADIO)
        view.checkView(isCheckedItem(getItemId(position)))
        view.setOnItemCheckListener(this)
    }

    class PresetCompanyViewHolder(view: ExpertPresetCompanyItemView): RecyclerView.ViewHolder(view)
}
