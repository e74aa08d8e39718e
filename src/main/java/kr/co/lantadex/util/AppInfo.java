/*
 * Reports build details of the running app: a version code fixed in source, the version name read
 * from the package manager for the app's own package, and a debug flag taken from the app config
 * registry, alongside string constants naming build modes.
 */
package kr.co.lantadex.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import kr.co.lantadex.common.config.AppConfigRegistry;
import kr.co.lantadex.ui.base.BaseApplication;

public class AppInfo {

    public static final String MODE_DEV = "dev";
    public static final String MODE_STAGE = "stage";
    public static final String MODE_QA = "qa";
    public static final String MODE_FINAL = "fin";
    public static final String MODE_PROD = "prod";

    public static int getAppVersionCode() {
        return 383;
    }

    public static String getAppVersionName() {
        String result;
        PackageManager manager;
        PackageInfo info;

        // 0.1 is what callers get if the package lookup throws NameNotFoundException.
        result = "0.1";
        manager = BaseApplication.get().getPackageManager();
        
        try {
        
            info = manager.getPackageInfo(BaseApplication.get().getPackageName(), 0);
            
            result = info.versionName;
        }
        catch (PackageManager.NameNotFoundException e) {
            // fall back to the default version name
        }
        
        return result;
    }

    public static boolean isDebugMode() {

        return AppConfigRegistry.app().getDebug();
    }

}
