/*
 * On each broadcast it reads an optional subscription id from the extras and picks the call state
 * listener for that id. It then registers the listener with the telephony service for call state
 * changes. The listener handles what follows.
 */
package kr.co.lantadex.background.receiver.call;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import kr.co.lantadex.background.receiver.base.BaseReceiver;

public class CallReceiver extends BaseReceiver {

    private static final String TAG = CallReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        Log.d("CallStateListener", "onReceive");

        Bundle bundle = intent.getExtras();

        // The "subscription" extra can be any object, so it is turned into a string to act as the
        // listener key.
        Object id = bundle == null ? null : bundle.get("subscription");
        // Broadcasts without a subscription extra all share the listener keyed by the text of
        // Long.MIN_VALUE, "-9223372036854775808".
        String subscriptionId = String.valueOf(Long.MIN_VALUE);

        if (id != null) {
            subscriptionId = id.toString();
            Log.d("CallStateListener", "subscriptionId " + subscriptionId);
        }

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        CallStateListener callStateListener = CallStateListener.get(subscriptionId);

        // The same listener instance comes back for a given id, so repeated broadcasts register
        // that one object rather than new ones.
        tm.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

}
