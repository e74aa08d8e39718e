/*
 * Each onReceive call asks the factory of the application from BaseApplication.get() for a
 * receiver injector and injects the receiver with it. A subclass therefore needs super.onReceive
 * to run before it uses injected members.
 */
package kr.co.lantadex.dagger.injection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kr.co.lantadex.ui.base.BaseApplication;

public abstract class InjectionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        injectReceiver();
    }

    private void injectReceiver() {
        BaseApplication.get().getInjectorCreator().makeReceiverInjector(this).inject(this);
    }
}
