/*
 * Shows one search-result row: the company name with the search text highlighted, and an info line
 * built from the industry name and owner. Taps are passed to the listener together with the bound
 * company. The industry name is looked up through RxThreadUtils off the main thread. The
 * subscription is kept, so rebinding a recycled row cancels a pending lookup for the previous
 * company.
 */
package kr.co.lantadex.ui.expert.settings.blacklist.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertSearchCompanyItemBinding
import kr.co.lantadex.data.downloader.ExpertProfileStore
import kr.co.lantadex.data.entity.expert.Company
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.util.RxThreadUtils
import kr.co.lantadex.util.text.SpannableUtils
import rx.Subscription
import rx.functions.Func0

class ExpertSearchBlacklistCompanyItemView(context: Context,
                                           private val listener: OnItemClickListener)
    : BaseView(context) {

    interface OnItemClickListener {
        fun onClickItem(company: Company)
    }

    private val binding = ExpertSearchCompanyItemBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Replaced at the start of every bind. fetchIndustryName and showInfo read it, so they always
     * use the latest bound company.
     */
    private lateinit var company: Company
    private var industrySubscription: Subscription? = null

    fun bind(company: Company, searchText: String) {
        this.company = company
        // Without this, a lookup started for the previous company could finish later and overwrite
        // this row's info line.
        industrySubscription?.unsubscribe()
        industrySubscription = null
        // Reset because a recycled view may still be showing the empty-company label.
        binding.txtEmptyCompany.visibility = View.GONE

        // For an invalid company, the empty-company label is shown and the name and info are cleared.
        if (company.isValid()) {
            if (searchText.isNotEmpty()) {
                // Matches of searchText inside the name are colored with secondary100.
                binding.txtName.text = SpannableUtils.getHighlightSearchText(company.name, searchText, R.color.secondary100)
            } else {
                binding.txtName.text = company.name
            }

            bindIndustryInfo()
        } else {
            binding.txtEmptyCompany.visibility = View.VISIBLE
            binding.txtName.text = ""
            binding.txtInfo.text = ""
        }

        // The listener is replaced on each bind, so a tap reports the company currently shown.
        setOnClickListener { this.onItemClicked(company, it) }
    }

    private fun onItemClicked(company: Company, view: View) {
        listener.onClickItem(company)
    }

    // Looks up the industry name off the main thread
    private fun bindIndustryInfo() {
        industrySubscription = RxThreadUtils.runOnIOThreadObservable(Func0 { this.fetchIndustryName() })
                .subscribe({ showInfo(it) }, { it.printStackTrace() })
    }

    private fun fetchIndustryName(): String? {
        return ExpertProfileStore.getIndustryName(company.industryId)
    }

    private fun showInfo(industryName: String?) {
        // With industry "A" and owner "B", this gives "A | 대표 : B". If one of them is null, only
        // the other is shown, without the separator. If both are null, the text is empty.
        binding.txtInfo.text = listOfNotNull(industryName, company.owner).joinToString(" | 대표 : ")
    }
}
