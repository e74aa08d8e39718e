/*
 * Starts background work from static entry points: stack sync and group sync are enqueued as job
 * intent services, and request-card upload is started through ServiceUtil with an action string.
 * Each starter first checks connectivity and whether the target service is already processing, so
 * a second run is not queued while one is active, and it returns whether it started anything. When
 * stack or group sync cannot start, an Event is sent on EventBus (code 2000 for stacks, 5000 for
 * groups). Upload sends no such event.
 */
package kr.co.lantadex.util

import android.content.Intent
import kr.co.lantadex.background.service.sync.SyncGroupJobIntentService
import kr.co.lantadex.background.service.sync.SyncStackJobIntentService
import kr.co.lantadex.background.service.sync.UploadService
import kr.co.lantadex.data.event.Event
import kr.co.lantadex.data.event.EventBus
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.data.preferences.SyncPrefs
import kr.co.lantadex.data.repository.service.requestcard.RequestCardService
import kr.co.lantadex.ui.base.BaseApplication
import kr.co.lantadex.util.validation.NetworkUtils

/**
 * 스택/그룹 동기화와 요청카드 업로드를 시작하는 핸들러다.
 */
object SyncScheduler {

    /** 첫 스택 동기화가 아직 진행 중인지. */
    @JvmStatic
    fun isFirstSyncRunning(): Boolean {
        // True only while all three hold: the first-sync flag in SyncPrefs is set, the stack
        // service reports processing, and a stored total count is positive.
        return SyncPrefs.STACK_SYNC_FIRST() &&
            SyncStackJobIntentService.isProcessing() &&
            SyncPrefs.STACK_SYNC_FIRST_TOTAL_COUNT() > 0
    }

    /** 스택 동기화를 예약한다. 동기화가 실제로 시작됐으면 true. */
    @JvmStatic
    fun syncStacks(): Boolean {
        // A logged-out session returns false without sending the 2000 event. The offline or busy
        // case below does send it.
        if (!SessionPreferences.IS_LOGGED_IN()) {
            return false
        }

        return if (NetworkUtils.isOnline() && !SyncStackJobIntentService.isProcessing()) {
            SyncStackJobIntentService.enqueueWork(
                BaseApplication.get(),
                Intent(),
            )
            true
        } else {
            EventBus.get().send(Event<Any>(2000))
            false
        }
    }

    /** 그룹 동기화를 예약한다. 동기화가 실제로 시작됐으면 true. */
    @JvmStatic
    fun syncGroups(): Boolean {
        return if (NetworkUtils.isOnline() && !SyncGroupJobIntentService.isProcessing()) {
            SyncGroupJobIntentService.enqueueWork(
                BaseApplication.get(),
                Intent(),
            )
            true
        } else {
            EventBus.get().send(Event<Any>(5000))
            false
        }
    }

    /** 대기 중인 요청카드를 서버로 업로드한다. 업로드가 실제로 시작됐으면 true. */
    @JvmStatic
    fun uploadRequestCards(): Boolean {
        // Upload starts only when the device is online, no upload is running and
        // RequestCardService holds at least one card. With zero cards nothing starts and false is
        // returned.
        val canUpload = NetworkUtils.isOnline() &&
            !UploadService.isProcessing() &&
            RequestCardService.count() > 0
        if (canUpload) {
            ServiceUtil.startService("kr.co.lantadex.UploadService.ACTION")
        }
        return canUpload
    }
}
