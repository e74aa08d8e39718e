/*
 * Gives every outgoing intent FLAG_ACTIVITY_NO_USER_ACTION before handing it to the platform.
 * Plain starts also add FLAG_ACTIVITY_NEW_TASK when the context is not an Activity. Result starts
 * go through a FragmentHost and never get the new-task flag.
 */
package kr.co.lantadex.util.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import kr.co.lantadex.ui.common.listener.FragmentHost;

public class ActivityStarter {

    /**
     * Adds the flag to the same intent and returns it, so callers may chain the call or ignore the
     * return value.
     */
    public static Intent addNoUserAction(Intent intent) {
        return intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
    }

    public static void startActivity(Context context, Intent intent) {
        addNoUserAction(intent);
        addNewTaskFlagIfNeeded(context, intent);
        context.startActivity(intent);
    }

    public static void startActivities(Context context, Intent[] intents) {
        for (Intent intent : intents) {
            addNoUserAction(intent);
            addNewTaskFlagIfNeeded(context, intent);
        }
        context.startActivities(intents);
    }

    public static void startActivityForResult(FragmentHost host, Intent intent, int requestCode) {
        addNoUserAction(intent);
        host.startActivityForResult(intent, requestCode);
    }

    private static void addNewTaskFlagIfNeeded(Context context, Intent intent) {
        // 현재 UI Context 가 액티비티 인스턴스가 아닐 경우, 새로운 테스크로 액티비티 를 실행 해야함.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }
}
