/*
 * Fills the free-trial counter dialog and logs what the user does with it, under the logger name
 * teamPaymentPopup. onViewCreated does the main work through TeamPaymentView: it stores the team,
 * records when the dialog was shown, computes the remaining days, builds a three-part message with
 * a colored middle, and installs the click listeners. The click handlers log and then dismiss, and
 * onStart only sets the window width.
 */
package kr.co.lantadex.ui.teams.team.dialog

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.DimenRes
import com.lantadex.util.DateUtils
import java.util.Date
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.log.team.TeamPayload
import kr.co.lantadex.data.entity.team.Team
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.ui.teams.TeamLogger
import kr.co.lantadex.util.text.StringUtils

class TeamPaymentPresenter(
    private val view: TeamPaymentView
) {
    private val logger = TeamLogger("teamPaymentPopup")

    /**
     * Set in onViewCreated; until then the click handlers log a null team id.
     */
    private var team: Team? = null

    fun onStart() {
        view.setDialogWidthWithHorizontalMargin(R.dimen.spacing_16)
    }

    fun onViewCreated(
        team: Team,
        getStringFromResourceId: (Int) -> String,
        getColorFromResourceId: (Int) -> Int
    ) {
        this.team = team
        // Stores the current time in milliseconds each time the dialog is filled, overwriting the
        // previous value.
        SessionPreferences2.put(
            "TEAM_FREE_TRIAL_COUNTER_DIALOG_SHOWN_AT_IN_MILLIS",
            Date().time
        )

        val remainingDaysFormat =
            getStringFromResourceId(R.string.team_free_trial_counter_dialog_remaining_days)
        val trialExpiresAt = team.contract.trialExpiresAt
        // A team without a trial expiry shows 0 days; otherwise DateUtils.daysUntil measures from
        // now to the expiry.
        val remainingDays =
            if (trialExpiresAt == null) {
                0
            } else DateUtils.daysUntil(Date(), trialExpiresAt)

        view.setRemainingDays(
            String.format(remainingDaysFormat, remainingDays)
        )

        val message = SpannableStringBuilder()

        // 메시지 앞부분
        message.append(
            String.format(
                getStringFromResourceId(R.string.team_free_trial_counter_dialog_message1),
                StringUtils.ellipsis(team.name, 13)
            )
        )

        // 메시지 가운데 부분 색상 스타일드
        val len = message.length
        // append returns the same builder, and message.length is read after appending, so the span
        // runs from the old end to the new end. For example, with a 10-character first part and a
        // 5-character second part, indexes 10 to 15 are colored. The exclusive end keeps the third
        // part, appended next, uncolored.
        message.append(
            getStringFromResourceId(R.string.team_free_trial_counter_dialog_message2)
        ).setSpan(
            ForegroundColorSpan(
                getColorFromResourceId(R.color.community_accent100)
            ), len, message.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // 메시지 마지막 부분
        message.append(
            getStringFromResourceId(R.string.team_free_trial_counter_dialog_message3)
        )

        view.setMessage(message)
        view.setClickListeners(team)

        logger.log("exposure", null, TeamPayload(team.id))
    }

    fun onClickClose() {
        logger.log("close", null, TeamPayload(team?.id))
        view.dismissDialog()
    }

    fun onClickConfirm() {
        logger.log("click", null, TeamPayload(team?.id))
        view.dismissDialog()
    }

    interface TeamPaymentView {
        /**
         * 다이얼로그 폭을 화면 폭에서 좌우 여백을 뺀 값으로 설정한다.
         * @param marginResId 좌우 여백 dimen 리소스 ID
         */
        fun setDialogWidthWithHorizontalMargin(@DimenRes marginResId: Int)

        /**
         * remaining days 텍스트 설정
         * @param remainingDays 남은일수
         */
        fun setRemainingDays(remainingDays: String)

        // 메세지 텍스트 설정
        fun setMessage(message: SpannableStringBuilder)

        // click 리스너 설정
        fun setClickListeners(team: Team)

        // 다이얼로그를 닫는다.
        fun dismissDialog()
    }
}
