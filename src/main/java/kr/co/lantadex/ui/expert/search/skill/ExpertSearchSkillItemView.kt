/*
 * Renders one skill row, highlighting the search keyword in the skill name. Taps go to the
 * listener supplied at bind time unless the row is disabled. The layout is inflated into this view
 * once, when the view is created.
 */
package kr.co.lantadex.ui.expert.search.skill

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import butterknife.ButterKnife
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertSearchSkillItemBinding
import kr.co.lantadex.data.entity.expert.Skill
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.util.text.SpannableUtils

class ExpertSearchSkillItemView(context: Context) : BaseView(context) {

    interface OnSkillClickListener {
        fun onClick(skill: Skill)
    }

	private val binding = ExpertSearchSkillItemBinding.inflate(LayoutInflater.from(context), this, true).apply {
		ButterKnife.bind(this@ExpertSearchSkillItemView, root)
	}

	/**
	 * A disabled row is dimmed to 40% opacity and its click listener is removed, so a listener set
	 * by an earlier bind of the same view cannot fire.
	 */
	fun bind(skill: Skill, keyword: String, disable: Boolean, listener: OnSkillClickListener) {
		binding.txtSkill.setText(SpannableUtils.getHighlightSearchText(skill.name, keyword, R.color.secondary100))
		binding.boxRoot.alpha = if (disable) 0.4F else 1.0F
		if (disable.not()) {
			binding.boxRoot.setOnClickListener {
				onSkillClicked(listener, skill, it)
			}
		} else {
			binding.boxRoot.setOnClickListener(null)
		}
	}

	private fun onSkillClicked(listener: OnSkillClickListener, skill: Skill, view: View) {
		listener.onClick(skill)
	}

}
