/*
 * Feeds a two-level list of job-category groups and their child categories to an
 * ExpandableListView. submitList replaces the whole list and tells the list view to redraw. Group
 * and child rows are custom views that are reused when recycled and rebound on each call. Expanded
 * state is not kept in the stored models; the list view passes it in each time a group is drawn.
 */
package kr.co.lantadex.ui.career.jobposting.filter.jobcategory

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter

class JobCategoryExpandableAdapter(
    private val context: Context
) : BaseExpandableListAdapter() {

    /**
     * Starts empty, so all counts are zero until the first submitList.
     */
    private var groups: List<JobPostingJobCategoryFilterGroupModel> = emptyList()

    fun submitList(list: List<JobPostingJobCategoryFilterGroupModel>) {
        groups = list
        notifyDataSetChanged()
    }

    override fun getGroupCount(): Int = groups.count()

    override fun getGroup(groupPosition: Int): JobPostingJobCategoryFilterGroupModel {
        return groups[groupPosition]
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return getGroup(groupPosition).childJobCategories.count()
    }

    override fun getChild(groupPosition: Int, childPosition: Int): JobPostingJobCategoryFilterChildModel {
        return getGroup(groupPosition).childJobCategories[childPosition]
    }

    /**
     * Ids are plain positions, so child 0 of every group gets id 0.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        // A recycled view is reused only if it is already a group view; otherwise a new one is
        // built.
        val groupView = (convertView as? JobPostingJobCategoryFilterGroupView) ?: JobPostingJobCategoryFilterGroupView(context)

        // copy hands the binding a model with the list view's current expanded flag without
        // changing the stored group.
        groupView.bind(getGroup(groupPosition).copy(isExpand = isExpanded))

        return groupView
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val childView = (convertView as? JobPostingJobCategoryFilterChildView) ?: JobPostingJobCategoryFilterChildView(context)

        childView.bind(getChild(groupPosition, childPosition))

        return childView
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}
