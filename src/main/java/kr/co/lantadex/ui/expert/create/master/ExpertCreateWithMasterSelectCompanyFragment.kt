/*
 * Fragment that shows a checkable list of companies for one step of a profile-creation flow. It
 * reads an ExpertProfile and a FlowNode from its arguments. The node is passed through
 * ArgumentStore by key, not stored in the bundle itself. Choosing a company, either from the list
 * or by name from the presenter, writes that company into the profile's main career. After that,
 * the flow moves to the node's next fragment, or the activity finishes with the profile as an OK
 * result. Back cancels the activity.
 */
package kr.co.lantadex.ui.expert.create.master

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.ButterKnife
import javax.inject.Inject
import kr.co.lantadex.binding.ExpertCreateWithMasterSelectCompanyBinding
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.Company
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragment
import kr.co.lantadex.ui.common.ArgumentStore
import kr.co.lantadex.ui.expert.common.FlowNode
import kr.co.lantadex.ui.expert.common.FragmentFactory
import kr.co.lantadex.ui.expert.create.ExpertLinkedListException
import kr.co.lantadex.data.analytics.PayloadLogger

class ExpertCreateWithMasterSelectCompanyFragment : BaseCheckFragment<Company>(), SelectCompanyPresenter.SelectCompanyView, FragmentFactory {
    private val eventLogger = PayloadLogger("mPfCpList")

    @Inject
    lateinit var presenter: SelectCompanyPresenter

    private var _binding: ExpertCreateWithMasterSelectCompanyBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: ExpertCreateWithMasterSelectCompanyBinding get() = _binding!!

    private lateinit var adapter: SelectCompanyAdapter
    private lateinit var profile: ExpertProfile
    private lateinit var node: FlowNode

    /**
     * Only the node's key goes into the bundle, so the node must still be in ArgumentStore when
     * the new fragment reads its arguments.
     */
    override fun newInstance(profile: ExpertProfile, node: FlowNode): BaseFragment {
        val nodeKey = ArgumentStore.put(node)
        return ExpertCreateWithMasterSelectCompanyFragment().apply {
            arguments = bundleOf(ExpertProfile.EXPERT_PROFILE_INTENT_KEY to profile,
                    "EXPERT_CREATE_LIST_KEY" to nodeKey)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this._binding = ExpertCreateWithMasterSelectCompanyBinding.inflate(inflater, container, false)
        ButterKnife.bind(this, binding.root)

        // Must run before any button or list handler can fire, because those handlers read profile
        // and node.
        initArguments()
        eventLogger.log("entry")

        adapter = SelectCompanyAdapter(this)

        setupToolbar(binding.root)
        setupCheckViews(presenter, adapter, null, null, binding.root)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The check cannot be cleared by the user, so once Next is enabled a selection stays in
        // place.
        setCheckCancelable(false)
        setupRecyclerView()
        setupButtons()

        updateList(true, true)
    }

    override fun onBack() {
        eventLogger.log("back")

        activity.setResult(Activity.RESULT_CANCELED)
        onFinish()
    }

    override fun hasBackAction(): Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()

        this._binding = null
    }

    private fun initArguments() {
        profile = arguments?.getParcelable<ExpertProfile>(ExpertProfile.EXPERT_PROFILE_INTENT_KEY) ?: ExpertProfile()
        // A missing or unknown key throws ExpertLinkedListException, which stops the fragment from
        // running without a flow. A missing profile, by contrast, falls back to an empty
        // ExpertProfile.
        node = checkNotNull(ArgumentStore.find<FlowNode>(arguments?.getString("EXPERT_CREATE_LIST_KEY")
                ?: "")) { throw ExpertLinkedListException() }
    }

    private fun setupRecyclerView() {
        adapter.enableCheckMode()
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
    }

    private fun setupButtons() {
        // Stays disabled until onCheck reports the first checked item.
        binding.btnNext.isEnabled = false
        binding.btnNext.setOnClickListener(this::onNextClicked)
        binding.btnEmpty.setOnClickListener(this::onEmptyClicked)
    }

    private fun onNextClicked(view: View) {
        // Only the first checked item is used, even if the adapter reports more than one.
        val selected = adapter.realCheckedItems
        if (selected.isNullOrEmpty()) {
            return
        }

        eventLogger.log("nextGetList")

        selectCompany(selected[0])
    }

    private fun onEmptyClicked(view: View) {
        eventLogger.log("nextGetSelf")

        presenter.loadPreset()
    }

    private fun selectCompany(company: Company) {
        // When a main career exists, it is changed in place: its company name, id and industry id
        // are overwritten, and its other fields are left as they were.
        val career = profile.getMainCareer()
        career?.apply {
            this.company = company.name
            this.companyId = company.id
            this.industryId = company.industryId
        }

        // Without a main career, the selected company becomes a new one
        if (career == null) {
            profile.setCareer(Career(company), true, true)
        }

        // If the node has a next step, the updated profile goes on to the next fragment. If not,
        // it is returned to the caller as the activity result.
        if (node.hasNext()) {
            activity.addFragment(node.getNextFragment(profile), true)
        } else {
            activity.setResult(Activity.RESULT_OK, Intent().putExtra(ExpertProfile.EXPERT_PROFILE_INTENT_KEY, profile))
            onFinish()
        }
    }

    /**
     * A null name is ignored and leaves the screen where it is. Any other name selects a company
     * with only that name set.
     */
    override fun onCompanyNameLoaded(name: String?) {
        if (name != null) {
            selectCompany(Company(name = name))
        }
    }

    override fun onItemsLoaded(items: MutableList<Company>) {
        // Nothing to do
    }

    /**
     * Any check enables Next. Because the check is not cancelable, Next is never disabled again
     * here.
     */
    override fun onCheck(id: Long?) {
        super.onCheck(id)

        binding.btnNext.isEnabled = true
    }

    override fun onClickSort(value: String?) {
        // Nothing to do
    }
}
