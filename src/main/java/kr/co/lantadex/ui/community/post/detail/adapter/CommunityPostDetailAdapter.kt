/*
 * Builds the post detail list by registering one binder per section in a fixed order, ending with
 * a loading row. Each addBinder call returns an index that is kept in a field. countItemsBefore
 * turns such an index into an adapter position by summing the item counts of binders with lower
 * indexes. Callers refresh single sections through the notify methods rather than the whole list.
 * Scroll requests are converted to positions here and passed to the presenter, which also serves
 * as the data and click source for most binders.
 */
package kr.co.lantadex.ui.community.post.detail.adapter

import android.os.Handler
import kr.co.lantadex.R
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.common.adapter.BinderAdapter
import kr.co.lantadex.ui.expert.settings.blacklist.LoadingBinder
import kr.co.lantadex.ui.community.post.IdTitleItem
import kr.co.lantadex.ui.community.post.detail.AdBannerListener
import kr.co.lantadex.ui.community.post.detail.adapter.binder.AdBannerBinder
import kr.co.lantadex.ui.community.post.detail.adapter.binder.BestCommentBinder
import kr.co.lantadex.ui.community.post.detail.adapter.binder.BestCommentsBinder
import kr.co.lantadex.ui.community.post.detail.adapter.binder.CommentAdapterBinder
import kr.co.lantadex.ui.community.post.detail.adapter.binder.CommentSortingBinder
import kr.co.lantadex.ui.community.post.detail.adapter.binder.CommunityHeaderBinder
import kr.co.lantadex.ui.community.post.detail.adapter.binder.EmptyCommentsBinder
import kr.co.lantadex.ui.community.post.detail.adapter.binder.OtherItemBinder
import kr.co.lantadex.ui.community.post.detail.adapter.binder.PollAdapterBinder
import kr.co.lantadex.ui.community.post.detail.adapter.binder.PostContentBinder
import kr.co.lantadex.ui.community.post.detail.adapter.binder.PostImagesBinder
import kr.co.lantadex.ui.community.post.detail.adapter.binder.PostMemberBinder
import kr.co.lantadex.ui.community.post.detail.adapter.binder.PostUserActionBinder
import kr.co.lantadex.ui.community.post.detail.adapter.binder.SeeMorePreviousCommentsBinder
import kr.co.lantadex.ui.community.post.detail.adapter.binder.UserPostBinder
import kr.co.lantadex.ui.community.post.detail.adapter.binder.UserPostsBottomBinder
import kr.co.lantadex.ui.community.post.detail.adapter.binder.UserPostsTitleBinder
import kr.co.lantadex.ui.community.post.detail.presenter.CommunityPostDetailPresenter

class CommunityPostDetailAdapter(
    environment: DialogHost,
    private val presenter: CommunityPostDetailPresenter,
    previousItem: IdTitleItem?,
    nextItem: IdTitleItem?,
    listener: AdBannerListener
) : BinderAdapter() {
    /**
     * Created in a property initializer so it exists before init registers it last and before the
     * isCommentsLoading setter touches it.
     */
    private val loadingBinder: LoadingBinder = LoadingBinder(environment.context())
    /**
     * Kept as a field, unlike most binders, because getAdBannerIndex reads its item count.
     */
    private val adBannerBinder: AdBannerBinder
    /**
     * Each index field holds the key returned by addBinder for one binder. The fields are read
     * only through countItemsBefore or notifyBinderAtPosition.
     */
    private val postBodyIndex: Int
    private val postFooterIndex: Int
    private val commentsEnvironmentIndex: Int
    private val pollIndex: Int
    private val orderIndex: Int
    private val postUserActionsIndex: Int
    private val reactionSummaryIndex: Int
    private val postHeaderIndex: Int
    private val reactionIndex: Int
    private val adBannerIndex: Int
    private val previousItemIndex: Int
    private val nextItemIndex: Int
    private val commentsHeaderIndex: Int
    private val commentsSectionIndex: Int
    private val commentTitleIndex: Int
    private val commentSortIndex: Int
    private val commentListIndex: Int
    private val commentsFooterIndex: Int
    private val loadingIndex: Int
    /**
     * With no looper argument, Handler binds to the looper of the thread that constructs the
     * adapter, so posted refreshes run on that thread.
     */
    private val handler = Handler()

    /**
     * Setting this updates the loading binder's state at once but defers the row refresh to a
     * later message, so the redraw happens after the current call returns.
     */
    var isCommentsLoading = false
        set(value) {
            field = value
            loadingBinder.isLoading = value
            handler.post { notifyBinderAtPosition(loadingIndex) }
        }


    init {
        adBannerBinder = AdBannerBinder(listener)

        postBodyIndex = addBinder(CommunityHeaderBinder(environment.context(), presenter))
        postFooterIndex = addBinder(PostMemberBinder(environment.context(), presenter))
        commentsEnvironmentIndex = addBinder(PostContentBinder(environment, presenter))
        pollIndex = addBinder(PollAdapterBinder(presenter))
        orderIndex = addBinder(PostImagesBinder(environment.context(), presenter))
        // Reaction and share taps go straight to presenter methods through function references.
        postUserActionsIndex = addBinder(PostUserActionBinder(environment.context(), presenter, presenter::onClickPostReaction, presenter::onClickSharePost))
        reactionSummaryIndex = addBinder(UserPostsTitleBinder(presenter))
        postHeaderIndex = addBinder(UserPostBinder(presenter))
        reactionIndex = addBinder(UserPostsBottomBinder(presenter))
        adBannerIndex = addBinder(adBannerBinder)
        // The third argument is true only when a next item exists, and the next item's binder
        // always gets false. Previous taps call onClickNewerItem, and next taps call
        // onClickOrderItem.
        previousItemIndex = addBinder(OtherItemBinder(environment.context(), previousItem, (nextItem != null), R.string.community_post_detail_previous, presenter::onClickNewerItem))
        nextItemIndex = addBinder(OtherItemBinder(environment.context(), nextItem, false, R.string.community_post_detail_next, presenter::onClickOrderItem))

        commentsHeaderIndex = addBinder(BestCommentsBinder(presenter))
        commentsSectionIndex = addBinder(BestCommentBinder(environment, presenter, presenter))
        commentTitleIndex = addBinder(CommentSortingBinder(environment.context(), presenter))
        commentSortIndex = addBinder(SeeMorePreviousCommentsBinder(environment.context(), presenter))
        commentListIndex = addBinder(CommentAdapterBinder(environment, presenter))
        commentsFooterIndex = addBinder(EmptyCommentsBinder(environment.context(), presenter))

        // Registered last, so the loading row comes after every comment-section item.
        loadingIndex = addBinder(loadingBinder)
    }


    fun notifyPostAd() = notifyBinderAtPosition(adBannerIndex)
    fun notifyPoll() = notifyBinderAtPosition(pollIndex)
    /**
     * Refreshes the comment-related binders in list order, then the loading row, without touching
     * the sections above.
     */
    fun notifyComments() {
        notifyBinderAtPosition(commentsHeaderIndex)
        notifyBinderAtPosition(commentsSectionIndex)
        notifyBinderAtPosition(commentTitleIndex)
        notifyBinderAtPosition(commentListIndex)
        notifyBinderAtPosition(commentsFooterIndex)
        notifyBinderAtPosition(loadingIndex)
    }

    fun notifyPostUserActions() = notifyBinderAtPosition(postUserActionsIndex)

    /**
     * The target position is the total item count of all binders registered before the
     * CommentSortingBinder slot.
     */
    fun scrollToCommentTitle() = presenter.scrollToPositionBelowTop(countItemsBefore(commentTitleIndex))
    /**
     * Shifts position within the comment list by the items before it. For example, with 9 items
     * above the list, position 2 becomes adapter position 11, shown offset below the top.
     */
    fun scrollToCommentPositionBelowTop(position: Int, offset: Int) = presenter.scrollToPositionBelowTop(countItemsBefore(commentListIndex) + position, offset)

    fun getPostUserActionsIndex() = countItemsBefore(postUserActionsIndex)
    /**
     * Returns -1 while the ad binder has no items, so callers can tell that no banner is in the
     * list.
     */
    fun getAdBannerIndex() = if (adBannerBinder.itemCount() > 0) countItemsBefore(adBannerIndex) else -1

    // Adapter position of the first item of the binder registered at the given index
    private fun countItemsBefore(index: Int): Int {
        // Sums the current item counts of every binder whose key is lower than index. For example,
        // with counts 1, 1 and 0 under keys 0 to 2, index 3 maps to position 2. Counts are read on
        // each call, so the result follows the current data.
        return itemBinders.entries.filter { (binderIndex, _) -> binderIndex < index }.map { (_, itemBinder) -> itemBinder.itemCount() }.sum()
    }
}
