/*
 * Adapts JobCategorySearchPresenter's data to an expandable list, with job categories as groups
 * and their sub-categories as children. Every count, item and selection state is read from the
 * presenter on each call, so nothing is held here. A view is reused when convertView already has
 * the expected type and created otherwise.
 */
package kr.co.lantadex.ui.community.profile.job

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.data.entity.expert.JobSubCategory
import kr.co.lantadex.ui.expert.update.extra.ExpertSearchJobCategoryGroupItemView

class JobCategoryListAdapter(
  private val context: Context,
  private val presenter: JobCategorySearchPresenter,
) : BaseExpandableListAdapter() {

  override fun getGroup(groupPosition: Int): JobCategory = presenter.getCategory(groupPosition)

  override fun getGroupCount(): Int = presenter.getCategoryCount()

  override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
    val itemView = convertView as? ExpertSearchJobCategoryGroupItemView ?: ExpertSearchJobCategoryGroupItemView(context)
    itemView.bind(getGroup(groupPosition), isExpanded)

    return itemView
  }

  override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

  /**
   * Child ids are sub-category ids, whereas group ids are plain positions that shift whenever the
   * list changes; hasStableIds reports false.
   */
  override fun getChildId(groupPosition: Int, childPosition: Int): Long = getChild(groupPosition, childPosition).id

  override fun getChild(groupPosition: Int, childPosition: Int): JobSubCategory = presenter.getSubCategory(groupPosition, childPosition)

  override fun getChildrenCount(groupPosition: Int): Int = presenter.getSubCategoryCount(groupPosition)

  override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
    val itemView = convertView as? CommunityProfileSearchJobCategoryRadioItemView ?: CommunityProfileSearchJobCategoryRadioItemView(context)
    // Selection state comes from the presenter, so rebinding after a selection change updates the
    // radio state.
    itemView.bind(presenter.getSubCategoryItemArgumentt(groupPosition, childPosition))

    return itemView
  }

  override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

  override fun hasStableIds(): Boolean = false
}
