/*
 * Shows the user's saved job postings as a screen driven by BookmarkPresenter. The activity
 * forwards user events to the presenter: reaching the list bottom, toggling the recruiting filter,
 * tapping the order box, pressing back and returning from a posting's detail screen. In turn, the
 * presenter calls this activity's View methods to update the list, filter box and order label,
 * show dialogs and sheets, and navigate. Launch options reach onCreate as one parcelled Argument
 * built by newIntent. A sort order picked in BookmarkOrderBottomSheet comes back through
 * OrderSelectionListener and is relayed to the presenter.
 */
package kr.co.lantadex.ui.career.bookmark

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.CareerBookmarkListBinding
import kr.co.lantadex.common.network.MainTabHelper
import kr.co.lantadex.data.entity.career.JobPostingOrder
import kr.co.lantadex.data.entity.career.JobPostingStatus
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.career.bookmark.BookmarkOrderBottomSheet.OrderSelectionListener
import kr.co.lantadex.ui.career.jobposting.JobPostingDetailIntentBuilder
import kr.co.lantadex.ui.career.main.adapter.JobPostingAdapter
import kr.co.lantadex.ui.career.main.bottomsheet.CareerJobSeekingStatusInducementBottomSheet
import kr.co.lantadex.ui.career.main.decoration.DividerDecoration
import kr.co.lantadex.ui.career.main.item.CareerMainItem
import kr.co.lantadex.ui.common.WebViewArgument
import kr.co.lantadex.ui.common.listener.ScrollListener
import kr.co.lantadex.util.AppDialog
import kr.co.lantadex.util.WebViewIntents

class BookmarkListActivity : BaseActivity(), OrderSelectionListener, BookmarkPresenter.View {

    companion object {

        /**
         * All four options are packed into one Argument under "BOOKMARK_LIST_KEY", the key
         * onCreate reads back. Every parameter may be null, and even an all-null call still stores
         * an Argument, so the screen closes early only when this extra is missing entirely.
         */
        fun newIntent(
            context: Context,
            profile: ExpertProfile? = null,
            status: JobPostingStatus? = null,
            order: JobPostingOrder? = null,
            campaign: String? = null
        ): Intent {
            val extra = Argument(profile, status, order, campaign)

            return Intent(context, BookmarkListActivity::class.java)
                .putExtra("BOOKMARK_LIST_KEY", extra)
        }
    }

    /**
     * Private, so newIntent is the only place that can build the parcel read in onCreate.
     */
    @Parcelize
    private data class Argument(
        val profile: ExpertProfile?,
        val status: JobPostingStatus?,
        val order: JobPostingOrder?,
        val campaign: String?
    ) : Parcelable

    /**
     * Lateinit and read in onCreate, so it must be assigned before onCreate runs, or the first
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: BookmarkPresenter

    private lateinit var binding: CareerBookmarkListBinding
    private lateinit var bookmarkAdapter: JobPostingAdapter
    private lateinit var layoutManager: LinearLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CareerBookmarkListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The main-tab and entry arguments are taken from the same intent before the bookmark
        // argument is read.
        MainTabHelper.apply {
            MainTabHelper.handleMainTabArgument(intent)
            MainTabHelper.handleEntryArgument(intent)
            MainTabHelper.handleEntryInAppArgument(intent)
        }

        // Without an argument there is nothing to show, so the screen closes
        intent.getParcelableExtra<Argument>("BOOKMARK_LIST_KEY")?.let { argument ->
            presenter.onCreate(
                profile = argument.profile,
                status = argument.status,
                order = argument.order,
                source = argument.campaign
            )

        } ?: onFinish()
    }

    /**
     * The presenter runs before super.onBackPressed finishes the activity, so any result it sets
     * through setResult is attached while the caller can still receive it.
     */
    override fun onBackPressed() {
        presenter.onBackPressed("BOOKMARKED_JOB_POSTING_IDS_KEY")

        super.onBackPressed()
    }

    override fun initToolbar() {
        binding.appBar.title(R.string.word_saved_job_posting)
            .showBorder()
            .onNavigate { onBackPressed() }
    }

    override fun initList() {
        bookmarkAdapter = JobPostingAdapter()

        layoutManager = LinearLayoutManager(appContext)

        // Only reports that the bottom was reached; the presenter decides what to load next.
        binding.list.addOnScrollListener(object : ScrollListener(1) {
            override fun onScrollBottom() {
                presenter.onScrollBottom()
            }
        })

        binding.list.apply {
            // Qualified with the activity because, inside apply, a bare layoutManager would refer
            // to the RecyclerView's own property and assign it to itself.
            layoutManager = this@BookmarkListActivity.layoutManager
            adapter = bookmarkAdapter

            addItemDecoration(DividerDecoration(appContext, R.dimen.spacing_24))
        }
    }

    override fun initInputListener() {
        binding.boxRecruiting.setOnClickListener(::onRecruitingBoxClicked)
        binding.boxOrder.setOnClickListener(::onOrderBoxClicked)
    }

    /**
     * Sends the opposite of the current checkbox state, meaning the state the user asks for; the
     * checkbox itself changes only when the presenter calls setRecruitingChecked.
     */
    private fun onRecruitingBoxClicked(view: View) {
        val isRecruiting = !binding.checkRecruiting.isChecked
        presenter.onClickBoxRecruiting(isRecruiting)
    }

    private fun onOrderBoxClicked(view: View) {
        presenter.onClickBoxOrder()
    }

    /**
     * Every result reported through the View interface is sent as RESULT_OK.
     */
    override fun setResult(intent: Intent) {
        setResult(Activity.RESULT_OK, intent)
    }

    override fun setTextOrder(resId: Int) {
        binding.txtOrder.setText(resId)
    }

    override fun setRecruitingChecked(isChecked: Boolean) {
        binding.checkRecruiting.isChecked = isChecked
    }

    override fun setBoxFilterVisible(isVisible: Boolean) {
        binding.boxFilter.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the activity starts, as the Activity Result API requires.
     */
    private val resultLauncher =
        this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleJobPostingResult(result)
        }

    /**
     * Launched through resultLauncher rather than startActivity, so that closing the detail screen
     * comes back to handleJobPostingResult.
     */
    override fun goToJobPostingWebViewActivity(
        id: Int,
        channel: JobPostingDetailIntentBuilder.ChannelType,
        campaign: String?
    ) {
        val intent = JobPostingDetailIntentBuilder(id)
            .setChannelType(channel)
            .setCampaign(campaign)
            .build(appContext)

        resultLauncher.launch(intent)
    }

    /**
     * The result code and data are ignored; the presenter is only told that the detail screen has
     * returned.
     */
    private fun handleJobPostingResult(result: ActivityResult) {
        presenter.onJobPostingWebViewActivityResult()
    }

    /**
     * A null message is shown as empty text. Because the dialog is not cancelable, the confirm
     * button, which runs action, is the only way out.
     */
    override fun showBookmarkErrorDialog(message: String?, action: () -> Unit) {
        AppDialog.create(
            appContext,
            message.orEmpty(),
            { _, _ ->
                action()
            },
            R.string.word_confirm,
            false,
            null
        ).apply {
            setCancelable(false)

        }.also {
            showDialog(it)
        }
    }

    /**
     * The sheet reports the chosen order back through onClickJobPostingOrder on this activity.
     */
    override fun showBookmarkOrderBottomSheet() {
        BookmarkOrderBottomSheet.getInstance()
            .show(supportFragmentManager, BookmarkOrderBottomSheet::class.java.simpleName)
    }

    override fun showCareerInduceProfileOpenBottomSheet(profile: ExpertProfile) {
        CareerJobSeekingStatusInducementBottomSheet.getInstance(profile).showAtJobSeekingNone(
            manager = supportFragmentManager,
            status = profile.jobSeekingStatus,
            tag = CareerJobSeekingStatusInducementBottomSheet::class.java.simpleName
        )
    }

    override fun notifyBookmarkChanged(id: Int) {
        bookmarkAdapter.notifyBookmarkChanged(position = id, isNotify = false)
    }

    override fun submitList(list: List<CareerMainItem>) {
        bookmarkAdapter.submitList(list)
    }

    override fun goToWebView(argument: WebViewArgument) {
        WebViewIntents.navigate(appContext, argument)
    }

    /**
     * The order chosen in BookmarkOrderBottomSheet is passed straight to the presenter, which
     * decides how the screen reacts.
     */
    override fun onClickJobPostingOrder(jobPostingOrder: JobPostingOrder) {
        presenter.onClickJobPostingOrder(jobPostingOrder)
    }
}
