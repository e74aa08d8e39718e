/*
 * Shows the suggested skills that are not already chosen as dashed tags without a delete icon,
 * wrapped into rows of the inherited TagBoxView. initialize stores the suggestions and the
 * listener, then refreshView filters and redraws. Tapping a tag reports a new Skill that carries
 * only the tag's name.
 */
package kr.co.lantadex.ui.expert.search.skill

import android.content.Context
import android.util.AttributeSet
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.TagViewModel
import kr.co.lantadex.data.entity.expert.Skill

class ExpertSuggestedSkillView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TagBoxView(context, attrs, defStyleAttr) {

    /**
     * Must be set by initialize; until then refreshView draws nothing.
     */
    lateinit var suggestedSkills: List<Skill>
    var listener: SkillClickListener? = null

    fun initialize(suggestedSkills: List<Skill>, exceptSkills: List<Skill>, listener: SkillClickListener) {
        this.suggestedSkills = suggestedSkills
        this.listener = listener
        refreshView(exceptSkills)
    }

    /**
     * Rebuilds from nothing. A new row starts whenever the current row plus the tag would not fit,
     * and a tag too wide for any row still goes into a fresh row.
     */
    private fun renderSkills(list: List<Skill>) {
        this.removeAllViews()

        var currentRowView = createRowView()
        list.forEach { item ->
            val tagView = createTagItemView(
                tag = TagViewModel(item.name),
                deleteIconVisible = false,
                textColor = R.color.contents100,
                backgroundSrc = R.drawable.bg_expert_tag_contents300_dash_border,
                listener = object : TagItemView.TagClickListener {
                    override fun onClick(tag: TagViewModel?) {
                        listener?.onClick(Skill(name = tag?.name))
                    }
                }
            )
            if (!hasSpace(currentRowView, tagView)) {
                currentRowView = createRowView()
            }
            currentRowView.addView(tagView)
        }
    }

    /**
     * Skills are excluded by exact, case-sensitive name match; with no argument, every suggestion
     * is shown.
     */
    fun refreshView(exceptSkillTags: List<Skill> = listOf()) {
        if (!this::suggestedSkills.isInitialized) return

        val list: MutableList<Skill> = mutableListOf()
        suggestedSkills.forEach { suggestedItem ->
            val existItem = exceptSkillTags.find { selectedItem ->
                selectedItem.name == suggestedItem.name
            }
            if (existItem == null) {
                list.add(suggestedItem)
            }
        }
        renderSkills(list)
    }

    interface SkillClickListener {
        fun onClick(skill: Skill)
    }
}
