/*
 * Builds a binder-based list of comment, empty-reply and loading sections, registered in that
 * order in init. Each binder's returned index is kept, so callers can refresh one section or map a
 * comment's position to an adapter position. Setting the loading flag updates the loading binder
 * at once but posts its refresh through a handler.
 */
package kr.co.lantadex.ui.community.post.detail.adapter

import android.os.Handler
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.common.adapter.BinderAdapter
import kr.co.lantadex.ui.common.adapter.ItemBinder
import kr.co.lantadex.ui.expert.settings.blacklist.LoadingBinder
import kr.co.lantadex.ui.community.post.detail.adapter.binder.CommentAdapterBinder
import kr.co.lantadex.ui.community.post.detail.adapter.binder.CommentsInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.EmptyReplyBinder
import kr.co.lantadex.ui.community.post.detail.adapter.binder.ReplyCommentsInterface

class CommentsAdapter(
    environment: DialogHost,
    private val commentsInterface: CommentsInterface,
    private val replyCommentsInterface: ReplyCommentsInterface
) : BinderAdapter() {

    private val commentBinder: CommentAdapterBinder
    private val loadingBinder: LoadingBinder
    /**
     * The no-argument Handler binds to the creating thread's looper, so the adapter must be built
     * on a thread that has one.
     */
    private val handler = Handler()

    private val commentsBinderIndex: Int
    private val replyCommentsBinderIndex: Int
    private val loadingBinderIndex: Int

    /**
     * The binder is updated synchronously, but its notification is posted. The refresh runs in a
     * later message, not inside the setter's caller.
     */
    var isCommentsLoading: Boolean = false
        set(loading) {
            field = loading
            loadingBinder.isLoading = isCommentsLoading
            handler.post { notifyLoadingBinder(this) }
        }

    init {

        commentBinder = CommentAdapterBinder(environment, commentsInterface)
        loadingBinder = LoadingBinder(environment.context())
        // These indexes are only known after registration, so the init order fixes which sections
        // count as earlier in countItemsBefore.
        commentsBinderIndex = addBinder(commentBinder)
        replyCommentsBinderIndex =
            addBinder(EmptyReplyBinder(environment.context(), replyCommentsInterface))
        loadingBinderIndex = addBinder(loadingBinder)
    }

    private fun notifyLoadingBinder(adapter: CommentsAdapter) {
        adapter.notifyBinderAtPosition(adapter.loadingBinderIndex)
    }

    /**
     * Refreshes both the comment and reply sections, since a comment change can affect either one.
     */
    fun notifyComments() {
        notifyBinderAtPosition(commentsBinderIndex)
        notifyBinderAtPosition(replyCommentsBinderIndex)
    }

    /**
     * Turns a position within the comment section into an adapter-wide position by adding the rows
     * of all earlier binders.
     */
    fun scrollToCommentPositionBelowTop(commentPosition: Int) {
        val offset =
            countItemsBefore(commentsBinderIndex)
        val commentsPosition = commentPosition + offset

        commentsInterface.scrollToPositionBelowTop(commentsPosition)
    }

    /**
     * Sums item counts of binders whose key is below the given index. Example: earlier binders
     * holding 2 and 3 rows give an offset of 5, so comment 4 becomes position 9. No earlier
     * binders give 0.
     */
    private fun countItemsBefore(binderIndex: Int): Int {
        return itemBinders.entries
            .filter { (key): Map.Entry<Int, ItemBinder> -> key < binderIndex }
            .sumOf { (_, value): Map.Entry<Int, ItemBinder> -> value.itemCount() }
    }
}
