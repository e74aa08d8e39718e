/*
 * One step of a multi-step expert profile creation flow, where the user enters company,
 * department, position, optional name and joining date. The fragment reads the profile and its
 * FlowNode from arguments, then wires the view fields to ExpertCareerPresenter. The presenter
 * calls back through the ExpertCareerView methods to fill fields and enable the next button.
 * Company search and date picking return through onActivityResult and DateSetListener. The next
 * button either pushes the node's following fragment with the presenter-updated profile or, on the
 * last node, creates the profile and restarts the expert screens.
 */
package kr.co.lantadex.ui.expert.create

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lantadex.util.throttleClick
import kr.co.lantadex.R
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.Company
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.binding.ExpertCreateSetCompanyBinding
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.common.ArgumentStore
import kr.co.lantadex.ui.common.dialog.YearMonthPickerDialog
import kr.co.lantadex.ui.common.toolbar.ToolbarConfiguration
import kr.co.lantadex.ui.expert.common.FlowNode
import kr.co.lantadex.ui.expert.common.FragmentFactory
import kr.co.lantadex.ui.expert.navigation.ExpertNavigationActivity
import kr.co.lantadex.ui.expert.search.company.ExpertSearchCompanyActivity
import kr.co.lantadex.ui.expert.update.ExpertExtraInfoActivity
import kr.co.lantadex.util.decoration.DialogBuilder
import kr.co.lantadex.util.decoration.Toasts
import kr.co.lantadex.util.intent.ActivityStarter

class ExpertCreateSetCompanyFragment : BaseFragment(), FragmentFactory, ExpertCareerPresenter.ExpertCareerView {

    private var binding: ExpertCreateSetCompanyBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws
     * NullPointerException, so presenter callbacks must not arrive after the view is gone.
     */
    internal val requireBinding: ExpertCreateSetCompanyBinding
        get() = binding!!

    private val logger = PayloadLogger("v3pfCompany")

    private lateinit var profile: ExpertProfile
    lateinit var presenter: ExpertCareerPresenter
    private lateinit var node: FlowNode

    /**
     * True when this node is not the first step; it decides the toolbar icon, hasBackAction and
     * onBack behaviour.
     */
    private var canGoBack: Boolean = false

    /**
     * Current picker selection, written by DateSetListener and fed back into the picker as its
     * starting value; both are null when no date is set.
     */
    var joinedYear: Int? = null
    var joinedMonth: Int? = null


    /**
     * The node goes into ArgumentStore and only its key travels in the bundle; readArguments
     * resolves the key again on the new instance.
     */
    override fun newInstance(profile: ExpertProfile, node: FlowNode): BaseFragment {
        val key = ArgumentStore.put(node)
        val ret = ExpertCreateSetCompanyFragment()
        val bundle = Bundle()
        bundle.putParcelable(ExpertProfile.EXPERT_PROFILE_INTENT_KEY, profile)
        bundle.putString("EXPERT_CREATE_LIST_KEY", key)
        ret.arguments = bundle
        return ret
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ExpertCreateSetCompanyBinding.inflate(inflater, container, false)
        // Must run before node is used just below.
        readArguments()

        val configuration = ToolbarConfiguration.newInstance(requireBinding.root)
        canGoBack = node.progressArgument.index > 0
        configuration.setNavigationIcon(
            if (canGoBack) R.drawable.icon_arrow_left_m else R.drawable.icon_close_m
        )
        setToolbarConfiguration(configuration)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNextButton()
        setupInputListeners()
        // The profile is given to the presenter before loadPreset, so the preset is applied on top
        // of it. The field listeners above are already attached by then.
        presenter.setInitialProfile(profile)
        presenter.loadPreset()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 7001: company search request
        if (7001 != requestCode) return
        if (RESULT_OK != resultCode) return

        val company = data?.getParcelableExtra<Company>(Company.COMPANY_INTENT_KEY) ?: return
        presenter.loadCompanyInfo(company)
    }

    /**
     * True only on the first step, where this fragment handles back itself with the finish
     * confirmation in onBack.
     */
    override fun hasBackAction(): Boolean = false == canGoBack

    override fun onBack() {
        if (canGoBack) {
            super.onBack()
            return
        }
        val dialog = DialogBuilder(context)
            .setMessage(R.string.expert_create_finish_guide)
            .setPositiveButtonListener {
                presenter.log("close")
                onFinish()
            }
            .setPositiveButtonText(R.string.word_finish)
            .setNegativeEnabled(true)
            .build()
        showDialog(dialog)
    }

    private fun readArguments() {
        // A missing profile argument falls back to an empty ExpertProfile, but a missing or
        // unresolvable node throws ExpertLinkedListException.
        profile =
            arguments?.getParcelable(ExpertProfile.EXPERT_PROFILE_INTENT_KEY)
                ?: ExpertProfile()
        node = ArgumentStore.find(
            arguments?.getString("EXPERT_CREATE_LIST_KEY")
                ?: ""
        ) as FlowNode?
            ?: throw ExpertLinkedListException()
    }

    private fun setupNextButton() {
        with(requireBinding.btnNext) {
            // Starts disabled; only the presenter's enableBtnNext call turns it on.
            isEnabled = false
            setText(if (node.hasNext()) R.string.word_next else R.string.expert_profile_create)
            throttleClick {
                // The profile passed on is rebuilt from presenter state on each click, so every
                // later step receives the latest input.
                val updatedProfile = presenter.getUpdatedProfile(profile)
                if (node.hasNext()) {
                    val fragment = node.getNextFragment(updatedProfile)
                    activity.addFragment(fragment, true)
                    fragment
                } else {
                    // Last node: the result arrives later through onProfileCreated.
                    presenter.createProfile(updatedProfile)
                }
            }
        }
    }

    private fun setupInputListeners() {
        requireBinding.inputName.doAfterTextChanged { presenter.updateName(it) }
        requireBinding.inputDepartment.doAfterTextChanged { presenter.updateDepartment(it) }
        requireBinding.inputPosition.doAfterTextChanged { presenter.updatePosition(it) }

        requireBinding.inputCompany.setOnClickListener {
            // The presenter's current search text seeds the search screen. The chosen company
            // comes back in onActivityResult under the same request code.
            ActivityStarter.startActivityForResult(
                compatible,
                ExpertSearchCompanyActivity.newIntent(
                    context,
                    ExpertSearchCompanyActivity.Argument(presenter.companySearchText)
                ),
                7001
            )
        }

        requireBinding.inputDate.setOnClickListener {
            // Opens at the current selection; null year or month is passed through when none is
            // set yet.
            YearMonthPickerDialog.newInstance(
                joinedYear,
                joinedMonth
            ).run {
                onDateSetListener = DateSetListener(this@ExpertCreateSetCompanyFragment)
                showDialog(this)
            }
        }
    }

    override fun showInputName(isRepeat: Boolean) {
        // The name field exists only for the repeat case and is removed from layout otherwise.
        requireBinding.inputName.visibility = if (isRepeat) View.VISIBLE else View.GONE
    }

    override fun setCompanyName(name: String) {
        requireBinding.inputCompany.text = name
    }

    override fun setDepartment(department: String) {
        requireBinding.inputDepartment.text = department
    }

    override fun setPosition(position: String) {
        requireBinding.inputPosition.text = position
    }

    override fun enableBtnNext(enable: Boolean) {
        requireBinding.btnNext.isEnabled = enable
    }

    override fun onProfileCreated(profile: ExpertProfile) {
        Toasts.showLong(context, R.string.expert_profile_create_complete_toast)
        // Passed in back-stack order so the extra-info screen, carrying the new profile, sits
        // above the navigation screen. This fragment's flow is then finished.
        val intents = arrayOf(
            Intent(context, ExpertNavigationActivity::class.java),
            Intent(context, ExpertExtraInfoActivity::class.java)
                .putExtra(ExpertProfile.EXPERT_PROFILE_INTENT_KEY, profile)
        )
        ActivityStarter.startActivities(context, intents)
        onFinish()
    }

    /**
     * Forwards to the logger bound to this screen's fixed tag.
     */
    override fun log(action: String, label: String?) {
        logger.log(action, label)
    }
}
