/*
 * Feeds an ExpandableListView with job categories as groups and their subcategories as children.
 * Each category is wrapped in a SearchJobCategory that carries its own expanded flag. addAllItems
 * replaces the whole list and groupExpanded rewrites the flags; both end with notifyDataSetChanged
 * so the list redraws from items. Each child row is bound with a flag saying whether its id
 * appears in originalJobSubCategories, so that list must be set before rows are drawn.
 */
package kr.co.lantadex.ui.expert.search.job

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.data.entity.expert.JobSubCategory
import kr.co.lantadex.ui.expert.search.job.ExpertSearchJobCategoryNameItemView.SearchJobCategory

class ExpertSearchJobCategoryAdapter(private val context: Context) : BaseExpandableListAdapter() {
    val items: MutableList<SearchJobCategory> = ArrayList()
    /**
     * Subcategories chosen before the screen opened. Null is treated as an empty list, so no child
     * is marked.
     */
    var originalJobSubCategories : List<JobSubCategory>? = null

    /**
     * Every new wrapper starts with the same expanded value and the old wrappers are dropped, so
     * any earlier expand state is lost.
     */
    fun addAllItems(items: List<JobCategory>, expanded : Boolean) {
        this.items.clear()
        items.forEach {
            val item = SearchJobCategory(it,expanded)
            this.items.add(item)
        }
        notifyDataSetChanged()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        var newConvertView = convertView
        // A missing or different kind of convertView is replaced with a fresh item view; a
        // matching one is rebound and reused.
        if (convertView !is ExpertSearchJobCategoryNameItemView) {
            newConvertView = ExpertSearchJobCategoryNameItemView(context)
        }

        val item = getGroup(groupPosition)
        ((newConvertView) as ExpertSearchJobCategoryNameItemView).bind(item)

        return newConvertView
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        var newConvertView = convertView
        if (convertView !is ExpertSearchJobCategorySubItemView) {
            newConvertView = ExpertSearchJobCategorySubItemView(context)
        }

        // The marked flag comes from mapping originalJobSubCategories to ids and checking this
        // child's id. For example, ids [3, 7] mark only the child with id 7.
        val item = getChild(groupPosition, childPosition) as JobSubCategory

        ((newConvertView) as ExpertSearchJobCategorySubItemView).bind(item,(originalJobSubCategories?: emptyList()).map { it.id}.contains(item.id))

        return newConvertView
    }

    /**
     * Group ids are just positions, which is why hasStableIds returns false.
     */
    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    /**
     * Child ids are the subcategory's own id, not its position.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return items[groupPosition].jobCategory.subCategories[childPosition].id
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    override fun getGroupCount(): Int {
        return items.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return items[groupPosition].jobCategory.subCategories.size
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return items[groupPosition].jobCategory.subCategories[childPosition]
    }

    override fun getGroup(groupPosition: Int): SearchJobCategory {
        return items[groupPosition]
    }

    /**
     * When currentVisible is true, only the touched group changes. Otherwise every group is
     * rewritten: with three groups, position 1 and isDownTouchInside true, the flags become false,
     * true, false. With isDownTouchInside false, all groups collapse.
     */
    fun groupExpanded(groupPosition: Int, currentVisible: Boolean, isDownTouchInside: Boolean) {
        if(currentVisible) {
            getGroup(groupPosition).isExpanded = isDownTouchInside
        } else {
            items.forEachIndexed { index, item ->
                item.isExpanded = (index == groupPosition && isDownTouchInside)
            }
        }
        notifyDataSetChanged()
    }
}
