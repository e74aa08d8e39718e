/*
 * Profile section for an expert's languages: it shows a list when the profile has any and an
 * empty-state button otherwise. On construction it wires the list to its adapter and reads a
 * remote config test, which may set the button title and a campaign. bind switches between list
 * and button and installs handlers that open the list or editor screen. It also refills the
 * adapter. The campaign goes into the click log and the editor intent, and getVisibleInduceButtons
 * reports the button to the host.
 */
package kr.co.lantadex.ui.expert.detail.language

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.lantadex.util.isCompletelyVisible
import com.lantadex.util.throttleClick
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertProfileAppendedInfoBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigProfileButtonTestConfig
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.expert.detail.CellField
import kr.co.lantadex.ui.expert.detail.FieldWithAdditionalData
import kr.co.lantadex.ui.expert.detail.VisibleInduceButtonsProvider
import kr.co.lantadex.ui.expert.update.language.ExpertLanguageEditActivity
import kr.co.lantadex.ui.expert.update.language.ExpertLanguageListActivity
import kr.co.lantadex.util.intent.ActivityStarter.startActivity

class ExpertProfileLanguageView constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : BaseView(context, attrs, defStyleAttr), VisibleInduceButtonsProvider {
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val eventLogger = PayloadLogger("peEdit")
    private val languageAdapter = ExpertProfileLanguageAdapter(context)
    private val binding = ExpertProfileAppendedInfoBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays null when the remote config is missing, and then the editor intent carries no campaign
     * extra.
     */
    private var campaign: String? = null

    init {
        // Property initializers above run first, in declaration order, so binding and
        // languageAdapter already exist when setupViews uses them.
        setupViews()
        // The empty-state button title may be overridden by the remote config test
        RemoteConfigManager.getConfigByType(
            RemoteConfigProfileButtonTestConfig::class.java,
            "profileButtonClickRateTest"
        )?.let { config ->
            campaign = config.campaign
            // Only the first button configured for the language field applies. If none matches,
            // the layout's own title stays.
            config.buttons.firstOrNull { it.field == RemoteConfigProfileButtonTestConfig.Field.LANGUAGE }
                ?.let { button ->
                    binding.btnEmpty.text = button.title
                }
        }
    }

    private fun setupViews() {
        binding.titleAppendedInfo.title = resources.getString(R.string.expert_language)
        binding.list.layoutManager = LinearLayoutManager(mContext)
        binding.list.adapter = languageAdapter
    }

    fun bind(profile: ExpertProfile) {
        val languages = profile.languages

        binding.titleAppendedInfo.apply {
            // With no languages the detail link is hidden, so the list screen can only be opened
            // when there is something to list.
            setDetailInvisibility(languages.isEmpty())
            onClickDetailListener = { openLanguageList(profile) }
        }

        binding.btnEmpty.apply {
            throttleClick {
                eventLogger.log(
                    "ctaClick", "language",
                    LogPayloadBuilder()
                        .addOrReturn("campaign", campaign)
                        .build()
                )
                openLanguageEditor(profile)
            }
            // Button and list always have opposite visibility. Zero languages shows only the
            // button, and one or more shows only the list.
            isVisible = languages.isEmpty()
        }

        binding.list.isVisible = languages.isNotEmpty()
        languageAdapter.apply {
            // Clearing before adding drops entries left over from a previously bound profile.
            clear()
            addAll(languages)
        }
    }

    private fun openLanguageList(profile: ExpertProfile) {
        startActivity(mContext, Intent(mContext, ExpertLanguageListActivity::class.java)
            .putExtra(ExpertProfile.EXPERT_PROFILE_INTENT_KEY, profile))
    }

    private fun openLanguageEditor(profile: ExpertProfile) {
        startActivity(mContext, Intent(mContext, ExpertLanguageEditActivity::class.java)
            .putExtra(ExpertProfile.EXPERT_PROFILE_INTENT_KEY, profile)
            .putExtra("LOG_LABEL_KEY", "addFirst")
            .also { campaign?.let { c -> it.putExtra("EXPERT_CAMPAIGN_KEY", c) }})
    }

    /**
     * Returns the language field only when the empty-state button passes isCompletelyVisible for
     * the given position. Otherwise it returns an empty list.
     */
    override fun getVisibleInduceButtons(position: Int): List<FieldWithAdditionalData> =
        if (binding.btnEmpty.isCompletelyVisible(position))
            listOf(FieldWithAdditionalData(CellField.LANGUAGE))
        else emptyList()
}
