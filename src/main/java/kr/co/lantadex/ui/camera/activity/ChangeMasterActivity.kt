/*
 * Camera screen that captures a card and, after a career date step, hands the result to the rest
 * of the app as a posted event rather than an activity result. onClickNext logs and starts
 * ExpertCareerDateActivity under request code 7010. onActivityResult then reads the chosen year
 * and month, builds the captured card with buildResultObservable, posts a JoinedDateEvent and
 * closes. Back and close both go through showCameraError, which picks a step from
 * cardDirection.state.
 */
package kr.co.lantadex.ui.camera.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.log.EntryPayload
import kr.co.lantadex.data.entity.log.LoggerData
import kr.co.lantadex.data.event.JoinedDateEvent
import kr.co.lantadex.data.helper.LogHelper
import kr.co.lantadex.data.retrofit.ErrorHandler
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.camera.activity.base.CameraActivity
import kr.co.lantadex.ui.camera.activity.vo.CardMediaPair
import kr.co.lantadex.ui.expert.update.career.ExpertCareerDateActivity
import kr.co.lantadex.ui.expert.update.career.ExpertCareerDateResultArgument
import kr.co.lantadex.util.AppDialog
import kr.co.lantadex.util.PermissionUtils
import kr.co.lantadex.util.intent.ActivityStarter
import org.greenrobot.eventbus.EventBus
import java.util.Calendar
import java.util.Date

class ChangeMasterActivity : CameraActivity() {

    init {
        // Runs at construction, so entry is already set when the base class's onCreate runs.
        entry = "masterCard"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.boxCameraPreview.setTxtNext(R.string.word_register)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            7010 -> {
                val result = data?.getParcelableExtra<ExpertCareerDateResultArgument>("EXPERT_CAREER_DATE_RESULT_ARGUMENT_KEY")
                // A missing result gives -1 for both fields, and onCardLoaded turns that into a
                // null date.
                val year = result?.selectedYear ?: -1
                val month = result?.selectedMonth ?: -1
                subscribeCardWithDate(year, month)
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        run { showCameraError() }
    }

    public override fun onClickClose() {
        run { showCameraError() }
    }

    public override fun onClickNext() {
        logData()
        ActivityStarter.startActivityForResult(compatibleHost, ExpertCareerDateActivity.newIntent(context, "masterCard"), 7010)
    }

    override fun upload(card: CardMediaPair) {

    }

    /**
     * Despite its name, this only shows the cancel-confirmation dialog. Confirming logs
     * previewCancel with the entry payload and finishes. Declining leaves the screen as it is.
     */
    override fun setupViews() {
        this.showDialog(
            AppDialog.DialogBuilder(this.context)
                .setTitle(R.string.create_master_card_cancel_confirm_dialog_title)
                .setMessage(R.string.create_master_card_cancel_confirm_dialog_message)
                .setPositiveButtonText(R.string.word_yes)
                .setPositiveButtonListener({
                    val logger = LoggerData("scan", "preview", "previewCancel")
                    logger.data.addPayload(EntryPayload(entry))
                    LogHelper.AnalyticsLogger.log(logger)
                    this.onClickFinish()
                }).setNegativeButtonText(R.string.word_no).build()
        )
    }

    /**
     * Chooses what back and close do from cardDirection.state. State 2, or state 0 with a front or
     * back shown, returns to the preview. State 1 asks for confirmation. State 0 with neither
     * shown, or any other state, finishes at once.
     */
    private fun showCameraError() {
        when (cardDirection.state) {
            0 -> if (isFrontOrBackShown) {
                cardDirection.screenPreview()
            } else {
                this.onClickFinish()
            }
            1 -> this.setupViews()
            2 -> cardDirection.screenPreview()
            else -> this.onClickFinish()
        }
    }

    private fun subscribeCardWithDate(year: Int, month: Int) {
        showPreviewLoader()
        buildResultObservable()
                .subscribe({ card: CardMediaPair -> onCardLoaded(year, month, card) }, { e: Throwable -> onLoadFailed(e) })
    }

    private fun onCardLoaded(year: Int, month: Int, card: CardMediaPair) {
        hidePreviewLoader()
        var careerDate: Date? = null
        // Both parts must be positive, so the -1 fallbacks give a null date. Calendar.getInstance
        // keeps the current time of day and only year, month and day are overwritten; for month 3
        // the call passes index 2 and day 1.
        if (year > 0 && month > 0) {
            val calendar: Calendar = Calendar.getInstance()
            calendar.set(year, month - 1, 1) // 매개변수는 0-indexed month 값을 요구한다
            careerDate = Date(calendar.timeInMillis)
        }
        // Posted before closeActivity, so subscribers get the card and date even though this
        // activity sets no result.
        EventBus.getDefault().post(JoinedDateEvent(card, careerDate))
        closeActivity()
    }

    /**
     * Unlike the success path, this leaves the activity open after the error toast.
     */
    private fun onLoadFailed(e: Throwable) {
        hidePreviewLoader()
        ErrorHandler.failToast(e, viewContract)
    }

    companion object {

        fun newIntent(context: Context): Intent {
            return Intent(context, ChangeMasterActivity::class.java)
        }

        /**
         * 결과는 setResult 대신 앱 전역 이벤트 버스(EventBus)로 전달된다
         */
        fun open(env: DialogHost) {
            PermissionUtils.requestCameraPermissions(env) {
                ActivityStarter.startActivity(env.context(), newIntent(env.context()))
            }
        }
    }
}
