/*
 * Opens notices for "notice" notifications. It shows the full notice list when no post ids are
 * given, and otherwise the detail of the first post id. Any further ids are ignored, and the
 * result is never null.
 */
package kr.co.lantadex.util.intent.noti

import android.content.Context
import android.content.Intent
import kr.co.lantadex.data.entity.noti.Noti
import kr.co.lantadex.ui.more.notice.NoticeActivity
import kr.co.lantadex.ui.more.notice.NoticeDetailActivity

class NoticeNotiIntentHandler : NotiIntentHandler {

    override fun getActions(): List<String> {
        return listOf("notice")
    }

    override fun toIntent(context: Context, noti: Noti, fromNotification: Boolean): Intent {
        // Null args and an empty list both take the list branch.
        val postIds = noti.args?.postIds
        val intent =
            if (postIds.isNullOrEmpty()) {
                // 전체 공지사항 화면으로 이동
                Intent(
                    context,
                    NoticeActivity::class.java,
                )
            } else {
                // 첫 번째 공지사항 화면으로 이동
                Intent(
                    context,
                    NoticeDetailActivity::class.java,
                ).putExtra("NOTICE_INTENT_KEY", postIds[0])
            }
        return intent
    }
}
