/*
 * Shows a paged, pull-to-refresh list of the user's own comments for the communities passed in the
 * launch intent, and acts as the view for MyCommentPresenter. onCreate reads the Argument extra
 * and hands its communities to the presenter, which then calls back into the init, visibility,
 * loading and filter methods to build and update the screen. Scroll-to-bottom, swipe refresh and
 * filter choices are all forwarded to the presenter. The filter choices arrive from the bottom
 * sheet through onClickItem. The adapter only exists after initList, so adapter calls made before
 * that do nothing.
 */
package kr.co.lantadex.ui.community.setting.mypage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dranotra.designsystem.component.community.CommunityListTitle
import com.lantadex.util.throttleClick

import javax.inject.Inject

import kotlinx.parcelize.Parcelize

import kr.co.lantadex.R
import kr.co.lantadex.binding.CommunityMyActionBinding
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.community.common.DividerDecoration
import kr.co.lantadex.ui.community.dialog.CommunityRadioSelectBottomSheet
import kr.co.lantadex.ui.community.dialog.Radio
import kr.co.lantadex.ui.community.dialog.RadioUIModel
import kr.co.lantadex.ui.community.post.detail.CommunityPostDetailActivity
import kr.co.lantadex.ui.common.listener.ScrollListener
import kr.co.lantadex.util.intent.ActivityStarter

class CommunityMyCommentListActivity : BaseActivity(), MyCommentPresenter.MyCommentView, CommunityRadioSelectBottomSheet.OnRadioItemClickListener {
    private lateinit var binding: CommunityMyActionBinding
    private var filterBottomSheet: CommunityRadioSelectBottomSheet? = null

    @Inject
    lateinit var presenter: MyCommentPresenter

    private var adapter: MyCommentAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommunityMyActionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without an Argument extra the activity finishes and returns before presenter.onCreate,
        // so the presenter is never started for an unusable launch.
        val argument = intent.getParcelableExtra<Argument>(ARGUMENT_INTENT_KEY) ?: run {
            finish()
            return
        }
        presenter.onCreate(argument.communities)
    }

    override fun initToolbar() {
        binding.appBar.title(R.string.community_setting_my_comments)
            .navigationIcon(R.drawable.icon_arrow_left_m)
            .showBorder(true)
            .onNavigate { onBack() }
    }

    override fun initBoxEmpty(@StringRes resId: Int, @DrawableRes drawableId: Int) {
        binding.boxEmpty.apply {
            setMessage(resId)
            setIcon(drawableId)
            setBorderVisibility(false)
        }
    }

    override fun initList() {
        // The adapter is given the same presenter instance as this view, so the list and the
        // screen share one presenter.
        adapter = MyCommentAdapter(appContext, presenter)
        binding.list.layoutManager = LinearLayoutManager(appContext)
        binding.list.addItemDecoration(DividerDecoration(this))

        binding.list.adapter = adapter
        // Reaching the bottom of the vertical list only notifies the presenter, which decides
        // whether another page is loaded.
        binding.list.addOnScrollListener(
            object : ScrollListener(RecyclerView.VERTICAL) {
                override fun onScrollBottom() {
                    presenter.onScrollBottom()
                }
            },
        )

        // A swipe on the refresh layout goes through onRefresh to presenter.refresh, and the
        // spinner is later stopped through setIsRefreshing.
        binding.refresh.setOnRefreshListener(this::onRefresh)
    }

    private fun onRefresh() {
        presenter.refresh()
    }

    override fun notifyDataSetChanged() {
        adapter?.notifyDataSetChanged()
    }

    override fun setLoadViewVisibility(isVisible: Boolean) {
        binding.boxLoad.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setEmptyViewVisibility(isVisible: Boolean) {
        binding.boxEmpty.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setListVisibility(isVisible: Boolean) {
        // The refresh layout wraps the list, so hiding the list also removes pull-to-refresh until
        // it is shown again.
        binding.refresh.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setIsLoading(isLoading: Boolean) {
        adapter?.isLoading = isLoading
    }

    override fun setIsRefreshing(isRefresh: Boolean) {
        binding.refresh.isRefreshing = isRefresh
    }

    override fun startPostDetailActivity(
        id: Long,
        barId: Long,
        commentId: Long,
        community: Community,
        myAuthorId: Long,
    ) {
        // The intent gets the community object and its id separately, null in the fourth position,
        // and myAuthorId passed as parentId.
        ActivityStarter.startActivity(
            appContext,
            CommunityPostDetailActivity.newIntent(
                appContext,
                community,
                id,
                barId,
                null,
                community.id,
                commentId,
                parentId = myAuthorId,
            ),
        )
    }

    override fun updateFilter(
        left: CommunityListTitle.LeftArgument,
        right: CommunityListTitle.RightArgument,
        onClick: () -> Unit,
    ) {
        binding.rdsFilter.apply {
            leftArgument = left
            rightArgument = right
            // Taps on the filter bar pass through throttleClick before the presenter's onClick
            // runs.
            this.throttleClick { onClick() }
        }
    }

    /**
     * Only a TextIcon right argument can show a count, so any other right-argument type makes this
     * a no-op; for example, count 3 sets its text to 3.
     */
    override fun setFilterData(count: Int) {
        (binding.rdsFilter.rightArgument as? CommunityListTitle.RightArgument.TextIcon)?.let { rightArgument ->
            rightArgument.text = count
            // The mutated object is assigned back so that the filter view's setter receives the
            // updated count.
            binding.rdsFilter.rightArgument = rightArgument
        }
    }

    override fun showFilterBottomSheet(models: ArrayList<RadioUIModel>) {
        // A new sheet is built on each call, and the field keeps the most recent one so
        // dismissFilterBottomSheet can close it.
        filterBottomSheet = CommunityRadioSelectBottomSheet.newInstance(null, models)
        filterBottomSheet?.show(activity.supportFragmentManager, CommunityRadioSelectBottomSheet::class.java.name)
    }

    override fun dismissFilterBottomSheet() {
        // dismissAllowingStateLoss still dismisses after the activity state has been saved, and
        // the safe call skips this if no sheet was ever shown.
        filterBottomSheet?.dismissAllowingStateLoss()
    }

    override fun onClickItem(radio: Radio) {
        presenter.onClickItemFromFilter(radio)
    }

    /**
     * Parcelize makes the community list travel inside the intent extra read in onCreate.
     */
    @Parcelize
    data class Argument(
        val communities: List<Community>,
    ) : Parcelable

    companion object {
        private const val ARGUMENT_INTENT_KEY = "COMMUNITY_MY_COMMENT_LIST_INTENT_KEY"

        /**
         * newIntent writes the Argument under the same key that onCreate reads, so this is the
         * intended way to launch the screen.
         */
        fun newIntent(context: Context, communities: List<Community>): Intent {
            val param =
                Argument(
                    communities = communities,
                )
            return Intent(
                context,
                CommunityMyCommentListActivity::class.java,
            ).putExtra(ARGUMENT_INTENT_KEY, param)
        }
    }
}
