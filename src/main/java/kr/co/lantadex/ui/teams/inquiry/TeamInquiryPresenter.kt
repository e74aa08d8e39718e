/*
 * Runs a team inquiry form. onCreate sets inquiryType to "upgrade" when a team is given and
 * "create" otherwise, and prefills name, email, phone, company and department/position from
 * StackService's master and SessionPreferences2. Edits from the view flow into one shared
 * InquiryRequestArgument, and only the name, phone and email setters recheck the confirm button.
 * Confirming sends the argument as formatted text through SupportHelper. On success it logs, shows
 * a toast and finishes the view; on failure it re-enables the button and calls fail. onCreate must
 * run before confirming so that inquiryType and payloads are set for logging.
 */
package kr.co.lantadex.ui.teams.inquiry

import com.lantadex.util.add
import com.lantadex.util.isNotNullNorBlank
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.log.ParcelablePayload
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.entity.log.team.TeamContractPayload
import kr.co.lantadex.data.entity.log.team.TeamFromPayload
import kr.co.lantadex.data.entity.log.team.TeamLandingPayload
import kr.co.lantadex.data.entity.log.team.TeamPayload
import kr.co.lantadex.data.entity.team.Team
import kr.co.lantadex.data.helper.SupportHelper
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.teams.TeamLogger
import kr.co.lantadex.util.resource.ResourceProvider
import rx.subscriptions.CompositeSubscription

class TeamInquiryPresenter(
    resourceManager: ResourceProvider,
    private val supportHelper: SupportHelper,
    subscription: CompositeSubscription,
    private val view: InquiryView
) : BasePresenter(subscription, view) {

    interface InquiryView : BasePresenter.BaseView2 {
        fun setName(name: String)
        fun setPhoneNumber(phoneNumber: String)
        fun setEmail(email: String)
        fun setCompany(company: String)
        fun setDepartmentAndPosition(departmentAndPosition: String)
        fun setInputListeners()
        fun setBtnConfirmClickListener()
        fun setProgressBarVisible(isVisible: Boolean)
        fun setBtnConfirmEnable(isEnable: Boolean)
        fun setBtnConfirmBackground(colorRes: Int)
    }

    /**
     * Mutable holder shared by onCreate, the update methods and onClickConfirmButton; it is the
     * only source for both validation and the text that is sent.
     */
    private val inquiryArgument = InquiryRequestArgument(resourceManager)

    /**
     * Stays null until onCreate runs, then holds "upgrade" or "create" and is passed to every
     * logger call.
     */
    private var inquiryType: String? = null

    private val logger = TeamLogger("teambookInquiry")

    /**
     * Assigned once in onCreate and attached to the entry and send logs.
     */
    private var payloads: List<Payload> = emptyList()


    fun onCreate(
        teamForUpgrading: Team?,
        teamFromPayload: TeamFromPayload?,
        teamLandingPayload: TeamLandingPayload?
    ) {
        inquiryType = if (teamForUpgrading != null) "upgrade" else "create"

        payloads = buildPayloads(teamForUpgrading, teamFromPayload, teamLandingPayload)

        // The button starts disabled before any prefill; updateConfirmState below re-evaluates it
        // once the prefilled values are stored.
        applyConfirmState(false)

        // The name is copied into both the argument and the view; if the master or its name is
        // null, the field stays null and the form stays invalid until the user types.
        StackService.getMaster()?.name?.let {
            inquiryArgument.name = it
            view.setName(it)
        }

        SessionPreferences2.getString("EMAIL_ID")?.let {
            inquiryArgument.email = it
            view.setEmail(it)
        }

        // If the master or its mainCard data is null, phone, company and department/position are
        // neither shown nor stored.
        StackService.getMaster()?.mainCard?.data?.let {
            it.mobile.nationalNumber.run {
                view.setPhoneNumber(this)
            }

            it.company.run {
                view.setCompany(this)
            }

            // Null or blank parts are dropped before joining, e.g. department "Sales" and position
            // "Manager" give "Sales/Manager", an empty position gives "Sales", and neither gives
            // "".
            listOfNotNull(it.department, it.position)
                .filter { it.isNotNullNorBlank() }
                .joinToString(separator = "/")
                .run {
                    view.setDepartmentAndPosition(this)
                }

            inquiryArgument.phoneNumber = it.mobile.nationalNumber
            inquiryArgument.company = it.company
            // The same join is repeated here, so the stored value matches what the view shows.
            inquiryArgument.departmentAndPosition = listOfNotNull(it.department, it.position)
                .filter { it.isNotNullNorBlank() }
                .joinToString(separator = "/")
        }

        updateConfirmState()
        view.setInputListeners()
        view.setBtnConfirmClickListener()

        logger.log("entry", inquiryType, payloads)
    }

    fun updateName(name: String?) {
        inquiryArgument.name = name
        updateConfirmState()
    }

    fun updatePhoneNumber(phoneNumber: String?) {
        inquiryArgument.phoneNumber = phoneNumber
        updateConfirmState()
    }

    fun updateEmail(email: String?) {
        inquiryArgument.email = email
        updateConfirmState()
    }

    /**
     * Company, department/position, member count and contents are optional, so these setters skip
     * updateConfirmState.
     */
    fun updateCompany(company: String?) {
        inquiryArgument.company = company
    }

    fun updateDepartmentAndPosition(departmentAndPosition: String?) {
        inquiryArgument.departmentAndPosition = departmentAndPosition
    }

    fun updateExpectedMemberCount(expectedMemberCount: String?) {
        inquiryArgument.expectedMemberCount = expectedMemberCount
    }

    fun updateInquiryContents(inquiryContents: String?) {
        inquiryArgument.inquiryContents = inquiryContents
    }

    fun onClickConfirmButton() {
        // The button is disabled while the request is in flight, which blocks a second submission.
        view.setProgressBarVisible(true)
        applyConfirmState(false)

        // The email is passed separately as well as inside the formatted body, with an empty third
        // argument.
        val inquirySubscription = supportHelper.inquiry(
            inquiryArgument.email,
            inquiryArgument.toParam(),
            emptyList()
        ).subscribe({
            logger.log("send", inquiryType, payloads)

            view.setProgressBarVisible(false)
            // Both callbacks re-enable the button directly, without checking isValid.
            applyConfirmState(true)
            view.showToast(R.string.inquiry_success)
            view.onFinish()
        }, {
            view.setProgressBarVisible(false)
            applyConfirmState(true)
            fail(it)
        })

        // Registers the request with the presenter's shared CompositeSubscription.
        inquirySubscription.add(subscriptions)
    }

    private fun updateConfirmState() {
        applyConfirmState(inquiryArgument.isValid())
    }

    private fun applyConfirmState(isEnable: Boolean) {
        view.run {
            setBtnConfirmEnable(isEnable)
            // Enabled uses contents000 and disabled uses contents300, so the color always follows
            // the enabled flag.
            setBtnConfirmBackground(if (isEnable) R.color.contents000 else R.color.contents300)
        }
    }

    /**
     * An upgrade yields TeamPayload and TeamContractPayload from the team, followed by whichever
     * of the from and landing payloads are non-null; e.g. no team and only a landing payload give
     * a one-element list.
     */
    private fun buildPayloads(
        teamForUpgrading: Team?,
        teamFromPayload: TeamFromPayload?,
        teamLandingPayload: TeamLandingPayload?,
    ): List<Payload> = teamForUpgrading
        ?.run {
            listOf<Payload>(
                TeamPayload(id),
                TeamContractPayload(contract)
            )
        }.orEmpty() + listOfNotNull<ParcelablePayload>(
            teamFromPayload,
            teamLandingPayload
        )

    /**
     * resourceManager is a constructor property, so it takes part in the generated equals,
     * hashCode and toString.
     */
    data class InquiryRequestArgument(
        val resourceManager: ResourceProvider,
        var name: String? = null,
        var phoneNumber: String? = null,
        var email: String? = null,
        var company: String? = null,
        var departmentAndPosition: String? = null,
        var expectedMemberCount: String? = null,
        var inquiryContents: String? = null
    ) {

        // Builds "label: value" lines in a fixed order, with null values as empty text. A "-----"
        // line separates the member count from the contents line, which has no trailing newline.
        fun toParam(): String = StringBuilder().apply {
            append(resourceManager.getString(R.string.word_name))
            append(": ${this@InquiryRequestArgument.name.orEmpty()}\n")

            append(resourceManager.getString(R.string.word_mobile_number))
            append(": ${phoneNumber.orEmpty()}\n")

            append(resourceManager.getString(R.string.word_email))
            append(": ${email.orEmpty()}\n")

            append(resourceManager.getString(R.string.word_company))
            append(": ${company.orEmpty()}\n")

            append(resourceManager.getString(R.string.team_inquiry_label_department_positon))
            append(": ${departmentAndPosition.orEmpty()}\n")

            append(resourceManager.getString(R.string.team_inquiry_label_expected_member_count))
            append(": ${expectedMemberCount.orEmpty()}\n-----\n")

            append(resourceManager.getString(R.string.team_inquiry_label_content))
            append(": ${inquiryContents.orEmpty()}")
        }.toString()

        // Only name, phone number and email are required; a null or blank value in any of them
        // makes the form invalid.
        fun isValid() = name.isNotNullNorBlank() &&
            phoneNumber.isNotNullNorBlank() &&
            email.isNotNullNorBlank()
    }
}
