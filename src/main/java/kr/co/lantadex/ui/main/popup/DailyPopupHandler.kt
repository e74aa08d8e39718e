/*
 * Decides whether the daily-limited profile popup may run and, if so, returns a deferred action.
 * show() checks, in order: the listener is at the mybook tab, expertDownloader.me(false) gives a
 * profile whose jobSeekingStatus is active or passive, the exclusion config does not exclude its
 * job categories, and profileMainPopupConfig loads and passes its show-again check.
 * MainPopupResolver then picks the action, and today's count in SessionPreferences2 must be below
 * 2. That count only grows when consume runs the action.
 */
package kr.co.lantadex.ui.main.popup

import android.content.Intent
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigProfileExcludeInduce
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigProfileMainPopup
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.main.popup.PopupHandler.PopupResult
import kr.co.lantadex.util.DateUtils
import java.util.Date

/**
 * 하루 최대 2회 팝업 제한 핸들러.
 * active/passive만, excludeInduce 제외, profileMainPopupConfig 기반 콘텐츠 결정.
 */
class DailyPopupHandler(
    private val expertDownloader: ExpertOptionsSource
) : PopupHandler {

    override fun show(intent: Intent, listener: PopupManager.PopupListener): PopupResult {
        if (!listener.isAtMybookTab()) return PopupResult.NOT_CONSUMED

        val profile = expertDownloader.me(false) ?: return PopupResult.NOT_CONSUMED

        // active/passive만 처리
        if (profile.jobSeekingStatus != EXPOSE_ACTIVE && profile.jobSeekingStatus != EXPOSE_PASSIVE) {
            return PopupResult.NOT_CONSUMED
        }

        // excludeInduce 체크
        if (isExcluded(profile)) return PopupResult.NOT_CONSUMED

        // remoteConfig에서 팝업 콘텐츠 결정
        val config = RemoteConfigManager.getConfigByType(
            RemoteConfigProfileMainPopup::class.java,
            "profileMainPopupConfig"
        ) ?: return PopupResult.NOT_CONSUMED

        // A null showAgainInterval becomes 0. The tag and interval are judged by canShow below,
        // whose rules live in PopupShowAgainArgument.
        val showAgainArgument = PopupShowAgainArgument(
            config.showAgainTag,
            config.showAgainInterval ?: 0
        )
        if (!showAgainArgument.canShow()) return PopupResult.NOT_CONSUMED

        // This runs before the daily limit check, so the resolver's tag reset in getExposureCount
        // still happens even when the limit then blocks the popup. The false flag is passed
        // unchanged to every bottom sheet call.
        val action = MainPopupResolver(
            profile,
            config, showAgainArgument, listener, false
        ).findNextAction() ?: return PopupResult.NOT_CONSUMED

        // 하루 2회 팝업 제한 확인
        if (getDailyPopupCount() >= DAILY_POPUP_LIMIT) return PopupResult.NOT_CONSUMED

        // Recording happens inside consume, after action(). A result that is never consumed uses
        // none of the day's two slots.
        return PopupResult(consume = {
            action()
            recordDailyShow()
            true
        })
    }

    /**
     * A missing profileExcludeInduceConfig counts as excluded, so no popup shows until that config
     * loads.
     */
    private fun isExcluded(profile: ExpertProfile): Boolean {
        val excludeConfig = RemoteConfigManager.getConfigByType(
            RemoteConfigProfileExcludeInduce::class.java,
            "profileExcludeInduceConfig"
        ) ?: return true
        return excludeConfig.shouldExclude(profile.jobCategories)
    }

    /**
     * The count belongs to the date in DAILY_POPUP_TARGET_DATE. On a new day it stores and returns
     * 0: for example, yesterday's date with count 2 gives 0. Only recordDailyShow moves the stored
     * date to today.
     */
    private fun getDailyPopupCount(): Int {
        return if (getTodayDate() == SessionPreferences2.getString("DAILY_POPUP_TARGET_DATE")) {
            SessionPreferences2.getInt("DAILY_POPUP_COUNT", 0)
        } else {
            SessionPreferences2.put("DAILY_POPUP_COUNT", 0)
            0
        }
    }

    /**
     * Stamps today's date and adds one to the stored count. After a reset, the day's first show
     * stores 1 and the second stores 2, which meets DAILY_POPUP_LIMIT.
     */
    private fun recordDailyShow() {
        SessionPreferences2.put("DAILY_POPUP_TARGET_DATE", getTodayDate())
        SessionPreferences2.put(
            "DAILY_POPUP_COUNT",
            SessionPreferences2.getInt("DAILY_POPUP_COUNT", 0) + 1
        )
    }

    /**
     * Days are compared as formatted strings. Changing this pattern makes the stored date mismatch
     * once, which resets the count.
     */
    private fun getTodayDate(): String {
        return DateUtils.convertFormat(Date(), "yyyy. M. d.")
    }

    companion object {
        private const val EXPOSE_ACTIVE = "active"
        private const val EXPOSE_PASSIVE = "passive"
        private const val DAILY_POPUP_LIMIT = 2
    }
}
