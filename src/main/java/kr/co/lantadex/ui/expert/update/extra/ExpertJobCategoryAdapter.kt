/*
 * Feeds a two-level expandable list of job categories and their subcategories. It reads all items
 * and the current selection from the wrapped JobCategoryView and keeps no copy of its own. Groups
 * render as expandable headers and children as radio items, so a redraw after the selection
 * changes moves the check mark.
 */
package kr.co.lantadex.ui.expert.update.extra

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.data.entity.expert.JobSubCategory
import kr.co.lantadex.ui.expert.common.JobCategoryView

class ExpertJobCategoryAdapter(private val context: Context, private val presenter: JobCategoryView) : BaseExpandableListAdapter() {
    override fun getGroup(groupPosition: Int): JobCategory {
        return presenter.getItem(groupPosition)
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        // convertView is reused only when it is already a group item view. Any other view is
        // replaced with a new one.
        val v = convertView as? ExpertSearchJobCategoryGroupItemView ?: ExpertSearchJobCategoryGroupItemView(context)
        v.bind(getGroup(groupPosition), isExpanded)
        return v
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return presenter.getItem(groupPosition).subCategories.size
    }

    override fun getChild(groupPosition: Int, childPosition: Int): JobSubCategory {
        return presenter.getItem(groupPosition).subCategories[childPosition]
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val v = convertView as? ExpertSearchJobSubCategoryRadioItemView ?: ExpertSearchJobSubCategoryRadioItemView(context)
        val child = getChild(groupPosition, childPosition)
        // A child shows as checked only when its id equals the selected category id. When no id
        // matches, no child is checked.
        v.bind(child, presenter.selectedCategoryId == child.id)
        return v
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return getChild(groupPosition, childPosition).id
    }

    override fun getGroupCount(): Int {
        return presenter.getItemCount()
    }

    override fun getGroupId(groupPosition: Int): Long {
        // Group ids are plain positions and hasStableIds is false, so these ids follow position
        // and are not kept across data changes.
        return groupPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}
