/*
 * A list row that inflates its layout into itself in init. Each bind stores the Industry,
 * registers boxRoot for clicks and fills the name and sub-industry texts. A click goes to the base
 * shouldConsumeClick first, and only if that does not consume it is the stored industry passed to
 * onClickItemListener.
 */
package kr.co.lantadex.ui.expert.search.industry

import android.content.Context
import android.view.LayoutInflater
import butterknife.ButterKnife
import kr.co.lantadex.binding.ExpertSearchIndustryItemBinding
import kr.co.lantadex.data.entity.expert.Industry
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.base.view.BaseItemView

class ExpertSearchIndustryItemView(context: Context, fragment: BaseFragment) : BaseItemView<Industry>(context, fragment, null) {

    /*
    * Member variables
    */
    private lateinit var industry: Industry
    /**
     * Assigned once in init, which runs at construction, before bind can be called.
     */
    private val binding: ExpertSearchIndustryItemBinding

    /*
     * View Lifecycles
     */
    fun bind(industry: Industry) {
        // setItem gives the item to the base class, while industry keeps it typed for the click
        // handler. bind must run before any click, because industry is lateinit.
        setItem(industry)
        this.industry = industry

        setOnClickListener(binding.boxRoot)
        bindTexts()
    }

    private fun bindTexts() {
        binding.txtIndustry.text = industry.name
        binding.txtSubIndustry.text = industry.getSubIndustryText()
    }

    /*
    * User Events
    */
    override fun shouldConsumeClick(): Boolean {
        if (super.shouldConsumeClick()) return true

        onClickItemListener?.onClickItem(industry)

        // Always returns true, so the click counts as handled even when no listener is set.
        return true
    }

    init {
        binding = ExpertSearchIndustryItemBinding.inflate(LayoutInflater.from(context), this, true)
        ButterKnife.bind(this, binding.root)
    }
}
