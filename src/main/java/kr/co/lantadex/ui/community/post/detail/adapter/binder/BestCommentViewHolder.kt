/*
 * Binds one comment row of a post's comment list. The row may be a best comment, a parent comment
 * or a child reply, and it may be deleted or blocked. bind runs a fixed chain of private steps:
 * content visibility, parent preview, context menu, background, profile, new badge, text, reply
 * label and reaction. Each step sets the views it owns from the CommentItem on every call, so a
 * recycled holder never keeps a previous row's state. Like state lives in the holder's
 * reactionState, which is rebuilt on each bind and replaced with a toggled copy when the user
 * taps.
 */
package kr.co.lantadex.ui.community.post.detail.adapter.binder

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.RawRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.community.CommunityProfile
import com.lantadex.util.throttleClick
import kotlin.math.max
import kr.co.lantadex.R
import kr.co.lantadex.binding.CommunityCommentItemBinding
import kr.co.lantadex.data.entity.community.Comment
import kr.co.lantadex.data.entity.community.Label
import kr.co.lantadex.data.entity.community.Member
import kr.co.lantadex.data.entity.community.ReactionType
import kr.co.lantadex.data.entity.community.isAdmin
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.ui.community.comment.CommentItem
import kr.co.lantadex.ui.community.common.CommunityProfileArguments
import kr.co.lantadex.ui.community.post.menu.CommunityMenuBottomSheet
import kr.co.lantadex.util.decoration.dpToPx
import kr.co.lantadex.util.text.SpannableUtils

/**
 * Holds one inflated comment row. All user actions go out through the callbacks given to bind; the
 * holder itself keeps only the current reaction state.
 */
class BestCommentViewHolder(
    val binding: CommunityCommentItemBinding,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The last rendered like state. A tap toggles from this value rather than from the item, so
     * repeated taps before a rebind keep alternating.
     */
    private var reactionState: ReactionState = ReactionState()

    fun bind(
        itemCount: Int,
        position: Int,
        commentItem: CommentItem,
        member: Member?,
        onClickMember: (Long, CommentItem) -> Unit,
        onClickReply: (CommentItem) -> Unit,
        onClickUpdate: (CommentItem) -> Unit,
        onClickDelete: (Comment, String) -> Unit,
        onClickReports: (Long) -> Unit,
        onClickUserBlock: (Boolean, blockTargetId: Long) -> Unit,
        onClickReaction: (CommentItem, ReactionType) -> Unit,
        onClickCommentBox: (CommentItem) -> Unit,
        onClickCommentMenu: (List<CommunityMenuBottomSheet.Argument>) -> Unit,
    ) {
        // isLast is true only for the final adapter position. For example, itemCount 3 and
        // position 2 gives 3 - 1 == 2, which hides the bottom border when that row is best.
        bindContentState(
            item = commentItem,
            isLast = itemCount - 1 == position,
        )
        bindParentState(item = commentItem)
        bindContextMenu(
            item = commentItem,
            member = member,
            onClickUpdate = onClickUpdate,
            onClickDelete = onClickDelete,
            onClickReports = onClickReports,
            onClickUserBlock = onClickUserBlock,
            onClickCommentMenu = onClickCommentMenu,
        )
        bindBackground(item = commentItem)
        bindProfile(item = commentItem, onClickMember = onClickMember)
        bindNewBadge(item = commentItem)
        bindContent(item = commentItem, onClickCommentBox = onClickCommentBox)
        bindReply(item = commentItem, onClickReply = onClickReply)
        bindReaction(position = position, item = commentItem, onClickReaction = onClickReaction)
    }

    /**
     * Best replies show the reply icon and the parent's text as a preview. Parent rows hide the
     * icon. Other child rows use INVISIBLE, which keeps the icon's layout space so they stay
     * indented.
     */
    private fun bindParentState(item: CommentItem) = with(binding) {
        // Reset first, because only the best branch turns the preview back on.
        txtParentContents.isVisible = false
        if (item.isBest) {
            imgReply.isVisible = !item.isParentComment
            txtParentContents.isVisible = !item.isParentComment
            txtParentContents.text = item.parentText
        } else if (item.isParentComment) {
            imgReply.isVisible = false
        } else {
            imgReply.visibility = View.INVISIBLE
        }
    }

    private fun bindContentState(
        item: CommentItem,
        isLast: Boolean,
    ) = with(binding) {
        // When a comment is both deleted and blocked, the deleted message wins. Either case hides
        // the whole content box.
        if (item.isDeleted || item.isBlocked) {
            txtUnableToShow.text = if (item.isDeleted) {
                itemView.context.resources.getString(R.string.community_comment_deleted)
            } else {
                itemView.context.resources.getString(R.string.community_comment_blocked)
            }
            txtUnableToShow.isVisible = true

            boxContents.isVisible = false
        } else {
            txtUnableToShow.isVisible = false

            boxContents.isVisible = true
            // The last best comment has no bottom border
            border.isVisible = !(item.isBest && isLast)
        }
    }

    /**
     * Builds menu entries by role, checked in order. An admin always gets delete plus reports,
     * even on their own comment. The author gets edit plus delete, and everyone else gets block
     * user plus reports. The lambdas capture this bind's item.
     */
    private fun bindContextMenu(
        item: CommentItem,
        member: Member?,
        onClickUpdate: (CommentItem) -> Unit,
        onClickDelete: (Comment, String) -> Unit,
        onClickReports: (Long) -> Unit,
        onClickUserBlock: (Boolean, Long) -> Unit,
        onClickCommentMenu: (List<CommunityMenuBottomSheet.Argument>) -> Unit,
    ): Unit = with(binding) {
        if (!item.isContextMenuAvailable) {
            // GONE also removes the icon's space. The old click listener stays attached but cannot
            // be reached.
            iconMore.visibility = View.GONE
        } else {
            val menuList = when {
                member?.isAdmin == true -> listOf(
                    CommunityMenuBottomSheet.Argument(
                        title = R.string.community_context_menu_delete,
                        titleColor = R.color.accent100,
                    ) { onClickDelete(item.comment, item.deleteConfirmMessage) },
                    CommunityMenuBottomSheet.Argument(
                        title = R.string.community_context_menu_reports,
                    ) { onClickReports(item.comment.id) },
                )

                item.comment.author -> listOf(
                    CommunityMenuBottomSheet.Argument(
                        title = R.string.community_context_menu_edit,
                        icon = R.drawable.icon_edit_m,
                    ) { onClickUpdate(item) },
                    CommunityMenuBottomSheet.Argument(
                        title = R.string.community_context_menu_delete,
                        icon = R.drawable.icon_delete_black_m,
                    ) { onClickDelete(item.comment, item.deleteConfirmMessage) },
                )

                else -> listOf(
                    CommunityMenuBottomSheet.Argument(
                        title = R.string.community_context_menu_user_block,
                        icon = R.drawable.icon_visibility_off_m,
                    ) { onClickUserBlock(item.comment.postAuthor, item.comment.id) },
                    CommunityMenuBottomSheet.Argument(
                        title = R.string.community_context_menu_reports,
                        icon = R.drawable.icon_report_m,
                    ) { onClickReports(item.comment.id) },
                )
            }
            iconMore.visibility = View.VISIBLE
            // Replaced on every bind, so the menu always matches the currently bound item.
            iconMore.setOnClickListener { onClickCommentMenu(menuList) }
        }
    }

    private fun bindBackground(item: CommentItem) = with(binding) {
        // Parent and best rows share the lighter background; child replies get background200.
        boxRoot.setBackgroundResource(
            if (item.isParentComment || item.isBest) {
                R.color.background100
            } else {
                R.color.background200
            },
        )
    }

    private fun bindProfile(
        item: CommentItem,
        onClickMember: (Long, CommentItem) -> Unit,
    ) = with(binding) {
        val arguments = CommunityProfileArguments()

        // Returns a label only for the post's writer. Colors are passed as "#" plus
        // Integer.toHexString of the ARGB int, so an opaque color such as 0xFF112233 becomes
        // "#ff112233".
        fun createWriterLabel(isPostWriter: Boolean) = if (isPostWriter) {
            Label(
                text = itemView.context.resources.getString(R.string.community_post_writer),
                accentColor = "#" + Integer.toHexString(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.contents100,
                    ),
                ),
                backgroundColor = "#" + Integer.toHexString(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.background300,
                    ),
                ),
            )
        } else {
            null
        }

        // For a member who has left, the creation time moves into the description slot and the
        // footer is dropped. Otherwise the description shows the member's text and the footer
        // shows the time.
        fun createProfileArgument(
            isLeave: Boolean,
            createdAt: String?,
            description: String?,
        ) =
            CommunityProfile.DescriptionArgument(
                description = if (isLeave) SpannableStringBuilder(createdAt) else SpannableStringBuilder(description),
                footer = if (!isLeave) SpannableStringBuilder(createdAt) else null,
            )

        rdsMember.argument = CommunityProfile.ProfileArgument.Vertical(
            nameArgument = CommunityProfile.NameArgument(name = item.memberName),
            descriptionArgument = createProfileArgument(
                isLeave = item.isLeave,
                createdAt = item.createdAt,
                description = item.memberDescription,
            ),
            labelArgument = arguments.getProfileLabelArgument(
                item.comment.member.labels.firstOrNull(),
                createWriterLabel(isPostWriter = item.isPostWriter),
            ),
            badgeArgument = CommunityProfile.BadgeArgument(
                isLeave = item.memberItem.isLeave,
                badgeUrl = item.memberItem.profileBadgeUrl,
            ),
            profileImageArgument = arguments.getCommunityProfileImageArgument(
                item.memberItem.profileVisibility,
                item.memberItem.isLeave,
                item.memberItem.nicknameId,
                item.memberItem.imageUrl,

            ),
        )
        // Taps on a departed member's profile are ignored; otherwise the callback receives the
        // item's id together with the item.
        rdsMember.throttleClick {
            if (!item.isLeave) {
                onClickMember(item.id, item)
            }
        }
    }

    private fun bindNewBadge(item: CommentItem) = with(binding) {
        imgCommentNewBadge.isVisible = item.isNewBadgeVisible
    }

    private fun bindContent(
        item: CommentItem,
        onClickCommentBox: (CommentItem) -> Unit,
    ) = with(binding) {
        // The badge is measured with UNSPECIFIED specs so its width is available before layout,
        // because the indent below depends on it.
        txtBestBadge.isVisible = item.isBest
        val context = root.context
        val contentText = buildContentText(context, item)
        txtBestBadge.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED,
        )
        // LeadingMarginSpan.Standard(first, rest) indents only the first line. For example, a 40px
        // badge at density 2 gives 40 + 16 = 56px, and later lines start at 0.
        txtContent.text = if (item.isBest) {
            // Indent the first line so the text starts after the best badge
            SpannableString(contentText).apply {
                setSpan(
                    LeadingMarginSpan.Standard(
                        txtBestBadge.measuredWidth + 8.dpToPx(),
                        1,
                    ),
                    0,
                    1,
                    0,
                )
            }
        } else {
            contentText
        }
        // LinkMovementMethod lets clickable spans in the text react to taps; any other tap on the
        // text reports a box click.
        txtContent.movementMethod = LinkMovementMethod.getInstance()
        txtContent.setOnClickListener {
            onClickCommentBox(item)
        }
    }

    private fun bindReply(
        item: CommentItem,
        onClickReply: (CommentItem) -> Unit,
    ) = with(binding) {
        // The reply box is shown only on parent rows, although its listener is set either way.
        boxReply.isVisible = item.isParentComment

        boxReply.throttleClick { onClickReply(item) }

        val text = StringBuilder(root.context.getString(R.string.community_comment_reply))

        // The count suffix is added only when replies exist. For example, 3 children gives the
        // reply label, then " · ", then the formatted count string with 3.
        if (item.childCommentCount > 0) {
            text.append(" · ")
            text.append(
                String.format(
                    root.context.getString(R.string.community_child_comment_count),
                    item.childCommentCount,
                ),
            )
        }

        txtReply.text = text
    }

    /**
     * Animation is only allowed at position 0 and only when the item asks for it. render runs at
     * once so the views match the new state.
     */
    private fun bindReaction(
        position: Int,
        item: CommentItem,
        onClickReaction: (CommentItem, ReactionType) -> Unit,
    ) {
        reactionState = ReactionState(
            myReactionType = item.myReactionType,
            reactionCount = item.reactionCount,
            showAnimation = position == 0 && item.showReactionAnimation,
        ).apply { render() }

        binding.boxReaction.setOnClickListener {
            // Recorded on every tap, before toggling, whether or not the item is active.
            SessionPreferences2.put("COMMUNITY_COMMENT_REACTION_ANIMATION_SHOWN", true)
            reactionState.toggleReaction().let {
                // Only active items keep and draw the toggled state. The callback fires in both
                // cases with the toggled type.
                if (item.isActive) {
                    reactionState = it
                    it.render()
                }

                onClickReaction(item, it.myReactionType)
            }
        }
    }

    /**
     * Highlights extra text in the body using secondary100. It then appends an "updated" marker
     * colored contents200.
     */
    private fun buildContentText(context: Context, item: CommentItem): SpannableStringBuilder {
        val contentSpannableString = SpannableUtils.getHighlightExtraText(
            itemView.context,
            R.color.secondary100,
            SpannableString(item.text),
        )
        val builder = SpannableStringBuilder(contentSpannableString)
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.contents200))

        // The start index is captured before appending, so the color covers only the marker. For
        // example, a 10-char body plus a 5-char marker colors 10 until 15. Without an update the
        // span is empty.
        val start = builder.length

        if (item.isUpdated) {
            builder.append(context.getString(R.string.community_comment_updated))
        }

        builder.setSpan(colorSpan, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return builder
    }

    /**
     * Flips LIKE and NONE and moves the count by one, never below zero: LIKE with count 0 gives
     * NONE with 0. fromTap is set so the new state plays the tap animation and never the nudge.
     */
    private fun ReactionState.toggleReaction() = when (myReactionType) {
        ReactionType.LIKE -> ReactionState(
            myReactionType = ReactionType.NONE,
            reactionCount = max(0, reactionCount - 1),
            showAnimation = false,
            fromTap = true,
        )

        ReactionType.NONE -> ReactionState(
            myReactionType = ReactionType.LIKE,
            reactionCount = reactionCount + 1,
            showAnimation = false,
            fromTap = true,
        )
    }

    /**
     * An immutable snapshot of like type and count. It is an inner class so render can write to
     * the holder's binding, and each change creates a new instance.
     */
    inner class ReactionState(
        val myReactionType: ReactionType = ReactionType.NONE,
        val reactionCount: Int = 0,
        showAnimation: Boolean = false,
        fromTap: Boolean = false,
    ) {
        /**
         * A nudge comes only from bind-time states. The tap animation plays only when the tap
         * produced a LIKE.
         */
        private val nudgeAnimation = showAnimation && !fromTap
        private val tapAnimation = fromTap && myReactionType == ReactionType.LIKE

        @RawRes
        private val animationRes: Int = when (myReactionType) {
            ReactionType.LIKE -> R.raw.animation_community_like_tap
            ReactionType.NONE -> R.raw.like_nudge
        }

        @ColorRes
        private val colorRes: Int = when (myReactionType) {
            ReactionType.LIKE -> R.color.secondary100
            ReactionType.NONE -> R.color.contents100
        }

        /**
         * Sets the count text and color, then loads the animation. A nudge plays from the start
         * and repeats 20 more times, a tap plays once, and every other state just sets progress to
         * 0.5 without playing.
         */
        fun render() {
            binding.txtReactionCount.text = formatLikeCount(binding.root.context, reactionCount)
            binding.txtReactionCount.setTextColor(ContextCompat.getColor(binding.root.context, colorRes))
            binding.lottieLike.setAnimation(animationRes)
            when {
                nudgeAnimation -> {
                    binding.lottieLike.progress = 0f
                    binding.lottieLike.repeatCount = 20
                    binding.lottieLike.playAnimation()
                }
                tapAnimation -> {
                    binding.lottieLike.progress = 0f
                    binding.lottieLike.repeatCount = 0
                    binding.lottieLike.playAnimation()
                }
                else -> {
                    binding.lottieLike.progress = 0.5f
                }
            }
        }

        /**
         * Formats the count into the localized like-count string resource.
         */
        private fun formatLikeCount(context: Context, countNumber: Int): String {
            return String.format(
                context.getString(R.string.community_comment_reaction_like_count),
                countNumber,
            )
        }
    }
}
