/*
 * Shows a greeting email preview in a WebView and sends the greeting to the chosen candidates. The
 * request arrives through ArgumentStore under INTENT_KEY_GREETING. Title and body first come from
 * the remote greetings config, formatted with the master stack's card. They can be replaced
 * through GreetingCandidateEditActivity, and they reach the preview page as URL query parameters.
 * GreetingMailPresenter sends the mail and reports back through onStart, onProgress and
 * onComplete, which drive the progress box and finish the screen. isEdited and isSending control
 * the back button.
 */
package kr.co.lantadex.ui.greeting

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.binding.GreetingPreviewBinding
import kr.co.lantadex.common.constant.RememberUrls
import kr.co.lantadex.common.network.WebViewHelper
import kr.co.lantadex.data.entity.card.CardData
import kr.co.lantadex.data.entity.card.CardImage
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigGreetings
import kr.co.lantadex.data.helper.logging.AnalyticsLogger
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.common.ArgumentStore
import kr.co.lantadex.ui.common.listener.FragmentHost
import kr.co.lantadex.util.LiveStackHelper
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.AppDialog
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.text.StringUtils

class GreetingCandidatePreviewActivity : BaseActivity(), GreetingMailPresenter.GreetingMailView {
    private lateinit var binding: GreetingPreviewBinding

    @Inject
    lateinit var presenter: GreetingMailPresenter

    private lateinit var greetingRequest: GreetingArgs
    /**
     * True between onStart and onComplete; while it is set and nothing has been edited, a back
     * press does nothing.
     */
    private var isSending: Boolean = false
    /**
     * Set once an edited title and body have been applied; after that, a back press asks for
     * confirmation before leaving.
     */
    private var isEdited: Boolean = false
    /**
     * When both previewTitle and previewBody are empty, makePreviewUrl fills them from the config.
     * An edit that returns both empty is therefore replaced by the default text again, as long as
     * a main card exists.
     */
    private var previewTitle: String = ""
    private var previewBody: String = ""
    /**
     * Fetched once when the activity is constructed. emailTitle and emailBody are used as format
     * strings, and category becomes the mail type at send time.
     */
    private val greetingConfig = RemoteConfigManager.getConfigByType<RemoteConfigGreetings>(
        RemoteConfigGreetings::class.java,
        "greetingsConfig"
    )

    companion object {
        // PREVIEW_REQUEST_EDIT is the request code for the edit screen. The edit screen must
        // return PREVIEW_RESULT_EDIT for its text to be applied. The two string keys carry the
        // title and body in both directions.
        const val PREVIEW_REQUEST_EDIT: Int = 1000
        const val PREVIEW_RESULT_EDIT: Int = 1001

        const val PREVIEW_EDIT_TITLE: String = "PREVIEW_EDIT_TITLE"
        const val PREVIEW_EDIT_BODY: String = "PREVIEW_EDIT_BODY"

        const val INTENT_KEY_GREETING = "INTENT_KEY_GREETING"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GreetingPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Data 세팅
        greetingRequest = ArgumentStore.pop<GreetingArgs>(INTENT_KEY_GREETING) as GreetingArgs

        setupViews()

        WebViewHelper.initialize(binding.webview)
        // On first load, title and body are still empty, so makePreviewUrl builds them from the
        // config and the card.
        binding.webview.loadUrl(makePreviewUrl())
    }

    /**
     * Builds the preview URL from the master stack: the page URL, then the user parameters, then
     * the image parameters, then subject and body. Every value is URL-encoded with
     * StringUtils.encodeUTF8, and every parameter starts with '&'.
     */
    private fun makePreviewUrl(): String {
        val stack = StackService.getMaster()

        val card = stack?.mainCard

        // Default text is computed only when no text exists yet and a main card is present. With
        // no card, title and body stay empty and the page receives empty subject and body.
        if (previewTitle.isEmpty() && previewBody.isEmpty() && card != null) {
            val data: CardData? = card.getData()
            val company: String = data?.getCompany()?.trim() ?: ""
            val fullName: String = data?.getFullName()?.trim() ?: ""

            // Example: company "ABC" and name "Jane Doe" give "ABC Jane Doe"; with a blank company
            // the result is just "Jane Doe".
            val nameAndCompany: String = if (company.isEmpty()) fullName else "$company $fullName"

            // An empty config string falls back to the bundled resource string. The fallback is
            // written back into greetingConfig, so later calls and the send step use the same
            // text.
            if (greetingConfig!!.emailTitle.isEmpty()) {
                greetingConfig.emailTitle = ResourceUtil.getString(R.string.greeting_preview_title_default)
            }

            if (greetingConfig.emailBody.isEmpty()) {
                greetingConfig.emailBody = ResourceUtil.getString(R.string.greeting_preview_contents_default)
            }

            // The title format gets nameAndCompany. The body format gets nameAndCompany and then
            // fullName, so placeholders in the config strings take those arguments in that order.
            previewTitle = String.format(greetingConfig.emailTitle, nameAndCompany)
            previewBody = String.format(greetingConfig.emailBody, nameAndCompany, fullName)
        }

        val builder: StringBuilder = StringBuilder(
            RememberUrls.getPageUrl(
                "/email_preview/greeting"
            )
        )
            .append(buildUserParams(stack))
            .append(buildImageParams(stack))
            .append(
                "&subject=" + StringUtils.encodeUTF8(
                    previewTitle
                ) +
                        "&body=" + StringUtils.encodeUTF8(previewBody)
            )

        return builder.toString()
    }

    /**
     * Returns the card fields as "&name=…&position=…&company=…&department=…". Any field whose
     * encoded value is empty is left out, and a null stack, main card or card data gives an empty
     * string.
     */
    private fun buildUserParams(`object`: Stack?): String {
        var assetUrl: String = ""

        val data: CardData = `object`?.mainCard?.data ?: return assetUrl

        val fullName: String = StringUtils.encodeUTF8(data.getFullName())
        val position: String = StringUtils.encodeUTF8(data.getPosition())
        val company: String = StringUtils.encodeUTF8(data.getCompany())
        val department: String = StringUtils.encodeUTF8(data.getDepartment())

        if (!StringUtils.isEmpty(fullName)) {
            assetUrl += "&name=" + fullName
        }

        if (!StringUtils.isEmpty(position)) {
            assetUrl += "&position=" + position
        }

        if (!StringUtils.isEmpty(company)) {
            assetUrl += "&company=" + company
        }

        if (!StringUtils.isEmpty(department)) {
            assetUrl += "&department=" + department
        }

        return assetUrl
    }

    /**
     * Adds avatar and inviter_card_img only when that image part is not flagged empty and its
     * encoded original URL is non-empty. A null stack, main card or image gives an empty string.
     */
    private fun buildImageParams(`object`: Stack?): String {
        var assetUrl: String = ""

        val img: CardImage = `object`?.mainCard?.image ?: return assetUrl

        val avatar: String = StringUtils.encodeUTF8(img.avatar.original)
        val cardImage: String = StringUtils.encodeUTF8(img.front.original)

        if (!img.avatar.empty && !StringUtils.isEmpty(avatar)) {
            assetUrl += "&avatar=" + avatar
        }

        if (!img.front.empty && !StringUtils.isEmpty(cardImage)) {
            assetUrl += "&inviter_card_img=" + cardImage
        }

        return assetUrl
    }

    private fun setupViews() {
        binding.btnEdit.setOnClickListener {
            AnalyticsLogger.log("greetingWrite", "edit")

            // Both buttons stay disabled until onActivityResult re-enables them, so the editor
            // cannot be opened twice.
            setButtonsEnabled(false)

            val intent: Intent = Intent(appContext, GreetingCandidateEditActivity::class.java)
            intent.putExtra(PREVIEW_EDIT_TITLE, previewTitle)
            intent.putExtra(PREVIEW_EDIT_BODY, previewBody)

            // The activity is cast to FragmentHost. The result comes back to onActivityResult
            // under PREVIEW_REQUEST_EDIT.
            ActivityStarter.startActivityForResult(
                this as FragmentHost,
                intent,
                PREVIEW_REQUEST_EDIT
            )
        }

        binding.btnSend.setOnClickListener {
            // The confirm dialog opens only from the block passed to
            // LiveStackHelper.checkMasterAndActionInLiveCandidate. The buttons are disabled only
            // when that block runs.
            LiveStackHelper.checkMasterAndActionInLiveCandidate(appContext, viewContract) {
                // Live마스터 넘어간 경우
                setButtonsEnabled(false)

                showSendConfirmDialog()
            }
        }
    }

    /**
     * The message is formatted with the request's totalCount. Confirming copies the current title,
     * body and config category into greetingRequest before handing it to the presenter, so the
     * text as it stands at confirmation time is what gets sent.
     */
    private fun showSendConfirmDialog() {
        val message = String.format(
            ResourceUtil.getString(R.string.greeting_list_send_confirm),
            greetingRequest!!.totalCount
        )

        val dialog = AppDialog.DialogFactory.create(
            appContext,
            message, { dialog: DialogInterface?, which: Int ->
                AnalyticsLogger.log(
                    "greetingWrite", "send", "send"
                )

                greetingRequest.subject = previewTitle
                greetingRequest.contents = previewBody
                greetingRequest.type = greetingConfig!!.category

                presenter!!.sendGreetingMail(greetingRequest)
            }, R.string.word_dispatch, R.color.contents000, { dialog: DialogInterface?, which: Int ->
                AnalyticsLogger.log("greetingWrite", "send", "cancel")
                setButtonsEnabled(true)
            }, R.string.word_cancel, R.color.contents150, 0
        )

        dialog.setCanceledOnTouchOutside(false)
        // The dialog cannot be dismissed by touching outside it or by pressing back, so the user
        // must choose. Cancel is the only path here that re-enables the buttons before a send
        // completes.
        dialog.setCancelable(false)

        showDialog(dialog)
    }

    /**
     * The buttons are re-enabled for any result, including an edit cancelled with no data. Only a
     * PREVIEW_RESULT_EDIT result that carries data replaces the text, reloads the preview and
     * marks the screen as edited.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        setButtonsEnabled(true)

        if (data == null) {
            return
        }

        if (requestCode == PREVIEW_REQUEST_EDIT && resultCode == PREVIEW_RESULT_EDIT) {
            previewTitle = data.getStringExtra(PREVIEW_EDIT_TITLE) ?: ""
            previewBody = data.getStringExtra(PREVIEW_EDIT_BODY) ?: ""

            loadPreviewUrl(makePreviewUrl())
            isEdited = true
        }
    }

    private fun loadPreviewUrl(url: String) {
        binding.webview.loadUrl(url)
    }

    override fun setDefaultToolbar() {
        super.setDefaultToolbar()

        setToolbarTitle(R.string.greeting_preview_email)
        setNavigationListener { this@GreetingCandidatePreviewActivity.onBackPressed() }
    }

    /**
     * isEdited is checked first, so once the text is edited the exit dialog appears even during a
     * send. An unedited screen ignores back while a send is running.
     */
    override fun onBackPressed() {
        if (isEdited) {
            showExitConfirmDialog()
            return
        } else if (isSending) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Confirming finishes the activity. The cancel handler does nothing and leaves the screen as
     * it is.
     */
    private fun showExitConfirmDialog() {
        val dialog = AppDialog.DialogFactory.create(
            appContext,
            ResourceUtil.getString(R.string.greeting_preview_confirm), { dialog: DialogInterface?, which: Int ->
                AnalyticsLogger.log("greetingWrite", "close")

                finish()
            }, R.string.word_finish, R.color.contents000,
            { dialog: DialogInterface?, which: Int -> }, R.string.word_cancel, R.color.contents150, 0
        )

        showDialog(dialog)
    }

    private fun setButtonsEnabled(enable: Boolean) {
        binding.btnSend.isEnabled = enable
        binding.btnEdit.isEnabled = enable
    }

    /**
     * Called by GreetingMailPresenter before any batch is sent. maxCount is the request's
     * totalCount and becomes the progress bar maximum.
     */
    override fun onStart(maxCount: Int) {
        showProgressBar(maxCount)

        isSending = true
    }

    /**
     * currentCount is the running total of stacks the server reported as sent, not the number of
     * batches.
     */
    override fun onProgress(currentCount: Int) {
        binding.progressBar.progress = currentCount
    }

    /**
     * Called after every batch has been sent. The buttons are re-enabled, but the activity
     * finishes right after.
     */
    override fun onComplete() {
        isSending = false

        hideProgressBar()

        showToast(R.string.greeting_email_sent)
        setButtonsEnabled(true)

        finish()
    }

    private fun showProgressBar(maxCount: Int) {
        binding.progressBar.max = maxCount
        binding.boxProgress.visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        binding.boxProgress.visibility = View.GONE
    }
}
