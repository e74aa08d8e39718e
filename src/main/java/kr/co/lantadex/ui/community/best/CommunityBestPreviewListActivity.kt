/*
 * Shows a list of best-preview posts. The presenter owns the data and decides navigation, while
 * the activity only renders. The communities and preview items arrive in a Parcelable Argument
 * built by newIntent, and onCreate hands them to the presenter. The presenter also serves as the
 * adapter's BestPreviewInterface. Opening a post goes through resultLauncher, and the refresh flag
 * returned by the detail screen is forwarded to the presenter. The presenter can then close this
 * screen with finishWithNeedToRefreshResult, so that the caller reloads as well.
 */
package kr.co.lantadex.ui.community.best

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.CommunityBestListBinding
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.community.list.item.CommunityBestPreviewItem
import kr.co.lantadex.ui.community.post.detail.CommunityPostDetailActivity

class CommunityBestPreviewListActivity : BaseActivity(), CommunityBestPresenter.CommunityBestView {

    /**
     * This is registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires. Results other than RESULT_OK are ignored, and a missing extra
     * counts as no refresh.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            val needToRefresh =
                it.data?.getBooleanExtra(COMMUNITY_LIST_REFRESH_KEY, false) ?: false
            presenter.onCommunityPostDetailActivityResult(needToRefresh)
        }
    }

    private lateinit var binding: CommunityBestListBinding
    private var adapter: BestPreviewAdapter? = null
    lateinit var presenter: CommunityBestPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommunityBestListBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        // Without the argument the screen finishes at once, and the presenter is never given data.
        val argument = intent.getParcelableExtra<Argument>(COMMUNITY_BEST_PREVIEW_LIST_INTENT_KEY)
            ?: return finish()

        presenter.onCreate(argument.communities, argument.bestPreviews)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun initToolbar() {
        binding.appBar
            .title(R.string.community_best_previews)
            .subTitle(R.string.community_best_update_every_monday_and_thursday)
            .navigationIcon(R.drawable.icon_arrow_left_m)
            .showBorder(true)
            .onNavigate {
                onBack()
            }
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
        super.onBackPressed()
    }

    override fun initList() {
        // The presenter is the data source, so every row count and item comes from it.
        adapter = BestPreviewAdapter(appContext, presenter)
        binding.list.apply {
            layoutManager = LinearLayoutManager(appContext)
            adapter = this@CommunityBestPreviewListActivity.adapter
            addItemDecoration(ItemSpacingDecoration(appContext))
        }
    }

    override fun notifyDataSetChanged() {
        adapter?.notifyDataSetChanged()
    }

    override fun goToPostDetailActivity(bestPreviewItem: CommunityBestPreviewItem, community: Community) {
        resultLauncher.launch(
            CommunityPostDetailActivity.newIntent(
                appContext,
                community,
                bestPreviewItem.boardId,
                bestPreviewItem.postId,
                bestPreviewItem.viewedAt,
                community.id
            )
        )
    }

    /**
     * Returns RESULT_OK with the refresh flag set to true, under the same key this activity reads
     * from the post detail screen.
     */
    override fun finishWithNeedToRefreshResult() {
        setResult(
            RESULT_OK, Intent().putExtra(
                COMMUNITY_LIST_REFRESH_KEY, true
            )
        )
        onFinish()
    }

    @Parcelize
    data class Argument(
        val communities: List<Community>,
        val bestPreviews: List<CommunityBestPreviewItem>
    ) : Parcelable

    companion object {

        const val COMMUNITY_LIST_REFRESH_KEY = "COMMUNITY_LIST_REFRESH_KEY"

        const val COMMUNITY_BEST_PREVIEW_LIST_INTENT_KEY =
            "COMMUNITY_BEST_PREVIEW_LIST_INTENT_KEY"

        /**
         * Both lists default to empty, so an intent built without them still carries an Argument.
         */
        fun newIntent(
            context: Context,
            communities: List<Community> = listOf(),
            bestPreviews: List<CommunityBestPreviewItem> = listOf()
        ): Intent {
            val argument =
                Argument(communities, bestPreviews)
            return Intent(
                context,
                CommunityBestPreviewListActivity::class.java
            ).putExtra(COMMUNITY_BEST_PREVIEW_LIST_INTENT_KEY, argument)
        }
    }
}
