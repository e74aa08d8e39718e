/*
 * Shows a list of networking candidates supplied by a view model and lets the user invite one
 * candidate or all of them. onCreateView inflates a data-binding layout that is given the view
 * model and a listener. onViewCreated then attaches the RecyclerView and observes LiveData that
 * feeds the adapter and shows toasts for messages and errors. Tapping "request all" opens a
 * confirmation dialog, and its positive callback invites everyone only if that dialog's tag is
 * found. The binding exists only between onCreateView and onDestroyView.
 */
package kr.co.lantadex.ui.networking.candidates

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.dialog.AlertDialogBuilder
import com.dranotra.designsystem.component.dialog.module.button.HorizontalButtonAreaListener
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument
import dagger.hilt.android.AndroidEntryPoint
import kr.co.lantadex.R
import kr.co.lantadex.binding.NetworkingCandidateListBinding
import kr.co.lantadex.data.retrofit.ErrorHandler
import kr.co.lantadex.third.analytics2.AnalyticsTracker
import kr.co.lantadex.util.decoration.Toasts
import java.util.Locale

@AndroidEntryPoint
class NetworkingCandidateListFragment : Hilt_NetworkingCandidateListFragment(),
    HorizontalButtonAreaListener {

    companion object {
        fun newInstance(): NetworkingCandidateListFragment {
            return NetworkingCandidateListFragment()
        }
    }

    // region Declaration

    private var binding: NetworkingCandidateListBinding? = null
    /**
     * Throws IllegalStateException when read before onCreateView or after onDestroyView has
     * cleared the binding.
     */
    private val requireBinding get() = checkNotNull(binding)
    private val viewModel by viewModels<NetworkingCandidateListViewModel>()
    /**
     * Created with the fragment, so one adapter instance outlives each recreated view. A row click
     * logs the click first and then sends the invite for that candidate id.
     */
    private val adapter = NetworkingCandidateListAdapter(
        clickListener = object : NetworkingCandidateListAdapter.ClickRequestListener {
            override fun onClickRequest(candidateId: Long) {
                viewModel.sendClickRequestLogger()
                viewModel.invite(candidateId)
            }
        }
    )

    // endregion

    // region LifeCycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate<NetworkingCandidateListBinding>(
            layoutInflater,
            R.layout.fragment_networking_candidate_list,
            container,
            false
        ).apply {
            viewModel = this@NetworkingCandidateListFragment.viewModel
            callback = createListener()
            // A lifecycle owner is needed for LiveData expressions in the layout to update.
            lifecycleOwner = this@NetworkingCandidateListFragment
        }

        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupList()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            AnalyticsTracker.setCurrentScreen(it, this::class.java.simpleName)
        }
        // Runs on every resume, so returning to this screen logs another exposure.
        viewModel.sendExposureLogger()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onClickPositiveFromHorizontalModuleDialog(dialog: Dialog) {
        with(childFragmentManager) {
            // Any horizontal dialog shown by this fragment can reach this callback. Only the
            // request-all confirmation, found by its tag, triggers logging and inviteAll; other
            // dialogs are just dismissed.
            if (findFragmentByTag(DialogType.REQUEST_ALL_CONFIRM.toTag()) != null) {
                viewModel.sendClickRequestAllLogger()
                viewModel.inviteAll()
            }
        }
        dialog?.dismiss()
    }

    override fun onClickNegativeFromHorizontalModuleDialog(dialog: Dialog) {
        dialog?.dismiss()
    }

    // endregion

    // region Init

    private fun setupList() {
        with(requireBinding) {
            list.adapter = adapter
            // Runs once per created view, so a recreated view gets exactly one divider decoration.
            list.addItemDecoration(CandidateDividerDecoration(requireContext()))
            list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Only the DRAGGING state reports true; both settling and idle report false.
                    val isDragging = newState == RecyclerView.SCROLL_STATE_DRAGGING
                    // The parent fragment takes precedence over the activity. If neither
                    // implements the interface, the event is dropped.
                    val networkingScrollStateListener = (parentFragment as? ScrollStateListener)
                        ?: (activity as? ScrollStateListener)
                    networkingScrollStateListener?.onScrollStateChangedFromNetworkingCandidateList(
                        isDragging
                    )
                }
            })
        }
    }

    private fun submitCandidates(candidates: List<CandidateState>) {
        adapter.submitList(candidates)
    }

    private fun observeViewModel() {
        // Observers are tied to the view lifecycle, so they are removed when the view is destroyed
        // and registered again for each new view.
        viewModel.uiModels.observe(viewLifecycleOwner) {
            submitCandidates(it)
        }
        viewModel.message.observe(viewLifecycleOwner) {
            showMessage(it)
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            showError(it)
        }
    }

    // endregion

    // region UI

    private fun showMessage(message: String) {
        Toasts.showShort(context, message)
    }

    private fun showError(throwable: Throwable) {
        ErrorHandler.failToast(context, throwable)
    }

    // endregion

    // region Listener

    private fun createListener(): CandidateListListener {
        return object : CandidateListListener {
            override fun onRefresh() {
                // The refreshing indicator is cleared immediately, before the reload has finished.
                viewModel.setRefreshing(false)
                viewModel.loadCandidates()
            }

            /**
             * The count fills the title's format placeholder. For example, 3 produces the
             * confirmation text for three candidates.
             */
            override fun onClickRequestAll(count: Int) {
                AlertDialogBuilder()
                    .setTitleArgument(
                        TitleArgument.Center(
                            String.format(
                                getString(R.string.networking_candidate_list_request_all_confirm_title),
                                count
                            )
                        )
                    )
                    .setButtonArgument(
                        ButtonArea.Horizontal(
                            positiveButtonText = getString(R.string.word_confirm),
                            negativeButtonText = getString(R.string.word_cancel)
                        )
                    )
                    .setFromFragment()
                    .show(childFragmentManager, DialogType.REQUEST_ALL_CONFIRM.toTag())
            }
        }
    }
    // endregion

    // region Interface

    interface ScrollStateListener {
        fun onScrollStateChangedFromNetworkingCandidateList(isDragging: Boolean)
    }

    /**
     * Implemented by createListener and handed to the layout as its callback variable.
     */
    interface CandidateListListener {
        fun onRefresh()
        fun onClickRequestAll(count: Int)
    }

    // endregion

    // region Util

    private enum class DialogType {
        REQUEST_ALL_CONFIRM;

        /**
         * Produces "request_all_confirm". Locale.ROOT keeps the tag identical across device
         * locales, so the tag lookup still matches.
         */
        fun toTag() = name.lowercase(Locale.ROOT)
    }
    // endregion
}
