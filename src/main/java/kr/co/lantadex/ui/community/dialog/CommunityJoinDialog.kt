/*
 * Shows a dialog that asks the user to join a community, then passes the join request to a
 * presenter and reacts to the presenter's answer through the JoinView methods. newInstance stores
 * an Argument in the fragment's bundle. onCreateView inflates the binding and unpacks that
 * argument into lateinit fields. onViewCreated fills the texts, wires the buttons and logs
 * "entry". The presenter then calls exactly one of the profile or result methods, which start a
 * follow-up activity or run the caller's callback and close the dialog.
 */
package kr.co.lantadex.ui.community.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lantadex.util.throttleClick
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.entity.log.community.CommunityLocation
import kr.co.lantadex.data.entity.log.community.CommunityLocationPayload
import kr.co.lantadex.data.entity.log.community.CommunityPayload
import kr.co.lantadex.data.entity.log.community.CommunityProfilePayload
import kr.co.lantadex.data.json.GsonCreator
import kr.co.lantadex.binding.CommunityJoinDialogBinding
import kr.co.lantadex.ui.base.BaseDialog
import kr.co.lantadex.ui.community.log.CommunityLogger
import kr.co.lantadex.ui.community.profile.register.CommunityProfileRegisterActivity
import kr.co.lantadex.ui.community.profile.register.CommunityProfileUpdateActivity
import kr.co.lantadex.util.intent.ActivityStarter

class CommunityJoinDialog : BaseDialog(), CommunityJoinPresenter.JoinView {

    /**
     * Both callbacks default to no-ops, and postId defaults to null; a null logLocation makes
     * buildPayloads leave out the location payload.
     */
    data class Argument(
        val community: Community,
        val title: String,
        val description: String,
        val onJoinSucceeded: (Community) -> Unit = { },
        val onJoinFailed: () -> Unit = { },
        val logLocation: CommunityLocation?,
        val postId: Long? = null
    ) : AbstractParcel() {
        companion object {
            @JvmField
            val CREATOR = GsonCreator(Argument::class.java)
        }
    }

    companion object {
        private const val COMMUNITY_JOIN_DIALOG_ARGUMENT_KEY = "COMMUNITY_JOIN_DIALOG_ARGUMENT_KEY"

        fun newInstance(argument: Argument) =
            CommunityJoinDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(COMMUNITY_JOIN_DIALOG_ARGUMENT_KEY, argument)
                }
            }
    }

    /**
     * This class never assigns the presenter, so it must be set from outside before the join
     * button is tapped, or the lateinit access throws.
     */
    lateinit var presenter: CommunityJoinPresenter

    private var binding: CommunityJoinDialogBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, when binding is null.
     */
    private val requireBinding get() = binding!!

    private lateinit var community: Community
    private lateinit var title: String
    private lateinit var description: String
    private lateinit var onJoinSucceeded: (Community) -> Unit
    private lateinit var onJoinFailed: () -> Unit

    private val tracker = CommunityLogger("cmopenapply")
    private lateinit var logPayloads: List<Payload>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CommunityJoinDialogBinding.inflate(inflater, container, false)

        // This must run before setupViews and logEvent, since both read the lateinit fields set
        // here; a missing argument throws IllegalArgumentException.
        readArguments()

        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With outside taps ignored, the dialog closes only through the close button, back, or a
        // presenter result.
        dialog?.setCanceledOnTouchOutside(false)

        setupViews()

        logEvent("entry")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding on to views that no longer exist.
        binding = null
    }

    private fun readArguments() {
        arguments?.getParcelable<Argument>(COMMUNITY_JOIN_DIALOG_ARGUMENT_KEY)
            ?.let {
                community = it.community
                title = it.title
                description = it.description
                onJoinSucceeded = it.onJoinSucceeded
                onJoinFailed = it.onJoinFailed
                // buildPayloads reads community.id, so community has to be assigned before this
                // line.
                logPayloads = buildPayloads(it.logLocation, it.postId)
            }
            ?: throw IllegalArgumentException()
    }

    private fun setupViews() {
        requireBinding.txtName.text = community.name
        requireBinding.txtTitle.text = title
        requireBinding.txtDescription.text = description

        // cancel rather than dismiss, so any cancel listener on the dialog also runs.
        requireBinding.btnClose.setOnClickListener(::cancelDialog)
        requireBinding.btnJoin.throttleClick {
            presenter.join(community)
        }
    }

    private fun cancelDialog(v: View) {
        dialog?.cancel()
    }

    /**
     * Hands the caller's success callback and the same log payloads to the register activity, so
     * its completion log carries the same context, tagged "afterprofile". The dialog is cancelled
     * only after that activity has been started.
     */
    override fun registerProfile() {
        val completeLogArgument = CommunityProfileRegisterActivity.CompleteLogArgument(
            "cmopenapply",
            "complete",
            "afterprofile",
            logPayloads
        )
        CommunityProfileRegisterActivity.newIntent(
            appContext,
            CommunityProfileRegisterActivity.Argument(
                community = community,
                joinedMessage = joinCompleteMessage,
                onJoined = onJoinSucceeded,
                completeLogArgument = completeLogArgument
            )
        ).let {
            ActivityStarter.startActivityForResult(
                compatibleHost,
                it,
                8009
            )
        }

        dialog?.cancel()
    }

    /**
     * Works like registerProfile, but it also passes the existing profile, and it closes with
     * dismiss, so no cancel listener runs.
     */
    override fun updateProfile(profile: ExpertProfile) {
        val completeLogArgument = CommunityProfileUpdateActivity.CompleteLogArgument(
            "cmopenapply",
            "complete",
            "afterprofile",
            logPayloads
        )
        val intent = CommunityProfileUpdateActivity.newIntent(
            appContext,
            community,
            joinedMessage = joinCompleteMessage,
            onJoined = onJoinSucceeded,
            completeLogArgument = completeLogArgument,
            profile = profile
        )
        ActivityStarter.startActivityForResult(
            compatibleHost,
            intent,
            8009
        )
        dismiss()
    }

    override fun onJoinSucceeded(community: Community) {
        // Tagged "justcomplete" to separate a direct join from the "afterprofile" completions that
        // the profile activities log.
        logEvent("complete", eventOption = "justcomplete")

        showToast(joinCompleteMessage)

        // Calls the callback property, not this method
        onJoinSucceeded.invoke(community)
        dismiss()
    }

    override fun onJoinFailed() {
        // Calls the callback property, not this method
        onJoinFailed.invoke()
        dismiss()
    }

    /**
     * The resource string is formatted with the community name as its only argument, and it is
     * rebuilt on every read.
     */
    private val joinCompleteMessage: String
        get() = getString(R.string.community_join_complete).format(community.name)

    private fun logEvent(action: String, eventOption: String? = null) {
        tracker.log(action, eventOption, logPayloads)
    }

    /**
     * With no location, the list is [CommunityPayload, CommunityProfilePayload]. With a location,
     * CommunityLocationPayload is added as the third entry, even when postId is null.
     */
    private fun buildPayloads(location: CommunityLocation?, postId: Long?): List<Payload> =
        location?.let {
            listOf(
                CommunityPayload(community.id),
                CommunityProfilePayload(),
                CommunityLocationPayload(location, postId)
            )
        } ?: listOf(
            CommunityPayload(community.id),
            CommunityProfilePayload()
        )
}
