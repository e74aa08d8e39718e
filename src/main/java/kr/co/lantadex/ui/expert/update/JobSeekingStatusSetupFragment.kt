/*
 * Lets an expert mark whether they are actively or passively seeking a job, saves that choice
 * through the presenter, then opens the completion screen with the returned profile. newInstance
 * stores the flow node in ArgumentStore and puts only its key and the profile in the arguments
 * bundle. onCreateView reads both back before it builds the presenter. The two check boxes stay
 * mutually exclusive with one always checked, so getSeekingStatus can read a single answer when
 * Save is tapped. The view is hidden during the network call and shown again on success.
 */
package kr.co.lantadex.ui.expert.update

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.helper.expert.ExpertProfileHelper
import kr.co.lantadex.binding.ExpertJobSeekingStatusSetupBinding
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.base.view.NetworkCall
import kr.co.lantadex.ui.common.ArgumentStore
import kr.co.lantadex.ui.expert.common.FlowNode
import kr.co.lantadex.ui.expert.common.FragmentFactory
import kr.co.lantadex.ui.expert.create.ExpertCreateCompleteActivity
import kr.co.lantadex.ui.expert.create.ExpertLinkedListException
import kr.co.lantadex.ui.expert.settings.seeking.status.presenter.JobSeekingStatus
import kr.co.lantadex.ui.expert.settings.seeking.status.presenter.JobSeekingStatusAdapter
import kr.co.lantadex.util.intent.ActivityStarter

class JobSeekingStatusSetupFragment : BaseFragment(), FragmentFactory {
    private var binding: ExpertJobSeekingStatusSetupBinding? = null
    private lateinit var presenter: JobSeekingStatusAdapter
    private lateinit var profile: ExpertProfile
    private lateinit var node: FlowNode

    private val analytics = PayloadLogger("v3pfRecruit")

    /**
     * Non-null view of the binding; it throws if read before onCreateView inflates it or after
     * onDestroyView clears it.
     */
    private val fields: ExpertJobSeekingStatusSetupBinding
        get() = binding!!

    /**
     * Builds a fresh fragment rather than configuring this one; the node goes through
     * ArgumentStore because only its string key fits in the bundle.
     */
    override fun newInstance(profile: ExpertProfile, node: FlowNode): BaseFragment {
        val argumentKey = ArgumentStore.put(node)
        val fragment = JobSeekingStatusSetupFragment()
        val bundle = Bundle()
        bundle.putParcelable(ExpertProfile.EXPERT_PROFILE_INTENT_KEY, profile)
        bundle.putString("EXPERT_CREATE_LIST_KEY", argumentKey)
        fragment.arguments = bundle
        return fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = ExpertJobSeekingStatusSetupBinding.inflate(inflater, container, false)
        // Must run before the presenter is built, because the presenter is given the profile read
        // here.
        readArguments()
        presenter = JobSeekingStatusAdapter(ExpertProfileHelper(), profile)
        return fields.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpListeners()
        setUpSaveListener()
        analytics.log("entry")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun readArguments() {
        val data = arguments
        // A missing arguments bundle or profile fails at once with IllegalArgumentException.
        profile = data?.getParcelable(ExpertProfile.EXPERT_PROFILE_INTENT_KEY) ?: throw IllegalArgumentException()
        val argumentStoreKey = arguments?.getString("EXPERT_CREATE_LIST_KEY") ?: ""
        // If the store returns no node for the key, ExpertLinkedListException is thrown.
        node = ArgumentStore.find(argumentStoreKey) as FlowNode? ?: throw ExpertLinkedListException()
    }

    private fun setUpListeners() {
        // Active is the default choice, and it is set before the change listeners are attached.
        fields.checkActiveSeeking.setCheckedSilently(true)
        fields.boxActiveSeeking.setOnClickListener { onActiveBoxClick(it) }
        fields.boxPassiveSeeking.setOnClickListener { onPassiveBoxClick(it) }
        fields.checkActiveSeeking.setOnCheckedChangeListener { button, isChecked -> onActiveChecked(button, isChecked) }
        fields.checkPassiveSeeking.setOnCheckedChangeListener { button, isChecked -> onPassiveChecked(button, isChecked) }
    }

    private fun onActiveBoxClick(view: View) {
        fields.checkActiveSeeking.isChecked = true
    }

    private fun onPassiveBoxClick(view: View) {
        fields.checkPassiveSeeking.isChecked = true
    }

    /**
     * Checking Active unchecks Passive. If Active is unchecked while Passive is also off, Active
     * is checked again, so tapping the only checked box cannot leave both empty.
     */
    private fun onActiveChecked(check: CompoundButton, isChecked: Boolean) {
        if (isChecked) fields.checkPassiveSeeking.setCheckedSilently(false)
        else if (!fields.checkPassiveSeeking.isChecked) check.isChecked = true
    }

    /**
     * Same as onActiveChecked with the two boxes swapped.
     */
    private fun onPassiveChecked(check: CompoundButton, isChecked: Boolean) {
        if (isChecked) fields.checkActiveSeeking.setCheckedSilently(false)
        else if (!fields.checkActiveSeeking.isChecked) check.isChecked = true
    }

    private fun setUpSaveListener() {
        fields.btnSave.setOnClickListener { onSaveClick(it) }
    }

    private fun onSaveClick(view: View) {
        saveSeekingStatus()
    }

    private fun saveSeekingStatus() {
        val currentStatus = getSeekingStatus()
        // Maps the status to the label sent with the "next" analytics event.
        val actionState = when (currentStatus) {
            JobSeekingStatus.ACTIVE_SEEKING -> "jobSearch"
            JobSeekingStatus.PASSIVE_SEEKING -> "Interested"
            JobSeekingStatus.NO_SEEKING -> "unconcern"
        }
        analytics.log("next", actionState)

        // Hides the view while the save runs; the success callback calls onView again.
        offView()
        executeTask(
            NetworkCall(
                { presenter.saveSeekingStatus(currentStatus) },
                {
                    // The saved profile replaces the local copy before openCompleteScreen runs, so
                    // the completion screen receives the updated profile.
                    profile = it
                    onView()
                    openCompleteScreen()
                },
                ::handleError
            )
        )
    }

    private fun openCompleteScreen() {
        val intent = Intent(baseContext, ExpertCreateCompleteActivity::class.java)
        ActivityStarter.startActivity(baseContext, intent.putExtra(ExpertProfile.EXPERT_PROFILE_INTENT_KEY, profile))
        onFinish()
    }

    /**
     * Active is tested first; if both boxes are unchecked, which the check listeners prevent,
     * IllegalStateException is thrown.
     */
    private fun getSeekingStatus(): JobSeekingStatus {

        return when {
            fields.checkActiveSeeking.isChecked -> JobSeekingStatus.ACTIVE_SEEKING
            fields.checkPassiveSeeking.isChecked -> JobSeekingStatus.PASSIVE_SEEKING
            else -> throw IllegalStateException()
        }
    }
}
