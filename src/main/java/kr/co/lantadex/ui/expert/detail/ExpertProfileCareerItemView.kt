/*
 * Renders one career entry as a profile list row. bind() turns an ExpertProfileCareerItem into a
 * single MaxInformationArgument for boxContent, with a subtitle, a date period with duration, an
 * optional card preview, an optional tooltip and a bottom module. The bottom module shows the
 * description when there is one. Otherwise it is a button, but only when the remote config chosen
 * at construction selects TYPE_1, and that config also supplies the button text and campaign. bind
 * also stores the career, so getVisibleInduceButton can later tag the visible button with the
 * career id.
 */
package kr.co.lantadex.ui.expert.detail

import android.content.Context
import android.view.LayoutInflater
import com.dranotra.designsystem.component.profile.ProfileListItem
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigProfileButtonTestConfig
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.binding.ExpertProfileCareerItemBinding
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.util.DateUtils
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.text.StringUtils
import java.util.Date

class ExpertProfileCareerItemView(context: Context) : BaseView(context) {
    private val binding = ExpertProfileCareerItemBinding.inflate(LayoutInflater.from(context), this, true)

    private var career: Career? = null
    /**
     * Read once per view instance; when null there is no campaign and no configured text, and the
     * view is not TYPE_1, so no empty button is ever built.
     */
    private val buttonTestConfig = RemoteConfigManager.getConfigByType(RemoteConfigProfileButtonTestConfig::class.java, "profileButtonClickRateTest")

    fun bind(
        careerItem: ExpertProfileCareerItem,
        showLineTop: Boolean,
        showLineBottom: Boolean,
        onEmptyButtonClicked: (Career, String?) -> Unit,
        onClickCardRegistrationInducement: (() -> Unit)?
    ) {
        val c = careerItem.career
        // Kept for getVisibleInduceButton; before the first bind it is null and the reported
        // extras map is empty.
        career = c
        binding.boxContent.argument =
            ProfileListItem.MaxInformationArgument(
                showLineTop,
                showLineBottom,
                ProfileListItem.LeadingImage.CAREER,
                c.company,
                buildSubtitle(c.department, c.position),
                buildPeriod(c),
                validTextIf(careerItem.showCardRegistrationInducement, careerItem.cardImage),
                createTooltip(careerItem.showTooltip, c.company, onClickCardRegistrationInducement),
                createDescriptionItem(c, getCampaign(), isTypeOneButton(), getConfigEmptyButtonText(), onEmptyButtonClicked)
            )
    }

    /**
     * Reports the career-description field only while boxContent says its bottom empty module is
     * visible relative to referenceTop, otherwise null.
     */
    fun getVisibleInduceButton(referenceTop: Int): FieldWithAdditionalData? {
        val field = CellField.CAREER_DESCRIPTION
        val extras = career?.let { mapOf("career_id" to it.id.toString()) } ?: mapOf()
        return if (binding.boxContent.isBottomEmptyModuleVisible(referenceTop)) {
            FieldWithAdditionalData(field, extras)
        } else {
            null
        }
    }

    // Long positions are cut to 8 characters before being joined with the department
    private fun buildSubtitle(department: String?, position: String?): String? {
        val pos = position?.let { if (it.length > 8) it.take(8) + "..." else it }
        // Position comes before department, and null or empty parts are dropped, so "Product
        // Manager" with "Design" gives "Product ..., Design"; when both are missing the result is
        // an empty string, not null.
        return listOfNotNull(pos, department).filter { !StringUtils.isEmpty(it) }.joinToString(", ")
    }

    /**
     * Returns null only when there is neither a formatted joined date nor a left date or current
     * label; a missing joined date with a left date still gives " ~ 2021.05".
     */
    private fun buildPeriod(c: Career): String? {
        val joinedDate = c.joinedDate

        val joinedDateString = if (joinedDate != null) {
            DateUtils.convertFormat(joinedDate, "yyyy.MM") ?: ""
        } else {
            ""
        }
        val leftDateOrStatusString = if (c.present == true) {
            ResourceUtil.getString(R.string.word_current)
        } else {
            c.leftDate?.let { DateUtils.convertFormat(it, "yyyy.MM") } ?: ""
        }

        if (joinedDateString.isEmpty() && leftDateOrStatusString.isEmpty()) return null

        val diffMonthString = buildDuration(joinedDate, c.leftDate, c.present ?: false)

        val result = listOf(joinedDateString, leftDateOrStatusString).joinToString(" ~ ")

        return if (!StringUtils.isEmpty(diffMonthString)) result + diffMonthString else result

    }

    /**
     * Counts months from the joined date to the left date, or to now only when present; e.g. 27
     * months gives years 2 and months 3, joined inside " (...)" with format_year and format_month.
     */
    private fun buildDuration(joinedDate: Date?, leftDate: Date?, isPresent: Boolean): String? {
        if (joinedDate == null) return null

        // With no left date, the month count against today is discarded unless the career is
        // present, so the whole duration becomes null.
        val periodMonth = leftDate?.let { DateUtils.careerMonth(joinedDate, it) } ?: run {
            val calculatedMonth = DateUtils.careerMonth(joinedDate, Date())
            calculatedMonth.takeIf { isPresent }
        } ?: return null

        val years = periodMonth / 12
        val months = periodMonth % 12

        val yearText = String.format(ResourceUtil.getString(R.string.format_year), years).takeIf { years > 0 }
        val monthText = String.format(ResourceUtil.getString(R.string.format_month), months).takeIf { months > 0 }

        // Zero-valued parts are left out, so 12 months shows only the year text and 0 months
        // returns null.
        return listOfNotNull(yearText, monthText).takeIf { it.isNotEmpty() }?.let { " (${it.joinToString(" ")})" }

    }

    private fun validTextIf(flag: Boolean, text: String?) = if (flag && !text.isNullOrEmpty()) text else null

    private fun createTooltip(visible: Boolean, title: String?, onClickCardRegistrationInducement: (() -> Unit)?): ProfileListItem.CardTooltipArgument? {

        // A tooltip needs both the visible flag and a non-empty company title.
        if (!(visible && !title.isNullOrEmpty())) return null

        // The title is cut to 10 characters, and "..." is added when its length is 10 or more, so
        // an exactly 10-character title also gets the ellipsis.
        return ProfileListItem.CardTooltipArgument(
            String.format(
                resources.getString(R.string.expert_profile_career_item_card_registration_inducement_tooltip_contents),
                title.take(10) + if (title.length >= 10) "..." else ""
            ),
            {
                // Sets the flag that ExpertProfileCareerView.bind reads, so later binds stop
                // requesting the tooltip; then the caller's callback runs.
                SessionPreferences2.put("EXPERT_MAIN_CAREER_CARD_REGISTRATION_INDUCEMENT_TOOLTIP_SHOWN", true)
                onClickCardRegistrationInducement?.invoke()
            }
        )
    }

    /**
     * A non-empty description always takes precedence over the button; with no description and no
     * TYPE_1 config the row has no bottom module.
     */
    private fun createDescriptionItem(career: Career, campaign: String?, usingTypeOneButton: Boolean, typeOneButtonText: String?, onButtonClicked: (Career, String?) -> Unit): ProfileListItem.BottomModuleArgument? {
        return when {
            !career.description.isNullOrEmpty() -> ProfileListItem.BottomTextArgument(text = career.description.orEmpty())
            usingTypeOneButton -> createEmptyButtonItem(career, typeOneButtonText, campaign, onButtonClicked)
            else -> null
        }
    }

    /**
     * Uses the built-in string resource when the configured text is null or empty; the click
     * passes this career and the campaign back to the caller.
     */
    private fun createEmptyButtonItem(career: Career, emptyText: String?, campaign: String?, onButtonClicked: (Career, String?) -> Unit): ProfileListItem.BottomEmptyArgument {
        return ProfileListItem.BottomEmptyArgument(
            if (emptyText.isNullOrEmpty()) resources.getString(R.string.expert_profile_career_item_empty_button) else emptyText,
            { onButtonClicked(career, campaign) }
        )
    }

    private fun getCampaign(): String? = buttonTestConfig?.campaign

    private fun getConfigEmptyButtonText(): String? {
        val buttons = buttonTestConfig?.buttons ?: return null
        // Takes the first configured button for the career-description field; no match means no
        // custom text.
        val button = buttons.find { it.field == RemoteConfigProfileButtonTestConfig.Field.CAREER_DESCRIPTION } ?: return null
        return button.title
    }

    private fun isTypeOneButton(): Boolean = buttonTestConfig?.buttonType == RemoteConfigProfileButtonTestConfig.ButtonType.TYPE_1
}
