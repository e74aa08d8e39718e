/*
 * Registers this device with the backend so it can receive pushes, using the FCM token when called
 * without arguments. register(boolean, String) decides whether a request is needed: offline or
 * logged-out calls emit false, and a plain launch is skipped when the backend already holds the
 * push key. Otherwise device parameters are wrapped, posted on the io scheduler, and the returned
 * Device is saved to UserSession on the main thread before emitting true. Offline and request
 * failures are recorded through CrashReporter under separate exception types so each case can be
 * told apart.
 */
package kr.co.lantadex.data.helper.user;

import com.google.gson.JsonObject;

import java.util.HashMap;

import kr.co.lantadex.data.entity.user.Device;
import kr.co.lantadex.data.retrofit.ApiClient;
import kr.co.lantadex.data.retrofit.Response;
import kr.co.lantadex.data.retrofit.ResponseCode;
import kr.co.lantadex.data.retrofit.ResponseException;
import kr.co.lantadex.data.retrofit.service.DeviceApi;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.data.preferences.SessionPreferences2;
import kr.co.lantadex.data.preferences.UserSession;
import kr.co.lantadex.third.analytics2.CrashReporter;
import kr.co.lantadex.util.FirebaseMessagingUtil;
import kr.co.lantadex.util.validation.NetworkUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeviceHelper {

    private static final String TAG = "DeviceHelper";

    private final DeviceApi api;

    public DeviceHelper(DeviceApi api) {
        this.api = api;
    }

    public Observable<Boolean> register() {

        // Each emitted token becomes a register(false, token) call, so this path is treated as an
        // app launch rather than a token refresh.
        return FirebaseMessagingUtil.INSTANCE.getTokenObservable().flatMap(this::registerWithToken);
    }

    private Observable<Boolean> registerWithToken(String fcmToken) {
        return register(false, fcmToken);
    }

    public Observable<Boolean> register(boolean receivedNewPushKey, String pushToken) {

        // Offline failures are reported only for logged-in users, and only when a refresh was
        // pending or the backend lacks a push key; either way false is emitted, not an error.
        if (!NetworkUtils.isOnline()) {
            if (SessionPreferences.IS_LOGGED_IN()) {
                if (receivedNewPushKey) {
                    CrashReporter.recordException(new RegisterDeviceAfterTokenUpdatedNetworkException());
                } else if (!SessionPreferences.PROPERTY_PUSH_ON_BACKEND()) {
                    CrashReporter.recordException(new RegisterDeviceWhenLaunchedNetworkException());
                }
            }
            return Observable.just(false);
        }

        if (!SessionPreferences.IS_LOGGED_IN()) {
            return Observable.just(false);
        }

        // The EMPTY_FCM_TOKEN_SENT flag overrides the skip below, so a launch re-registers even
        // when the backend reports a push key.
        boolean emptyPushTokenSent = SessionPreferences2.INSTANCE.getBoolean("EMPTY_FCM_TOKEN_SENT", false);
        if (!receivedNewPushKey && SessionPreferences.PROPERTY_PUSH_ON_BACKEND() && !emptyPushTokenSent) {
            // 토큰을 변경받은 것이 아니라 앱이 실행되었을 때 서버에 푸시 토큰이 저장되어 있다면 다시 등록할 필요 없음.
            return Observable.just(false);
        }

        // Example: a launch with the push key already stored and the flag false returns before
        // this chain, so no request is made.
        return Device.getDeviceParams(pushToken)
                .map(DeviceHelper::wrapInDevice)
                .observeOn(Schedulers.io())
                .flatMap(this::postDevice)
                .observeOn(AndroidSchedulers.mainThread())
                .map(DeviceHelper::saveRegisteredDevice)
                .doOnError(throwable -> logRegisterFailure(receivedNewPushKey, throwable));
    }

    private static Boolean saveRegisteredDevice(Response res) {
        if (!ResponseCode.isSuccess(res.getCode())) {
            throw new ResponseException(res);
        }

        // The server's copy of the device under data.device is what gets saved, not the parameters
        // that were sent.
        JsonObject jsonData = res.getData().getAsJsonObject();
        Device returnedDevice = GsonHolder.gson.fromJson(jsonData.get("device"), Device.class);
        UserSession.saveDevice(returnedDevice);
        return true;
    }

    /**
     * 기기 파라미터를 "device" 키 아래에 담아 서버로 전송하는 형태로 만든다.
     */
    private static HashMap wrapInDevice(HashMap deviceParams) {

        HashMap params = new HashMap();
        params.put("device", deviceParams);
        return params;
    }

    private Observable<Response> postDevice(HashMap params) {
        return api.registerDevice(ApiClient.getJsonBody(params));
    }

    private static void logRegisterFailure(boolean receivedNewPushKey, Throwable throwable) {
        CrashReporter.recordException(
                new RegisterDeviceRequestException(
                        "API request failed. Token just received: " + receivedNewPushKey, throwable));
    }

    private static class RegisterDeviceRequestException extends RuntimeException {
        RegisterDeviceRequestException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /**
     * Marker types with no message; their class alone identifies which offline case was hit.
     */
    private static class RegisterDeviceAfterTokenUpdatedNetworkException extends RuntimeException {
    }

    private static class RegisterDeviceWhenLaunchedNetworkException extends RuntimeException {
    }
}
