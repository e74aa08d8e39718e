/*
 * Hosts the notifications list fragment and, while push notifications are off, catches Back to
 * show a prompt leading to the notification settings screen, at most once per seven days. The time
 * the prompt was shown is kept in preferences and checked on the next Back press. Exposure, each
 * button choice and the outcome after settings all go through one logger that shares a single
 * category and action. Settings opens with request code 1000, and returning with that code logs
 * both push states and finishes.
 */
package kr.co.lantadex.ui.notifications

import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import com.lantadex.util.days
import com.lantadex.util.plus
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.preferences.SessionPreferences2 as preferences
import kr.co.lantadex.data.store.NotiStore
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.notifications.filter.NotificationFilterType
import kr.co.lantadex.ui.settings.noti.SettingsNotiActivity
import kr.co.lantadex.util.AppDialog
import kr.co.lantadex.util.PushNotificationManager
import java.util.Date

class NotificationsActivity : BaseActivity() {

    // 푸시 설정 유도 팝업 로깅
    private val logger: NotificationLogger =
        DefaultNotificationLogger("Notifications", "pushSettingPopUp")

    // App 푸시 설정 정보를 Payload 로 변환
    private fun appPushPayload() = Payload {
        // An unset PUSH preference counts as on, because the default passed is true.
        it.put(
            "appPushSetting",
            if (preferences.getBoolean(
                    "PUSH",
                    true
                )
            ) "on" else "off"
        )
    }

    // 시스템 푸시 설정 정보를 Payload 로 변환
    private fun systemPushPayload() = Payload {
        it.put(
            "systemPush",
            if (NotificationManagerCompat.from(this@NotificationsActivity)
                    .areNotificationsEnabled()
            ) "on" else "off"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)

        // 요청된 경우 푸시 알림 저장소를 비운다.
        if (intent.getBooleanExtra("INTENT_PUSH_NOTI_CLEAR_KEY", false))
            NotiStore.clear()

        // 필터 설정
        val type =
            intent.getSerializableExtra("INTENT_FILTER_TYPE") as NotificationFilterType?
                ?: NotificationFilterType.ALL

        // After recreation the restored fragment already sits in box_fragment, so this check stops
        // a second instance from replacing it and discarding its state.
        val isShowingNotificationsFragment =
            supportFragmentManager.findFragmentById(R.id.box_fragment) is NotificationsFragment
        if (!isShowingNotificationsFragment) {
            // The multiple-push flag and filter type reach the fragment only through its
            // arguments; a missing filter extra falls back to ALL.
            setFragment(
                NotificationsFragment.newInstance(
                    intent.getBooleanExtra(
                        "INTENT_PUSH_MULTIPLE_KEY",
                        false
                    ), type
                )
            )
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(
            requestCode,
            resultCode,
            data
        )
        // 알림 설정 화면에서 돌아온 경우
        if (requestCode == 1000) {
            // 설정 완료 로깅
            logger.log("settingComplete", listOf(appPushPayload(), systemPushPayload()))

            // Finishes whatever resultCode comes back, so the user leaves this screen after
            // visiting settings even if nothing was turned on.
            finish()
        }
    }

    override fun onBackPressed() {
        if (PushNotificationManager.isNotiOn()) super.onBackPressed()
        else {
            // Example: a prompt shown 3 days ago plus 7 days lies 4 days ahead of now, so Back
            // proceeds normally; the 0 default for a never-shown prompt plus 7 days lies far in
            // the past, so the prompt appears.
            val settingPrompt7DaysEnabled =
                Date(preferences.getLong("SETTINGS_NOTI_POPUP_SHOW_AT", 0)) + days(7) > Date()
            if (settingPrompt7DaysEnabled) {
                super.onBackPressed()
            } else {
                val dlg = AppDialog
                    .DialogBuilder(context)
                    .setTitle(R.string.settings_noti_popup_title)
                    .setMessage(R.string.settings_noti_popup_message)
                    .setPositiveButtonText(R.string.word_notification_on)
                    .setPositiveButtonListener {
                        // 팝업 수신 동의 select
                        logger.log("next")
                        // Request code 1000 must match the check in onActivityResult, or the
                        // settingComplete log and finish never happen.
                        startActivityForResult(
                            Intent(
                                context,
                                SettingsNotiActivity::class.java
                            ), 1000
                        )
                    }
                    .setNegativeEnabled(true)
                    .setNegativeButtonText(R.string.word_close)
                    .setNegativeButtonListener {
                        // 팝업 닫기 select
                        logger.log("close")
                        // Calls the superclass back handling directly rather than this override,
                        // so the prompt is not shown again.
                        super.onBackPressed()
                    }
                    .shouldCallNegativeListenerOnDialogCanceled(true)
                    .build()

                // 팝업 노출 시각 저장
                preferences.put("SETTINGS_NOTI_POPUP_SHOW_AT", Date().time)

                // 팝업 노출 로깅
                logger.log("exposure", listOf(appPushPayload()))

                // The show time was saved before display, so the seven-day pause counts from
                // exposure whichever button is pressed.
                showDialog(dlg)
            }
        }
    }

}
