/*
 * Shows the expert's skills as tags, limited to the first two rows until "more" is tapped, or
 * shows an empty-state button when there are none. At construction, a remote config test may
 * supply a campaign value and a label for that empty-state button. Both the empty-state button and
 * the section title's detail action open skill search, but only the empty-state button logs the
 * tap and passes the campaign on. The view also reports whether the empty-state button is fully on
 * screen.
 */
package kr.co.lantadex.ui.expert.detail

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lantadex.util.isCompletelyVisible
import kr.co.lantadex.binding.ExpertProfileSkillBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.Skill
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigProfileButtonTestConfig
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.expert.search.skill.ExpertSearchSkillActivity
import kr.co.lantadex.ui.expert.search.skill.ExpertSearchSkillFragment
import kr.co.lantadex.util.intent.ActivityStarter

class ExpertProfileSkillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr), VisibleInduceButtonsProvider{

    private val logger = PayloadLogger("peEdit")
    private val binding: ExpertProfileSkillBinding = ExpertProfileSkillBinding.inflate(LayoutInflater.from(context), this, true)
    private val rowLimit = 2
    /**
     * Stays null when the remote config has no "profileButtonClickRateTest" entry; it is then left
     * out of the log payload and passed as null to skill search.
     */
    private var campaign: String? = null


    init {
        RemoteConfigManager.getConfigByType(RemoteConfigProfileButtonTestConfig::class.java, "profileButtonClickRateTest")?.let { config ->
            campaign = config.campaign
            // Only the button entry for the SKILLS field renames the empty-state button; without
            // one, the button keeps its layout text.
            config.buttons.find { it.field == RemoteConfigProfileButtonTestConfig.Field.SKILLS }?.let {
                binding.btnEmpty.text = it.title
            }
        }
    }

    fun bind(profile: ExpertProfile) {
        binding.btnEmpty.setOnClickListener {
            logger.log(
                "ctaClick",
                "skill",
                LogPayloadBuilder()
                    .addOrReturn("campaign", campaign)
                    .build()
            )
            startSkillSearch(profile, campaign)
        }
        binding.titleSkill.onClickDetailListener = { startSkillSearch(profile) }
        // Hidden at the start of every bind so that a rebind with fewer skills does not leave an
        // old "more" button showing.
        binding.btnMore.visibility = View.GONE
        if (profile.skills.isEmpty()) {
            binding.titleSkill.setDetailInvisibility(true)
            binding.btnEmpty.visibility = View.VISIBLE
            binding.boxSkill.visibility = View.GONE
        } else {
            binding.titleSkill.setDetailInvisibility(false)
            binding.btnEmpty.visibility = View.GONE
            binding.boxSkill.visibility = View.VISIBLE
            setSkillTags(profile.skills)
        }
    }

    private fun setSkillTags(skills: List<Skill>) {
        with(binding.boxSkill) {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // Passes the box's current left and right margins to the tag box's own setMargins.
                setMargins(it.leftMargin, it.rightMargin)
            }
            refreshView(skills)
        }
        // Deferred with post so the row count is read after the tag box has had a chance to lay
        // out the full list.
        binding.boxSkill.post { expandSkillRows(skills) }
    }

    // Shows only the tags of the first rows until "more" is clicked
    private fun expandSkillRows(skills: List<Skill>) {
        // For example, seven tags wrapping 3/3/1 give three rows, so only the six tags in the
        // first two rows are kept. Each tag is rebuilt as a Skill from only its id and name. Two
        // rows or fewer leave the full list shown.
        if (binding.boxSkill.rowsSize > rowLimit) {
            binding.boxSkill.getRows().subList(0, rowLimit).flatMap { it.getTagList() }
                .mapNotNull { it.getTagViewModel() }.map { Skill(it.id, it.name) }.let {
                binding.boxSkill.refreshView(it)
                binding.btnMore.setVisibility(View.VISIBLE)
                binding.btnMore.setOnClickListener { onShowMoreClick(skills) }
            }
        }
    }

    private fun onShowMoreClick(skills: List<Skill>) {
        binding.btnMore.visibility = View.GONE
        // Reloads the full list; nothing posts another row check here, so the list stays unlimited
        // until the next bind.
        binding.boxSkill.refreshView(skills)
    }

    private fun startSkillSearch(profile: ExpertProfile, campaign: String? = null) {
        Intent(context, ExpertSearchSkillActivity::class.java).apply {
            // A null job category list is sent as empty, and the source page is marked as
            // "skillEdit".
            val expertAgent = ExpertSearchSkillFragment.Argument(
                profile.id,
                profile.jobCategories ?: emptyList(),
                profile.skills,
                logJobCategories = false,
                previousPage = "skillEdit",
                campaign = campaign
            )
            putExtra("EXPERT_SEARCH_SKILL_ARGUMENT_KEY", expertAgent)
            ActivityStarter.startActivity(context, this)
        }
    }

    override fun getVisibleInduceButtons(ratio: Int): List<FieldWithAdditionalData> {
        // Only the empty-state button counts; it is visible only when the profile has no skills,
        // so an expert with skills reports an empty list.
        val voteBtnVisible = binding.btnEmpty.isCompletelyVisible(ratio)
        if (voteBtnVisible) {
            return listOf(FieldWithAdditionalData(CellField.SKILL))
        }
        return emptyList()
    }
}
