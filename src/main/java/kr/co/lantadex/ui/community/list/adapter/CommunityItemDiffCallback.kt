/*
 * Decides how DiffUtil pairs old and new CommunityUIModel entries when the community list is
 * updated. Category titles and notices always count as the same item. Name rows are matched by
 * their left argument, and by its title when both sides use BadgeIcon or both use Icon. Every
 * other pair is matched by equality. areContentsTheSame then uses equality, so a matched pair
 * whose data differs is redrawn in place.
 */
package kr.co.lantadex.ui.community.list.adapter

import androidx.recyclerview.widget.DiffUtil
import com.dranotra.designsystem.component.community.CommunityListItem

class CommunityItemDiffCallback : DiffUtil.ItemCallback<CommunityUIModel>() {
    override fun areItemsTheSame(oldItem: CommunityUIModel, newItem: CommunityUIModel): Boolean {
        // Any two category titles match each other. For example, old [title A] against new [title
        // B] counts as one changed row, not a removal plus an insertion.
        if (oldItem is CommunityUIModel.CategoryTitleModel && newItem is CommunityUIModel.CategoryTitleModel) {
            return true
        }
        // Only the badge title decides identity here, so other fields of the left argument can
        // change and still be shown as an update of the same row.
        if (oldItem is CommunityUIModel.NameModel && newItem is CommunityUIModel.NameModel && oldItem.communityNameItem.leftArgument is CommunityListItem.LeftArgument.BadgeIcon && newItem.communityNameItem.leftArgument is CommunityListItem.LeftArgument.BadgeIcon) {
            return (oldItem.communityNameItem.leftArgument as CommunityListItem.LeftArgument.BadgeIcon).title == (newItem.communityNameItem.leftArgument as CommunityListItem.LeftArgument.BadgeIcon).title
        }
        if (oldItem is CommunityUIModel.NameModel && newItem is CommunityUIModel.NameModel && oldItem.communityNameItem.leftArgument is CommunityListItem.LeftArgument.Icon && newItem.communityNameItem.leftArgument is CommunityListItem.LeftArgument.Icon) {
            return (oldItem.communityNameItem.leftArgument as CommunityListItem.LeftArgument.Icon).title == (newItem.communityNameItem.leftArgument as CommunityListItem.LeftArgument.Icon).title
        }
        // Name rows whose left arguments are of different kinds, or of kinds other than BadgeIcon
        // and Icon, land here and compare the whole left argument.
        return if (oldItem is CommunityUIModel.NameModel && newItem is CommunityUIModel.NameModel) {
            oldItem.communityNameItem.leftArgument == newItem.communityNameItem.leftArgument
        } else if (oldItem is CommunityUIModel.CommunityNoticeModel && newItem is CommunityUIModel.CommunityNoticeModel) {
            true
        } else oldItem == newItem
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame has already matched.
     */
    override fun areContentsTheSame(oldItem: CommunityUIModel, newItem: CommunityUIModel): Boolean =
        oldItem == newItem
}
