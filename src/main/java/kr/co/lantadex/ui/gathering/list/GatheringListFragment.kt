/*
 * Shows the user's gatherings as a paged list with a create entry, an empty state and an optional
 * toolbar. onViewCreated reads the parcelled Argument and hands its flags to the presenter. It
 * then lets the base list wire presenter and adapter before attaching scroll, refresh and create
 * handlers and loading the first page. Gathering changes published on DataBus are applied to the
 * adapter on the main thread, keeping the empty view in step. Both create buttons go through
 * LiveStackHelper, which decides whether GatheringCreateActivity is started with a FROM_KEY naming
 * where the tap came from.
 */
package kr.co.lantadex.ui.gathering.list

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.ButterKnife
import com.dranotra.designsystem.component.boxbutton.Button
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.GatheringListBinding
import kr.co.lantadex.data.entity.gathering.Gathering
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.ui.base.fragment.list.BaseListFragment
import kr.co.lantadex.ui.cardbook.RefreshListener
import kr.co.lantadex.ui.common.listener.ScrollListener
import kr.co.lantadex.ui.gathering.create.GatheringCreateActivity
import kr.co.lantadex.util.LiveStackHelper
import kr.co.lantadex.util.intent.ActivityStarter
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class GatheringListFragment : BaseListFragment<Gathering>(), GatheringListPresenter.GatheringListView{

    lateinit var presenter: GatheringListPresenter
    lateinit var adapter: GatheringListAdapter

    /**
     * Each downward scroll calls updateList(true, false), against (true, true) for the first load
     * and (false, true) for pull-to-refresh.
     */
    private val scrollListener = object: ScrollListener(){
        override fun onScrollDown(offsetHeight: Int, flipY: Int) {
            updateList(true, false)
        }
    }

    private var binding: GatheringListBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView clears binding, so only
     * view-lifetime code may call it.
     */
    private val requireBinding get() = binding!!

    companion object {
        private const val GATHERING_LIST_ARGUMENT_KEY = "GATHERING_LIST_ARGUMENT_KEY"

        /**
         * The Argument's isIndependent flag is filled from showToolbar.
         */
        fun newInstance(showToolbar: Boolean, logLabel: String?): GatheringListFragment {
            return GatheringListFragment().apply {
                arguments = bundleOf(
                    GATHERING_LIST_ARGUMENT_KEY to Argument(showToolbar, logLabel)
                )
            }
        }
    }

    fun scrollToTop(){
        // Before the fragment is created there is no list to scroll. If the layout manager is not
        // a LinearLayoutManager, isAtTop is false and the list always scrolls. With one whose
        // first fully visible row is 3 it scrolls to 0; with 0 it stays.
        if(isCreated().not()) return
        val manager = recyclerView.layoutManager as? LinearLayoutManager
        val isAtTop: Boolean = (manager?.findFirstCompletelyVisibleItemPosition() == 0)
        if(!isAtTop){
            recyclerView.smoothScrollToPosition(0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GatheringListBinding.inflate(inflater, container, false)
        return requireBinding.root.apply{
                ButterKnife.bind(this@GatheringListFragment, this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the fragment calls onFinish and skips all setup.
        val argument = arguments?.getParcelable<Argument>(GATHERING_LIST_ARGUMENT_KEY) ?: kotlin.run {
            onFinish()
            return
        }
        // The presenter must get its flags before setupViews hands it to the base list.
        presenter.onViewCreated(argument.isIndependent, argument.logLabel)
        setupViews(presenter, adapter, null, view)

        // Subscribes to Gathering events on DataBus through the base subscription.
        unregisterEventBus()
        setupList()
        setupEmptyView()
        updateList(true, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun unregisterEventBus(){
        DataBus.get().register(subscription, Gathering::class.java) {
            subscribeGathering(it)
        }
    }

    private fun subscribeGathering(observable: Observable<DataResult<Gathering>>): Subscription {
        return observable.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                handleDataResult(it)
            },{
                logError(it)
            })
    }

    /**
     * Added gatherings are inserted at index 0, while updates and deletions are matched by id. Any
     * other result kind is ignored.
     */
    private fun handleDataResult(dataResult: DataResult<Gathering>){
        when{
            dataResult.added() -> {
                adapter.add(0, dataResult.data as Gathering)
                showEmpty(false)
            }
            dataResult.updated() -> {
                adapter.replaceById((dataResult.data as Gathering).id, dataResult.data)
            }
            dataResult.deleted() -> {
                adapter.removeById((dataResult.data as Gathering).id)
                // Once the last real item is removed, the empty view replaces the list.
                if(adapter.getRealItemCount() <= 0) {
                    showEmpty(true)
                }
            }
            else -> {}
        }
    }

    /**
     * Stream errors are only printed; the UI is left as it was.
     */
    private fun logError(error: Throwable){
        error.printStackTrace()
    }

    override fun offListView() {
        super.offView()
    }

    override fun showEmpty(show: Boolean) {
        if(show){
            requireBinding.boxEmptyList.root.visibility = View.VISIBLE
            requireBinding.list.visibility = View.GONE
        }else{
            requireBinding.boxEmptyList.root.visibility = View.GONE
            requireBinding.list.visibility = View.VISIBLE
        }
    }

    /**
     * The loaded page itself is not forwarded; the presenter gets the adapter's full item list.
     */
    override fun onItemsLoaded(items: MutableList<Gathering>) {
        presenter.onItemsLoaded(adapter.getItems())
    }

    private fun setupList(){
        refreshLayout?.setOnRefreshListener {
            refreshData()
        }

        // Each create tap from the list is reported to the presenter before the create check runs.
        adapter.setListener(object: CreateListener{
            override fun onClickCreate() {
                presenter.onClickCreateFromList()
                checkAndCreate("FROM_LIST")
            }
        })

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.adapter = adapter
    }

    /**
     * Besides reloading, calls onRefresh on a parent fragment that implements RefreshListener.
     */
    private fun refreshData() {
        updateList(false, true)
        val parent = parentFragment
        if (parent is RefreshListener) {
            (parent as RefreshListener).onRefresh()
        }
    }

    private fun setupEmptyView(){
        requireBinding.boxEmptyList.btnCreate
            .type = Button.ButtonType.Solid(R.color.secondary100, R.color.disable)

        requireBinding.boxEmptyList.btnCreate.setOnClickListener {
            onEmptyCreateClick(it)
        }

    }

    private fun onEmptyCreateClick(view: View) {
        presenter.onClickCreateFromEmpty()
        checkAndCreate("FROM_EMPTY")
    }

    /**
     * startCreate runs only when LiveStackHelper invokes the callback; otherwise nothing opens.
     */
    private fun checkAndCreate(from: String){
        LiveStackHelper.checkMasterAndCreateGathering(context, view, {
            startCreate(from)
        }, null)
    }

    private fun startCreate(from: String){
        ActivityStarter.startActivity(context, Intent(context, GatheringCreateActivity::class.java)
            .putExtra("FROM_KEY", from)
        )
    }

    override fun initToolbar() {
        requireBinding.appBar
            .title(R.string.word_gathering)
            .navigationIcon(R.drawable.icon_arrow_left_m)
            .onNavigate {
                onBack()
            }
    }

    override fun hideToolbar() {
        requireBinding.appBar.visibility = View.GONE
    }

    override fun hideBottomPadding() {
        requireBinding.bottomNavigationPadding.visibility = View.GONE
    }

    interface CreateListener{
        fun onClickCreate()
    }

    /**
     * Shares its key string with the activity's own Argument but is a separate class, read back in
     * onViewCreated.
     */
    @Parcelize
    private data class Argument(
        val isIndependent: Boolean,
        val logLabel: String?
    ): Parcelable
}
