/*
 * Screen that lists invitation candidates in a two-column checkable grid and sends invitations to
 * the checked ones. Arguments are read in onCreateView. onViewCreated then wires the base check
 * handling, the select toolbar, the send and preview buttons and the list before asking for the
 * first load. On the first non-null load every item is checked once. Later check and uncheck
 * callbacks keep the send button and the toolbar's check-all state in step with the adapter.
 * Sending goes through a confirm dialog to presenter.invite, and onSent reloads the list and
 * resets check mode.
 */
package kr.co.lantadex.ui.live.candidate

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import butterknife.ButterKnife
import kr.co.lantadex.R
import kr.co.lantadex.binding.LiveCandidateListBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.log.LiveCandidatePayload
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.data.helper.LogHelper
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragment
import kr.co.lantadex.ui.base.view.toolbar.BaseSelectToolbar
import kr.co.lantadex.ui.common.view.toolbar.select.CheckSelectToolbar
import kr.co.lantadex.ui.live.invite.InvitationPreviewActivity
import kr.co.lantadex.util.IdentifiableUtils
import kr.co.lantadex.util.LiveStackHelper
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.decoration.DialogFactory
import kr.co.lantadex.util.decoration.ViewUtils

class LiveCandidateListFragment : BaseCheckFragment<Stack>(),
    CheckSelectToolbar.OnCheckStateListener, LiveCandidatePresenter.LiveCandidateView {
    companion object {
        /**
         * These keys are plain strings that readArguments reads back. A null logLabel is stored as
         * an empty string, so the log label read back is never null.
         */
        fun newInstance(stackId: Long, logLabel: String?, invitationType: String) =
            LiveCandidateListFragment().apply {
                arguments = bundleOf(
                    "STACK_ID_INTENT_KEY" to stackId,
                    "LOG_LABEL_KEY" to (logLabel ?: ""),
                    "LIVE_CANDIDATE_LIST_INVITATION_TYPE_KEY" to invitationType
                )
            }
    }

    /**
     * Both must be assigned before onViewCreated, because setupCheckViews and setupList read them
     * there. Reading either one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: LiveCandidatePresenter
    lateinit var adapter: LiveCandidateAdapter

    private var _binding: LiveCandidateListBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView. Any access outside that window
     * throws NullPointerException from the !! operator.
     */
    private val binding get() = _binding!!

    /**
     * Zero means there is no stack to pre-check, and setupList acts only on positive ids.
     */
    private var stackId: Long = 0

    private var logLabel = ""
    private var invitationType: String? = null
    /**
     * This flag makes the title update, the check-all and the "entry" log run only for the first
     * non-null load. It is private and only ever set to true, so later reloads skip those steps.
     */
    private var itemsLoaded = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LiveCandidateListBinding.inflate(inflater, container, false)
        ButterKnife.bind(this, binding.root)

        // Arguments are read before onViewCreated, which needs stackId in setupList and
        // invitationType when sending.
        readArguments()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(view)
        setupCheckViews(presenter, adapter, null, null, view)
        setCheckCancelable(false)
        setSelectToolbar()
        setupClickListeners()
        setupList()
        updateList(false, true)
    }

    private fun readArguments() {
        arguments?.let {
            stackId = it.getLong("STACK_ID_INTENT_KEY", 0L)
            logLabel = it.getString("LOG_LABEL_KEY") ?: ""
            invitationType = it.getString("LIVE_CANDIDATE_LIST_INVITATION_TYPE_KEY")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while the fragment remains. Any
        // callback below that touches binding after this point would throw.
        _binding = null
    }

    private fun setupClickListeners() {
        // The button starts disabled until onCheck enables it. onUncheck disables it again once
        // nothing is checked.
        binding.btnSend.isEnabled = false
        binding.btnSend.setOnClickListener {
            LiveStackHelper.checkMasterAndActionInLiveCandidate(context, view) {
                // Disabled once the check passes so a second tap cannot open a second confirm
                // dialog. The dialog's dismiss listener enables it again.
                binding.btnSend.isEnabled = false
                logEvent("sendEmail")
                showShadow()
                // The count is taken once, before the dialog is built, so the message and the
                // "send" log use the same number. For example, 3 checked items fill the message's
                // format argument with 3.
                val checkedCount = adapter.checkedItemIds.size
                val messageResId = R.string.live_invite_list_send_confirm

                val message = String.format(ResourceUtil.getString(messageResId), checkedCount)
                val dialog = DialogFactory.create(
                    this@LiveCandidateListFragment.context,
                    message,
                    DialogInterface.OnClickListener { _, _ ->
                        logEvent("send", checkedCount)
                        // The ids come from adapter.realCheckedItems at the moment of confirming.
                        // The shadow stays up here and is hidden later by onSent.
                        presenter.invite(
                            IdentifiableUtils.toIdList(adapter.realCheckedItems),
                            invitationType
                        )
                    },
                    R.string.word_request,
                    DialogInterface.OnClickListener { _, _ ->
                        logEvent("cancel")
                        hideShadow()
                    },
                    0
                )
                dialog.setOnDismissListener {
                    binding.btnSend.isEnabled = true
                }
                dialog.setCanceledOnTouchOutside(false)
                // Neither an outside tap nor back closes the dialog, so it can only end through
                // its buttons, and each of them logs its action.
                dialog.setCancelable(false)
                showDialog(dialog)
            }
        }

        binding.txtRequestEmail.setOnClickListener {
            LogHelper.log("InvitationPopup", "preview")
            val intent = Intent(context, InvitationPreviewActivity::class.java).also {
                it.putExtra("LOG_LABEL_KEY", logLabel)
                it.putExtra("INVITEE_NAME_KEY", "")
                it.putExtra("TOOL_BAR_TITLE", R.string.live_candidate_list_email_preview)
                it.putExtra("REQUEST_URL", "/live_invitation_preview")
            }
            ActivityStarter.startActivity(context, intent)
        }
    }

    private fun setupList() {
        binding.list.layoutManager = GridLayoutManager(context, 2)
        binding.list.adapter = adapter
        // This pre-checks the stack named in the arguments, for example id 42. A missing argument
        // reads as 0 and is skipped.
        if (stackId > 0) {
            adapter.onCheck(stackId)
        }
    }

    override fun setDefaultNavigationIcon() {
        setNavigationIcon(R.drawable.icon_close_m)
        // Closing logs "close" first, so totalCount is taken while the adapter still holds its
        // items.
        setNavigationListener {
            logEvent("close")
            onBack()
        }
    }

    fun setSelectToolbar() {
        with(binding.toolbarSelect) {
            initialize(this@LiveCandidateListFragment)
            setCheckText(R.string.word_check_all)
            changeCheckState(BaseSelectToolbar.State.STATE_CHECKABLE)
            setCheckTextColor(ContextCompat.getColor(context, R.color.contents150))
            setOnClickListener(this@LiveCandidateListFragment)
            (guideTextLayoutParams as RelativeLayout.LayoutParams).bottomMargin =
                ViewUtils.dpToPx(22)
        }
    }

    private fun updateToolbarTitle() {
        setToolbarTitle(
            String.format(ResourceUtil.getString(R.string.live_candidate_title), adapter.items.size)
        )

        with(binding.toolbarSelect) {
            setGuideText(ResourceUtil.getString(R.string.live_candidate_list_guide_description))
            setGuideTextColor(
                ContextCompat.getColor(this@LiveCandidateListFragment.context, R.color.contents000)
            )
        }
    }

    private fun logEvent(action: String, sentCount: Int? = null) {
        val payload = LiveCandidatePayload().also {
            // totalCount is read fresh for every event. sentCount is set only when a count is
            // passed, which only the "send" event does.
            it.totalCount = adapter.realItemCount
            if (sentCount != null) {
                it.sentCount = sentCount
            }
        }
        PayloadLogger(
            "InvitationSeeAll"
        ).log(action, logLabel, payload)
    }

    override fun showEmpty(showEmpty: Boolean) {
        super.showEmpty(showEmpty)
        binding.boxEmpty.visibility = if (showEmpty) View.VISIBLE else View.GONE
        binding.list.visibility = if (showEmpty) View.GONE else View.VISIBLE
        binding.toolbarSelect.enableBtnCheck(showEmpty)
    }

    // region checkable
    override fun onUncheck(id: Long?) {
        super.onUncheck(id)
        // After any uncheck the list cannot be fully checked, so the toolbar returns to the
        // checkable state. Send is disabled only when no item remains checked.
        binding.toolbarSelect.changeCheckState(BaseSelectToolbar.State.STATE_CHECKABLE)

        if (adapter.isCheckedEmpty) {
            binding.btnSend.isEnabled = false
        }
    }

    override fun onCheck(id: Long?) {
        super.onCheck(id)
        // Any check leaves at least one item checked, so send is enabled. The toolbar switches to
        // all-checked only once the adapter reports that every item is checked.
        binding.btnSend.isEnabled = true

        if (adapter.isCheckedAllItem) {
            binding.toolbarSelect.changeCheckState(
                BaseSelectToolbar.State.STATE_ALL_CHECKED
            )
        }
    }

    /**
     * Left empty, so a sort click from the select toolbar has no effect on this screen.
     */
    override fun onClickSort(sortField: String) {
    }

    override fun onClickCheck(item: BaseSelectToolbar.State) {
        super.onClickCheck(item)
        // STATE_CHECKABLE returns to plain check mode through allowCheckMode, and any other state
        // checks every item through checkAll2.
        if (BaseSelectToolbar.State.STATE_CHECKABLE == item) {
            allowCheckMode()
        } else {
            checkAll2()
        }
    }

    private fun checkAll2() {
        // Total check mode is switched on before checkAll runs. The same pair is used for the
        // first load in onItemsLoaded.
        adapter.switchTotalCheckMode(true)
        adapter.checkAll()
    }

    override fun refreshCheckCount2(count: Int) {
        // The count fills the send label's format argument, for example 3 gives the label
        // formatted with 3.
        binding.txtSend.text = String.format(
            ResourceUtil.getString(R.string.live_candidate_list_send),
            count
        )
    }

    override fun onSent() {
        showToast(R.string.live_candidate_email_sent)
        // The list is reloaded and check mode reset. Because itemsLoaded is already true, the
        // reload does not check every item again.
        updateList(false, true)
        allowCheckMode()
        hideShadow()
    }
    // endregion checkable

    override fun onItemsLoaded(items: MutableList<Stack>?) {
        if (itemsLoaded) return
        // A null list leaves itemsLoaded false, so the next non-null delivery still runs the
        // first-load steps.
        if (items != null) {
            updateToolbarTitle()
            checkAll2()
            itemsLoaded = true
            logEvent("entry")
        }
    }

    override fun showProgress(max: Int) {
        // The bar is hidden until this call, onProgress moves it toward max, and hideProgress
        // removes it from the layout with GONE.
        binding.progressBar.max = max
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun onProgress(progress: Int) {
        binding.progressBar.progress = progress
    }

    override fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    private fun showShadow() {
        // The shadow goes up when the confirm dialog opens. It comes down when the user cancels or
        // in onSent.
        binding.boxShadow.visibility = View.VISIBLE
    }

    private fun hideShadow() {
        binding.boxShadow.visibility = View.GONE
    }
}
