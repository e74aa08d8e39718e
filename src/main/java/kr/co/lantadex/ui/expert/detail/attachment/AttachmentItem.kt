/*
 * Models one row of the attachment list as either an uploaded file or a URL entry. Each row
 * supplies the id used for diffing and the color resource its text is drawn with.
 */
package kr.co.lantadex.ui.expert.detail.attachment

import kr.co.lantadex.R
import kr.co.lantadex.data.entity.expert.AppendedInfo
import kr.co.lantadex.data.entity.expert.Attachment
import kr.co.lantadex.util.text.LinkPatterns

sealed class AttachmentItem {
    abstract val id: Long
    abstract val colorResId: Int

    data class File(val attachment: Attachment) : AttachmentItem() {
        override val id get() = this.attachment.id
        override val colorResId = R.color.secondary100
    }

    data class Url(val appendedInfo: AppendedInfo) : AttachmentItem() {
        /**
         * A null id falls back to 0L, so all entries without an id share one id when diffed.
         */
        override val id get() = appendedInfo.id ?: 0L
        override val colorResId: Int
            get() {
                // The color is worked out on each read. If the web URL pattern is found anywhere
                // in the text (a find, not a full match), the color is secondary100. Any other
                // text, including a null value turned into "", gets contents100.
                val link = appendedInfo.value ?: ""
                return if (LinkPatterns.AUTOLINK_WEB_URL.matcher(link).find()) {
                    R.color.secondary100
                } else {
                    R.color.contents100
                }
            }
    }
}
