/*
 * Captures the common context attached to log events (user id, region, language, package, service
 * domain, OS, OS version, app version and device id) once, when the object is built. parameterize
 * then nests these values as one map under the "base" key of the caller's params, so an event
 * carries them beside the keys other payloads write.
 */
package kr.co.lantadex.data.entity.log;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.util.AppInfo;
import kr.co.lantadex.util.DeviceInfo;

public class BasePayload implements Payload {

    @SerializedName(value = "user_id")
    private final Long userId;
    private final String region;
    private final String language;
    @SerializedName(value = "package")
    private final String packageData;
    @SerializedName(value = "service_domain")
    private final String serviceDomain;

    private final String os;
    @SerializedName(value = "os_version")
    private final String osVersion;

    @SerializedName(value = "app_version")
    private final String appVersion;
    @SerializedName(value = "device_id")
    private final String deviceId;

    /**
     * Values come from SessionPreferences, DeviceInfo and AppInfo at construction, so later
     * session changes do not reach an existing instance.
     */
    public BasePayload() {
        long id = SessionPreferences.ID();
        // An id of zero or below counts as no user and is kept as null, so parameterize leaves
        // "user_id" out; for example ID() of 0 gives no key, while 42 gives 42L.
        this.userId = id > 0L ? Long.valueOf(id) : null;
        this.region = SessionPreferences.USER_REGION();
        this.language = SessionPreferences.USER_LANGUAGE();
        this.packageData = "kr.co.lantadex";
        this.serviceDomain = SessionPreferences.USER_SERVICE_DOMAIN();
        this.os = "android";
        this.osVersion = DeviceInfo.getDeviceVersion();
        // The version code is sent as a decimal string, for example 123 becomes "123".
        this.appVersion = Integer.toString(AppInfo.getAppVersionCode());
        this.deviceId = DeviceInfo.getUniqueUUID();
    }

    @Override
    public void parameterize(Map<String, Object> params) {
        // A new map is built on each call, and any earlier "base" entry in params is replaced.
        Map<String, Object> map = new HashMap<>();
        if (userId != null) map.put("user_id", userId);

        map.put("region", region);
        map.put("language", language);
        map.put("package", packageData);
        map.put("service_domain", serviceDomain);
        map.put("os", os);
        map.put("os_version", osVersion);
        map.put("app_version", appVersion);
        map.put("device_id", deviceId);

        params.put("base", map);
    }
}
