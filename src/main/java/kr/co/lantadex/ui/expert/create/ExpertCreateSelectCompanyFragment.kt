/*
 * Lets the user pick one company for an expert profile from a checkable list, or skip the list,
 * and then moves on to the next screen in the creation flow. The profile and flow node come from
 * the arguments that newInstance builds. They are read back in onCreateView before the list is
 * wired to the presenter and adapter. The buttons and the list are only set up once the
 * onOptionsLoaded callback arrives after loadOptions. Both the next button and onCompanyNameLoaded
 * end in navigateToNextStep, which adds the node's next fragment. Back asks for confirmation
 * before finishing.
 */
package kr.co.lantadex.ui.expert.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.ButterKnife
import kr.co.lantadex.R
import kr.co.lantadex.binding.FragmentExpertCreateProgressSelectCompanyBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.Company
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragment
import kr.co.lantadex.ui.common.ArgumentStore
import kr.co.lantadex.ui.common.toolbar.ToolbarConfiguration
import kr.co.lantadex.ui.expert.common.FlowNode
import kr.co.lantadex.ui.expert.common.FragmentFactory
import kr.co.lantadex.util.decoration.DialogBuilder

/**
 * 전문가 프로필 생성 단계 중 회사를 선택하는 화면
 */
class ExpertCreateSelectCompanyFragment : BaseCheckFragment<Company>(),
    FragmentFactory, ExpertCompanyPresenter.ExpertCompanyView {

    /**
     * Both lateinit fields must be assigned before onCreateView, since setupCheckViews reads them
     * there.
     */
    lateinit var adapter: CompanyAdapter
    lateinit var presenter: ExpertCompanyPresenter

    private var _binding: FragmentExpertCreateProgressSelectCompanyBinding? = null
    /**
     * Throws if used outside the span from onCreateView to onDestroyView, because _binding is null
     * outside it.
     */
    private val binding get() = _binding!!

    private lateinit var profile: ExpertProfile
    private lateinit var node: FlowNode

    private val logger = PayloadLogger("v3pfCpList")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentExpertCreateProgressSelectCompanyBinding.inflate(inflater, container, false)

        ButterKnife.bind(this, binding.root)
        val configuration = ToolbarConfiguration.newInstance(binding.root)
        configuration.setNavigationIcon(R.drawable.icon_close_m)
        toolbarConfiguration = configuration

        // Must run before any navigation, because profile and node are only assigned here.
        loadArguments()
        setupCheckViews(
            presenter,
            adapter,
            null,
            null,
            binding.root
        )

        logger.log(action = "entry")

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.loadOptions()
    }

    override fun onBack() {
        val dialog = DialogBuilder(context)
            .setMessage(R.string.expert_create_finish_guide)
            .setPositiveButtonListener { logger.log(action = "close"); onFinish() }
            .setPositiveButtonText(R.string.word_finish)
            .setNegativeEnabled(true)
            .build()

        showDialog(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun loadArguments() {
        // A missing profile argument falls back to a new empty ExpertProfile.
        profile = arguments?.getParcelable<ExpertProfile>(ExpertProfile.EXPERT_PROFILE_INTENT_KEY) ?: ExpertProfile()
        // A missing key is looked up as an empty string, and if nothing is found the fragment
        // fails with ExpertLinkedListException.
        node = ArgumentStore.find(arguments?.getString("EXPERT_CREATE_LIST_KEY") ?: "") as FlowNode? ?: throw ExpertLinkedListException()
    }

    private fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }

    private fun setupNextButton() {
        // The button stays disabled until onCheck enables it after the first check.
        binding.btnNext.isEnabled = false
        binding.btnNext.setOnClickListener {
            val companies = adapter.realCheckedItems
            if (companies.isNullOrEmpty()) return@setOnClickListener
            logger.log(action = "nextGetList")
            // Only the first checked company is stored, even if more are checked.
            profile.setCompany(companies[0])
            navigateToNextStep()
        }
    }

    private fun setupEmptyButton() {
        binding.btnEmpty.setOnClickListener {
            logger.log(action = "nextGetSelf")
            // The result comes back through onCompanyNameLoaded, which also advances the flow.
            presenter.loadEmptyCompany()
        }
    }

    private fun navigateToNextStep() {
        // The node decides the next screen from the profile as it now stands.
        val nextFragment = node.getNextFragment(profile)
        activityFrag.addFragment(nextFragment, true)
    }

    override fun onOptionsLoaded() {
        setupNextButton()
        setupEmptyButton()
        setCheckCancelable(false)
        setupRecyclerView()
        updateList(true, true)
    }

    override fun onCompanyNameLoaded(name: String?) {
        // A null name keeps whatever company the profile already had, but the flow still advances.
        if (name != null) profile.setCompany(Company(name = name))
        navigateToNextStep()
    }

    /**
     * No-op: this screen does not handle sorting.
     */
    override fun onClickSort(sort: String?) { }

    override fun onCheck(id: Long?) {
        super.onCheck(id)
        binding.btnNext.isEnabled = true
    }

    override fun onItemsLoaded(items: List<Company>?) { }

    override fun hasBackAction(): Boolean { return true }

    override fun newInstance(profile: ExpertProfile, node: FlowNode): BaseFragment {
        // Only the node's string key travels in the bundle, and loadArguments resolves it back
        // from ArgumentStore.
        val key = ArgumentStore.put(node)
        return ExpertCreateSelectCompanyFragment().apply {
            arguments = bundleOf(
                ExpertProfile.EXPERT_PROFILE_INTENT_KEY to profile,
                "EXPERT_CREATE_LIST_KEY" to key
            )
        }
    }

}
