/*
 * Vertical cell that turns each category/sub-category pair into one inflated text row and rebuilds
 * all its rows whenever a new list is bound.
 */
package kr.co.lantadex.ui.expert.detail.cell

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import kr.co.lantadex.R

class JobCategoryCellView(context: Context) : LinearLayout(context), ItemBinder<List<JobCategoryCellView.Item>> {
  data class Item(val categoryName: String, val subCategoryName: String)

  init {
    orientation = VERTICAL
  }

  override fun bind(items: List<Item>) {
    // Clearing first means rebinding replaces rows instead of stacking them. An empty list leaves
    // the cell with no children.
    removeAllViews()

    items.forEach {
      val (categoryName, subCategoryName) = it
      val itemView = LayoutInflater.from(context)
          .inflate(R.layout.view_expert_profile_appended_info_item, this, false)
      // For example, Item("Design", "Logo") shows "Design > Logo".
      itemView.findViewById<TextView>(R.id.txt_content).text = "$categoryName > $subCategoryName"
      this.addView(itemView)
    }
  }
}
