package kr.co.lantadex.util

import kr.co.lantadex.data.manager.BannerManager
import kr.co.lantadex.data.manager.LineBannerManager
import kr.co.lantadex.data.manager.NotificationBannerManager
import kr.co.lantadex.data.manager.RecommendTracker
import kr.co.lantadex.data.manager.ScreenBannerManager
import kr.co.lantadex.data.preferences.SessionPreferences

/**
 * 배너 계열 매니저의 노출/클릭 전송과 공지(알림) 배너 노출 처리를 묶은 핸들러다.
 */
object BannerTracker {

    /** 밀린 노출·클릭 로그를 전부 전송한다. */
    @JvmStatic
    fun exit() {
        // Each manager sends its pending exposures before its clicks. BannerManager sends
        // exposures only.
        LineBannerManager.get().sendExposeRequests()
        LineBannerManager.get().sendClickRequests()

        ScreenBannerManager.get().sendExposeRequests()
        ScreenBannerManager.get().sendClickRequests()

        NotificationBannerManager.sendExposeRequests()
        NotificationBannerManager.sendClickRequests()

        BannerManager.sendExposeRequests()

        RecommendTracker.get().sendExposeRequestsAll()
        RecommendTracker.get().sendClickRequestsAll()
    }

    /**
     * 공지(알림) 배너를 노출 로그에 추가하고, 스케줄이 있으면
     * 스케줄 ID/업데이트 시각을 저장한다.
     */
    @JvmStatic
    fun exposeNotificationBanner() {
        val banner = NotificationBannerManager.getCurrentBanner()
        // The banner is exposed even when no schedule exists. Only the saved schedule fields
        // depend on one.
        NotificationBannerManager.addAndExpose(banner)

        val schedule = NotificationBannerManager.getSchedule() ?: return
        SessionPreferences.NOTIFICATION_SCHEDULE_ID(schedule.id)
        SessionPreferences.NOTIFICATION_SCHEDULE_UPDATED_AT(schedule.updatedAt.time)
    }
}
