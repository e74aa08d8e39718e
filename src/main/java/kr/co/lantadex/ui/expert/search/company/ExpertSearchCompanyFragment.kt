/*
 * Company search screen: typed text is passed to the presenter, which fetches matches, and tapping
 * a row or the empty-state item returns a Company to the calling activity with RESULT_OK. The
 * presenter is assigned from outside and handed to CompanyAdapter, which reads rows through it.
 * The fragment implements the view callbacks the presenter uses to toggle the clear button and
 * redraw. Arguments are read in onCreateView before the adapter is built, and the search box, list
 * and buttons are wired in onViewCreated. An optional log parcel enables "entry", "close" and
 * "next" events.
 */
package kr.co.lantadex.ui.expert.search.company

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertSearchBinding
import kr.co.lantadex.data.entity.expert.Company
import kr.co.lantadex.data.entity.log.LoggerData
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.helper.LogHelper
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.common.listener.ScrollTouchListener
import kr.co.lantadex.ui.expert.search.autocomplete.ExpertAutocompleteEmptyItemView
import kr.co.lantadex.util.KeyboardUtils
import kr.co.lantadex.util.text.StringUtils

class ExpertSearchCompanyFragment : BaseFragment(), ExpertSearchCompanyPresenter.ExpertSearchCompanyView {
    /**
     * Set in onCreateView and nulled in onDestroyView; requireBinding throws if used outside that
     * span.
     */
    private var binding: ExpertSearchBinding? = null

    /**
     * Must be assigned before onCreateView, because the adapter and setupSearchView use it.
     */
    lateinit var presenter: ExpertSearchCompanyPresenter
    private lateinit var adapter: CompanyAdapter

    private var defaultSearchText: String? = null

    private var logCategory: String? = null
    private var logLabel: String? = null
    private var logParams: Map<String, Any>? = null

    private val requireBinding: ExpertSearchBinding
        get() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = ExpertSearchBinding.inflate(inflater, container, false)

        setupToolbar(requireBinding.root)
        // Must run before logEvent("entry") and setupSearchView, which read the fields it fills.
        readArguments()

        val context = context
        val itemListener = createItemListener()
        val emptyListener = createEmptyListener()

        adapter = CompanyAdapter(context, presenter, itemListener, emptyListener)

        logEvent("entry")
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupSearchView()
        setupList()
        setupCancelButton()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        KeyboardUtils.showKeyboard(requireBinding.inputSearch)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference once the view is gone; later requireBinding calls throw.
        binding = null
    }

    private fun readArguments() {
        val argument = arguments?.let { it.getParcelable<ExpertSearchCompanyActivity.Argument>("EXPERT_SEARCH_COMPANY_ARGUMENT_KEY") }
        val logArgument = arguments?.let { it.getParcelable<ExpertSearchCompanyActivity.LogArgument>("EXPERT_SEARCH_COMPANY_LOG_ARGUMENT_KEY") }

        defaultSearchText = argument?.let { it.defaultSearchText }
        logCategory = logArgument?.let { it.category }
        logLabel = logArgument?.let { it.label }
        logParams = logArgument?.let { it.params }

    }


    private fun setupSearchView() {
        requireBinding.inputSearch.initialize(activityFrag)
        requireBinding.inputSearch.setHint(R.string.expert_hint_search_company)

        val search = requireBinding.inputSearch.onSearch()
        // Search text flows to the presenter, and results come back through notifyDataSetChanged.
        presenter.observeSearch(search)

        requireBinding.btnClose.setOnClickListener { this.onClearClicked(it) }

        val searchText = defaultSearchText
        // Prefill puts the cursor at the end and sets presenter.keyword directly, so choosing the
        // empty item right away uses the prefilled text.
        if (searchText != null && !StringUtils.isEmpty(searchText)) {
            requireBinding.inputSearch.setText(searchText)
            requireBinding.inputSearch.setSelection(searchText.length)
            presenter.keyword = searchText
        }
    }

    private fun onClearClicked(v: View) {
        requireBinding.inputSearch.setText("")
        // The keyboard is reopened so the user can type again at once.
        KeyboardUtils.showKeyboard(requireBinding.inputSearch)
    }

    private fun setupCancelButton() {
        requireBinding.btnCancel.setOnClickListener { this.onCancelClicked(it) }
    }

    private fun onCancelClicked(v: View) {
        logEvent("close")
        onFinish()
    }

    private fun setupList() {
        requireBinding.list.layoutManager = LinearLayoutManager(context)
        requireBinding.list.adapter = adapter

        // Dragging the list hides the keyboard.
        requireBinding.list.addOnItemTouchListener(createTouchListener())
    }

    private fun logEvent(action: String) {
        // Without a log category no event is logged.
        logCategory?.let {
            val loggerData = LoggerData(it, action, logLabel)
            loggerData.data.addPayload(createPayload())
            LogHelper.log(loggerData)
        }
    }

    private fun createPayload(): Payload {
        return Payload { this.appendParams(it) }
    }

    private fun appendParams(params: MutableMap<String, Any>) {
        logParams?.let { params.putAll(it) }
    }

    private fun createTouchListener(): ScrollTouchListener {
        return object : ScrollTouchListener() {
            override fun onActionMove() {
                KeyboardUtils.hideKeyboard(activityFrag)
            }
        }
    }

    private fun createItemListener(): ExpertSearchCompanyItemView.ItemClickListener {
        return object : ExpertSearchCompanyItemView.ItemClickListener {
            override fun onClick(company: Company) {
                logEvent("next")

                // A row that fails isValid() becomes a company named after the current keyword,
                // e.g. text "Acme" gives Company(name = "Acme").
                val writeCompany = if (company.isValid()) company
                else Company(name = presenter.keyword)

                finishWithCompany(writeCompany)
            }
        }
    }

    private fun createEmptyListener(): ExpertAutocompleteEmptyItemView.EmptyItemClickListener {
        return object : ExpertAutocompleteEmptyItemView.EmptyItemClickListener {
            override fun onClick(keyword: String) {
                logEvent("next")

                // The name comes from presenter.keyword, the last handled search text or the
                // prefill.
                val custom = Company(name = presenter.keyword)
                finishWithCompany(custom)
            }
        }
    }

    private fun finishWithCompany(company: Company) {
        val intent = Intent().putExtra(Company.COMPANY_INTENT_KEY, company)

        // The result is set before the activity finishes, so it reaches the caller.
        activityFrag.setResult(Activity.RESULT_OK, intent)
        onFinish()
    }


    override fun setBtnCloseVisibility(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden button takes no space.
        requireBinding.btnClose.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }

    companion object {

        fun newInstance(argument: ExpertSearchCompanyActivity.Argument?,
                        logArgument: ExpertSearchCompanyActivity.LogArgument?): ExpertSearchCompanyFragment {

            val fragment = ExpertSearchCompanyFragment()

            val bundle = Bundle()
            // Same keys as the activity's intent extras; null parcels are stored and read back as
            // null.
            bundle.putParcelable("EXPERT_SEARCH_COMPANY_ARGUMENT_KEY", argument)
            bundle.putParcelable("EXPERT_SEARCH_COMPANY_LOG_ARGUMENT_KEY", logArgument)

            fragment.arguments = bundle
            return fragment
        }
    }
}
