/*
 * Shows a list of skills as tag views laid out in rows inside a vertical container. refreshView
 * stores the list and rebuilds every row from scratch, so each call replaces whatever was shown
 * before.
 */
package kr.co.lantadex.ui.expert.common

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import kr.co.lantadex.data.entity.TagViewModel
import kr.co.lantadex.data.entity.expert.Skill
import kr.co.lantadex.ui.expert.search.skill.TagBoxView
import kr.co.lantadex.R

class ExpertSkillTagBoxView : TagBoxView {

    private var skills: List<Skill> = emptyList()


    private fun renderTags(skills: List<Skill>) {
        removeAllViews()

        var tagRowView = createRowView()
        skills.forEach {

            val tagItemView = createTagItemView(
                TagViewModel(it.name),
                false,
                R.color.contents000,
                R.drawable.bg_expert_tag_contents300_dash_border
            )

            // When the tag does not fit beside the tags already in the current row, the rest of
            // the tags go into a new row.
            if (!hasSpace(tagRowView, tagItemView)) {
                tagRowView = createRowView()
            }

            tagRowView.addView(tagItemView)

            // If a tag is alone in its row and still fails the one-argument hasSpace check, a new
            // row would not help, so its text is ellipsized at the end.
            if (tagRowView.childCount == 1 && !hasSpace(tagItemView))
                tagItemView.changeTextEllipsizeEnd()
        }
    }

    fun refreshView(skills: List<Skill>) {
        this.skills = skills
        renderTags(this.skills)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The shorter constructors pass through here, so every instance is vertical and full width
     * with wrapped height.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = LinearLayout.VERTICAL
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
