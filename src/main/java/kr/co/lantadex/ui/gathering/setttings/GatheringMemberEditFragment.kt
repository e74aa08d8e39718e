/*
 * An abstract checkable member list for one gathering: subclasses supply the presenter and the
 * resources for the title, empty text, guide and confirm dialog. onCreateView inflates the
 * binding, gets the presenter and passes it the gathering id and search model before the base
 * check setup runs. onViewCreated then wires the data observer, search, texts, confirm button and
 * list, and asks for a list update. Search queries, near-bottom scrolls and DataBus member updates
 * or deletions all refresh the same adapter, and showEmpty decides which boxes are visible.
 * Confirming opens a dialog, then sends the first checked member's id to the presenter's action.
 */
package kr.co.lantadex.ui.gathering.setttings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.ButterKnife
import java.util.concurrent.TimeUnit
import kr.co.lantadex.R
import kr.co.lantadex.binding.GatheringMemberListEditBinding
import kr.co.lantadex.data.entity.gathering.GatheringMember
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragment
import kr.co.lantadex.ui.common.listener.ScrollListener
import kr.co.lantadex.ui.common.listener.ScrollTouchListener
import kr.co.lantadex.ui.common.toolbar.ToolbarConfiguration
import kr.co.lantadex.util.KeyboardUtils
import kr.co.lantadex.util.decoration.DialogFactory
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

abstract class GatheringMemberEditFragment : BaseCheckFragment<GatheringMember>(), GatheringMemberPresenter.GatheringMemberView {
    var gatheringId: Long = 0
    lateinit var presenter: GatheringMemberPresenter

    lateinit var adapter: GatheringMemberAdapter
    private var binding: GatheringMemberListEditBinding? = null

    abstract val titleRes: Int

    abstract val emptyRes: Int

    abstract val guideRes: Int

    abstract val confirmTitleRes: Int

    abstract val confirmGuideRes: Int

    abstract val confirmButtonRes: Int

    /**
     * Throws if called before onCreateView or after onDestroyView, because onDestroyView sets
     * binding back to null.
     */
    private fun getBinding(): GatheringMemberListEditBinding = binding!!

    abstract fun providePresenter(): GatheringMemberPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GatheringMemberListEditBinding.inflate(inflater, container, false)
        val view = binding!!.root
        ButterKnife.bind(this, view)
        // The presenter must exist before initArguments, which writes gatheringId and searchModel
        // into it; adapter is a lateinit read on the next lines, so it must already be set by this
        // point.
        presenter = providePresenter()
        initArguments()
        findToolbarConfiguration(view)
        setupCheckViews(presenter, adapter, null, null, view)
        setPageLoad(true)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerDataObserver()
        initSearch()
        initTexts()
        initConfirmButton()
        initRecyclerView()
        setCheckCancelable(false)

        updateList(true, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun initArguments() {
        // A missing arguments bundle and a missing key both give 0.
        gatheringId = arguments?.getLong("GATHERING_ID_INTENT_KEY", 0L) ?: 0L
        presenter.gatheringId = gatheringId
        presenter.searchModel = searchModel
    }

    private fun findToolbarConfiguration(view: View) {
        val configuration = ToolbarConfiguration.newInstance(view)
        configuration.setTitle(titleRes)
        setToolbarConfiguration(configuration)
    }

    // Keeps the list in sync with member updates and deletions made elsewhere.
    private fun registerDataObserver() {
        DataBus.get().register(subscription, GatheringMember::class.java) { subscribeToData(it) }
    }

    private fun subscribeToData(d: Observable<DataResult<GatheringMember>>): Subscription {
        // Results are observed on the main thread so applyDataResult can change the adapter
        // directly.
        return d.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ applyDataResult(it) }) { logDataError(it) }
    }

    /**
     * Updates replace the row with the same id. Deletions remove that row and switch to the empty
     * state once no real items remain. Any other result kind is ignored. The casts throw if data
     * is null or not a GatheringMember.
     */
    private fun applyDataResult(result: DataResult<GatheringMember>) {
        if (result.updated()) {
            adapter.replaceById((result.data as GatheringMember).id, result.data as GatheringMember)
        } else if (result.deleted()) {
            adapter.removeById((result.data as GatheringMember).id)

            if (adapter.getRealItemCount() <= 0) {
                showEmpty(true)
            }
        }
    }

    private fun logDataError(e: Throwable) {
        e.printStackTrace()
    }

    private fun initSearch() {
        getBinding().toolbarSearch.initialize(this, subscription, searchModel, R.string.hint_gathering_search)
        // throttleLast emits only the latest query in each 500 ms window, so typing three
        // characters within 500 ms triggers one reload with the last text.
        subscription.add(getBinding().toolbarSearch.onSearch()
                .throttleLast(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onSearchQuery(it) }) { logSearchError(it) })
    }

    private fun onSearchQuery(query: String) {
        // The query text is not read here; the reload relies on the searchModel already passed to
        // the presenter.
        updateList(true, true)
    }

    private fun logSearchError(e: Throwable) {
        e.printStackTrace()
    }

    /**
     * Near the bottom of the list this calls updateList with false as the second argument, where
     * the first load and searches pass true.
     */
    private val scrollListener: ScrollListener = object : ScrollListener() {
        override fun onScrollAlmostBottom() {
            updateList(true, false)
        }
    }

    override fun onItemsLoaded(items: List<GatheringMember?>?) {}

    private fun initTexts() {
        getBinding().txtGuide.setText(guideRes)
        getBinding().txtEmptyMember.setText(emptyRes)
    }

    private fun initConfirmButton() {
        // Starts disabled and is enabled only through onCheck.
        getBinding().btnConfirm.isEnabled = false
        getBinding().btnConfirm.setOnClickListener { onConfirmClick(it) }
    }

    private fun onConfirmClick(view: View) {
        // The presenter is called only when the user accepts the dialog, not on the button click
        // itself.
        showDialog(DialogFactory.create(mContext, confirmGuideRes,
                { _, _ -> onConfirmDialogAction() }, confirmButtonRes, true, confirmTitleRes))
    }

    private fun onConfirmDialogAction() {
        confirmSelection()
    }

    // Only the first checked member is passed to the presenter.
    private fun confirmSelection() {
        val itemsChecked = adapter.getRealCheckedItems()
        // A null list and an empty list both show the toast instead of calling the presenter.
        if (itemsChecked.isNullOrEmpty()) {
            showToast(R.string.room_select_delegate_administrator)
        } else {
            // The !! throws if the first checked entry is null.
            presenter.action(itemsChecked[0]!!.id)
        }
    }

    private fun initRecyclerView() {
        // The touch listener gets the same adapter that is shown in the list.
        keyboardHideListener.setAdapter(adapter)
        adapter.enableCheckMode()

        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.addOnItemTouchListener(keyboardHideListener)
        recyclerView.adapter = adapter
    }

    override fun onClickSort(sort: String?) {}
    override fun showEmpty(empty: Boolean) {
        super.showEmpty(empty)

        // The base class always runs first; the local views change only while the fragment is
        // visible.
        if (!isVisible) {
            return
        }

        // In search mode an empty result shows boxEmptyResult and leaves the search toolbar in
        // place, so the query can still be changed. Outside search mode an empty list hides the
        // toolbar and the list, shows boxEmptyMember and disables confirm.
        if (searchModel.isSearchMode) {
            if (empty) {
                recyclerView.visibility = View.GONE
                getBinding().boxEmptyResult.visibility = View.VISIBLE
            } else {
                recyclerView.visibility = View.VISIBLE
                getBinding().boxEmptyResult.visibility = View.GONE
            }
        } else {
            getBinding().boxEmptyResult.visibility = View.GONE
            if (empty) {
                getBinding().toolbarSearch.visibility = View.GONE
                recyclerView.visibility = View.GONE
                getBinding().boxEmptyMember.visibility = View.VISIBLE
                getBinding().btnConfirm.isEnabled = false
            } else {
                getBinding().toolbarSearch.visibility = View.VISIBLE
                recyclerView.visibility = View.VISIBLE
                getBinding().boxEmptyMember.visibility = View.GONE
            }
        }
    }

    override fun onCheck(id: Long?) {
        // This only enables the button; outside search mode, showEmpty(true) disables it again.
        getBinding().btnConfirm.isEnabled = true
    }

    // Hides the soft keyboard while the list is being dragged.
    private val keyboardHideListener: ScrollTouchListener = object : ScrollTouchListener() {
        override fun onActionMove() {
            // Called on each move event the touch listener reports.
            KeyboardUtils.hideKeyboard(activity)
        }
    }
}
