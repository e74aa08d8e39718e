/*
 * A custom view showing a post's like and share controls, whose state is kept by a lazily created
 * ReactionPresenter. initialize must run first: it stores the listener, seeds the presenter, sets
 * the top border and wires the click handlers. The presenter calls back into render to draw each
 * state, and its reaction and share events are passed on to the listener.
 */
package kr.co.lantadex.ui.community.post.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.lantadex.util.throttleClick
import kr.co.lantadex.binding.CommunityPostUserActionBinding
import kr.co.lantadex.data.entity.community.ReactionType
import kr.co.lantadex.ui.base.view.BaseView

class UserActionView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : BaseView(
    context,
    attrs,
    defStyleAttr
), ReactionPresenter.ReactionView {

    interface UserActionListener {
        fun onClickPostReaction(reactionType: ReactionType)
        fun onClickPostShare()
    }

    /**
     * Both shorter constructors chain to the three-argument one, with null attributes and a zero
     * default style.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private var listener: UserActionListener? = null

    /**
     * Inflates the layout and attaches it as a child of this view.
     */
    private val binding = CommunityPostUserActionBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private val presenter by lazy {
        ReactionPresenter(this)
    }

    fun initialize(
        clickable: Boolean,
        myReactionType: ReactionType,
        reactionCount: Int,
        listener: UserActionListener,
        showTopBorder: Boolean = true
    ) {
        this.listener = listener
        presenter.initialize(
            clickable, myReactionType, reactionCount
        )
        binding.borderTopGuide.visibility = if (showTopBorder) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Like taps use a plain listener, while share goes through throttleClick.
        binding.boxLike.setOnClickListener(::onLikeClicked)
        binding.boxShare.throttleClick {
            presenter.onClickShare()
        }
    }

    private fun onLikeClicked(view: View) {
        presenter.onClickLike()
    }

    /**
     * <pre>
     * 리액션 유형과 리액션 수를 업데이트한다.
     * </pre>
     *
     * @param myReactionType UI 업데이트에 사용할 최신 반응 유형.
     * @param reactionCount  UI 업데이트에 사용할 최신 반응 수.
     */
    fun updateReaction(
        myReactionType: ReactionType,
        reactionCount: Int
    ) {
        presenter.updateReaction(myReactionType, reactionCount)
    }

    override fun render(reactionViewModel: ReactionPresenter.ReactionViewModel) {
        with(reactionViewModel) {
            binding.imgLikeClickAnimation.setAnimation(imgLikeImageLottieFile)

            // A tap that liked replays the animation once from the start; any other state shows a
            // fixed frame at progress 0.5.
            if (isLikeClicked) {
                binding.imgLikeClickAnimation.progress = 0f
                binding.imgLikeClickAnimation.repeatCount = 0
                binding.imgLikeClickAnimation.cancelAnimation()
                binding.imgLikeClickAnimation.playAnimation()
            } else {
                binding.imgLikeClickAnimation.progress = 0.5f
            }

            // Text and color both come from the model, so updates and taps redraw them the same
            // way.
            binding.txtReactionCount.text =
                reactionViewModel.formatReactionCount(context, reactionCount)
            binding.txtReactionCount.setTextColor(
                ContextCompat.getColor(context, reactionCountTextColorResourceId)
            )
        }
    }

    /**
     * The listener is null until initialize runs, so events before then are dropped.
     */
    override fun onClickReaction(myReactionType: ReactionType) {
        listener?.onClickPostReaction(myReactionType)
    }

    override fun onClickShare() {
        listener?.onClickPostShare()
    }

}
