/*
 * Holds at most one NetworkChangeReceiver for the application. register creates and registers one
 * only when none is held, so repeat calls do nothing, and unregister detaches it and drops the
 * reference so a later register builds a fresh one.
 */
package kr.co.lantadex.data.store;

import android.content.BroadcastReceiver;

import kr.co.lantadex.background.receiver.NetworkChangeReceiver;
import kr.co.lantadex.ui.base.BaseApplication;

public class NetworkReceiverStore {

    private static NetworkReceiverStore instance;

    private NetworkChangeReceiver receiver;

    public static NetworkReceiverStore get() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    private synchronized static void createInstance() {
        if (instance != null) {
            return;
        }
        instance = new NetworkReceiverStore();
    }

    public void register() {
        BaseApplication application = BaseApplication.get();
        if (receiver == null) {
            receiver = new NetworkChangeReceiver();
            receiver.register(application);
        }
    }

    public void unregister() {
        if (receiver != null) {
            unregisterSafely(receiver);
            receiver = null;
        }
    }

    /**
     * Android's unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered; that case is printed and swallowed, so unregister still clears the field.
     */
    private void unregisterSafely(BroadcastReceiver receiver) {
        BaseApplication application = BaseApplication.get();
        try {
            application.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
