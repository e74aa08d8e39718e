/*
 * Shows the job-seeking status choices in a list and saves the one the user taps. The factory
 * packs the profile, origin tag and optional campaign into arguments. onCreateView reads them
 * back, builds the presenter around the profile and the view adapter around the presenter, and
 * logs entry; onViewCreated then attaches the adapter. A tap updates the presenter's selection,
 * logs it, and disables the view while the save runs as a network task, closing the screen on
 * success.
 */
package kr.co.lantadex.ui.expert.settings.seeking.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertJobSeekingStatusSettingBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.CampaignPayload
import kr.co.lantadex.data.helper.expert.ExpertProfileHelper
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.base.view.NetworkCall
import kr.co.lantadex.ui.common.toolbar.ToolbarConfiguration
import kr.co.lantadex.ui.expert.settings.seeking.status.presenter.JobSeekingStatus
import kr.co.lantadex.ui.expert.settings.seeking.status.presenter.JobSeekingStatusItem
import kr.co.lantadex.ui.expert.settings.seeking.status.presenter.JobSeekingStatusAdapter as JobSeekingStatusAdapterPresenter
import kr.co.lantadex.ui.expert.settings.seeking.status.view.JobSeekingStatusAdapter
import kr.co.lantadex.ui.expert.settings.seeking.status.view.JobSeekingStatusItemView

class JobSeekingStatusSettingFragment : BaseFragment() {

    companion object {

        fun newInstance(
            profile: ExpertProfile?,
            fromActivator: String = "",
            campaign: String? = null
        ): JobSeekingStatusSettingFragment {
            return JobSeekingStatusSettingFragment().apply {
                val args = bundleOf(
                    ExpertProfile.EXPERT_PROFILE_INTENT_KEY to profile,
                    "FROM_KEY" to fromActivator
                )
                // The campaign is put only when one is given, so otherwise createLogger reads null
                // and attaches no campaign payload.
                campaign?.let { args.putString("EXPERT_CAMPAIGN_KEY", it) }

                arguments = args
            }
        }
    }

    private var binding: ExpertJobSeekingStatusSettingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because binding is cleared when the view
     * is destroyed; reading it outside that window throws.
     */
    private val requireBinding: ExpertJobSeekingStatusSettingBinding get() = binding!!

    private lateinit var profile: ExpertProfile
    private lateinit var presenter: JobSeekingStatusAdapterPresenter
    private lateinit var adapter: JobSeekingStatusAdapter

    private lateinit var logger: PayloadLogger

    /**
     * Set only after a successful save, so onBackPressed skips the back log when the screen closes
     * itself.
     */
    private var completed = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ExpertJobSeekingStatusSettingBinding.inflate(inflater, container, false)
        // Must run before the presenter is built and before logging, since it sets the profile and
        // logger lateinit fields they use.
        initFields()
        setupToolbar(requireBinding.root)
        presenter = JobSeekingStatusAdapterPresenter(ExpertProfileHelper(), profile)
        adapter = JobSeekingStatusAdapter(context, presenter, createItemClickListener())
        logger.log("entry")
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onBackPressed() {
        if (completed.not()) {
            logger.log("back")
        }
    }

    private fun initFields() {
        // Without a profile argument the fragment fails fast with IllegalArgumentException.
        profile = arguments?.getParcelable(ExpertProfile.EXPERT_PROFILE_INTENT_KEY)
            ?: throw IllegalArgumentException() // It must be given.
        val from = arguments?.getString("FROM_KEY") ?: ""
        logger = createLogger(from)
    }

    override fun setupToolbar(view: View) {
        ToolbarConfiguration.newInstance(view).let {
            it.setTitle(R.string.expert_job_seeking_status_setting)
            it.setNavigationIcon(R.drawable.icon_arrow_left_m)
            it.setNavigationListener { onBack() }
        }
    }

    private fun setupList() {
        requireBinding.jobSeekingStatusList.layoutManager = LinearLayoutManager(context)
        requireBinding.jobSeekingStatusList.adapter = adapter
    }

    private fun createLogger(from: String): PayloadLogger {
        val campaign = arguments?.getString("EXPERT_CAMPAIGN_KEY")
        // Only the banner origin maps to the banner source; an empty or any other origin falls
        // back to the setting source.
        val source = if (from == "FROM_JOB_SEEKING_SETTING_BANNER")
            "peRecruitBanner"
        else
            "peRecruitSetting"
        val payload = if (campaign != null)
            CampaignPayload(campaign)
        else
            null

        return PayloadLogger(source, payload)
    }

    private fun createItemClickListener(): JobSeekingStatusItemView.ItemClickListener {
        return object : JobSeekingStatusItemView.ItemClickListener {

            override fun onClickItem(item: JobSeekingStatusItem) {
                onSelectStatus(item.status)
            }

        }
    }

    private fun onSelectStatus(status: JobSeekingStatus) {
        presenter.selectStatus(status)
        // The whole list is redrawn so both the previous and the newly selected rows show the
        // presenter's selection.
        adapter.notifyDataSetChanged()

        logSelectStatus(status)

        // The view is turned off before the save; only the success callback turns it back on, and
        // failures go to handleError.
        offView()
        executeTask(
            NetworkCall(
                { presenter.saveSeekingStatus(status) },
                {
                    onView()
                    showToast(R.string.expert_job_seeking_status_setting_completed)
                    completed = true
                    onBack()
                },
                ::handleError
            )
        )
    }

    private fun logSelectStatus(status: JobSeekingStatus) {
        // Reads edit when the presenter reports a current status and save when it reports null;
        // for example, choosing NO_SEEKING with no current status logs save with target unconcern.
        val action = if (presenter.getCurrentStatus() != null) "edit" else "save"
        // The when covers all three enum values, so adding a status value requires a new target
        // here.
        val target = when (status) {
            JobSeekingStatus.ACTIVE_SEEKING -> "jobSearch"
            JobSeekingStatus.PASSIVE_SEEKING -> "Interested"
            JobSeekingStatus.NO_SEEKING -> "unconcern"
        }
        logger.log(action, target)
    }
}
