/*
 * Shows an expert profile's academic history section: a list of entries, or an empty-state button
 * inviting the user to add the first one when the profile has none. The constructor creates the
 * adapter and binding, sets up the list, and reads an A/B remote config that sets the campaign
 * text and may relabel the empty button. Each call to bind decides which of the two is visible,
 * refills the adapter and reattaches click handlers that capture the given profile.
 * getVisibleInduceButtons reports the empty button only while it is fully visible relative to the
 * given center Y.
 */
package kr.co.lantadex.ui.expert.detail

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.lantadex.util.isCompletelyVisible
import kr.co.lantadex.binding.ExpertProfileAcademicHistoryBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigProfileButtonTestConfig
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.expert.update.academy.AcademicHistoryEditActivity
import kr.co.lantadex.ui.expert.update.academy.ExpertAcademicHistoryListActivity
import kr.co.lantadex.util.intent.ActivityStarter

class ExpertProfileAcademicHistoryView : BaseView, VisibleInduceButtonsProvider {
    /**
     * Stays null when the remote config lookup returns null; the edit intent then carries no
     * campaign extra.
     */
    var campaignText: String? = null
    private val logger = PayloadLogger("peEdit")

    private val binding: ExpertProfileAcademicHistoryBinding
    val adapter: AcademicHistoryAdapter

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    ) {
        // The adapter must exist before setupList runs, because setupList attaches it to the list.
        adapter = AcademicHistoryAdapter(context)
        binding =
            ExpertProfileAcademicHistoryBinding.inflate(LayoutInflater.from(context), this, true)
        // Runs after binding is assigned, since it reads binding.list.
        setupList()

        // remote config A/B 테스트 설정
        RemoteConfigManager.getConfigByType(
            RemoteConfigProfileButtonTestConfig::class.java,
            "profileButtonClickRateTest"
        )?.let {
            campaignText = it.campaign
            // Only a config button whose field is ACADEMIC_HISTORIES relabels the empty button;
            // otherwise the layout's own label stays.
            it.buttons.find { button -> button.field == RemoteConfigProfileButtonTestConfig.Field.ACADEMIC_HISTORIES }
                ?.let { academicHistoryButtonConfig -> binding.btnEmpty.text = academicHistoryButtonConfig.title }
        }
    }

    private fun setupList() {
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(context)
        // Turned off so the list does not take part in nested scrolling with the container that
        // holds it.
        binding.list.isNestedScrollingEnabled = false
    }

    fun bind(profile: ExpertProfile) {
        val list = profile.academicHistories

        binding.titleAcademicHistories.setDetailInvisibility(list.isEmpty())
        // Handlers are reattached on every bind so they always use the latest profile.
        setClickListener(profile)

        if (list.isEmpty()) {
            binding.btnEmpty.visibility = VISIBLE
            binding.list.visibility = GONE
        } else {
            binding.btnEmpty.visibility = GONE
            binding.list.visibility = VISIBLE

            // Clearing first makes a rebind replace the rows: binding a profile with two entries
            // twice shows two rows, not four; on an empty profile the old rows stay in the adapter
            // but the list is hidden.
            adapter.clear()
            adapter.addAll(list)
        }
    }

    private fun setClickListener(profile: ExpertProfile) {
        // The detail link passes the whole profile, while the empty button below passes only its
        // id.
        binding.titleAcademicHistories.onClickDetailListener = {
            ActivityStarter.startActivity(
                context,
                Intent(context, ExpertAcademicHistoryListActivity::class.java)
                    .putExtra(ExpertProfile.EXPERT_PROFILE_INTENT_KEY, profile)
            )
        }

        binding.btnEmpty.setOnClickListener {
            logger.log(
                "ctaClick",
                "edu",
                LogPayloadBuilder().addOrReturn("campaign", campaignText).build()
            )

            ActivityStarter.startActivity(
                context,
                Intent(context, AcademicHistoryEditActivity::class.java)
                    .putExtra(ExpertProfile.EXPERT_PROFILE_ID_INTENT_KEY, profile.id)
                    .putExtra("LOG_CATEGORY_KEY", "peEdu")
                    .putExtra("LOG_LABEL_KEY", "addFirst").apply {
                        // The campaign extra is added only when a campaign was read from remote
                        // config.
                        campaignText?.let { putExtra("EXPERT_CAMPAIGN_KEY", it) }
                    }
            )
        }
    }

    /**
     * Returns at most one field, and only while the empty button is completely visible.
     */
    override fun getVisibleInduceButtons(gViewCenterY: Int): List<FieldWithAdditionalData> {
        return if (binding.btnEmpty.isCompletelyVisible(gViewCenterY)) listOf(
            FieldWithAdditionalData(
                CellField.ACADEMIC_HISTORY
            )
        ) else listOf()
    }
}
