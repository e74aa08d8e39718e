/*
 * Shows candidates found from the phone's contacts and switches between a list box and an empty
 * box. On view creation it either asks the ViewModel to search, if READ_CONTACTS is already
 * granted, or shows the empty box. The pull-to-refresh, refresh and search callbacks given to the
 * layout all end in checkContactPermission. The first time, that method shows a guide dialog whose
 * confirm button comes back to this fragment; after that it goes straight to the system permission
 * request, and a grant starts the search. The ViewModel's count decides which box is visible and
 * drives exposure logging once per count load and then on each resume.
 */
package kr.co.lantadex.ui.networking.contact

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kr.co.lantadex.R
import kr.co.lantadex.binding.NetworkingContactMemberListBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.live.Candidate
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.preferences.MigrationPrefs
import kr.co.lantadex.data.retrofit.ErrorHandler
import kr.co.lantadex.third.analytics2.AnalyticsTracker
import kr.co.lantadex.ui.common.dialog.PermissionGuideDialogFragment
import kr.co.lantadex.util.LiveStackHelper
import kr.co.lantadex.util.PermissionUtils
import kr.co.lantadex.util.decoration.Toasts

@AndroidEntryPoint
class NetworkingContactMemberListFragment
    : Hilt_NetworkingContactMemberListFragment(), PermissionGuideDialogFragment.PermissionGuideListener {
    // Non-null only between onCreateView and onDestroyView; requireBinding throws outside that
    // window.
    private var binding: NetworkingContactMemberListBinding? = null
    private val viewModel: NetworkingContactMemberListViewModel by viewModels()

    // Stays false until the first count arrives, so onResume logs no exposure before the observer
    // has logged the first one.
    private var isCountLoaded = false
    private var isEmpty = true
    private val payloadLogger = PayloadLogger("cardFindList")

    // The adapter belongs to the fragment instance and survives view recreation. A click is logged
    // first, and the request is then issued from the block handed to checkMasterAndAction rather
    // than directly.
    private val adapter = NetworkingContactMemberListAdapter(object : NetworkingContactMemberListAdapter.OnClickRequestListener {
        override fun onClickRequest(candidate: Candidate) {
            payloadLogger.log("click", payload = LogPayloadBuilder()
                .add("target_user_id", candidate.id).build())

            AnalyticsTracker.logCustom("findKnowns","EventCount","request")

            LiveStackHelper.checkMasterAndAction(requireContext(), null, R.string.exchange_require_master) {
                viewModel.request(candidate)
                true
            }
        }
    })

    private fun requireBinding(): NetworkingContactMemberListBinding = binding!!


    // Bound to the layout as its callback; every action logs the search event and then goes
    // through the permission check.
    interface MemberListActions {
        fun pullToRefresh()
        fun refresh()
        fun search()
    }

    /**
     * 당겨서 새로고침, 새로고침, 검색 콜백을 생성하는 함수.
     */
    private fun createCallbacks(): MemberListActions {
        return object : MemberListActions {
            override fun pullToRefresh() {
                // The refreshing flag is cleared at once instead of after the search finishes.
                viewModel.setRefreshing(false)

                viewModel.logSearchFirebaseEvent()

                checkContactPermission()
            }

            override fun refresh() {
                viewModel.logSearchFirebaseEvent()

                checkContactPermission()
            }

            override fun search() {
                // Only search logs a click; the other two actions skip that log.
                payloadLogger.log("click", label = "empty");

                viewModel.logSearchFirebaseEvent()

                checkContactPermission()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<NetworkingContactMemberListBinding>(inflater, R.layout.fragment_networking_contact_member_list, container, false).apply {
            viewModel = this@NetworkingContactMemberListFragment.viewModel
            callback = createCallbacks()
            // Using the view lifecycle owner makes binding-driven LiveData stop with the view
            // rather than with the fragment.
            lifecycleOwner = viewLifecycleOwner
        }

        this.binding = binding

        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRecyclerView()
        observeViewModel()

        // Both boxes stay hidden until a count arrives or the permission turns out to be missing.
        requireBinding().boxList.visibility = View.GONE
        requireBinding().boxEmpty.visibility = View.GONE

        // Permission is only checked here, never requested, so entering the screen raises no
        // system prompt. Without it, the empty box and its exposure log are shown, and
        // isCountLoaded stays false.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            viewModel.findCandidates()
        } else {
            requireBinding().boxEmpty.visibility = View.VISIBLE

            payloadLogger.log("exposure", "empty")
        }
    }

    override fun onResume() {
        super.onResume()
        this@NetworkingContactMemberListFragment.activity?.let { AnalyticsTracker.setCurrentScreen(it, this@NetworkingContactMemberListFragment.javaClass.simpleName) }

        // After the first count, each return to this screen logs exposure again, with the "empty"
        // label only when the last count was zero.
        if (isCountLoaded) {
            payloadLogger.log("exposure", if (isEmpty) "empty" else null);
        }
    }

    private fun setupRecyclerView() {
        requireBinding().list.apply {
            adapter = this@NetworkingContactMemberListFragment.adapter
            addItemDecoration(MemberListItemDecoration(requireContext()))

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    val isDragging = newState == RecyclerView.SCROLL_STATE_DRAGGING

                    // The scroll state goes to the parent fragment if it implements
                    // ScrollStateListener, otherwise to the activity, and is dropped if neither
                    // does. Settling and idle both report false.
                    val l = parentFragment as? ScrollStateListener
                        ?: activity as? ScrollStateListener
                    l?.onScrollStateChangedFromNetworkingContactMember(isDragging)
                }
            })
        }
    }

    private fun observeViewModel() {
        viewModel.uiModels.observe(viewLifecycleOwner) { uiModels ->
            adapter.submitList(uiModels)
        }

        viewModel.count.observe(viewLifecycleOwner) {
            // Only a count of exactly 0 shows the empty box; a null count shows the list.
            isEmpty = it != null && it == 0
            requireBinding().boxList.visibility = if (isEmpty) View.GONE else View.VISIBLE
            requireBinding().boxEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE

            // The first count logs exposure here; later counts leave logging to onResume.
            if (!isCountLoaded) {
                payloadLogger.log("exposure", if (isEmpty) "empty" else null);
                isCountLoaded = true
            }
        }

        viewModel.message.observe(viewLifecycleOwner) { message ->
            Toasts.showShort(context, message)
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            ErrorHandler.failToast(context, errorMessage)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the fragment does not hold the destroyed view.
        binding = null
    }

    override fun onClickConfirmFromPermissionGuideDialog(dialog: Dialog?) {
        // Confirming the guide dialog requests the permission and then dismisses it. Request
        // errors are only printed.
        com.tbruyelle.rxpermissions.RxPermissions(requireActivity())
            .request(Manifest.permission.READ_CONTACTS)
            .subscribe({ allowed ->
                handleContactPermission(allowed)
            }) { t: Throwable -> t.printStackTrace() }
        dialog?.dismiss()
    }

    private fun checkContactPermission() {
        val rxPermissions = com.tbruyelle.rxpermissions.RxPermissions(requireActivity())
        // The preference is set before the dialog appears. If the dialog is closed without
        // confirming, the next call still goes straight to the system request.
        if (MigrationPrefs.MAIN_PERMISSION_GUIDE_SHOW()) {
            // 권한 안내를 이미 보여줌
            rxPermissions.request(Manifest.permission.READ_CONTACTS)
                .subscribe({ allowed ->
                    handleContactPermission(allowed)
                }) { t: Throwable -> t.printStackTrace() }
        } else {
            // 최초 진입
            MigrationPrefs.MAIN_PERMISSION_GUIDE_SHOW(true)
            PermissionGuideDialogFragment.newInstance()
                .show(childFragmentManager, PermissionGuideDialogFragment::class.java.simpleName)
        }
    }

    private fun handleContactPermission(allowed: Boolean) {
        if (allowed) {
            viewModel.findCandidates()
        } else {
            // A denial shows the rationale dialog instead of searching.
            PermissionUtils.showRationalDialog(context, 102)
        }
    }

    // Implemented by the parent fragment or the activity to learn whether the user is dragging the
    // list.
    interface ScrollStateListener {
        fun onScrollStateChangedFromNetworkingContactMember(isDragging: Boolean)
    }

    companion object {
        fun newInstance(): NetworkingContactMemberListFragment {
            return NetworkingContactMemberListFragment()
        }
    }
}
