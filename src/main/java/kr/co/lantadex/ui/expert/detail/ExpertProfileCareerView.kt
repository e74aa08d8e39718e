/*
 * Shows the expert's career section: a RecyclerView of careers fed through CareerAdapter, edit or
 * empty buttons, and a career-year label. bind() clears and refills the adapter from
 * profile.careers. For each career it decides whether to show the card registration prompt and
 * tooltip, then sets adapter callbacks that log and navigate. getVisibleInduceButtons walks the
 * list's current child views and collects each career row's visible description prompt.
 */
package kr.co.lantadex.ui.expert.detail

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.forEach
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import kr.co.lantadex.R
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.data.entity.card.request.RequestCard
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.binding.ExpertProfileCareerBinding
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.camera.activity.CreateMasterActivity
import kr.co.lantadex.ui.career.main.ProfileNavigationIntentFactory
import kr.co.lantadex.ui.expert.update.career.ExpertCareerListActivity
import kr.co.lantadex.util.PermissionUtils
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.intent.ActivityStarter

class ExpertProfileCareerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseView(context, attrs, defStyle), VisibleInduceButtonsProvider {
    private val binding = ExpertProfileCareerBinding.inflate(LayoutInflater.from(context), this, true)
    val adapter = CareerAdapter(context)
    private val logger = PayloadLogger("peEdit")

    init {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        with(binding.list) {
            adapter = this@ExpertProfileCareerView.adapter
            layoutManager = LinearLayoutManager(this@ExpertProfileCareerView.context)
            // Disabled so the list does not take part in nested scrolling with an enclosing scroll
            // container.
            isNestedScrollingEnabled = false
        }
    }

    fun bind(profile: ExpertProfile, myCard: Card?, requestCard: RequestCard?) {
        // Cleared first so repeated binds replace rather than append careers.
        adapter.clear()
        // Set once the user taps the tooltip in a career row; after that, no career gets
        // showTooltip again.
        val tooltipShown = SessionPreferences2.getBoolean("EXPERT_MAIN_CAREER_CARD_REGISTRATION_INDUCEMENT_TOOLTIP_SHOWN", false)
        // The prompt applies to the main career whose master card id equals myCard's id; a null
        // masterCardId never matches. The inducement also needs myCard with isWeakData exactly
        // false, while the tooltip ignores weak data. The card image is used only when the front
        // image's empty flag is false.
        val items = profile.careers.map { career ->
            val showCardRegistrationInducement = career.masterCardId?.equals(myCard?.id) == true && career.isMain == true
            ExpertProfileCareerItem(
                career = career,
                showCardRegistrationInducement = showCardRegistrationInducement && myCard != null && myCard.isWeakData == false,
                cardImage = myCard?.image?.front?.takeIf { it.empty == false }?.preview,
                showTooltip = showCardRegistrationInducement && !tooltipShown
            )
        }
        adapter.addAll(items)

        // Logs a ctaClick for careerDescription with the career identity and campaign, then opens
        // the career detail screen with the same campaign.
        adapter.onEmptyButtonClicked = { career, campaign ->
            logger.log("ctaClick", "careerDescription", LogPayloadBuilder()
                .add("careerId", career.identity.toString())
                .addOrReturn("campaign", campaign)
                .build())
            ActivityStarter.startActivity(context, ProfileNavigationIntentFactory(context).getCareerDetailIntent(profile, career, campaign))
        }

        // CreateMasterActivity starts only from the permission callback, after camera permission
        // is requested.
        adapter.onClickCardRegistrationInducement = {
            PermissionUtils.requestCameraPermissions(environment()) {
                ActivityStarter.startActivity(context, CreateMasterActivity.newIntent(context, false, logEntry = "profileTab"))
            }
        }

        // Exactly one of the edit and empty buttons is visible, depending on whether any careers
        // exist.
        binding.btnEdit.isVisible = items.isNotEmpty()
        binding.btnEmpty.isVisible = items.isEmpty()
        binding.btnEdit.setOnClickListener { onEditButtonClick(profile, it) }
        binding.btnEmpty.setOnClickListener { onEmptyButtonClick(profile, it) }

        profile.careerYear?.let { careerYear ->
            binding.txtCareerYear.text = String.format(ResourceUtil.getString(R.string.format_year), careerYear)
        }
        // When careerYear is null the label is hidden, but its previous text is left as it was.
        binding.txtCareerYear.isVisible = profile.careerYear != null
    }

    private fun onEditButtonClick(profile: ExpertProfile, view: View) {
        ActivityStarter.startActivity(context, Intent(context, ExpertCareerListActivity::class.java).putExtra(ExpertProfile.EXPERT_PROFILE_INTENT_KEY, profile))
    }

    /**
     * Same destination as the edit button: the career list screen with the profile passed in the
     * intent.
     */
    private fun onEmptyButtonClick(profile: ExpertProfile, view: View) {
        ActivityStarter.startActivity(context, Intent(context, ExpertCareerListActivity::class.java).putExtra(ExpertProfile.EXPERT_PROFILE_INTENT_KEY, profile))
    }

    override fun getVisibleInduceButtons(referenceTop: Int): List<FieldWithAdditionalData> {
        val fieldWithAdditionalDataList = mutableListOf<FieldWithAdditionalData>()
        // Only rows currently attached as children are checked, so careers scrolled out and
        // recycled contribute nothing; results follow child order.
        binding.list.forEach {
            (it as? ExpertProfileCareerItemView)?.let { careerItemView ->
                careerItemView.getVisibleInduceButton(referenceTop)?.let { fieldWithAdditionalData ->
                    fieldWithAdditionalDataList.add(fieldWithAdditionalData)
                }
            }
        }
        return fieldWithAdditionalDataList
    }
}
