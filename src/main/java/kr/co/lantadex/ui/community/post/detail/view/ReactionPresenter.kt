/*
 * Keeps the current like state for one post and pushes each new state to a ReactionView.
 * initialize and updateReaction build a state without the tap animation and render it. onClickLike
 * builds the toggled state, stores and renders it only when clickable, but always reports the
 * toggled type to the view.
 */
package kr.co.lantadex.ui.community.post.detail.view

import android.content.Context
import kotlin.math.max
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.community.ReactionType
import kr.co.lantadex.data.preferences.SessionPreferences2

class ReactionPresenter(
    private val view: ReactionView
) {

    /**
     * Immutable snapshot of one like state; the animation file, text color and tap flag are all
     * derived from the constructor values.
     */
    inner class ReactionViewModel(
        val myReactionType: ReactionType = ReactionType.NONE,
        val reactionCount: Int = 0,
        likeClicked: Boolean = false
    ) {

        /**
         * Both when expressions cover only LIKE and NONE, so a new ReactionType constant must be
         * handled here too.
         */
        val imgLikeImageLottieFile: Int =
            when (myReactionType) {
                ReactionType.LIKE -> R.raw.animation_community_like_tap
                ReactionType.NONE -> R.raw.like_nudge
            }

        val reactionCountTextColorResourceId: Int =
            when (myReactionType) {
                ReactionType.LIKE -> R.color.secondary100
                ReactionType.NONE -> R.color.contents100
            }

        /**
         * Uses its argument, not the property: 0 gives just the like word, while 3 gives the word,
         * a space, then the count string formatted with 3.
         */
        fun formatReactionCount(context: Context, reactionCount: Int): String {
            return if (reactionCount == 0) {
                context.getString(R.string.word_like)
            } else {
                String.format(
                    "%s %s", context.getString(R.string.word_like),
                    String.format(
                        context.getString(R.string.community_post_reaction_like_count),
                        reactionCount
                    )
                )
            }
        }

        /**
         * True only after a tap that turns the like on; unliking passes true but yields NONE, so
         * no tap animation plays.
         */
        val isLikeClicked: Boolean = likeClicked && myReactionType == ReactionType.LIKE

    }

    interface ReactionView {
        fun render(viewModel: ReactionViewModel)
        fun onClickReaction(myReactionType: ReactionType)

        fun onClickShare()
    }

    private var clickable = false

    private var viewModel: ReactionViewModel = ReactionViewModel()

    fun initialize(
        clickable: Boolean,
        myReactionType: ReactionType,
        reactionCount: Int
    ) {
        this.clickable = clickable
        applyReaction(myReactionType, reactionCount)
    }

    fun onClickLike() {
        SessionPreferences2.put("COMMUNITY_COMMENT_REACTION_ANIMATION_SHOWN", true)
        val newViewModel = toggleReaction(viewModel)
        // When not clickable the stored state is unchanged, so each further tap reports the same
        // toggled type.
        if (clickable) {
            this.viewModel = newViewModel
            view.render(newViewModel)
        }
        view.onClickReaction(newViewModel.myReactionType)
    }

    fun onClickShare() {
        view.onClickShare()
    }

    fun updateReaction(myReactionType: ReactionType, reactionCount: Int) {
        applyReaction(myReactionType, reactionCount)
    }

    private fun toggleReaction(
        viewModel: ReactionViewModel
    ): ReactionViewModel {
        return when (viewModel.myReactionType) {
            ReactionType.LIKE -> {
                // max keeps the count from going below zero: 5 becomes 4, while 0 stays 0.
                ReactionViewModel(ReactionType.NONE, max(0, viewModel.reactionCount - 1), true)
            }
            ReactionType.NONE -> {
                ReactionViewModel(ReactionType.LIKE, viewModel.reactionCount + 1, true)
            }
        }
    }

    private fun applyReaction(type: ReactionType, count: Int) {
        val newViewModel = ReactionViewModel(type, count)
        view.render(newViewModel)
        viewModel = newViewModel
    }

}
