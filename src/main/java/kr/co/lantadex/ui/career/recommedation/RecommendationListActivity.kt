/*
 * Shows the full list of recommended job postings for an expert profile and hands every lifecycle,
 * scroll, back and result event to the injected presenter. The presenter answers through the View
 * methods here, which update the list, show dialogs, open a posting and set the result. The
 * profile arrives as an Argument extra that newIntent writes and onCreate reads. Visible-range
 * reporting depends on layoutManager, which initList creates.
 */
package kr.co.lantadex.ui.career.recommedation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.CareerRecommendationListBinding
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.career.jobposting.JobPostingDetailIntentBuilder
import kr.co.lantadex.ui.career.main.adapter.JobPostingAdapter
import kr.co.lantadex.ui.career.main.bottomsheet.CareerJobSeekingStatusInducementBottomSheet
import kr.co.lantadex.ui.career.main.decoration.DividerDecoration
import kr.co.lantadex.ui.career.main.item.CareerMainItem
import kr.co.lantadex.ui.common.listener.ScrollListener
import kr.co.lantadex.util.AppDialog

/**
 * 경력 전문가 맞춤 추천공고 전체보기 화면
 */
class RecommendationListActivity : BaseActivity(), RecommendedJobPostingsPresenter.View {

    companion object {
        /**
         * The profile may be null and is wrapped in Argument under the same key that onCreate
         * reads, so the two strings must stay equal.
         */
        fun newIntent(context: Context, profile: ExpertProfile?): Intent {
            return Intent(context, RecommendationListActivity::class.java)
                .putExtra("RECOMMENDATION_LIST_KEY", Argument(profile))
        }
    }

    private lateinit var binding: CareerRecommendationListBinding

    private lateinit var adapter: JobPostingAdapter
    /**
     * Created in initList. Both onResume and the scroll listener read it, so reading it before
     * initList runs throws.
     */
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Must be injected before onCreate calls presenter.onCreate, because reading a lateinit before
     * assignment throws.
     */
    @Inject
    lateinit var presenter: RecommendedJobPostingsPresenter

    /**
     * Registered as a field initializer, since AndroidX requires registration before the activity
     * is started. The result code and data are ignored.
     */
    private val jobPostingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            presenter.onJobPostingWebViewActivityResult()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CareerRecommendationListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra gives null, and then the presenter receives a null profile.
        val argument = intent.getParcelableExtra<Argument>("RECOMMENDATION_LIST_KEY")
        presenter.onCreate(argument?.profile)
    }

    override fun onResume() {
        super.onResume()

        // Each call returns RecyclerView.NO_POSITION (-1) when no item is completely visible, so
        // an empty list reports (-1, -1).
        presenter.onResume(
            first = layoutManager.findFirstCompletelyVisibleItemPosition(),
            last = layoutManager.findLastCompletelyVisibleItemPosition()
        )
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    /**
     * The presenter runs before super, so any result it sets through setResult is in place before
     * the default back handling finishes the activity.
     */
    override fun onBackPressed() {
        presenter.onBackPressed("BOOKMARKED_JOB_POSTING_IDS_KEY")
        super.onBackPressed()
    }

    override fun initToolbar() {
        binding.appBar
            .title(R.string.career_recommendation_list_title)
            .showBorder()
            .onNavigate {
                // Toolbar navigation takes the same back path, so the presenter is notified either
                // way.
                onBackPressed()
            }
    }

    override fun initList() {
        adapter = JobPostingAdapter()
        layoutManager = LinearLayoutManager(context)

        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                presenter.onScrolled(
                    firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition(),
                    lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                )
            }
        })

        binding.list.addOnScrollListener(object : ScrollListener(1) {
            override fun onScrollBottom() {
                presenter.onScrollBottom()
            }
        })

        binding.list.layoutManager = layoutManager
        binding.list.adapter = adapter
        binding.list.addItemDecoration(DividerDecoration(context, R.dimen.spacing_24))
    }

    /**
     * Always uses RESULT_OK. The presenter only chooses the intent.
     */
    override fun setResult(intent: Intent) {
        setResult(RESULT_OK, intent)
    }

    override fun notifyBookmarkChanged(position: Int) {
        adapter.notifyBookmarkChanged(position, false)
    }

    override fun showBookmarkErrorDialog(error: String?, action: () -> Unit) {
        val dialog = AppDialog.DialogFactory.create(
            context,
            error.orEmpty(),
            { _, _ ->
                action()
            },
            R.string.word_confirm,
            false,
            null
        )

        // With cancelling disabled, the dialog can be left only through its button, whose listener
        // runs action.
        dialog.setCancelable(false)
        showDialog(dialog)
    }

    override fun showCareerInduceProfileOpenBottomSheet(profile: ExpertProfile) {
        CareerJobSeekingStatusInducementBottomSheet
            .getInstance(profile)
            .showAtJobSeekingNone(
                supportFragmentManager,
                profile.jobSeekingStatus,
                CareerJobSeekingStatusInducementBottomSheet::class.java.simpleName
            )
    }

    override fun goToJobPostingWebViewActivity(
        postingId: Int,
        channelType: JobPostingDetailIntentBuilder.ChannelType
    ) {
        val builder = JobPostingDetailIntentBuilder(postingId)
            .setChannelType(channelType)

        // Launching through jobPostingLauncher makes the return from the posting trigger
        // presenter.onJobPostingWebViewActivityResult.
        jobPostingLauncher.launch(builder.build(context))
    }

    override fun submitList(list: List<CareerMainItem>) {
        adapter.submitList(list)
    }

    @Parcelize
    private data class Argument(val profile: ExpertProfile?) : Parcelable
}
