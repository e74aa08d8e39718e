/*
 * Tracks call state per subscription id and manages a single caller ID overlay window. A logged-in
 * user with caller permission who gets a call going from idle to ringing with a number starts the
 * caller service. When the call returns to idle, the service is stopped and the overlay's delete
 * timer starts. The service later hands back a view through attachDisplay, which adds it to the
 * window manager. Closing the view, or the timer, removes it.
 */
package kr.co.lantadex.background.receiver.call;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.util.HashMap;

import kr.co.lantadex.background.service.CallService;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.third.analytics2.AnalyticsTracker;
import kr.co.lantadex.ui.base.BaseApplication;
import kr.co.lantadex.ui.caller.CallerIdView;
import kr.co.lantadex.util.PermissionUtils;
import kr.co.lantadex.util.ServiceUtil;
import kr.co.lantadex.util.text.StringUtils;

public class CallStateListener extends PhoneStateListener {

    /**
     * Starts as IDLE, so the first ringing event for a subscription counts as a new incoming call.
     */
    private int lastState;
    private String subscriptionId;

    private WindowManager windowManager;
    private CallerIdView displayView;
    /**
     * This flag is static while the view field is per instance. At most one overlay is attached
     * across all subscriptions at a time.
     */
    private static boolean displayAttached = false;

    /**
     * One listener per subscription id string, created lazily and kept for the life of the
     * process.
     */
    private static HashMap<String, CallStateListener> instances = new HashMap<>();
    public static final String SUBSCRIPTION_ID_KEY = "SUBSCRIPTION_ID_KEY";
    private static final String TAG = "a";

    public static CallStateListener get(String subscriptionId) {
        if (instances.get(subscriptionId) == null) {
            createInstance(subscriptionId);
        }
        return instances.get(subscriptionId);
    }

    /**
     * The check is repeated under the class lock, so two racing creators still leave one instance
     * in the map.
     */
    private static synchronized void createInstance(String subscriptionId) {
        if (instances.get(subscriptionId) != null) {
            return;
        }
        instances.put(subscriptionId, new CallStateListener(subscriptionId));
    }

      private CallStateListener(String subscriptionId) {
        this.subscriptionId = subscriptionId;
        this.windowManager = (WindowManager) BaseApplication.get().getSystemService(Context.WINDOW_SERVICE);
        this.lastState = TelephonyManager.CALL_STATE_IDLE;
    }


    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        // While logged out or without caller permission, state changes are ignored, and lastState
        // is not updated either.
        if (!SessionPreferences.IS_LOGGED_IN() || !PermissionUtils.canReceiveCaller()) {
            return;
        }
        // Only real transitions matter, so repeated reports of the same state do nothing.
        if (lastState != state) {
            Log.d(TAG, "onCallStateChanged id " + subscriptionId + " state " + lastState + " > " + state + ", incoming number " + incomingNumber);
            // A new incoming call first clears any overlay left from an earlier call, then asks
            // the service to look up the number under this subscription id.
            if (lastState == TelephonyManager.CALL_STATE_IDLE && state == TelephonyManager.CALL_STATE_RINGING
                    && !StringUtils.isEmpty(incomingNumber)) {
                if (displayView != null) {
                    removeDisplay();
                }
                ServiceUtil.startForegroundService(new Intent()
                    .putExtra("TELEPHONE_INTENT_KEY", incomingNumber)
                    .putExtra(SUBSCRIPTION_ID_KEY, subscriptionId), CallService.INTENT_ACTION);
            }
            // Both a missed call (RINGING to IDLE) and an ended call (OFFHOOK to IDLE) stop the
            // service. The overlay is not removed here but left to its timer.
            if ((lastState == TelephonyManager.CALL_STATE_RINGING || lastState == TelephonyManager.CALL_STATE_OFFHOOK) && state == TelephonyManager.CALL_STATE_IDLE) {
                if (displayView != null) {
                    displayView.startDeleteTimer();
                }
                ServiceUtil.stopService(CallService.INTENT_ACTION);
            }
            lastState = state;
        }
    }


    /**
     * Does nothing while any overlay is attached, so a second lookup result cannot stack a second
     * window. The view must be a CallerIdView, because it is cast without a check.
     */
    public void attachDisplay(View view) {
        if (displayView != null || displayAttached) {
            return;
        }
        Log.d(TAG, "attachView " + subscriptionId);
        if (SessionPreferences.ID() > 0) {
            AnalyticsTracker.logCustom("CallerID_Display");
        }
        displayView = (CallerIdView)view;
        displayView.setOnCloseListener(this::removeDisplay);
        displayAttached = true;

        // Before Android O the overlay uses the system error window type; from O on it must use
        // the application overlay type. The flags let it show over the lock screen without taking
        // focus or blocking touches elsewhere.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
            Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_SYSTEM_ERROR : WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSPARENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;

        windowManager.addView(view, layoutParams);
    }

    /**
     * Cancelling the timer before removing the view keeps the timer from acting on a view that is
     * already detached. Resetting both the field and the static flag allows the next attach.
     */
    private void removeDisplay() {
        if (displayView == null || !displayAttached) {
            return;
        }
        Log.d(TAG, "deleteDisplay " + displayView.toString() + " subId : " + subscriptionId);
        displayView.cancelTimer();
        windowManager.removeView(displayView);
        displayView = null;
        displayAttached = false;
    }

}
