package kr.co.lantadex.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import kr.co.lantadex.ui.base.BaseApplication;

/**
 * The screen of the device, read through the application context.
 */
public class ScreenUtil {

    /** The width of the display in pixels. */
    public static int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    /** The height of the display in pixels, without the system bars the app can't draw over. */
    public static int getScreenHeight() {
        return getDisplayMetrics().heightPixels;
    }

    /**
     * Whether the device draws its navigation buttons on screen. The system's own setting decides
     * where it exists; otherwise a device without a menu key and a back key has a soft bar.
     */
    public static boolean hasSoftNavigationBar() {
        Context context = BaseApplication.getContext();
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            return resources.getBoolean(id);
        }
        return !ViewConfiguration.get(context).hasPermanentMenuKey()
                && !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
    }

    private static DisplayMetrics getDisplayMetrics() {
        return BaseApplication.getContext().getResources().getDisplayMetrics();
    }
}
