/*
 * Shows a list of sharebooks so the user can pick a destination for stacks chosen earlier, then
 * hands the export to SharebookExportPresenter and returns a result to the calling activity. The
 * stack ids and log label put in the arguments by newInstance are read after the view exists; the
 * ids set the adapter's request count and are passed to the export call. The complete button stays
 * dimmed and unclickable until onCheck runs, and its click exports to the first checked sharebook.
 * Presenter callbacks then either finish with a logged result intent or open a guide or policy
 * dialog.
 */
package kr.co.lantadex.ui.mybook.export

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.ButterKnife

import kr.co.lantadex.R
import kr.co.lantadex.binding.FragmentSelectSharebookBinding
import kr.co.lantadex.data.entity.log.LoggerData
import kr.co.lantadex.data.entity.sharebook.Sharebook
import kr.co.lantadex.data.helper.logging.AnalyticsLogger
import kr.co.lantadex.data.helper.sharebook.exception.TeambookException
import kr.co.lantadex.data.helper.stack.StackApiHelper
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragment
import kr.co.lantadex.ui.cards.card.create.confirm.log.ConfirmPayload
import kr.co.lantadex.ui.common.decoration.StickyHeaderDecoration
import kr.co.lantadex.ui.common.toolbar.ToolbarConfiguration
import kr.co.lantadex.ui.teams.team.dialog.TeamPolicyDialogPresenter
import kr.co.lantadex.ui.teams.team.settings.TeamProductGuideDialog

/**
 * 팀북으로 가져오기
 */
class SelectSharebookFragment : BaseCheckFragment<Sharebook>(), SharebookExportPresenter.ExportView {


    lateinit var stackHelper: StackApiHelper
    /**
     * Must be assigned before onCreateView, because setupCheckViews and setupRecyclerView both use
     * it and an unset lateinit throws.
     */
    lateinit var adapter: SelectSharebookAdapter

    private var _binding: FragmentSelectSharebookBinding? = null
    /**
     * Throws through !! before inflation or after onDestroyView, so touch the views only while the
     * view exists.
     */
    private val binding get() = _binding!!

    /**
     * Created with the fragment, passing this fragment as the ExportView that receives the
     * presenter's callbacks.
     */
    private val exportPresenter = SharebookExportPresenter(this)

    /**
     * Stays null when the arguments have no id array; the export click then does nothing.
     */
    private var checkedStackIds: List<Long>? = null

    companion object {
        @JvmStatic
        fun newInstance(checkedStackSize: Int, checkedItemIds: LongArray,
                        logLabel: String): SelectSharebookFragment {
            // These literal keys must match the ones read back in loadCheckedStackIds and
            // onViewCreated.
            val bundle = Bundle().apply {
                putInt("CHECKED_STACK_SIZE_KEY", checkedStackSize)
                putLongArray("CHECKED_STACK_IDS_KEY", checkedItemIds)
                putString("LOG_LABEL_KEY", logLabel)
            }
            return SelectSharebookFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The value from super is ignored; the inflated binding root becomes the fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = FragmentSelectSharebookBinding.inflate(inflater, container, false)
        val rootView: View = binding.root
        ButterKnife.bind(this, rootView)

        val toolbarConfiguration = ToolbarConfiguration.newInstance(rootView)
                .apply {
                    setNavigationIcon(R.drawable.icon_close_m)
                    setTitle(R.string.mybook_copy_to_sharebook)
                }
        setToolbarConfiguration(toolbarConfiguration)
        // Needs adapter already assigned, and it runs before onViewCreated attaches the adapter to
        // the list.
        setupCheckViews(exportPresenter, adapter, null, null, rootView)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The ids must be loaded first, because setupRecyclerView reads their count.
        loadCheckedStackIds()
        setupRecyclerView()
        setupCompleteButton()
        setCheckCancelable(false)
        updateList(true, true)

        // Receives null when the fragment has no arguments.
        exportPresenter.onViewCreated(arguments?.getString("LOG_LABEL_KEY"))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy; later use of binding throws.
        _binding = null
    }

    private fun loadCheckedStackIds() {
        checkedStackIds = arguments?.getLongArray("CHECKED_STACK_IDS_KEY")?.toList()
    }

    private fun setupRecyclerView() {
        // For example, three ids give a request count of 3, and a missing array gives 0.
        adapter.setRequestStackCount(checkedStackIds?.size ?: 0)
        adapter.enableCheckMode()

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(StickyHeaderDecoration(adapter))
        recyclerView.adapter = adapter
    }

    private fun setupCompleteButton() = with(binding.btnComplete) {
        // The button starts dimmed and ignores taps until onCheck enables it.
        alpha = 0.3f
        isClickable = false
        setOnClickListener {
            // The memo toggle is read when tapped, so the latest switch position applies.
            val includeMemo = adapter.memoToolbar.isIncludeMemo

            // Even if the button is enabled, a click with nothing checked only shows a toast.
            if (adapter.isCheckedEmpty) {
                showToast(R.string.mybook_copy_to_sharebook_selete)
                return@setOnClickListener
            }
            // Only the first entry of realCheckedItems becomes the target.
            val teambook = adapter.realCheckedItems[0]
            // With no ids, the click ends silently without calling the presenter.
            checkedStackIds?.let {
                exportPresenter.exportToSharebook(teambook, it, includeMemo)
            }
        }
    }

    /**
     * Any check enables the button, and nothing in this class disables it again.
     */
    override fun onCheck(position: Long?) {
        super.onCheck(position)

        binding.btnComplete.apply {
            alpha = 1.0f
            isClickable = true
        }
    }

    override fun offListView() {
        offView()
    }

    /**
     * An empty list hides the complete button and clears the toolbar menu; a non-empty one
     * restores both.
     */
    override fun showEmpty(isShow: Boolean) {
        if (isShow) {
            binding.txtEmpty.visibility = View.VISIBLE
            binding.btnComplete.visibility = View.GONE
            clearToolbarMenu()
        } else {
            binding.txtEmpty.visibility = View.GONE
            binding.btnComplete.visibility = View.VISIBLE
            setDefaultToolbarMenu()
        }
    }

    /**
     * Runs after each load, updating the empty state and the total count from the same list.
     */
    override fun onItemsLoaded(items: List<Sharebook>) {
        showEmpty(items.isEmpty())
        setTotalCount(items.size)
    }

    override fun onCompletedExportStackToTeambookOnce(teambookId: Long, requestStackCount: Int) {
        // The single-pass path reports isShown as true; the chunked path below passes false.
        finishWithResult(teambookId, requestStackCount, true)
    }

    override fun onCompletedExportStackToTeambookByChunk(teambookId: Long,
                                                         requestStackCount: Int) {
        finishWithResult(teambookId, requestStackCount, false)
    }

    /**
     * Explains, for the sharebook's team, that the basic stack limit would be exceeded.
     */
    override fun showOverStackTeamProductGuideDialog(teambook: Sharebook) {
        val title = resources.getString(
            R.string.team_product_guide_dialog_title_to_save_over_available_basic_stack_count)
        val message = resources.getString(
            R.string.team_product_guide_dialog_message_to_save_over_available_basic_stack_count)

        TeamProductGuideDialog.newInstance(title, message, teambook.team, null)
                .show(childFragmentManager, TeamProductGuideDialog::class.java.simpleName)
    }

    override fun showTeamPolicyGuideDialog(teambook: Sharebook, e: TeambookException) {
        val teamId = teambook.teamId
        val teambookId = teambook.id

        // The host activity must be a DialogHost or the cast throws; closing the policy dialog
        // also closes this screen.
        TeamPolicyDialogPresenter(view(), activity() as DialogHost, teamId, teambookId)
                .showTeamPolicyDialog(e, object : TeamPolicyDialogPresenter.DismissListener {
                    override fun onDismiss() {
                        onFinish()
                    }
                })
    }

    override fun onClickSort(sortType: String) {

    }

    /**
     * For example, teambookId 42 with count 5 logs a payload with count 5, teambook true, mybook
     * false and ids [42], then returns RESULT_OK carrying 5 and the isShown flag before closing.
     */
    private fun finishWithResult(teambookId: Long, requestStackCount: Int, isShown: Boolean) {
        // 로그 전송
        val payload = ConfirmPayload().apply {
            count = requestStackCount
            mybook = false
            teambook = true
            teambookIds.add(teambookId)
        }
        val loggerData = LoggerData("card", "share", "copyToTeambook")
        loggerData.data.addPayload(payload)
        AnalyticsLogger.log(loggerData)

        // Stack 가져오기 결과 적용
        val intent = Intent().apply {
            putExtra("REQUEST_COUNT_INTENT_KEY", requestStackCount)
            putExtra("IS_SHOWN_INTENT_KEY", isShown)
        }
        activity.setResult(Activity.RESULT_OK, intent)
        onFinish()
    }

}
