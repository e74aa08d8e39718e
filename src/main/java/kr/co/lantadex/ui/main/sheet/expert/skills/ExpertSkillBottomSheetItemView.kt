/*
 * Renders one tappable skill tag that switches between a selected and an unselected look and
 * reports each change to its owner's listener. Selecting asks the listener first, so with no
 * listener, or when the listener refuses, the tag stays unselected and a max-count toast appears.
 */
package kr.co.lantadex.ui.main.sheet.expert.skills

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertSkillBottomSheetTagItemBinding
import kr.co.lantadex.data.entity.expert.Skill
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.util.decoration.Toasts

class ExpertSkillBottomSheetItemView(
    context: Context
) : BaseView(context) {

    private val binding = ExpertSkillBottomSheetTagItemBinding.inflate(LayoutInflater.from(context), this, true)

    private var selected = false
    var onSkillSelectedListener: OnSkillSelectedListener? = null

    /**
     * Each call replaces the click handler. Binding with selected true before a listener is set is
     * refused and shows the toast.
     */
    fun bind(skill: Skill, selected: Boolean = false) {
        with(binding) {
            txtTag.text = skill.name
            applySelectedState(selected)
            setOnClickListener { toggleSelection(skill) }
        }
    }

    private fun toggleSelection(skill: Skill) {
        // The branch reads the field after the attempt, so a refused selection leaves it false and
        // reports onSkillDeselected.
        applySelectedState(selected.not())
        if (selected) {
            onSkillSelectedListener?.onSkillSelected(skill)
        } else {
            onSkillSelectedListener?.onSkillDeselected(skill)
        }
    }

    private fun applySelectedState(selected: Boolean) {
        // Deselecting never consults the listener; only a change to selected can be refused.
        if (selected && onSkillSelectedListener?.canSelectSkill() != true) {
            Toasts.showShort(context, R.string.expert_skill_tag_input_max_guide)
            return
        }

        this.selected = selected

        val background = if (selected) {
            R.drawable.bg_expert_tag_contents000
        } else {
            R.drawable.bg_expert_tag_contents300_dash_border_fill_background200
        }
        binding.root.setBackgroundResource(background)

        val textColor = if (selected) {
            ContextCompat.getColor(context, R.color.contents999)
        } else {
            ContextCompat.getColor(context, R.color.contents100)
        }
        binding.txtTag.setTextColor(textColor)
    }

    interface OnSkillSelectedListener {
        fun canSelectSkill(): Boolean
        fun onSkillSelected(skill: Skill)
        fun onSkillDeselected(skill: Skill)
    }
}
