/*
 * Lets the user pick one company from a list or report that theirs is not listed, then returns the
 * choice to the calling activity with RESULT_OK. onCreateView binds the views, reads the log
 * argument and hands presenter and adapter to the base check fragment. onViewCreated calls
 * presenter.loadOptions, and only its onOptionsLoaded callback wires the buttons and list. The
 * complete button returns the first checked company with SELECT_COMPANY_COMPLETE, while the empty
 * button asks the presenter for a name that comes back through onCompanyNameLoaded and returns
 * SELECT_COMPANY_RESULT_NOT_MATCHED.
 */
package kr.co.lantadex.ui.community.profile.register

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.ButterKnife
import kr.co.lantadex.R
import kr.co.lantadex.binding.CommunityProfileSelectCompanyBinding
import kr.co.lantadex.data.entity.expert.Company
import kr.co.lantadex.data.entity.log.community.CommunityPayload
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragment
import kr.co.lantadex.ui.community.log.CommunityLogger
import kr.co.lantadex.ui.expert.create.ExpertCompanyPresenter
import kr.co.lantadex.util.AppDialog

class CommunityProfileSelectCompanyFragment: BaseCheckFragment<Company>(), ExpertCompanyPresenter.ExpertCompanyView {

    companion object {

        /**
         * The caller reads this int extra to tell the two outcomes apart, because both return
         * RESULT_OK.
         */
        const val SELECT_COMPANY_RESULT_KEY = "SELECT_COMPANY_RESULT_KEY"
        const val SELECT_COMPANY_RESULT_NOT_MATCHED = 0
        const val SELECT_COMPANY_COMPLETE = 1

        private const val ARGUMENT = "COMMUNITY_PROFILE_SELECT_COMPANY_ARGUMENT_KEY"

        fun newInstance(argument: CommunityProfileSelectCompanyActivity.LogArgument?) =
                CommunityProfileSelectCompanyFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(ARGUMENT, argument)
                    }
                }

    }

    /**
     * This must be assigned before onCreateView passes it to setupCheckViews, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: ExpertCompanyPresenter
    lateinit var adapter: PresetCompanyAdapter

    // Cleared in onDestroyView so the view hierarchy is not retained
    private var _binding: CommunityProfileSelectCompanyBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView; any other access throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private var logArgument: CommunityProfileSelectCompanyActivity.LogArgument? = null
    private val logger = CommunityLogger("cmpfcplist")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CommunityProfileSelectCompanyBinding.inflate(inflater, container, false)
        ButterKnife.bind(this, binding.root)
        // This must run before onViewCreated logs "entry", so that the first event carries the
        // label and community id.
        loadArguments()
        setupCheckViews(presenter, adapter, null, null, binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logEvent("entry")
        initToolbar()
        presenter.loadOptions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Back asks for confirmation first, and the positive button finishes without setting any
     * result.
     */
    override fun onBack() {

        showDialog(AppDialog.DialogBuilder(context)
                .setMessage(R.string.expert_create_finish_guide)
                .setPositiveButtonListener {
                    logEvent("close")
                    onFinish()
                }
                .setPositiveButtonText(R.string.word_finish)
                .setPositiveButtonColor(R.color.secondary100)
                .setNegativeEnabled(true)
                .setNegativeButtonColor(R.color.contents200)
                .build())

    }

    private fun loadArguments() {
        logArgument = arguments?.getParcelable<CommunityProfileSelectCompanyActivity.LogArgument>(ARGUMENT)
    }

    private fun initToolbar() {
        binding.appBar.navigationIcon(R.drawable.icon_arrow_left_m).onNavigate {
            onBack()
        }
    }

    private fun initCompleteButton() {
        // The button stays disabled until onCheck enables it after the first item is checked.
        binding.btnComplete.isEnabled = false
        binding.btnComplete.setOnClickListener {
            logEvent("nextGetList")
            val checked = adapter.realCheckedItems
            // This guard keeps checked[0] from throwing when nothing is checked.
            if (checked.isNullOrEmpty()) {
                return@setOnClickListener
            }
            finishWithResult(SELECT_COMPANY_COMPLETE, checked[0])
        }
    }

    private fun initEmptyButton() {
        binding.btnEmpty.setOnClickListener {
            logEvent("nextGetSelf")
            presenter.loadEmptyCompany()
        }
    }

    private fun initRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }

    private fun finishWithResult(result: Int, company: Company) {
        // Both outcomes use RESULT_OK, and the company travels under Company.COMPANY_INTENT_KEY.
        activity.setResult(Activity.RESULT_OK, Intent()
                .putExtra(SELECT_COMPANY_RESULT_KEY, result)
                .putExtra(Company.COMPANY_INTENT_KEY, company))
        onFinish()
    }

    private fun logEvent(event: String) {
        // Without an argument, both the label and the community id are null, and the payload still
        // carries the null id.
        logger.log(event, logArgument?.logLabel, listOf(CommunityPayload(logArgument?.communityId)))
    }

    /**
     * The buttons and the list are set up only after the options arrive, so the user cannot act on
     * an unloaded screen.
     */
    override fun onOptionsLoaded() {
        initCompleteButton()
        initEmptyButton()
        setCheckCancelable(false)
        initRecyclerView()
        updateList(true, true)
    }

    override fun onCompanyNameLoaded(companyMasterName: String?) {
        // The returned Company has only its name set, and that name may be null.
        finishWithResult(SELECT_COMPANY_RESULT_NOT_MATCHED, Company(name = companyMasterName))
    }

    override fun onCheck(itemId: Long?) {
        super.onCheck(itemId)
        binding.btnComplete.isEnabled = true
    }

    /**
     * These callbacks do nothing on this screen.
     */
    override fun onClickSort(sort: String) {}
    override fun onItemsLoaded(list: MutableList<Company>?) {}
    override fun hasBackAction() = true

}
