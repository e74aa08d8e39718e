/*
 * Shows the members who sent requests, with accept and delete actions on each row and an
 * accept-all action confirmed by a dialog. Each user action is logged through the
 * "cardConnectList" logger and then forwarded to the view model. The view model's LiveData drives
 * the adapter's list, the list and empty boxes, toasts and error toasts. The binding exists only
 * between onCreateView and onDestroyView, so code that touches views must run within that span.
 * The list's drag state is reported to the parent fragment, or else the host activity.
 */
package kr.co.lantadex.ui.networking.requested

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import com.dranotra.designsystem.component.dialog.AlertDialogBuilder
import com.dranotra.designsystem.component.dialog.module.button.HorizontalButtonAreaListener
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument

import dagger.hilt.android.AndroidEntryPoint

import kr.co.lantadex.R
import kr.co.lantadex.binding.NetworkingRequestedMemberListBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.profile.Profile
import kr.co.lantadex.data.retrofit.ErrorHandler
import kr.co.lantadex.third.analytics2.AnalyticsTracker
import kr.co.lantadex.util.decoration.Toasts

@AndroidEntryPoint
class NetworkingRequestedMemberListFragment : Hilt_NetworkingRequestedMemberListFragment(), HorizontalButtonAreaListener {

    companion object {
        fun newInstance() = NetworkingRequestedMemberListFragment()
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no reference to a
     * destroyed view.
     */
    private var binding : NetworkingRequestedMemberListBinding? = null

    private val eventLogger : PayloadLogger = PayloadLogger("cardConnectList")

    /**
     * The callbacks read viewModel only when a row is clicked, so its later declaration does not
     * affect building the adapter.
     */
    private val adapter: RequestedMemberAdapter = RequestedMemberAdapter(
        object : RequestedMemberAdapter.ActionListener {
            override fun onClickAccept(profile: Profile) {
                // Each action logs a click with the target user's id before calling the view
                // model.
                eventLogger.log("click", "connect", LogPayloadBuilder().add("target_user_id", profile.id).build())
                viewModel.connect(profile)
            }

            override fun onClickDelete(profile: Profile) {
                eventLogger.log("click", "block", LogPayloadBuilder().add("target_user_id", profile.id).build())
                // Delete is logged as "block" and handled by blocking the profile.
                viewModel.block(profile)
            }
        }
    )

    private val viewModel: NetworkingRequestedMemberListViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return NetworkingRequestedMemberListBinding
            .inflate(LayoutInflater.from(context), container, false)
            .apply {
                // The layout receives the view model and the accept-all listener. Setting
                // lifecycleOwner lets the layout's LiveData bindings follow the view's lifecycle.
                viewModel = this@NetworkingRequestedMemberListFragment.viewModel
                listener = createAcceptAllDialogListener()
                lifecycleOwner = viewLifecycleOwner
            }
            .also {
                binding = it
            }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both boxes start hidden, so neither the list nor the empty state shows until the first
        // count arrives.
        binding!!.boxList.visibility = View.GONE
        binding!!.boxEmpty.visibility = View.GONE
        setupRecyclerView()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        activity
            ?.let { activity ->
                AnalyticsTracker.setCurrentScreen(activity, javaClass.simpleName)
            }

        // An exposure event is logged on every resume, not only the first.
        eventLogger.log("exposure")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onClickPositiveFromHorizontalModuleDialog(dialog: Dialog) {
        // Accept-all runs only when the accept-all confirmation is found under its tag in the
        // child fragment manager; in every case the dialog is then dismissed.
        if (childFragmentManager.findFragmentByTag(DialogType.ACCEPT_ALL_CONFIRM.toTag()) != null) {
            eventLogger.log("click", "allConnect")
            viewModel.acceptAllRequestedMembers()
        }
        dialog?.dismiss()
    }

    override fun onClickNegativeFromHorizontalModuleDialog(dialog: Dialog) {
        dialog?.dismiss()
    }

    private fun setupRecyclerView() {
        binding!!.list.run {
            adapter = this@NetworkingRequestedMemberListFragment.adapter
            addItemDecoration(RequestedMemberDividerDecoration(requireContext()))
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Only DRAGGING counts as dragging; SETTLING and IDLE both report false.
                    val isDragging = newState == RecyclerView.SCROLL_STATE_DRAGGING
                    // Tell the parent fragment, or else the host activity, whether the list is being dragged
                    val parent = parentFragment
                    if (parent is ScrollStateListener) {
                        parent.onScrollStateChangedFromNetworkingRequestedMember(isDragging)
                    } else {
                        (activity as? ScrollStateListener)?.onScrollStateChangedFromNetworkingRequestedMember(isDragging)
                    }
                }
            })
        }
    }

    private fun observeViewModel() {
        viewModel.uiModels.observe(viewLifecycleOwner) { updateList(it) }
        viewModel.count.observe(viewLifecycleOwner) { updateCount(it) }
        viewModel.message.observe(viewLifecycleOwner) { showMessage(it) }
        viewModel.errorMessage.observe(viewLifecycleOwner) { showError(it) }
    }

    private fun updateList(list: List<RequestedMemberItem>) {
        adapter.submitList(list)
    }

    /**
     * A count of 0 shows the empty box and hides the list. Any other value, including null, shows
     * the list: for example, 3 shows the list and null also shows the list.
     */
    private fun updateCount(count: Int?) {
        (count == 0)
            .let { isEmpty ->
                binding!!.boxList.visibility = if (isEmpty) View.GONE else View.VISIBLE
                binding!!.boxEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
            }
    }

    private fun showMessage(message: String) {
        Toasts.showShort(context, message)
    }

    private fun showError(e: Throwable) {
        ErrorHandler.failToast(context, e)
    }

    private fun createAcceptAllDialogListener() : AcceptAllDialogListener {
        return object : AcceptAllDialogListener {
            /**
             * The title is filled with the count through String.format. The dialog is shown under
             * the ACCEPT_ALL_CONFIRM tag, which onClickPositiveFromHorizontalModuleDialog later
             * looks up.
             */
            override fun showAcceptAllConfirmDialog(count: Int) {
                AlertDialogBuilder()
                    .setTitleArgument(
                        TitleArgument.Center(
                            title = String.format(
                                getString(R.string.networking_requested_member_list_accept_all_confirm_title),
                                count
                            )
                        )
                    )
                    .setButtonArgument(ButtonArea.Horizontal(getString(R.string.word_confirm), getString(R.string.word_cancel)))
                    .setFromFragment()
                    .show(childFragmentManager, DialogType.ACCEPT_ALL_CONFIRM.toTag())
            }
        }
    }

    /**
     * Implemented by the parent fragment or the host activity to learn the drag state; the parent
     * fragment is checked first.
     */
    interface ScrollStateListener {
        fun onScrollStateChangedFromNetworkingRequestedMember(isDragging: Boolean)
    }

    interface AcceptAllDialogListener{
        fun showAcceptAllConfirmDialog(count: Int)
    }

    private enum class DialogType {
        ACCEPT_ALL_CONFIRM
        ;

        /**
         * The tag is the lowercased enum name, for example ACCEPT_ALL_CONFIRM becomes
         * accept_all_confirm.
         */
        fun toTag() = name.lowercase()
    }
}
