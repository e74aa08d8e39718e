/*
 * Backs the inquiry screen: it turns picked gallery pictures into temporary JPEG files, validates
 * the email and message text, and submits them through SupportHelper. Callers validate with
 * isValid, convert images with getImageFiles, then pass the results to inquiry. Errors are
 * reported back through InquiryView, field by field or as a toast, and the submit subscription is
 * kept in the shared CompositeSubscription.
 */
package kr.co.lantadex.ui.inquiry

import android.graphics.Bitmap
import androidx.annotation.StringRes
import java.io.File
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.Inquiry
import kr.co.lantadex.data.helper.SupportHelper
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.gallery.picture.GalleryPicture
import kr.co.lantadex.util.url.UrlUtils
import kr.co.lantadex.util.media.BitmapUtil
import kr.co.lantadex.util.text.StringUtils
import kr.co.lantadex.util.validation.NetworkUtils
import rx.subscriptions.CompositeSubscription

class InquiryPresenter(
    subscription: CompositeSubscription,
    private val view: InquiryView,
    private val supportHelper: SupportHelper
) : BasePresenter(subscription, view) {

    /**
     * Each picture is saved as a JPEG at quality 80; a picture whose save returns null is dropped,
     * so three pictures with one failure give two files and indexes no longer line up.
     */
    fun getImageFiles(imageList: List<GalleryPicture>): List<File> {
        val imageFileList = mutableListOf<File>()
        imageList.forEach { picture ->
            BitmapUtil.saveBitmapExternalTempFile(picture.uri, Bitmap.CompressFormat.JPEG, 80)?.let { file ->
                imageFileList.add(file)
            }
        }
        return imageFileList
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so the view gets one error at a
     * time: being offline is reported before any field, and an empty email with empty content
     * shows only the email error.
     */
    fun isValid(email: String, content: String): Boolean {
        if (!NetworkUtils.isOnline()) {
            view.showToast(R.string.alert_offline_mode)
            return false
        }

        if (StringUtils.isEmpty(email)) {
            view.inputEmailError(R.string.alert_empty_email)
            return false
        }

        if (UrlUtils.hasFullWidth(email)) {
            view.inputEmailError(R.string.alert_full_width_character)
            return false
        }

        if (!UrlUtils.isEmail(email)) {
            view.inputEmailError(R.string.alert_invalid_email)
            return false
        }

        if (StringUtils.isEmpty(content)) {
            view.inputContentError(R.string.inquiry_content_empty)
            return false
        }

        if (UrlUtils.hasEmoji(content)) {
            view.inputContentError(R.string.alert_not_accepted_emoji)
            return false
        }

        return true
    }

    /**
     * On success the view runs onView, shows the success toast and then closes via onFinish, in
     * that order; any error goes to the inherited fail handler.
     */
    fun inquiry(email: String, content: String, imageFileList: List<File>) {
        subscriptions.add(supportHelper.inquiry(email, content, imageFileList)
            .subscribe(
                { inquiry: Inquiry ->
                    view.onView()
                    view.showToast(R.string.inquiry_success)
                    view.onFinish()
                }, this::fail
            ))
    }

    /**
     * Both error callbacks take a string resource id, not text, and are called by isValid for the
     * field that failed.
     */
    interface InquiryView : BasePresenter.BaseView2 {
        fun inputEmailError(@StringRes message: Int)
        fun inputContentError(@StringRes message: Int)
    }

}
