/*
 * Listens for the Play services SMS retrieval broadcast and pulls a 4 to 6 digit code out of the
 * retrieved message. A code found on a successful retrieval is posted on the app event bus.
 * Timeouts are only logged, and any other action, missing extras or missing status ends the call
 * quietly.
 */
package kr.co.lantadex.background.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kr.co.lantadex.background.receiver.base.BaseReceiver;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.util.text.StringUtils;

public class SmsReceiver extends BaseReceiver {

    private static final String TAG = SmsReceiver.class.getSimpleName();

    /**
     * These keys must match the action and extra names that Play services uses for the retrieved
     * SMS broadcast, or nothing is ever read.
     */
    private static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    private static final String SMS_EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS";
    private static final String SMS_EXTRA_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "onReceive");

        String action = intent.getAction();
        if (!SMS_RETRIEVED_ACTION.equals(action))
        {
            return;
        }

        Bundle extras = intent.getExtras();
        if (extras == null)
        {
            return;
        }

        if (SMS_RETRIEVED_ACTION.equals(intent.getAction()))
        {
            // The status object decides the outcome, and status codes other than SUCCESS and
            // TIMEOUT fall through the switch with no effect.
            Status status = (Status) extras.get(SMS_EXTRA_STATUS);
            if (status == null)
            {
                return;
            }
            switch (status.getStatusCode())
            {
                case CommonStatusCodes.SUCCESS :
                    String message = (String) extras.get(SMS_EXTRA_MESSAGE);
                    String code = extractCode(message);
                    if (code != null)
                    {
                        // Subscribers get the bare code string under event id 9000, and nothing is
                        // posted when no digit run is found.
                        EventBus.get().send(new Event<>(9000, code));
                    }
                    break;

                case CommonStatusCodes.TIMEOUT:
                    Log.d(TAG, "onTimeout");
                    break;
            }
        }
    }

    /**
     * Returns the first run of 4 to 6 digits, or null if there is none. For "Your code is 123456"
     * it returns "123456". For "12 34567890" it skips the 2-digit run and takes the first six
     * digits of the longer run, giving "345678".
     */
    private String extractCode(String message) {
        String pattern = "\\d{4,6}";
        Matcher m = Pattern.compile(pattern).matcher(message);
        String code = m.find() ? m.group(0) : null;
        // A match always holds at least four digits, so this only turns the no-match case into
        // null.
        if (StringUtils.isEmpty(code))
        {
            code = null;
        }
        return code;
    }
}
