/*
 * Shows a single-choice, radio-style list of companies below one guide-title row. Position 0 is
 * always the title type and every later position is a company row, and getHeaderCount reports that
 * one header to CheckableListAdapter. Company rows read their checked state from the base adapter
 * by item id and report check changes back to this adapter, which acts as their listener.
 */
package kr.co.lantadex.ui.expert.create.master

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import kr.co.lantadex.R
import kr.co.lantadex.data.entity.expert.Company
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.adapter.CheckableListAdapter
import kr.co.lantadex.ui.base.view.BaseCheckItemView
import kr.co.lantadex.ui.expert.create.ExpertPresetCompanyItemView

class SelectCompanyAdapter(private val env: DialogHost) : CheckableListAdapter<Company>() {

    private val titleViewType = 1
    private val companyViewType = 2

    init {
        // Radio mode is set once here, and each bound company row sets it again so that row and
        // adapter agree.
        setCheckType(BaseCheckItemView.CheckType.RADIO)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == companyViewType) {
            val view = ExpertPresetCompanyItemView(env)

            CompanyViewHolder(view)
        } else {
            // Passing the parent with attachToRoot false gives correct layout params while leaving
            // the attaching to RecyclerView.
            val view = LayoutInflater.from(env.context()).inflate(
                R.layout.view_expert_create_with_company_title,
                parent,
                false,
            )

            TitleViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == companyViewType) {
            (holder.itemView as ExpertPresetCompanyItemView).also {
                val item = getItem(position)

                it.bind(item)

                it.showCheck(true)
                it.setCheckType(BaseCheckItemView.CheckType.RADIO)
                // The checked state is looked up by item id rather than by position, so a
                // selection follows its item.
                it.checkView(isCheckedItem(getItemId(position)))
                it.setOnItemCheckListener(this)
            }
        } else {
            // The title row has no data and always shows the same guide string.
            holder.itemView.findViewById<TextView>(R.id.txt_title).setText(R.string.expert_create_select_company_guide)
        }
    }

    // The first row is the guide title; every other row is a company.
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            titleViewType
        } else {
            companyViewType
        }
    }

    /**
     * Must stay in step with getItemViewType, which treats only position 0 as a header.
     */
    override fun getHeaderCount(): Int = 1

    class TitleViewHolder(private val view: View) : RecyclerView.ViewHolder(view)

    class CompanyViewHolder(view: ExpertPresetCompanyItemView) : RecyclerView.ViewHolder(view)
}
