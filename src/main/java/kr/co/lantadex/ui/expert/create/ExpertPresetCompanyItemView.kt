/*
 * A selectable list row for a preset company that shows the company name and a summary line built
 * from its industry name and owner. The industry name is fetched through ExpertProfileStore on an
 * IO-thread observable, and the row keeps one subscription so a rebind replaces any pending
 * lookup. Every constructor inflates the binding before initializeView. The check and radio
 * overrides hand this binding's widgets and listeners to the base check-item view. A click is
 * reported to onClickItemListener with the bound company.
 */
package kr.co.lantadex.ui.expert.create

import rx.Subscription
import rx.functions.Func0
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import kr.co.lantadex.R
import kr.co.lantadex.data.downloader.ExpertProfileStore
import kr.co.lantadex.data.entity.expert.Company
import kr.co.lantadex.binding.ExpertPresetCompanyBinding
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.base.view.BaseCheckItemViewLong
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.RxThreadUtils
import kr.co.lantadex.util.text.StringUtils

class ExpertPresetCompanyItemView : BaseCheckItemViewLong<Company?> {

    /**
     * Set in bind; clicking or loading before any bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var company: Company
    private var industrySubscription: Subscription? = null
    private val binding: ExpertPresetCompanyBinding

    constructor(context: Context) : super(context) {
        binding = ExpertPresetCompanyBinding.inflate(LayoutInflater.from(this.context), this, true)
        initializeView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ExpertPresetCompanyBinding.inflate(LayoutInflater.from(this.context), this, true)
        initializeView()
    }

    constructor(context: Context, fragment: BaseFragment) : super(context, fragment, null) {
        binding = ExpertPresetCompanyBinding.inflate(LayoutInflater.from(this.context), this, true)
        initializeView()
    }

    constructor(env: DialogHost) : super(
        env.context(),
        env,
        env.subscription()
    ) {
        binding = ExpertPresetCompanyBinding.inflate(LayoutInflater.from(context), this, true)
        initializeView()
    }

    fun bind(viewModel: ExpertPresetCompanyItemViewModel) {
        bind(viewModel.company)
        // radioButton is null-safe because it is only set once setRadio has run.
        radioButton?.setButtonDrawable(viewModel.radioButtonDrawableRes)
    }

    fun bind(company: Company) {
        setItem(company)
        this.company = company
        setOnClickListener(binding.boxRoot)
        bindCompanyName()
    }

    private fun bindCompanyName() {
        binding.txtCompany.text = company.name
        loadIndustryName()
    }

    private fun loadIndustryName() {
        // Cancels the previous lookup so that a slower result for a former company cannot
        // overwrite the rebound row. On error the trace is printed and the info text is left
        // unchanged.
        industrySubscription?.unsubscribe()
        industrySubscription = RxThreadUtils.runOnIOThreadObservable(Func0 { ExpertProfileStore.getIndustryName(company.industryId) })
            .subscribe(
                { industryName -> showCompanyInfo(industryName) },
                Throwable::printStackTrace
            )
    }

    private fun showCompanyInfo(industryName: String?) {
        // Nulls and empty strings are dropped before joining. If only the owner is present, only
        // the owner is shown; with both present, the divider string sits between them; with
        // neither present, the text becomes empty.
        binding.txtCompanyInfo.text =
            listOfNotNull(industryName, company.owner)
                .filter { StringUtils.isEmpty(it).not() }
                .joinToString(
                    separator = ResourceUtil.getString(R.string.expert_company_summary_divider)
                )

    }

    override fun shouldConsumeClick(): Boolean {
        // This always returns true. When the base class does not consume the click, the listener
        // is notified with the bound company first.
        return if (super.shouldConsumeClick()) true else {
            onClickItemListener?.onClickItem(company)
            true
        }
    }

    override fun setCheckbox() {
        checkBox = binding.checkbox
    }

    override fun setRadio() {
        radioButton = binding.radio
    }

    override fun setOnLongClickBoxRoot() {
        binding.boxRoot.setOnLongClickListener {
            onLongClickBoxRoot()
        }
    }

    override fun setOnCheckedChangedCheckbox() {
        binding.checkbox.setOnCheckedChangeListener { _, isChecked: Boolean ->
            onCheckChangedByUser(
                isChecked
            )
        }
    }

    override fun setOnCheckedChangedRadio() {
        binding.radio.setOnCheckedChangeListener { _, isChecked: Boolean ->
            onCheckChangedByUser(
                isChecked
            )
        }
    }

    override fun updateCheckView() {}
}
