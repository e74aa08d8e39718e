/*
 * Loads Firebase Remote Config and reads values from it. For each subscription, initialize applies
 * the fetch settings and the defaults from RemoteConfigDefaults, runs fetchAndActivate, and emits
 * true once that finishes. The getters read the active string for a key and either return it as
 * is, parse it into a JSON tree, or map it with the shared Gson into a RemoteConfig or a type the
 * caller chooses.
 */
package kr.co.lantadex.third;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfig;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.third.analytics.RemoteConfigDefaults;
import kr.co.lantadex.third.analytics2.CrashReporter;
import kr.co.lantadex.util.DebugLog;

import rx.Observable;
import rx.Subscriber;

public class RemoteConfigManager {
    private static final String TAG = "c";

    public static Observable<Boolean> initialize() {
        return Observable.unsafeCreate(
                subscriber -> {
                    RemoteConfigManager.fetchRemoteConfig(subscriber);
                }
        );
    }

    private static void fetchRemoteConfig(Subscriber subscriber) {
        FirebaseRemoteConfig mfirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(21600) // 6시간
                .build();

        mfirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mfirebaseRemoteConfig.setDefaultsAsync(RemoteConfigDefaults.DEFAULT_MAP);

        mfirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(task -> {
                    onFetchComplete(subscriber, task);
                });

    }

    private static void onFetchComplete(Subscriber subscriber, Task task) {
        if (task.isSuccessful()) {
            DebugLog.debug("Config params updated : " + task.getResult());
        } else {
            DebugLog.debug("Fetch failed");
        }

        // Emits true on both success and failure, so when the fetch fails startup continues with
        // the defaults or the values activated earlier.
        subscriber.onNext(true);
        subscriber.onCompleted();
    }

    public static String getConfigValue(String key) {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        return firebaseRemoteConfig.getString(key);
    }

    public static JsonElement getConfigJson(String key) {
        return new JsonParser().parse(getConfigValue(key));
    }

    public static RemoteConfig getConfig(String key) {
        String value = RemoteConfigManager.getConfigValue(key);
        RemoteConfig remoteConfig = GsonHolder.gson.fromJson(value, RemoteConfig.class);
        // A null parse result falls back to a default-constructed RemoteConfig, so callers do not
        // get null from this path.
        if(remoteConfig == null) {
            remoteConfig = new RemoteConfig();
        }
        Log.d(TAG, remoteConfig.toString());
        return remoteConfig;
    }

    public static <T> T getConfigByType(Class<T> type, String key) {
        String value = RemoteConfigManager.getConfigValue(key);
        DebugLog.debug("key: " + key + " json: " + value);

        try {
            T result = GsonHolder.gson.fromJson(value, type);
            // A null parse result is replaced by type.newInstance(), which needs an accessible
            // no-argument constructor; if that call or the parse throws, the exception goes to
            // CrashReporter and the method returns null, so callers must check for null.
            if(result == null) {
                result = type.newInstance();
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.recordException(e);
        }

        return null;
    }
}
