/*
 * Camera screen that captures a master card, optionally asks for a career date, saves the card
 * through MasterCardHelper and returns the new card's id as an activity result. Launch options
 * travel in an Argument parcel. induceCareerDate decides whether onClickNext detours through
 * ExpertCareerDateActivity under request code 7010, showCompleteToast gates the success toast, and
 * logEntry becomes the analytics entry. saveMasterCard runs the save as one Rx chain: build the
 * card, log it, post a CardUploadEvent, derive the date, then call the helper.
 */
package kr.co.lantadex.ui.camera.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.tbruyelle.rxpermissions.RxPermissions
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.card.request.RequestCard
import kr.co.lantadex.data.entity.log.EntryPayload
import kr.co.lantadex.data.entity.log.LoggerData
import kr.co.lantadex.data.event.CardUploadEvent
import kr.co.lantadex.data.helper.LogHelper
import kr.co.lantadex.data.helper.MasterCardHelper
import kr.co.lantadex.data.retrofit.ErrorHandler
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.camera.activity.base.CameraActivity
import kr.co.lantadex.ui.camera.activity.vo.CardMediaPair
import kr.co.lantadex.ui.expert.update.career.ExpertCareerDateActivity
import kr.co.lantadex.ui.expert.update.career.ExpertCareerDateResultArgument
import kr.co.lantadex.util.AppDialog
import kr.co.lantadex.util.PermissionUtils
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.validation.NetworkUtils
import org.greenrobot.eventbus.EventBus
import rx.Observable
import java.util.Calendar
import java.util.Date

class CreateMasterActivity : CameraActivity() {

    /**
     * Not assigned in this class. It must be set before saveMasterCard runs, because request reads
     * it and reading an unset lateinit throws.
     */
    lateinit var helper: MasterCardHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so entry is already assigned while the base class's
        // onCreate runs.
        val argument = intent?.getParcelableExtra<Argument>("CREATE_MASTER_ARGUMENT_KEY")
        entry = argument?.logEntry
        super.onCreate(savedInstanceState)
        binding.boxCameraPreview.setTxtNext(R.string.word_register)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            7010 -> {
                // A missing result passes null, so the card is saved with no career date.
                val result = data?.getParcelableExtra<ExpertCareerDateResultArgument>("EXPERT_CAREER_DATE_RESULT_ARGUMENT_KEY")
                saveMasterCard(result)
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
        // The != false test sends a missing argument and true alike to the date screen. Only an
        // explicit false saves at once with no date.
        if (intent.getParcelableExtra<Argument>("CREATE_MASTER_ARGUMENT_KEY")?.induceCareerDate != false) {
            ActivityStarter.startActivityForResult(compatibleHost, ExpertCareerDateActivity.newIntent(context, entry), 7010)
        } else {
            saveMasterCard(null)
        }
    }

    override fun upload(card: CardMediaPair) {

    }

    /**
     * Shows only the cancel-confirmation dialog. Yes logs previewCancel with the entry payload and
     * finishes, and no leaves the screen open.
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

    private fun saveMasterCard(argument: ExpertCareerDateResultArgument?) {
        showPreviewLoader()

        // map runs the logging and event side effects for each emitted card before flatMap starts
        // the save request. As a result, the CardUploadEvent is posted before the server call,
        // whatever that call's outcome.
        buildResultObservable()
                .map({ card: CardMediaPair ->
                    prepareUploadAndLogging(argument, card)
                })
                .flatMap({ pair: Pair<RequestCard, Date?> ->
                    request(pair)
                })
                .subscribe({ card: RequestCard ->
                    onCardSaved(card)
                }, { e: Throwable ->
                    onSaveFailed(e)
                })
    }

    private fun prepareUploadAndLogging(argument: ExpertCareerDateResultArgument?, card: CardMediaPair): Pair<RequestCard, Date?> {
        val cardUpload = CardUploadEvent(card)
        val requestCard = cardUpload.requestCard

        cardUpload.createLogger(requestCard).send()
        EventBus.getDefault().post(cardUpload)

        // Validity comes from the argument's own isValid. A null or invalid argument gives a null
        // date. A valid one keeps the current time of day and sets year, month index selectedMonth
        // - 1 and day 1.
        val careerDate: Date? = if (argument != null && argument.isValid) {
            val calendar: Calendar = Calendar.getInstance()
            calendar.set(argument.selectedYear, argument.selectedMonth - 1, 1) // 매개변수는 0-indexed month 값을 요구한다
            Date(calendar.timeInMillis)
        } else {
            null
        }

        return Pair(requestCard, careerDate)
    }

    private fun request(pair: Pair<RequestCard, Date?>): Observable<RequestCard> {
        val requestCard = pair.first
        val careerDate = pair.second
        return helper.request(requestCard, careerDate, true)
    }

    private fun onCardSaved(card: RequestCard) {
        hidePreviewLoader()
        // 주의 : true 가 디폴트값
        val showCompleteToast = intent?.getParcelableExtra<Argument>("CREATE_MASTER_ARGUMENT_KEY")?.showCompleteToast ?: true
        if (showCompleteToast) {
            this.showToast(R.string.master_card_register_complete)
        }
        // The result carries only the saved card's id, wrapped in ResultArgument.
        setResult(Activity.RESULT_OK, Intent().putExtra("CREATE_MASTER_RESULT_ARGUMENT_KEY", ResultArgument(card.id)))
        closeActivity()
    }

    /**
     * Unlike the change variant, a failed save also closes the activity after the toast, and this
     * path sets no result.
     */
    private fun onSaveFailed(e: Throwable) {
        hidePreviewLoader()
        ErrorHandler.failToast(e, viewContract)
        closeActivity()
    }

    /**
     * Same state handling as the back and close routing above: states 2, and 0 with a side shown,
     * return to the preview, 1 asks to confirm, and anything else finishes.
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

    companion object {
        /**
         * The defaults match what the activity assumes when the extra is missing: date step on,
         * toast on, no log entry.
         */
        fun newIntent(context: Context, induceCareerDate: Boolean = true, showCompleteToast: Boolean = true,
                      logEntry: String? = null): Intent {
            return Intent(context, CreateMasterActivity::class.java).putExtra("CREATE_MASTER_ARGUMENT_KEY", Argument(induceCareerDate, showCompleteToast, logEntry))
        }

        @JvmStatic
        fun startActivity(rxPermissions: RxPermissions?, context: Context?, baseView: BasePresenter.BaseView2?, logEntry: String) {
            // Returns silently when offline or when context is null. isOnline runs before the null
            // check, so it receives context as given.
            if (!NetworkUtils.isOnline(context)) return
            context ?: return
            PermissionUtils.requestPermissions(rxPermissions, baseView, { granted: Boolean ->
                if (granted) {
                    ActivityStarter.startActivity(context,
                            newIntent(context, induceCareerDate = true, showCompleteToast = true, logEntry = logEntry))
                } else {
                    // On denial the activity is not started, and the rationale dialog is shown
                    // instead.
                    PermissionUtils.showRationalDialog(context, 101)
                }
            }, Manifest.permission.CAMERA)
        }
    }

    @Parcelize
    data class Argument(
            val induceCareerDate: Boolean,
            val showCompleteToast: Boolean,
            val logEntry: String?
    ) : Parcelable

    /**
     * Holds the id that onCardSaved reads from the RequestCard returned by the save request.
     */
    @Parcelize
    data class ResultArgument(
            val requestCardId: Long
    ) : Parcelable
}
