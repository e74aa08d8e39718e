/*
 * Hosts the community ranking screen as the view side of RankingPresenter: the presenter drives
 * setup and content by calling the methods here, and taps are forwarded back to it. onCreate
 * inflates the layout before calling presenter.onCreate, so views exist when the presenter calls
 * initToolbar or initList. initList creates the adapter that submitList uses, so the list has to
 * be set up before data arrives. Two separate rows show the user's own public and partial ranking,
 * each with its own visibility, content and click handler.
 */
package kr.co.lantadex.ui.community.ranking

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.community.RankingListItem
import kr.co.lantadex.R
import kr.co.lantadex.binding.CommunityRankingListBinding
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.community.member.MemberProfileDialog
import kr.co.lantadex.ui.community.member.MemberProfileItem
import kr.co.lantadex.ui.community.ranking.item.CommunityRankingUiModel
import kr.co.lantadex.ui.community.ranking.item.RankingItem

class CommunityRankingListActivity : BaseActivity(), RankingPresenter.RankingView {

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, CommunityRankingListActivity::class.java)
        }
    }

    /**
     * Not assigned in this class; it must be set before onCreate runs, because onCreate calls it
     * at once.
     */
    lateinit var presenter: RankingPresenter

    private lateinit var binding: CommunityRankingListBinding
    private lateinit var adapter: CommunityRankingAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommunityRankingListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.onCreate()
    }

    override fun initToolbar(title: String, subTitle: String) {
        binding.appBar
            .title(title)
            .subTitle(subTitle)
            .navigationIcon(R.drawable.icon_arrow_left_m)
            .showBorder(true)
            .onNavigate {
                onBack()
            }
    }

    override fun initList() {
        // The listener only forwards the tapped item; the presenter decides the response.
        adapter = CommunityRankingAdapter(object : CommunityRankingAdapter.RankingItemListener {
            override fun onClickItem(rankingItem: RankingItem) {
                presenter.onClickFromRankingItem(rankingItem)
            }
        })

        val manager = LinearLayoutManager(this)
        binding.list.layoutManager = manager
        binding.list.adapter = adapter

        val horizontalSpace = resources.getDimensionPixelSize(R.dimen.community_like_rank_item_horizontal_space)
        val verticalSpace = resources.getDimensionPixelSize(R.dimen.community_like_rank_item_vertical_space)
        binding.list.addItemDecoration(
            SpaceItemDecoration(
                verticalSpace = verticalSpace,
                horizontalSpace = horizontalSpace
            )
        )
    }

    override fun submitList(list: List<CommunityRankingUiModel>) {
        // Throws UninitializedPropertyAccessException if called before initList, because adapter
        // is lateinit.
        adapter.submitList(list)
    }

    override fun showMemberProfileDialog(memberProfileItem: MemberProfileItem) {
        val dialog = MemberProfileDialog.newInstance(memberProfileItem, false)
        showDialog(dialog)
    }

    override fun setMyPublicRakingVisibility(visible: Boolean) {
        binding.myRankingPublic.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setMyPartialRakingVisibility(visible: Boolean) {
        binding.myRankingPartial.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setMyPublicRankingArgument(argument: RankingListItem.Argument) {
        binding.myRankingPublic.argument = argument
    }

    override fun setMyPartialRankingArgument(argument: RankingListItem.Argument) {
        binding.myRankingPartial.argument = argument
    }

    override fun setButtonClickListener() {
        binding.myRankingPublic.setOnClickListener {
            presenter.onClickFromPublic()
        }

        binding.myRankingPartial.setOnClickListener {
            presenter.onClickFromPartial()
        }
    }

    /**
     * Pads every row on both sides and sets vertical gaps that are larger at the start and end of
     * the list.
     */
    class SpaceItemDecoration(
        private val verticalSpace: Int,
        private val horizontalSpace: Int
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // The state's item count, not the number of visible children, is what identifies the
            // last row.
            val itemCount = state.itemCount
            val index = parent.getChildAdapterPosition(view)

            // A view with no adapter position keeps the offsets set by super.
            if (index == RecyclerView.NO_POSITION) return

            // First item gets extra top space, last item extra bottom space
            if (index == 0) {
                // With verticalSpace 8 px, the first row gets 16 above and 8 below, middle rows
                // get 8 and 8, so neighbours sit 16 apart, and the last row gets 8 above and 24
                // below. A one-item list takes only this branch.
                outRect.top = verticalSpace * 2
                outRect.bottom = verticalSpace
            } else if (itemCount > 0 && index == itemCount - 1) {
                outRect.top = verticalSpace
                outRect.bottom = verticalSpace * 3
            } else {
                outRect.top = verticalSpace
                outRect.bottom = verticalSpace
            }

            // Left and right padding is the same for every row.
            outRect.left = horizontalSpace
            outRect.right = horizontalSpace
        }
    }
}
