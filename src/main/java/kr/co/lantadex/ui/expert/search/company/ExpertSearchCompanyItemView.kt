/*
 * A company row that shows the name, with the keyword highlighted when one is given, and an info
 * line made of the industry name and the owner. bind stores the company, sets the click, sets the
 * name and then starts an IO-thread lookup of the industry name. The result is applied only if the
 * view still holds the same company.
 */
package kr.co.lantadex.ui.expert.search.company

import android.content.Context
import android.view.LayoutInflater
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertSearchCompanyItemBinding
import kr.co.lantadex.data.downloader.ExpertProfileStore
import kr.co.lantadex.data.entity.expert.Company
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.util.RxThreadUtils
import kr.co.lantadex.util.text.SpannableUtils
import rx.functions.Func0

class ExpertSearchCompanyItemView(context: Context) : BaseView(context) {
    private val binding = ExpertSearchCompanyItemBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set at the start of each bind; bindIndustryInfo and showIndustryAndOwner read it, so neither
     * may run before the first bind.
     */
    private lateinit var company: Company

    interface ItemClickListener {
        fun onClick(company: Company)
    }

    fun bind(company: Company, keyword: String, listener: ItemClickListener) {
        this.company = company

        // The lambda captures the bind parameter, so a click reports the company given to the
        // latest bind.
        binding.boxRoot.setOnClickListener { listener.onClick(company) }

        if (keyword.isNotEmpty()) {
            binding.txtName.text = SpannableUtils.getHighlightSearchText(
                company.name,
                keyword,
                R.color.secondary100
            )
        } else {
            binding.txtName.text = company.name
        }

        bindIndustryInfo()
    }

    // The industry name is looked up on the IO thread, then shown with the owner.
    private fun bindIndustryInfo() {
        // Captured so a late result can be compared by identity; if the row was rebound to another
        // company meanwhile, the stale name is dropped.
        val bound = company
        RxThreadUtils.runOnIOThreadObservable(Func0 {
            ExpertProfileStore.getIndustryName(bound.industryId)
        })
            .subscribe({ name -> if (bound === company) showIndustryAndOwner(name) }, Throwable::printStackTrace)
    }

    /**
     * Nulls are skipped before joining: name "A" with owner "B" gives "A" + separator + "B"; a
     * null name gives just "B", and both null give an empty line.
     */
    private fun showIndustryAndOwner(name: String?) {
        binding.txtInfo.text = listOfNotNull(name, company.owner)
            .joinToString(separator = " | 대표 : ")
    }
}
