/*
 * Firebase messaging service that keeps the device push token registered with the backend and
 * turns incoming data messages into notifications. Each message goes through a chain of checks: it
 * needs data, parsed args, a logged-in session, push enabled and a valid notification, and it must
 * not be a messenger room action. Campaign funnel steps are logged along the way. What passes is
 * handled on the main thread, where default notifications are stored and counted before the
 * notification is built and sent.
 */
package kr.co.lantadex.background.service;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import javax.inject.Inject;

import kr.co.lantadex.dagger.injection.InjectionService;
import kr.co.lantadex.data.entity.noti.Noti;
import kr.co.lantadex.data.entity.noti.NotiArgs;
import kr.co.lantadex.data.helper.logging.AnalyticsLogger;
import kr.co.lantadex.data.helper.user.DeviceHelper;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.data.preferences.SessionPreferences2;
import kr.co.lantadex.data.store.NotiStore;
import kr.co.lantadex.data.store.cache.NotificationStore;
import kr.co.lantadex.third.analytics2.AnalyticsTracker;
import kr.co.lantadex.util.PushNotificationManager;
import kr.co.lantadex.util.RxThreadUtils;
import kr.co.lantadex.util.text.StringUtils;

import rx.android.schedulers.AndroidSchedulers;

public class FcmService extends FirebaseMessagingService {

    private static final String TAG = FcmService.class.getSimpleName();

    @Inject
    DeviceHelper deviceHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection has to happen here, because onNewToken calls deviceHelper, which is null until
        // this runs.
        InjectionService.inject(this);
        Log.d(TAG, "onCreate");
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        String instanceIdToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "onNewToken: " + token + ", FirebaseInstanceId.getToken: " + instanceIdToken);
        // An analytics event is sent only when the callback token differs from the instance id
        // token or is empty, with flags saying which case applied.
        if (!token.equals(instanceIdToken) || token.isEmpty()) {
            Bundle params = new Bundle();
            params.putBoolean("fcm_same_token", token.equals(instanceIdToken));
            params.putBoolean("fcm_new_token_empty", token.isEmpty());
            params.putBoolean("fcm_firebase_instance_id_token_empty", instanceIdToken == null || instanceIdToken.isEmpty());
            AnalyticsTracker.INSTANCE.sendEvent("fcm_on_new_token", params);
        }
        // The backend flag is cleared before registering the new token.
        SessionPreferences.PROPERTY_PUSH_ON_BACKEND(false);
        deviceHelper.register(true, token)
            .subscribe(FcmService::consumeRegisterResult, Throwable::printStackTrace);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("FcmService", "onMessageReceived");
        String from = remoteMessage.getFrom();
        Map<String, String> data = remoteMessage.getData();
        Log.d("FcmService", "from: " + from);
        if (data == null || data.isEmpty()) {
            return;
        }
        Noti noti = parseNoti(data);
        if (noti == null) {
            return;
        }
        if (noti.getArgs() == null) {
            return;
        }
        String campaign = noti.getArgs().getCampaign();
        if (!StringUtils.isEmpty(campaign)) {
            AnalyticsLogger.log("pushCheck", "send", campaign);
        }
        if (!SessionPreferences.IS_LOGGED_IN()) {
            return;
        }
        if (!StringUtils.isEmpty(campaign)) {
            AnalyticsLogger.log("pushCheck", "loginComplete", campaign);
        }

        // Push stays enabled unless the "PUSH" preference has been set to false.
        if (!SessionPreferences2.INSTANCE.getBoolean("PUSH", true)) {
            return;
        }

        if (!StringUtils.isEmpty(campaign)) {
            AnalyticsLogger.log("pushCheck", "pushOn", campaign);
        }

        for (String key : data.keySet()) {
            Log.d("FcmService", "key: " + key + ", value: " + data.get(key));
        }
        // The launcher badge is updated before the validity check, so a message that fails
        // validation can still change the badge.
        Integer badge = noti.getBadge();
        if (badge != null) {
            PushNotificationManager.updateLauncherBadge(badge);
        }
        if (!noti.isValid()) {
            return;
        }
        if (!StringUtils.isEmpty(campaign)) {
            AnalyticsLogger.log("pushCheck", "format", campaign);
        }

        // Messenger room messages stop here and never produce a notification.
        if ("messenger_room".equals(noti.getAction())) {
            return;
        }
        if (!StringUtils.isEmpty(campaign)) {
            AnalyticsLogger.log("pushNotification", "received", campaign);
        }
        // Notification handling is moved to the main thread.
        RxThreadUtils.runOnThread(AndroidSchedulers.mainThread(), () -> handleNoti(noti));
    }

    private void handleNoti(Noti noti) {
        handleNotification(noti);
    }

    private static void consumeRegisterResult(Boolean result) {

    }

    /**
     * The "args" entry is parsed on its own and taken out of the map. The remaining entries are
     * serialized to JSON and read back as a Noti, so their field names follow the JSON keys.
     * Without an "args" key, the Noti gets an empty NotiArgs.
     */
    private Noti parseNoti(Map<String, String> data) {
        NotiArgs notiArgs = new NotiArgs();
        for (String key : data.keySet()) {
            if (key.equals("args")) {
                String argsJson = data.get(key);
                notiArgs = GsonHolder.gson.fromJson(argsJson, NotiArgs.class);
                // The loop breaks right after removing the entry, which avoids iterating a map
                // that was changed during the loop. The removal also changes the caller's map, so
                // the key logging in onMessageReceived no longer shows "args".
                data.remove(key);
                break;
            }
        }
        String json = GsonHolder.gson.toJson(data);
        Log.d(TAG, "json: " + json);
        Noti noti = GsonHolder.gson.fromJson(json, Noti.class);
        noti.setArgs(notiArgs);
        return noti;
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param noti FCM message body received.
     */
    private void handleNotification(Noti noti) {
        // Only default notifications are stored and counted in the notification store, but every
        // notification that reaches this point is built and sent.
        if (noti.isDefaultNoti()) {
            NotiStore.addDefaultNoti(noti);
            NotificationStore.get().add();
        }
        PushNotificationManager.buildAndSendNotification(getApplicationContext(), noti);
    }

}
