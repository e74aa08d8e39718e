/*
 * Answers two separate questions: whether the device has an active network, and whether the shared
 * NetworkMonitor reports the app as online. Each check has a Context overload that also shows a
 * short toast when the answer is false, and two helpers show those same toasts without checking.
 */
package kr.co.lantadex.util.validation;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.BaseApplication;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.decoration.Toasts;
import kr.co.lantadex.util.network.NetworkMonitor;

public class NetworkUtils {

    public static boolean isConnected() {
        // Uses the application context, so this overload needs no caller Context; no active
        // network yields false, and a network still connecting counts as connected.
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    public static boolean isConnected(Context context) {
        boolean isConnected = isConnected();

        if (!isConnected) {
            Toasts.showShort(context, ResourceUtil.getString(R.string.alert_not_connected_internet));
        }

        return isConnected;
    }

    public static boolean isOnline() {
        return NetworkMonitor.INSTANCE.isOnline();
    }

    public static boolean isOnline(Context context) {
        boolean isServerOnline = isOnline();

        if (!isServerOnline) {
            Toasts.showShort(context, ResourceUtil.getString(R.string.alert_offline_mode));
        }

        return isServerOnline;
    }

    public static void showNotConnectedToast(Context context) {
        Toasts.showShort(context, ResourceUtil.getString(R.string.alert_not_connected_internet));
    }

    public static void showOfflineToast(Context context) {
        Toasts.showShort(context, ResourceUtil.getString(R.string.alert_offline_mode));
    }
}
