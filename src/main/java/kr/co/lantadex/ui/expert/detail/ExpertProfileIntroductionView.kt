/*
 * Renders an expert's introduction section as either expandable text or an empty-state button that
 * invites the user to write one. The binding is inflated during construction, and the init block
 * then reads remote config to set the campaign and the empty button's label. bind picks the state
 * from the profile and wires both paths to open the introduction editor with that profile.
 * getVisibleInduceButtons reports the empty button only while it is completely visible within the
 * given band.
 */
package kr.co.lantadex.ui.expert.detail

import android.content.Context
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.lantadex.util.isCompletelyVisible
import kr.co.lantadex.binding.ExpertProfileIntroductionBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigProfileButtonTestConfig
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.expert.update.introduction.ExpertIntroductionEditActivity
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.text.SpannableUtils
import kr.co.lantadex.util.text.StringUtils

class ExpertProfileIntroductionView : BaseView, VisibleInduceButtonsProvider {

    private val tracker = PayloadLogger("peEdit")

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Initializers and init blocks run in textual order, so this must stay above the init block
     * that writes to binding.btnEmpty.
     */
    private val binding = ExpertProfileIntroductionBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays null unless the remote config supplies it. It is then both logged and passed to the
     * editor.
     */
    private var campaign: String? = null

    init {
        RemoteConfigManager.getConfigByType(RemoteConfigProfileButtonTestConfig::class.java, "profileButtonClickRateTest")?.apply {
            this@ExpertProfileIntroductionView.campaign = this.campaign

            this.buttons.find { it.field == RemoteConfigProfileButtonTestConfig.Field.INTRODUCTION }?.apply {
                binding.btnEmpty.text = this.title
            }
        }
    }

    fun bind(profile: ExpertProfile) {
        val intro = profile.introduction

        // Set in both states, so the title's detail action always opens the editor with the
        // current profile.
        binding.titleIntroduction.onClickDetailListener = {
            ActivityStarter.startActivity(viewContext, Intent(viewContext,
                    ExpertIntroductionEditActivity::class.java).putExtra(ExpertProfile.EXPERT_PROFILE_INTENT_KEY, profile))
        }
        // An empty introduction hides the detail action and the text, and shows the empty button
        // instead.
        if (StringUtils.isEmpty(intro)) {
            binding.titleIntroduction.setDetailInvisibility(true)
            binding.txtIntro.visibility = View.GONE
            binding.btnEmpty.visibility = View.VISIBLE
            binding.btnEmpty.setOnClickListener {
                // The click is logged before the editor starts, with the campaign added to the
                // payload by addOrReturn.
                tracker.log("ctaClick", "intro",
                        LogPayloadBuilder()
                                .addOrReturn("campaign", campaign)
                                .build())
                ActivityStarter.startActivity(viewContext, Intent(viewContext,
                        ExpertIntroductionEditActivity::class.java).apply {
                    putExtra(ExpertProfile.EXPERT_PROFILE_INTENT_KEY, profile)
                    // The campaign extra is added only when a campaign exists, so the editor sees
                    // no key otherwise.
                    campaign?.apply {
                        putExtra("EXPERT_CAMPAIGN_KEY", this)
                    }
                })
            }
        } else {
            binding.titleIntroduction.setDetailInvisibility(false)
            binding.txtIntro.visibility = View.VISIBLE
            binding.btnEmpty.visibility = View.GONE
            val expandText = SpannableUtils.getExpandText(intro, 80, 3,
                    true) { view: View? -> binding.txtIntro.text = intro }
            binding.txtIntro.text = expandText
            // Without LinkMovementMethod, the clickable span inside the expand text would not
            // respond to taps.
            binding.txtIntro.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * The list holds at most one entry, and only while the empty button lies fully inside the
     * band.
     */
    override fun getVisibleInduceButtons(bandHeightPx: Int): List<FieldWithAdditionalData> {
        return when {
            binding.btnEmpty.isCompletelyVisible(bandHeightPx) -> {
                listOf(FieldWithAdditionalData(CellField.INTRODUCTION))
            }
            else -> emptyList()
        }
    }
}
