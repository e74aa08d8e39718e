package kr.co.lantadex.data.entity.user;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.HashMap;

import kr.co.lantadex.util.AppInfo;
import kr.co.lantadex.util.DeviceInfo;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * This phone as registered with the server; token is the access token its requests carry.
 */
public class Device {

    @SerializedName("uid")
    private String uid;

    @SerializedName("token")
    private String token;

    @SerializedName("created_at")
    private Date createdAt;

    @SerializedName("updated_at")
    private Date updatedAt;

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    /**
     * The "device" params of the sign-in, sign-up and device requests. The advertising id is
     * looked up on the io thread and left out when it is unavailable or tracking is limited.
     */
    public static Observable<HashMap<String, Object>> getDeviceParams(String pushToken) {
        return DeviceInfo.getAdInfo()
                .subscribeOn(Schedulers.io())
                .onErrorReturn(throwable -> null)
                .map(adInfo -> {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("uid", DeviceInfo.getUniqueUUID());
                    params.put("platform", "android");
                    params.put("name", DeviceInfo.getDeviceName());
                    params.put("os_version", DeviceInfo.getDeviceVersion());
                    params.put("app_version", AppInfo.getAppVersionName());
                    params.put("push_token", pushToken == null ? "" : pushToken);
                    if (adInfo != null && !adInfo.isLimitAdTrackingEnabled() && adInfo.getId() != null) {
                        params.put("advertising_id", adInfo.getId());
                    }
                    return params;
                });
    }
}
