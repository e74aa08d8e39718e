/*
 * Shows the gathering guide screen and lets the user start creation from it. newInstance stores
 * the optional log label in the fragment arguments, and onViewCreated reads it back and logs an
 * enter event. The create button logs a create event and runs the master check, whose first
 * callback adds the name-entry fragment on top.
 */
package kr.co.lantadex.ui.gathering.create

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.GatheringGuideBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.common.toolbar.ToolbarConfiguration
import kr.co.lantadex.util.LiveStackHelper

class GatheringGuideFragment : BaseFragment() {

    private var _binding: GatheringGuideBinding? = null
    private val binding get() = _binding!!

    /**
     * Null when the fragment was built without newInstance or given a null label, and the log
     * calls then receive null.
     */
    private var logLabel: String? = null

    /**
     * Every event from this screen carries empty set to true, whatever the number of gatherings.
     */
    private val logger = PayloadLogger(
        "gatheringEntry",
        LogPayloadBuilder()
            .add("empty", true)
            .build()
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = GatheringGuideBinding.inflate(inflater, container, false)

        val configuration = ToolbarConfiguration.newInstance(binding.root)
        configuration.setTitle(R.string.word_gathering)
        this.toolbarConfiguration = configuration

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logLabel = arguments?.getParcelable<Argument>("GATHERING_CREATE_ARGUMENT_KEY")?.logLabel

        setupCreateButton()

        logger.log("enter", logLabel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupCreateButton() {
        binding.boxContents.btnCreate.setOnClickListener {
            onCreateClicked(it)
        }
    }

    private fun onCreateClicked(view: View) {
        logger.log("create", logLabel)
        // Null is passed as the second callback, so this fragment does nothing of its own when the
        // check does not lead to creation.
        LiveStackHelper.checkMasterAndCreateGathering(context, view(), {
            openCreateName()
        }, null)
    }

    private fun openCreateName() {
        activity.addFragment(GatheringCreateNameFragment(), true)
    }

    @Parcelize
    data class Argument(val logLabel: String?) : Parcelable

    companion object {

        fun newInstance(logLabel: String?) = GatheringGuideFragment().apply {
            // The key string matches the activity's key, but the value is this fragment's own
            // Argument class, which holds only the label.
            arguments = bundleOf(
                "GATHERING_CREATE_ARGUMENT_KEY" to Argument(
                    logLabel
                )
            )
        }
    }
}
