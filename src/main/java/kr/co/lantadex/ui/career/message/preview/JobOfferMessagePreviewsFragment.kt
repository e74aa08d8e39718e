/*
 * Shows the list of job offer message previews as the PreviewView of
 * JobOfferMessagePreviewPresenter. It forwards user actions to the presenter and applies what the
 * presenter sends back to its views. Those actions are scrolling near the bottom, pull-to-refresh,
 * status filter choice, switching to the messages tab, banner and preview clicks, and
 * JobOfferMessage events. The presenter pushes UI models through submitList, counts, empty state
 * and navigation requests. The binding exists only from onCreateView to onDestroyView, and
 * presenter must be assigned before onViewCreated.
 */
package kr.co.lantadex.ui.career.message.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lantadex.util.add
import kr.co.lantadex.R
import kr.co.lantadex.binding.JobOfferMessagePreviewsFragmentBinding
import kr.co.lantadex.data.entity.career.JobOffer
import kr.co.lantadex.data.entity.career.JobOfferMessage
import kr.co.lantadex.third.analytics2.AnalyticsTracker
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.career.dashboard.CareerDashBoardTab
import kr.co.lantadex.ui.career.dashboard.CareerDashboardTabManager
import kr.co.lantadex.ui.career.message.JobOfferMessagesActivity
import kr.co.lantadex.ui.career.offer.JobOfferSelectToolbar
import kr.co.lantadex.ui.common.listener.ScrollListener
import kr.co.lantadex.util.ActivityStarter
import kr.co.lantadex.util.decoration.ViewUtils
import kr.co.lantadex.util.intent.ActivityStarter as IntentUtils

class JobOfferMessagePreviewsFragment : BaseFragment(), JobOfferMessagePreviewPresenter.PreviewView {

    lateinit var presenter: JobOfferMessagePreviewPresenter

    private var binding: JobOfferMessagePreviewsFragmentBinding? = null
    private lateinit var adapter: JobOfferMessagePreviewAdapter

    /**
     * Unwraps the binding with !!, so any view method the presenter calls after onDestroyView
     * throws NullPointerException.
     */
    private fun initFields() : JobOfferMessagePreviewsFragmentBinding{ return binding!! }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        setPreventScreenAutoTracking(true)

        return JobOfferMessagePreviewsFragmentBinding
                .inflate(inflater, container, false)
                .apply { binding = this }
                .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the presenter with the same "all" status string that initSelectToolbar shows as
        // the toolbar default, so filter and toolbar begin in agreement.
        presenter.onViewCreated(getString(R.string.job_offer_message_read_status_all))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun initEvent() {
        // Every JobOfferMessage event delivered through subscribeData goes to the presenter, which
        // can then update the matching preview.
        subscribeData(JobOfferMessage::class.java, presenter::onChangeJobOfferMessage)

        // distinctUntilChanged runs before filter, so each switch into MESSAGES fires once. The
        // sequence MESSAGES, OTHER, MESSAGES calls onPageSelected twice, while MESSAGES, MESSAGES
        // calls it once.
        CareerDashboardTabManager.onTabChanged()
                .distinctUntilChanged()
                .filter { it == CareerDashBoardTab.MESSAGES }
                .subscribe(
                        { presenter.onPageSelected() },
                        Throwable::printStackTrace
                )
                .add(subscription)
    }

    override fun initSelectToolbar() {
        with(initFields().toolbarSelect) {
            // The chosen entry from this resource array is passed to the presenter as the raw
            // string.
            statusList = resources.getStringArray(R.array.job_offer_message_read_status_array)
            setStatus(getString(R.string.job_offer_message_read_status_all))
            countString = getString(R.string.job_offer_message_count)

            onStatusSelectedListener = object : JobOfferSelectToolbar.OnStatusSelectedListener {

                override fun onStatusSelected(status: String) {
                    presenter.onStatusSelected(status)
                }
            }
        }
    }

    override fun initList() {
        initFields().list.layoutManager = LinearLayoutManager(context)

        // The first callback handles clicks on the update banner and the second handles clicks on
        // a preview row.
        adapter = JobOfferMessagePreviewAdapter(presenter::onClickJobOfferMessageUpdateBanner, presenter::onClickJobOfferMessagePreview)
        initFields().list.adapter = adapter

        initFields().list.addItemDecoration(JobOfferMessagePreviewDecoration(context))

        initFields().list.addOnScrollListener(object : ScrollListener(5) {
            override fun onScrollAlmostBottom() {
                presenter.onScrollAlmostBottom()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Tab swiping is off only while the user drags the list, and is back on for both
                // the idle and settling states.
                CareerDashboardTabManager.isTabScrollEnabled = newState != RecyclerView.SCROLL_STATE_DRAGGING
            }
        })

        // Pull-to-refresh only asks the presenter; the spinner stays until the presenter calls
        // onStopRefresh.
        initFields().refresh.setOnRefreshListener { presenter.loadRefresh() }
    }

    override fun setCurrentScreen() {
        AnalyticsTracker.setCurrentScreen(activityFrag, javaClass.simpleName)
    }

    override fun showSelectToolbar(visible: Boolean) {
        initFields().toolbarSelect.visibility = if (visible) VISIBLE else GONE
    }

    override fun showEmpty(visible: Boolean) {
        // List and empty box are always set to opposite visibility, so only one of them shows.
        initFields().list.visibility = if (visible) GONE else VISIBLE
        initFields().boxEmpty.visibility = if (visible) VISIBLE else GONE
    }

    override fun updateTotalCount(count: Int) {
        initFields().toolbarSelect.setTotalCount(count)
    }

    override fun submitList(list: List<JobOfferMessagePreviewUIModel>) {
        adapter.submitList(list)
    }

    override fun onStopRefresh() {
        initFields().refresh.isRefreshing = false
    }

    override fun onStatusChanged(status: String?) {
        // The selected status becomes the empty-state title, so an empty result names the filter
        // in use.
        ViewUtils.loadTextView(initFields().txtEmptyTitle, status)
    }

    override fun goToJobOfferMessagesActivity(jobOffer: JobOffer) {
        IntentUtils.startActivity(context, JobOfferMessagesActivity.newIntent(context, jobOffer, true))
    }

    override fun goToDeepLink(uri: String) {
        ActivityStarter.startUriActivity(context, uri)
    }
}
