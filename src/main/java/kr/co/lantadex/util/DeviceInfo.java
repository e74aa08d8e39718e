/*
 * Reports device facts for the app: identifiers, build and screen metrics, navigation-key presence
 * and whether a package is installed. Most methods take their context from BaseApplication.get(),
 * so they expect the application to exist already.
 */
package kr.co.lantadex.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.UUID;

import kr.co.lantadex.data.preferences.MigrationPrefs;
import kr.co.lantadex.ui.base.BaseApplication;
import kr.co.lantadex.util.text.StringUtils;

import rx.Observable;

public class DeviceInfo {

    public static String getUniqueUUID() {
        // The first call generates a random UUID and stores it in MigrationPrefs. Later calls
        // return the stored value, so it stays fixed until that preference is cleared.
        String uuid = MigrationPrefs.DEVICE_UID();
        if(StringUtils.isEmpty(uuid)) {
            uuid =  UUID.randomUUID().toString();
            MigrationPrefs.DEVICE_UID(uuid);
        }
        return uuid;
    }

    public static String getRandomUUID() {
        // Dashes are removed, leaving 32 hex characters, and the value is not stored.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 광고 ID 정보를 조회한다. 조회에 실패하면 null을 낸다.
     */
    public static Observable<AdvertisingIdClient.Info> getAdInfo() {
        // fromCallable defers the blocking lookup until subscription, so the thread it runs on
        // depends on the subscriber's scheduler. Exceptions other than the three caught below
        // reach onError.
        return Observable.fromCallable(() -> getAdInfoBlocking());
    }

    private static AdvertisingIdClient.Info getAdInfoBlocking() throws Exception{
        AdvertisingIdClient.Info info;
        Context context = BaseApplication.get();
        try {
            info = AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
            e.printStackTrace();
            info = null;
        }
        return info;
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the manufacturer when the model string already begins with it.
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer + " " + model;
        }
    }

    public static String getDeviceVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getScreenWidth() {
        DisplayMetrics dm = BaseApplication.get().getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight() {
        DisplayMetrics dm = BaseApplication.get().getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int getStatusBarHeight() {
        int result = 0;
        Context context = BaseApplication.get();
        // Looks up the platform's status_bar_height dimension by name. If it isn't found, the
        // identifier is 0 and the height stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static boolean hasSoftNavigationBar() {
        Context context = BaseApplication.get();
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // A device counts as having an on-screen bar only when it reports neither a permanent menu
        // key nor a back key.
        return !hasMenuKey && !hasBackKey;
    }

    public static boolean isAppInstalled(String packageName) {
        PackageManager pm = BaseApplication.get().getPackageManager();
        try {
            // Only the lookup's success matters; NameNotFoundException means the package is not
            // installed.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }
}
