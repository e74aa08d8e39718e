/*
 * Drives the screen that edits an expert's portfolio file and URL entries. It collects every edit
 * into one AttachmentEditRequest and sends it through PortfolioUpdate on save. onCreate builds
 * that request from the profile and binds the current file and URL entries, and each input's
 * change listener writes back into the request. A new file comes in through a chain: a permission
 * prompt, then the file explorer, then onFileExplorerActivityResult, which checks the size and
 * records a streaming upload body. Save and back both read isContentChanged on the request, so
 * unchanged screens close without a network call or a confirm dialog.
 */
package kr.co.lantadex.ui.expert.update.portfolio

import android.content.ContentResolver
import android.net.Uri
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.lantadex.util.ListUtils
import kr.co.lantadex.R
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.AppendedInfo
import kr.co.lantadex.data.entity.expert.Attachment
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.api.request.AttachmentCreateRequest
import kr.co.lantadex.data.entity.expert.api.request.AttachmentEditRequest
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.log.profile.ProfileAttachmentSaveFailPayload
import kr.co.lantadex.data.retrofit.ResponseException
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.DateUtils
import kr.co.lantadex.util.media.FileUtil
import kr.co.lantadex.util.resource.ResourceProvider
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import java.util.Date
import java.util.Locale

class ExpertAttachmentEditPresenter(
    subscription: rx.subscriptions.CompositeSubscription,
    private val view: ExpertAttachmentEditView,
    private val resourceManager: ResourceProvider,
    private val updateAttachmentUseCaseInteractor: PortfolioUpdate
) : BasePresenter(subscription, view) {

    /**
     * Assigned only in onCreate, so every handler, including back press, must run after onCreate
     * or it throws UninitializedPropertyAccessException.
     */
    private lateinit var attachmentEditRequest: AttachmentEditRequest
    /**
     * Sent as the target of the update; it stays 0 until onCreate copies the profile id.
     */
    private var expertId: Long = 0L
    private var entryPoint: String? = null
    /**
     * One logger instance carries every analytics event this screen emits, so all events share the
     * same key.
     */
    private val analyticsLogger = PayloadLogger("peUrl")
    /**
     * Set in onCreate; it picks the "add" or "edit" log parameter and whether urlCount is logged
     * on save.
     */
    private var isAddMode = true

    /**
     * Contract the presenter drives; the String lambdas are text-change listeners that the view
     * calls with the field's new content.
     */
    interface ExpertAttachmentEditView : BasePresenter.BaseView2 {
        fun initToolbar(@StringRes title: Int, @StringRes rightButtonTitle: Int, @ColorRes textColorResId: Int, @DrawableRes iconResId: Int)

        fun setClickListeners()

        fun setBoxFileEmptyVisibility(isVisible: Boolean)

        fun setBoxFileInformationVisibility(isVisible: Boolean)

        fun setFileName(fileName: String)

        fun setFileDescription(description: String)

        fun setInputUrl1(url: String, listener: (changedString: String?) -> Unit)

        fun setInputUrl2(url: String, listener: (changedString: String?) -> Unit)

        fun setBtnAddUrlVisibility(isVisible: Boolean)

        fun setProgressBarVisible(isVisible: Boolean)

        fun createInputUrl(maxLength: Int, hintId: Int, defaultText: String?, listener: (changedString: String?) -> Unit, visibleCountDown: Boolean, editable: Boolean)

        fun requestExternalStoragePermission(onPermissionResult: (granted: Boolean) -> Unit)

        fun goToFileExplorerActivity()

        fun showConfirmDialog(title: String, message: String, positiveText: String, negativeText: String, tag: String)
    }

    /**
     * Order matters: the request must exist before binding, because the URL binders call
     * createAppendedInfoUrl on it and capture it in listeners.
     */
    fun onCreate(profile: ExpertProfile, entryPoint: String?) {
        this.expertId = profile.id
        this.entryPoint = entryPoint

        view.initToolbar(R.string.expert_attachment, R.string.word_save, R.color.secondary100, R.drawable.icon_arrow_left_m)
        view.setClickListeners()
        attachmentEditRequest = AttachmentEditRequest(profile.attachment)

        bindAttachment(profile.attachment)
        // Only URL-type appended infos are shown and counted; other kinds are dropped here.
        bindAppendedInfoUrls(profile.appendedInfos.filter { it.isUrl() })

        // Example: a profile with no attachment and two appended infos, neither a URL, counts as
        // add mode.
        isAddMode = profile.attachment == null && profile.appendedInfos.none { it.isUrl() }
        analyticsLogger.log("entry", if (isAddMode) "add" else "edit")
    }

    fun onBackPressed() {
        confirmCancel()
    }

    fun onClickNavigate() {
        confirmCancel()
    }

    /**
     * Logs the save tap first, then either closes at once or submits the request.
     */
    fun onClickMenu() {
        val buttonParam = if (isAddMode) "add" else "edit"
        // A pending new file outranks a deletion, so deleting the old file and then picking a new
        // one logs ADD.
        val fileStatus = when {
            attachmentEditRequest.hasAttachmentCreateRequest() -> LogPayloadFileStatus.ADD
            attachmentEditRequest.hasDeleteAttachment() -> LogPayloadFileStatus.DELETE
            else -> LogPayloadFileStatus.NULL
        }
        // urlCount gets a value only in add mode; in edit mode null is passed to the builder.
        val requestPayload = LogPayloadBuilder()
            .addOrReturn("urlCount", if (isAddMode) attachmentEditRequest.appendedInfoUrlCount else null)
            .addOrNull("file", fileStatus.toParam())
            .build()
        analyticsLogger.log("save", buttonParam, requestPayload)

        // With nothing changed, the user still sees the success toast and the screen closes, with
        // no network call.
        if (!attachmentEditRequest.isContentChanged()) {
            view.showToast(R.string.expert_url_save_complete)
            view.onFinish()
            return
        }

        // Stays visible until onUpdateSuccess or onUpdateFailure hides it.
        view.setProgressBarVisible(true)

        subscriptions.add(updateAttachmentUseCaseInteractor.update(PortfolioUpdate.Input(expertId, attachmentEditRequest))
            .subscribe(
                { onUpdateSuccess(it) },
                { onUpdateFailure(it) }
            ))
    }

    private fun onUpdateSuccess(updateOutput: PortfolioUpdate.Output) {
        view.setProgressBarVisible(false)
        view.showToast(R.string.expert_url_save_complete)
        view.onFinish()
    }

    /**
     * fail() runs for every error, but only a ResponseException with code "conflict" produces a
     * failure analytics event.
     */
    private fun onUpdateFailure(error: Throwable) {
        error.printStackTrace()
        fail(error)

        view.setProgressBarVisible(false)

        if (error !is ResponseException) {
            return
        }

        if (error.equalCode("conflict")) {
            // A content_size error maps to OVER_LIMIT_SIZE. A content_type or file_extension error
            // maps to NONE_AVAILABLE_CONTENT_TYPE. Any other conflict is still logged, with a null
            // status.
            val detailErrorType = when {
                error.findError("attachment.upload", "content_size") -> {
                    ProfileAttachmentSaveFailPayload.Status.OVER_LIMIT_SIZE
                }
                error.findError("attachment.upload", "content_type") || error.findError("attachment.upload", "file_extension") -> {
                    ProfileAttachmentSaveFailPayload.Status.NONE_AVAILABLE_CONTENT_TYPE
                }
                else -> null
            }
            analyticsLogger.log("save", "failed", ProfileAttachmentSaveFailPayload(detailErrorType))
        }
    }

    /**
     * A null cursor returns without touching the view or the request; only the first row is read.
     */
    fun onFileExplorerActivityResult(contentResolver: ContentResolver, uri: Uri) {
        val cursor = contentResolver.query(uri, null, null, null, null) ?: return
        cursor.use {
            if (it.moveToFirst()) {
                val displayName = it.getString(it.getColumnIndex("_display_name"))
                // A null size becomes 0.0, so such a file always passes the limit check below.
                val size = it.getColumnIndex("_size").let { index -> if (it.isNull(index)) 0.0 else it.getDouble(index) }

                // 30 MB
                if (size > 31_457_280.0) {
                    // Reached above 31,457,280 bytes (30 × 1024 × 1024); a file of exactly that
                    // size is accepted. The box shows empty, but the request is left untouched.
                    analyticsLogger.log("fileSelect", "sizeLimit")
                    view.showToast(R.string.expert_attachment_file_error_limit_size)

                    view.setBoxFileInformationVisibility(false)
                    view.setBoxFileEmptyVisibility(true)
                    return
                }

                analyticsLogger.log("fileSelect", "selected")
                // The body is lazy: the stream is opened only when writeTo runs during upload, so
                // the URI must still be readable then.
                val requestBody = createRequestBody(contentResolver, uri)
                attachmentEditRequest.createAttachmentCreateRequest(AttachmentCreateRequest(displayName, requestBody, Attachment.Category.PORTFOLIO))

                view.setBoxFileInformationVisibility(true)
                view.setBoxFileEmptyVisibility(false)

                view.setFileName(displayName)
                // Shows today's date rather than a stored creation date, because the file is not
                // uploaded yet; the size comes from the cursor.
                view.setFileDescription(String.format(resourceManager.getString(R.string.expert_attachment_file_information), DateUtils.convertFormat(Date(), "yyyy.MM.dd"), FileUtil.formatSizeWithUnit(size)))
            } else {
                // An empty cursor leaves the file box in its empty state.
                view.setBoxFileInformationVisibility(false)
                view.setBoxFileEmptyVisibility(true)
            }
        }
    }

    fun onClickFileAddInducement() {
        analyticsLogger.log("fileSelect", "click")
        // If permission is denied, nothing happens and the explorer is not opened.
        view.requestExternalStoragePermission { granted ->
            if (granted) {
                view.goToFileExplorerActivity()
            }
        }
    }

    fun onClickFileDelete() {
        // With no file name recorded, there is nothing to confirm and no dialog opens.
        val fileName = attachmentEditRequest.attachmentFileName ?: return

        view.showConfirmDialog(
            resourceManager.getString(R.string.expert_attachment_file_delete_confirm_dialog_title),
            fileName,
            resourceManager.getString(R.string.word_delete),
            resourceManager.getString(R.string.word_cancel),
            AttachmentEditConfirmDialogType.DELETE.toTag()
        )
    }

    /**
     * count is supplied by the view. For example, count 27 gives 28 < 28, which is false, so the
     * add button is hidden after this row.
     */
    fun onClickAddUrl(count: Int) {
        // The entry is created before the row so the row's listener can capture it and route its
        // text into the request.
        val appendedInfoUrl = attachmentEditRequest.createAppendedInfoUrl()
        view.createInputUrl(
            1,
            R.string.expert_attachment_url_hint,
            "",
            listener = { changedString -> attachmentEditRequest.updateAddedAppendedInfoUrl(appendedInfoUrl, changedString) },
            editable = true,
            visibleCountDown = true
        )
        view.setBtnAddUrlVisibility(count + 1 < 28)
    }

    fun onClickPositiveFromCancelConfirmDialog() {
        view.onFinish()
    }

    /**
     * The view is reset first; clearing the attachment then marks the file as removed for the next
     * save.
     */
    fun onClickPositiveFromDeleteConfirmDialog() {
        view.setBoxFileInformationVisibility(false)
        view.setBoxFileEmptyVisibility(true)
        attachmentEditRequest.clearAttachment()
    }

    private fun bindAttachment(attachment: Attachment?) {
        // Visibility is set before the null return, so a missing attachment still shows the empty
        // box.
        view.setBoxFileEmptyVisibility(attachment == null)
        view.setBoxFileInformationVisibility(attachment != null)

        attachment ?: return

        val fileName = attachment.fileName
        if (!fileName.isNullOrEmpty()) {
            view.setFileName(fileName)
        }

        val date = DateUtils.convertFormat(attachment.createdAt, "yyyy.MM.dd")
        // A missing file size displays as a formatted 0.
        val fileSize = FileUtil.formatSizeWithUnit(attachment.fileSize?.toDouble() ?: 0.0)
        view.setFileDescription(String.format(resourceManager.getString(R.string.expert_attachment_file_information), date, fileSize))
    }

    /**
     * The first two entries fill the two fixed inputs. Remaining rows are built read-only with no
     * countdown, and their listeners still target the original entries.
     */
    private fun bindAppendedInfoUrls(appendedInfos: List<AppendedInfo>) {
        bindPrimaryUrl1(appendedInfos.getOrNull(0))
        bindPrimaryUrl2(appendedInfos.getOrNull(1))
        ListUtils.subListFrom(appendedInfos, 2).forEach { appendedInfo ->
            val value = appendedInfo.value ?: ""
            view.createInputUrl(
                1,
                R.string.expert_attachment_url_hint,
                value,
                { changedString -> attachmentEditRequest.updateOriginalAppendedInfoUrl(appendedInfo, changedString) },
                visibleCountDown = false,
                editable = false
            )
        }
        // The add button stays visible while the profile has fewer than 30 URL entries.
        view.setBtnAddUrlVisibility(appendedInfos.size < 30)
    }

    /**
     * With no existing entry, a new added URL is created up front so that typing into the empty
     * field has something to update.
     */
    private fun bindPrimaryUrl1(appendedInfo: AppendedInfo?) {
        if (appendedInfo != null) {
            view.setInputUrl1(appendedInfo.value ?: "") { changedString ->
                attachmentEditRequest.updateOriginalAppendedInfoUrl(appendedInfo, changedString)
            }
        } else {
            val added = attachmentEditRequest.createAppendedInfoUrl()
            view.setInputUrl1("") { changedString ->
                attachmentEditRequest.updateAddedAppendedInfoUrl(added, changedString)
            }
        }
    }

    private fun bindPrimaryUrl2(appendedInfo: AppendedInfo?) {
        if (appendedInfo != null) {
            view.setInputUrl2(appendedInfo.value ?: "") { changedString ->
                attachmentEditRequest.updateOriginalAppendedInfoUrl(appendedInfo, changedString)
            }
        } else {
            val added = attachmentEditRequest.createAppendedInfoUrl()
            view.setInputUrl2("") { changedString ->
                attachmentEditRequest.updateAddedAppendedInfoUrl(added, changedString)
            }
        }
    }

    private fun confirmCancel() {
        // Unchanged content closes immediately; only real edits trigger the confirm dialog.
        if (!attachmentEditRequest.isContentChanged()) {
            view.onFinish()
            return
        }

        view.showConfirmDialog(
            resourceManager.getString(R.string.expert_attachment_edit_cancel_confirm_dialog_title),
            resourceManager.getString(R.string.expert_attachment_edit_cancel_confirm_dialog_message),
            resourceManager.getString(R.string.word_finish),
            resourceManager.getString(R.string.word_cancel),
            AttachmentEditConfirmDialogType.CANCEL.toTag()
        )
    }

    /**
     * Streams the picked content without copying it. contentLength is not overridden, so OkHttp
     * treats the length as unknown.
     */
    private fun createRequestBody(contentResolver: ContentResolver, uri: Uri): RequestBody {
        return object : RequestBody() {
            override fun contentType(): MediaType? {
                // The MIME type comes from the resolver; an unknown or unparseable type gives a
                // null content type.
                return contentResolver.getType(uri)?.toMediaTypeOrNull()
            }

            override fun writeTo(sink: BufferedSink) {
                // Each call opens a fresh stream, so the body can be written more than once; a
                // null stream writes an empty body.
                contentResolver.openInputStream(uri)?.let {
                    it.source().use { source -> sink.writeAll(source) }
                }
            }
        }
    }

    /**
     * Maps the save-time file state to the "file" log parameter.
     */
    private enum class LogPayloadFileStatus {
        NULL, ADD, DELETE;

        /**
         * NULL gives null for addOrNull; the others give "add" or "delete", lowercased with
         * Locale.US so device locale cannot change the letters.
         */
        fun toParam(): String? {
            return when(this) {
                NULL -> null
                else -> name.lowercase(Locale.US)
            }
        }
    }
}
