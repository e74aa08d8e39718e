/*
 * Receives a broadcast and does nothing beyond the shared base handling, which stores the context
 * and hands the call to the injection superclass.
 */
package kr.co.lantadex.background.receiver;

import android.content.Context;
import android.content.Intent;

import kr.co.lantadex.background.receiver.base.BaseReceiver;

public class BootReceiver extends BaseReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

    }

}
