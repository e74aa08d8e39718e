package kr.co.lantadex.background.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import kr.co.lantadex.background.receiver.base.BaseReceiver;
import kr.co.lantadex.util.network.NetworkMonitor;

/**
 * Registered at run time (NetworkReceiverStore) for connectivity changes, which it hands to
 * NetworkMonitor so that observers hear when the device goes on or off line.
 */
public class NetworkChangeReceiver extends BaseReceiver {

    public void register(Context context) {
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        NetworkMonitor.INSTANCE.checkNetwork();
    }
}
