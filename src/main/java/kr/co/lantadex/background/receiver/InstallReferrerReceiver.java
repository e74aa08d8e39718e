/*
 * Passes every received broadcast on to a fresh Google Analytics campaign tracking receiver. Any
 * exception it throws is reported to the crash reporter rather than allowed to escape.
 */
package kr.co.lantadex.background.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.analytics.CampaignTrackingReceiver;

import kr.co.lantadex.background.receiver.base.BaseReceiver;
import kr.co.lantadex.third.analytics2.CrashReporter;

public class InstallReferrerReceiver extends BaseReceiver {

    private static final String TAG = InstallReferrerReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "onReceive");
        try {
            // A new delegate is made per broadcast, and the same context and intent go straight
            // through to it.
            CampaignTrackingReceiver receiver = new CampaignTrackingReceiver();
            receiver.onReceive(context, intent);
        } catch (Exception e) {
            // Swallowing the exception here keeps a failure in the analytics library from ending
            // the broadcast with a crash.
            CrashReporter.recordException(e);
        }
    }

}
