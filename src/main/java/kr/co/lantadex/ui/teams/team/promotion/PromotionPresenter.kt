/*
 * Drives the instrument registration promotion screen through a PromotionView. onCreate wires the
 * click handlers and stores the team payload. Clicks and back presses log an event with that
 * payload and ask the view to open the registration web view or a cancel confirmation dialog. The
 * web view's result decides whether the screen finishes. onCreate must run first, since every log
 * call reads the payload it sets.
 */
package kr.co.lantadex.ui.teams.team.promotion

import android.app.Activity
import androidx.annotation.StringRes
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.log.team.TeamPayload
import kr.co.lantadex.ui.teams.TeamLogger

class PromotionPresenter(private val view: PromotionView) {

    private val logger = TeamLogger("teamCreateInstrumentPromo")

    private var payload: TeamPayload? = null

    fun onCreate(teamId: Long, bookId: Long) {
        // The view binds bookId into its listeners here, so later confirm clicks carry the id
        // given at creation.
        view.setClickListeners(bookId)

        // Assigns the field and keeps a local copy for the entry log in one step.
        val payload = TeamPayload(teamId).apply { this@PromotionPresenter.payload = this }
        logger.log(
            "entry",
            null,
            payload,
        )
    }

    fun onBackPressed() {
        view.showCancelConfirmDialog()
    }

    fun onClickConfirm(bookId: Long) {
        logger.log(
            "click",
            "cta",
            payload,
        )
        view.goToTeamInstrumentRegistrationWebViewActivity(
            R.string.team_payment_guide_instrument_registration_title,
            bookId,
            "after_create_promotion",
            "app",
            true,
        )
    }

    fun onClickCancel() {
        logger.log(
            "click",
            "close",
            payload,
        )
        view.showCancelConfirmDialog()
    }

    fun onTeamInstrumentRegistrationWebViewActivityResult(resultCode: Int) {
        // Any other result code, such as a cancelled web view, leaves the promotion screen open.
        if (resultCode == Activity.RESULT_OK) {
            // The result is set before finishing so the caller receives RESULT_OK.
            view.setResultOk()
            view.finishActivity()
        }
    }

    fun onClickNegativeFromConfirmDialog() {
        logger.log(
            "click",
            "closeConfirm",
            payload,
        )
        view.finishActivity()
    }

    /**
     * Only logs, so the dialog's positive button leaves the promotion screen open; only the
     * negative button above finishes it.
     */
    fun onClickPositiveFromConfirmDialog() {
        logger.log(
            "click",
            "closeCancel",
            payload,
        )
    }

    interface PromotionView {
        fun setClickListeners(bookId: Long)
        fun goToTeamInstrumentRegistrationWebViewActivity(
            @StringRes titleResourceId: Int,
            bookId: Long,
            campaign: String,
            channel: String,
            fromPromotion: Boolean,
        )

        fun showCancelConfirmDialog()
        fun setResultOk()
        fun finishActivity()
    }
}
