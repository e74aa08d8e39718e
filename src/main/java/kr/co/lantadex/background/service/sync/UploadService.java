/*
 * Foreground upload service built on BaseSyncService. Its live instance is published in a static
 * field between onCreate and onDestroy. An ongoing notification is shown while the service exists.
 * On destroy the notification is removed and an event is posted on the EventBus.
 */
package kr.co.lantadex.background.service.sync;

import android.util.Log;

import kr.co.lantadex.R;
import kr.co.lantadex.background.service.base.BaseSyncService;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.util.PushNotificationManager;
import kr.co.lantadex.util.ResourceUtil;

/**
 * Service로 이뤄진 업로드 처리를 담당합니다.
 */
public class UploadService extends BaseSyncService {

    private static final String TAG = UploadService.class.getSimpleName();
    public static final String INTENT_ACTION = "kr.co.lantadex.UploadService.ACTION";

    private static UploadService instance;

    public static UploadService get() {
        return instance;
    }

    public static boolean isProcessing() {
        // Each link is null-checked, so callers get false instead of an exception when no instance
        // exists or no processor was injected.
        return instance != null && instance.getProcessor() != null && instance.getProcessor().isProcessing();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Log.d(TAG, "onCreate");
        startForeground(Integer.MAX_VALUE - 2, PushNotificationManager.buildForegroundServiceNotification(ResourceUtil.getString(R.string.request_card_uploading), false));
    }

    @Override
    public void onDestroy() {
        // super runs first, so subscriptions are cleared and an unfinished run is ended before the
        // instance is dropped and the event is sent.
        super.onDestroy();
        instance = null;
        Log.d(TAG, "onDestroy");
        stopForeground(true);
        EventBus.get().send(new Event<>(4000));
    }

    @Override
    protected String getActionName() {
        return UploadService.INTENT_ACTION;
    }
}
