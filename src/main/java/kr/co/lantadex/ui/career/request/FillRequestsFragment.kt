/*
 * Shows the paged list of fill requests with a total-count toolbar, an empty state,
 * pull-to-refresh and a loading row. The injected FillRequestListPresenter drives the screen
 * through the RequestListView callbacks: offView and onView switch the loading row, the notify
 * methods refresh rows, and showEmpty swaps the list for the empty box. Scrolling near the bottom
 * asks for more items, pulling down reloads the list, and FillRequest events from subscribeData go
 * to the presenter.
 */
package kr.co.lantadex.ui.career.request

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.binding.FillRequestsBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.career.FillRequest
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.common.listener.ScrollListener
import kr.co.lantadex.util.resource.ResourceProvider

class FillRequestsFragment : BaseFragment(), FillRequestListPresenter.RequestListView {
    @Inject lateinit var presenter : FillRequestListPresenter
    @Inject lateinit var resources: ResourceProvider
    private lateinit var adapter: FillRequestListAdapter

    private var _binding: FillRequestsBinding? = null
    /**
     * The binding is valid only between onCreateView and onDestroyView. Outside that window the !!
     * operator throws NullPointerException, so a view callback that arrives after onDestroyView
     * would throw.
     */
    private val binding: FillRequestsBinding
        get() { return _binding!! }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        setPreventScreenAutoTracking(true)
        _binding = FillRequestsBinding.inflate(inflater, parent, false)

        // The injected presenter must already be set at this point, because the adapter reads
        // counts and items from it.
        adapter = FillRequestListAdapter(context, presenter)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupEvents()
        bindToolbarCount()
        setupList()

        // Loading starts only after the list has its adapter and listeners, so the first results
        // have somewhere to render.
        this.presenter.loadFirst()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupEvents() {
        subscribeData(FillRequest::class.java){
            this.presenter.handleEvent(it)
        }
    }

    private fun bindToolbarCount() {
        binding.toolbarSelect.countString = resources.getString(R.string.expert_profile_fill_request_count_string)
    }
    private fun setupList() {
        binding.list.also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
            it.addOnScrollListener(object : ScrollListener(){
                // Fires as scrolling nears the end of the list and asks the presenter to load
                // more.
                override fun onScrollAlmostBottom() {
                    presenter.load(false)
                }
            })
        }

        binding.refresh.setOnRefreshListener {
            this.presenter.loadRefresh()
        }
    }

    override fun updateTotalCount(count: Int) {
        binding.toolbarSelect.setTotalCount(count)
        binding.toolbarSelect.showStatus(false)
    }

    override fun showEmpty(empty: Boolean) {
        // The toolbar hides together with the list, so an empty result shows only the empty box.
        binding.list.visibility         = if (empty) View.GONE  else View.VISIBLE
        binding.toolbarSelect.visibility = if (empty) View.GONE  else View.VISIBLE

        binding.boxEmpty.visibility     = if (empty) View.VISIBLE else View.GONE
    }

    override fun onView() {
        // Clearing isRefreshing here also stops the pull-to-refresh spinner that the refresh
        // listener started.
        adapter.setLoading(false)
        binding.refresh.isRefreshing = false
    }

    override fun offView() {
        adapter.setLoading(true)
    }

    override fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }

    override fun onItemUpdated(position: Int) {
        adapter.notifyItemChanged(position)
    }

    // region Analytics
    private val infoRequestCache = PayloadLogger("crInfoRequest")
    // endregion Analytics
}
