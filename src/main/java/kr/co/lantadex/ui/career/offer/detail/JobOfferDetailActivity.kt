/*
 * Shows one job offer's detail screen and acts as the view for JobOfferDetailPresenter. The offer
 * and an optional exposed offer id are read from the launching intent and passed to the presenter.
 * The presenter then drives the screen through the view methods here: it fills the list, sets the
 * status box and the response buttons, opens dialogs and bottom sheets, and navigates. Taps on the
 * list, buttons, dialog buttons, back press and activity results all go back to the presenter.
 * Back press and dialog callbacks hand over a lambda, so the presenter decides whether the screen
 * closes or a dialog is dismissed.
 */
package kr.co.lantadex.ui.career.offer.detail

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranotra.designsystem.component.dialog.AlertDialog
import com.dranotra.designsystem.component.dialog.AlertDialogBuilder
import com.dranotra.designsystem.component.dialog.module.body.argument.BodyContent
import com.dranotra.designsystem.component.dialog.module.button.HorizontalButtonAreaListener
import com.dranotra.designsystem.component.dialog.module.button.VerticalButtonAreaListener
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument
import com.lantadex.util.TextViewUtils
import kr.co.lantadex.R
import kr.co.lantadex.binding.JobOfferDetailBinding
import kr.co.lantadex.data.entity.career.JobOffer
import kr.co.lantadex.data.entity.career.JobOfferResponse
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.career.message.JobOfferMessagesActivity
import kr.co.lantadex.ui.career.offer.detail.bottomsheet.JobOfferAcceptBottomSheet
import kr.co.lantadex.ui.career.offer.detail.bottomsheet.JobOfferRecruiterMessageBottomSheet
import kr.co.lantadex.ui.career.offer.detail.bottomsheet.JobOfferRecruiterMessageSentBottomSheet
import kr.co.lantadex.ui.career.offer.detail.bottomsheet.JobOfferRefusalReasonBottomSheet
import kr.co.lantadex.ui.career.offer.reward.JobOfferRewardActivity
import kr.co.lantadex.ui.settings.noti.SettingsNotiActivity
import kr.co.lantadex.util.AppDialog
import kr.co.lantadex.util.DateUtils
import kr.co.lantadex.util.RxThreadUtils
import kr.co.lantadex.util.intent.ActivityStarter

class JobOfferDetailActivity : BaseActivity(),
  HorizontalButtonAreaListener,
  VerticalButtonAreaListener,
  JobOfferRecruiterMessageBottomSheet.Listener,
  JobOfferDetailPresenter.JobOfferDetailView {

  private lateinit var binding: JobOfferDetailBinding

  private lateinit var adapter: JobOfferDetailAdapter

  /**
   * Lateinit and never assigned in this class, so it must be set before onCreate reaches
   * initState; otherwise the first presenter call throws UninitializedPropertyAccessException.
   */
  lateinit var presenter: JobOfferDetailPresenter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = JobOfferDetailBinding.inflate(layoutInflater)
    setContentView(binding.root)

    initState()
  }

  private fun initState() {
    // hasExtra is checked first so a missing extra becomes null rather than the default 0; an
    // extra stored as 0 is still passed on as 0.
    val careerTabExposedJobOfferId = if (intent.hasExtra("CAREER_TAB_EXPOSED_JOB_OFFER_ID")) {
      intent.getLongExtra("CAREER_TAB_EXPOSED_JOB_OFFER_ID", 0)
    } else {
      null
    }

    // Without a JobOffer parcelable the presenter is never started and onFinish() is called
    // instead.
    intent.getParcelableExtra<JobOffer>(JobOffer.JOB_OFFER_INTENT_KEY)?.let { jobOffer ->
      presenter.onCreate(jobOffer, careerTabExposedJobOfferId)
    } ?: onFinish()
  }

  override fun initToolbar() {
    binding.appBar
      .title(R.string.career_job_offer_detail)
      .navigationIcon(R.drawable.icon_arrow_left_m)
      .onNavigate { onBackPressed() }
      .showBorder()
  }

  override fun initList() {
    binding.list.layoutManager = LinearLayoutManager(context)
    binding.list.addItemDecoration(JobOfferDetailItemDecoration(context))
    // Both row callbacks go straight to the presenter; the recruiter-message row always passes
    // isRecruiterMessage = false.
    adapter = JobOfferDetailAdapter(
      onClickRecruiterMessage = { presenter.onClickRecruiterMessage(isRecruiterMessage = false) },
      onClickApplyReward = { presenter.onClickApplyReward() }
    )
    binding.list.adapter = adapter
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only requestCode reaches the presenter, so resultCode and data do not affect its handling;
    // the settings screen is started with code 1000.
    presenter.onActivityResult(requestCode)
  }

  override fun onBackPressed() {
    // The framework back behaviour runs only if the presenter invokes this lambda. Toolbar
    // navigation also comes through here.
    presenter.onBackPressed {
      super.onBackPressed()
    }
  }

  override fun showPushSettingDialog() {
    // Cancelling the dialog also fires the negative listener, so the presenter sees a cancel as a
    // "close" tap.
    val dialog = AppDialog.Builder(context)
      .setTitle(R.string.job_offer_detail_push_induce_dialog_title)
      .setMessage(R.string.job_offer_detail_push_induce_dialog_message)
      .setPositiveButtonText(R.string.word_notification_on)
      .setPositiveButtonListener { presenter.onPushSettingDialogPositiveButtonClick() }
      .setNegativeEnabled(true)
      .setNegativeButtonText(R.string.word_close)
      .setNegativeButtonListener { presenter.onPushSettingDialogNegativeButtonClick() }
      .shouldCallNegativeListenerOnDialogCanceled(true)
      .build()
      .apply {
        // The flag is written when the dialog is built, before showDialog is called.
        SessionPreferences2.put("PUSH_INDUCE_FROM_JOB_OFFER_DETAIL_SHOWN", true)
      }

    showDialog(dialog)
  }

  override fun showMessageInduceDialog(
    title: String,
    description: String,
    drawableRes: Int,
    drawableWidth: Int,
    drawableHeight: Int,
    body: String?,
    positiveButtonText: String,
    neutralButtonText: String?,
    cancelable: Boolean,
  ) {
    // No button listener is passed. The activity implements VerticalButtonAreaListener, and its
    // callbacks below forward the positive and neutral taps to the presenter.
    AlertDialogBuilder()
      .setTitleArgument(
        titleArgument = TitleArgument.Center(
          title = title,
          description = description
        )
      )
      .setBodyArgument(
        bodyArgument = BodyContent.ImageWithText(
          drawableRes = drawableRes,
          drawableWidthRes = drawableWidth,
          drawableHeightRes = drawableHeight,
          body = body
        ),
      )
      .setButtonArgument(
        buttonArgument = ButtonArea.Vertical(
          positiveButtonText = positiveButtonText,
          neutralButtonText = neutralButtonText
        )
      )
      .setCancelable(cancelable)
      .show(
        manager = supportFragmentManager,
        tag = AlertDialog::class.java.simpleName
      )
  }

  override fun showRefuseConfirmDialog(
    title: String,
    description: String,
    positiveButtonText: String,
    negativeButtonText: String,
    cancelable: Boolean,
  ) {
    // Buttons use the horizontal layout, so their taps arrive through the
    // HorizontalButtonAreaListener callbacks below, which ask the presenter to confirm or cancel
    // the refusal.
    AlertDialogBuilder()
      .setTitleArgument(
        titleArgument = TitleArgument.Center(
          title = title,
          description = description
        )
      )
      .setButtonArgument(
        buttonArgument = ButtonArea.Horizontal(
          positiveButtonText = positiveButtonText,
          negativeButtonText = negativeButtonText
        )
      )
      .setCancelable(cancelable)
      .show(
        manager = supportFragmentManager,
        tag = AlertDialog::class.java.simpleName
      )
  }

  override fun submitList(list: List<JobOfferDetailUIModel>) {
    adapter.submitList(list)
  }

  override fun startSettingsNotiActivity() {
    val intent = Intent(
      context,
      SettingsNotiActivity::class.java
    )
    // The presenter receives 1000 through onActivityResult when the user returns from notification
    // settings.
    startActivityForResult(intent, 1000)
  }

  override fun initEvent() {
    // Any JobOffer result published to this subscription is forwarded as the updated offer, so the
    // screen can refresh after changes made elsewhere.
    subscribeResult(JobOffer::class.java, { result: DataResult<JobOffer> ->
      presenter.onJobOfferUpdated(result.data)
    })
  }

  override fun sendReadEvent() {
    // presenter.read() is run through RxThreadUtils.runOnIOThread rather than on the calling
    // thread.
    RxThreadUtils.runOnIOThread {
      presenter.read()
    }
  }

  override fun initInputListener() {
    binding.apply {
      // These buttons also pass isRecruiterMessage = false; the presenter decides what to show next.
      btnAcceptedMessage.setOnClickListener { presenter.onClickAcceptedMessage(isRecruiterMessage = false) }
      btnRefusedMessage.setOnClickListener { presenter.onClickRefusedMessage(isRecruiterMessage = false) }
    }
  }

  override fun setOfferStatus(jobOffer: JobOffer) {
    // Invalid offers and offers without a response are shown as closed
    val status = jobOffer.takeIf { it.isValid() }?.response?.status
      ?: JobOfferResponse.Status.CLOSED

    // Each handled status shows exactly one of the three boxes and hides the other two; any other
    // status leaves the current visibility unchanged.
    when (status) {
      JobOfferResponse.Status.ACCEPTED -> {
        binding.boxRespondedAtClosed.visibility = View.GONE
        binding.boxRespondedAtRefused.visibility = View.GONE
        binding.boxRespondedAtAccepted.visibility = View.VISIBLE
        // The accepted-at text fills the job_offer_accepted_at format with respondedAt, converted
        // to the format_print_date pattern.
        binding.txtRespondedAtAccept.text = String.format(
          getString(R.string.job_offer_accepted_at),
          DateUtils.convertFormat(jobOffer.response.respondedAt, getString(R.string.format_print_date))
        )
      }

      JobOfferResponse.Status.REFUSED -> {
        binding.boxRespondedAtClosed.visibility = View.GONE
        binding.boxRespondedAtRefused.visibility = View.VISIBLE
        binding.boxRespondedAtAccepted.visibility = View.GONE
        binding.txtRespondedAtRefused.text = getString(R.string.job_offer_refused_inquiry)
      }

      JobOfferResponse.Status.CLOSED -> {
        binding.boxRespondedAtClosed.visibility = View.VISIBLE
        binding.boxRespondedAtRefused.visibility = View.GONE
        binding.boxRespondedAtAccepted.visibility = View.GONE
        binding.txtRespondedAt.run {
          setText(R.string.job_offer_closed_guide)
          // Drawables are cleared so the closed guide text shows without icons.
          TextViewUtils.clearDrawables(this)
        }
      }

      else -> Unit
    }
  }

  /**
   * Opens the refusal-reason sheet for the given offer and carries the exposed offer id along.
   */
  override fun showJobOfferRefusalReason(jobOfferId: Long, careerTabExposedJobOfferId: Long?) {
    val fragment = JobOfferRefusalReasonBottomSheet.newInstance(jobOfferId, careerTabExposedJobOfferId)
    fragment.show(supportFragmentManager, JobOfferAcceptBottomSheet::class.java.name)
  }

  override fun showJobOfferRecruiterMessage(jobOfferId: Long) {
    JobOfferRecruiterMessageBottomSheet
      .newInstance(jobOfferId)
      .show(
        supportFragmentManager,
        JobOfferRecruiterMessageBottomSheet::class.java.name
      )
  }

  override fun goToMessage(
    jobOffer: JobOffer,
    careerTabExposedJobOfferId: Long?,
    exposedPopup: Boolean,
    exposedNotice: Boolean,
  ) {
    // The messages screen is always opened with fromMessageBtn = true and with its
    // job-offer-detail button hidden. The popup and notice flags come from the presenter.
    ActivityStarter.startActivity(context, JobOfferMessagesActivity.newIntent(
      context = context,
      jobOffer = jobOffer,
      showJobOfferDetailBtn = false,
      fromComeBackPopup = exposedPopup,
      fromAcceptBtn = exposedNotice,
      fromMessageBtn = true,
      careerTabExposedJobOfferId = careerTabExposedJobOfferId
    ))
  }

  override fun goToJobOfferRewardActivity(jobOfferId: Long) {
    ActivityStarter.startActivity(
      context,
      JobOfferRewardActivity.newIntent(
        context,
        jobOfferId,
        "job_offer"
      )
    )
  }

  override fun setCanRespond(jobOffer: JobOffer) {
    // Click listeners are attached only when the offer can be answered; otherwise the whole button
    // box is hidden and the old listeners stay unused.
    if (jobOffer.canRespond()) {
      binding.boxButtons.visibility = View.VISIBLE
      binding.btnRefuse.setOnClickListener { presenter.onClickRefusal() }
      binding.btnSendContact.setOnClickListener { presenter.onClickSendContact() }
    } else {
      binding.boxButtons.visibility = View.GONE
    }
  }

  override fun updateMessageCount() {
    presenter.updateMessageCount()
  }

  override fun showMessageSentBottomSheet() {
    JobOfferRecruiterMessageSentBottomSheet
      .newInstance()
      .show(
        supportFragmentManager, JobOfferRecruiterMessageSentBottomSheet::class.java.name
      )
  }

  override fun showJobOfferAcceptBottomSheet(jobOffer: JobOffer, careerTabExposedJobOfferId: Long?) {
    JobOfferAcceptBottomSheet.newInstance(jobOffer, careerTabExposedJobOfferId)
      .show(supportFragmentManager, JobOfferAcceptBottomSheet::class.java.name)
  }

  /**
   * Passes the accept input straight to the presenter with phone and email unchanged.
   */
  fun onClickAccept(jobOfferId: Long, phone: String, email: String) {
    presenter.onClickAccept(jobOfferId, phone, email)
  }

  override fun onClickPositiveFromHorizontalModuleDialog(dialog: Dialog) {
    // Dismissal happens only if the presenter invokes the lambda, so it can keep the
    // refuse-confirm dialog open.
    presenter.onClickPositiveFromRefuseConfirmDialog {
      dialog.dismiss()
    }
  }

  override fun onClickNegativeFromHorizontalModuleDialog(dialog: Dialog) {
    // As with the positive button, the presenter controls whether the refuse-confirm dialog is
    // dismissed.
    presenter.onClickNegativeFromRefuseConfirmDialog {
      dialog.dismiss()
    }
  }

  override fun onClickPositiveFromVerticalModuleDialog(dialog: Dialog) {
    // Handles the positive button of the message-induce dialog; the dialog is dismissed only
    // through the presenter's callback.
    presenter.onClickPositiveFromMessageInduceDialog {
      dialog.dismiss()
    }
  }

  override fun onClickNeutralFromVerticalModuleDialog(dialog: Dialog) {
    // The neutral button appears only when the dialog was built with a non-null neutralButtonText,
    // and it is dismissed through the presenter's callback as well.
    presenter.onClickNeutralFromMessageInduceDialog {
      dialog.dismiss()
    }
  }
}
