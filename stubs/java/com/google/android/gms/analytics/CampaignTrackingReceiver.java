/*
 * Stand-in for Google Analytics' CampaignTrackingReceiver (play-services-analytics-impl, not
 * served). Analytics has no local counterpart, so the install referrer of an INSTALL_REFERRER
 * broadcast is kept in shared preferences (key "referrer", with the time it arrived) instead of
 * being sent to Google Analytics.
 */
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class CampaignTrackingReceiver extends BroadcastReceiver {
    static final String PREFS = "campaign_tracking_standin";

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent != null ? intent.getStringExtra("referrer") : null;
        if (referrer == null || !"com.android.vending.INSTALL_REFERRER".equals(intent.getAction())) {
            Log.w("CampaignTrackingReceiver", "No install referrer in " + intent);
            return;
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("referrer", referrer)
                .putLong("received_at", System.currentTimeMillis())
                .apply();
        Log.i("CampaignTrackingReceiver", "Install referrer kept: " + referrer);
    }
}
