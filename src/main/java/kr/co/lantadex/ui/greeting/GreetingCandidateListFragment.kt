/*
 * Shows stacks in a two-column checkable grid, from which the user picks greeting recipients and
 * then hands the picks to a preview activity. Arguments read in onCreate give an optional
 * preselected id and a label attached to every analytics event. onViewCreated sets up the base
 * check views, toolbar, list and banner, then calls updateList. The first non-null item list
 * checks every item. The send button stores the selection and a progress listener in ArgumentStore
 * before starting the preview. Whenever those listener callbacks run, they prune the adapter and
 * use the binding, so the view must still exist.
 */
package kr.co.lantadex.ui.greeting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import butterknife.ButterKnife
import com.bumptech.glide.RequestManager
import kr.co.lantadex.R
import kr.co.lantadex.binding.GreetingCandidateListBinding
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.log.LoggerData
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigGreetings
import kr.co.lantadex.data.helper.LogHelper
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragment
import kr.co.lantadex.ui.base.view.toolbar.BaseSelectToolbar
import kr.co.lantadex.ui.common.ArgumentStore
import kr.co.lantadex.ui.common.view.toolbar.select.CheckSelectToolbar
import kr.co.lantadex.util.IdentifiableUtils
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.decoration.ViewUtils as DisplayUtil
import kr.co.lantadex.util.intent.ActivityStarter

class GreetingCandidateListFragment : BaseCheckFragment<Stack>(),
    CheckSelectToolbar.OnCheckStateListener,
    GreetingCandidateListPresenter.GreetingCandidateListView {

    companion object {
        /**
         * [stackId]가 0보다 큰 값이면 해당 id의 항목을 초기에 자동으로 선택함.
         */
        fun newInstance(stackId: Long, logLabel: String?): GreetingCandidateListFragment {
            // A null label is stored as an empty string, so readArguments never reads null from a
            // fragment built here.
            val args = Bundle()
            args.putLong("STACK_ID_INTENT_KEY", stackId)
            args.putString("LOG_LABEL_KEY", logLabel ?: "")

            val fragment = GreetingCandidateListFragment()
            fragment.arguments = args

            return fragment
        }
    }

    private var binding: GreetingCandidateListBinding? = null

    lateinit var presenter: GreetingCandidateListPresenter

    lateinit var adapter: GreetingCandidateAdapter

    lateinit var glide: RequestManager

    /**
     * Zero means no preselection, and setupList acts only on positive values.
     */
    private var stackId: Long = 0
    private var logLabel: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
    }

    /**
     * If arguments are missing, the defaults 0 and "" stay, so nothing is preselected and log
     * events carry an empty label.
     */
    private fun readArguments() {
        val args = arguments
        if (args != null) {
            stackId = args.getLong("STACK_ID_INTENT_KEY", 0L)
            logLabel = args.getString("LOG_LABEL_KEY") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GreetingCandidateListBinding.inflate(inflater, container, false)

        // From here until onDestroyView the binding is non-null, and every binding!! in this class
        // relies on being called inside that window.
        val view = binding!!.root
        ButterKnife.bind(this, view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // presenter and adapter are lateinit, so they must be assigned before this call or the
        // access throws UninitializedPropertyAccessException.
        setupCheckViews(presenter, adapter, null, null, view)

        setupToolbar()
        setupList()
        setupBanner()

        updateList(false, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // After this, methods that dereference binding!! must not run until the next onCreateView.
        binding = null
    }

    private fun setupToolbar() {
        binding!!.toolbarSelect.initialize(this)
        binding!!.toolbarSelect.setCheckText(R.string.word_check_all)
        binding!!.toolbarSelect.changeCheckState(BaseSelectToolbar.State.STATE_CHECKABLE)
        binding!!.toolbarSelect.setOnClickListener(this)
        (binding!!.toolbarSelect.guideTextLayoutParams as RelativeLayout.LayoutParams).bottomMargin = DisplayUtil.dpToPx(22)

        setCheckCancelable(false)
    }

    private fun setupList() {
        adapter.setHasTotalCheckMode(true)
        // Two columns.
        binding!!.list.layoutManager = GridLayoutManager(mContext, 2)
        binding!!.list.adapter = adapter

        // For example, newInstance(42, label) checks id 42 right after the adapter is attached,
        // while 0 or a negative id skips this step.
        if (stackId > 0) {
            // 전달받은 id의 스택을 초기에 선택함.
            adapter.onCheck(stackId)
        }
    }

    /**
     * 리모트 컨피그에서 목록의 배너 이미지와 버튼 텍스트를 가져와서 적용함.
     */
    private fun setupBanner() {
        val config = RemoteConfigManager.getConfigByType(
                RemoteConfigGreetings::class.java,
                "greetingsConfig"
        )

        // An empty URL or text leaves the layout's own image or button text in place.
        if (config.listBannerImgUrl.isNotEmpty()) {
            glide
                    .load(config.listBannerImgUrl)
                    .into(binding!!.imgBanner)
        }

        if (config.listBtnText.isNotEmpty()) {
            binding!!.txtSend.text = config.listBtnText
        }

        binding!!.btnSend.setOnClickListener { view ->
            LogHelper.AnalyticsLogger.log("greetingSeeAll", "sendEmail", logLabel)

            // The checked items, their ids, their count and the progress listener are taken
            // together at click time, so later checks do not change what the preview receives.
            val checkedItems = adapter.checkedItems
            val ids = IdentifiableUtils.toIdList(checkedItems)
            val checkedCount = checkedItems.size
            val progressListener = listener

            val greetingArgs =
                    GreetingArgs(checkedItems, ids, checkedCount, progressListener)
            // The Intent below carries no extras, so the preview can only get the selection from
            // ArgumentStore under this key.
            ArgumentStore.put("INTENT_KEY_GREETING", greetingArgs)

            ActivityStarter.startActivity(
                    mContext,
                    Intent(mContext, GreetingCandidatePreviewActivity::class.java)
            )
        }

        binding!!.btnClose.setOnClickListener { view ->
            val data = LoggerData("greetingSeeAll", "close", logLabel)
            data.data.addPayload(LogPayloadBuilder()
                    .add("total_count", adapter.realItemCount)
                    .build())
            LogHelper.AnalyticsLogger.log(data)

            activity.finish()
        }
    }


    /**
     * On each progress report, the sent ids are unchecked before the items are removed. totalCount
     * is then reset to what remains. For example, with 10 items and 3 sent, 7 remain and
     * totalCount becomes 7.
     */
    private val listener = object : ProgressListener {
        override fun onProgress(sentItems: List<Stack>, sentIds: List<Long>, progress: Int) {
            adapter.onUncheckInternal(sentIds)
            adapter.removeAllInternal(sentItems)

            totalCount = adapter.items.size
            refreshCheckCount2(progress)
        }

        // Check mode is restored, and the empty view appears only once every item has been sent
        // away.
        override fun onFinish() {
            allowCheckMode()

            if (adapter.items.isEmpty()) {
                showEmpty(true)
            }
        }
    }


    override fun setDefaultNavigationIcon() {
        setNavigationIcon(R.drawable.icon_close_m)
        // Logs the same close event as btnClose, with the remaining item count, but leaves through
        // onBack instead of finishing the activity.
        setNavigationListener { view ->
            val data = LoggerData("greetingSeeAll", "close", logLabel)
            data.data.addPayload(LogPayloadBuilder()
                    .add("total_count", adapter.realItemCount)
                    .build())
            LogHelper.AnalyticsLogger.log(data)

            onBack()
        }
    }

    override fun onCheck(id: Long?) {
        super.onCheck(id)

        // Any check enables sending, and the toolbar switches to all-checked only when the adapter
        // reports that every item is checked.
        binding!!.btnSend.isEnabled = true
        binding!!.txtSend.isEnabled = true

        if (adapter.isCheckedAllItem) {
            binding!!.toolbarSelect.changeCheckState(BaseSelectToolbar.State.STATE_ALL_CHECKED)
        }
    }

    override fun onUncheck(id: Long?) {
        super.onUncheck(id)

        // Any uncheck drops the all-checked state, and sending is disabled only when nothing is
        // left checked.
        binding!!.toolbarSelect.changeCheckState(BaseSelectToolbar.State.STATE_CHECKABLE)

        if (adapter.isCheckedEmpty) {
            binding!!.btnSend.isEnabled = false
            binding!!.txtSend.isEnabled = false
        }
    }

    override fun onClickCheck(state: BaseSelectToolbar.State) {
        super.onClickCheck(state)

        if (state === BaseSelectToolbar.State.STATE_CHECKABLE) {
            // 전체선택 상태가 아니었음.
            allowCheckMode()
        } else {
            // Every state other than STATE_CHECKABLE turns total check mode on and checks every
            // item.
            checkAllItems()
        }
    }

    private fun checkAllItems() {
        adapter.switchTotalCheckMode(true)
        adapter.checkAll()
    }

    override fun refreshCheckCount2(count: Int) {
        // The count fills the format placeholder, so a count of 5 shows the guide string with 5 in
        // it.
        binding!!.toolbarSelect.setGuideText(String.format(
                ResourceUtil.getString(R.string.greeting_guide_selected_count),
                count
        ))
    }

    /**
     * Keeps the entry log and the automatic check-all to one run per fragment instance. A null
     * list does not set the flag, so a later non-null load still triggers both.
     */
    private var entryLogged = false
    override fun onItemsLoaded(items: List<Stack>?) {
        if (!entryLogged && items != null) {
            entryLogged = true

            val data = LoggerData("greetingSeeAll", "entry", logLabel)
            data.data.addPayload(LogPayloadBuilder()
                    .add("total_count", items.size)
                    .build())
            LogHelper.AnalyticsLogger.log(data)

            // Every loaded item starts checked, so the initial selection is the whole list,
            // including any preselected stackId.
            checkAllItems()
        }
    }

    override fun showEmpty(visible: Boolean) {
        super.showEmpty(visible)

        binding!!.boxEmpty.visibility = if (visible) View.VISIBLE else View.GONE
        binding!!.list.visibility = if (visible) View.GONE else View.VISIBLE
        binding!!.toolbarSelect.enableBtnCheck(visible)

    }

    override fun onClickSort(sort: String?) {
        // 정렬 이벤트는 처리하지 않음.
    }
}
