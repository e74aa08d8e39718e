/*
 * Shared base for the app's broadcast receivers. Before delegating to the injection receiver, it
 * keeps the most recent context so subclasses and callers can read it through the getter.
 */
package kr.co.lantadex.background.receiver.base;

import android.content.Context;
import android.content.Intent;

import kr.co.lantadex.dagger.injection.InjectionReceiver;

public abstract class BaseReceiver extends InjectionReceiver {

    protected Context context;

    public Context getContext() {
        return context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The context is stored before the superclass call, so anything that runs during that call
        // can already read it.
        this.context = context;
        super.onReceive(context, intent);
    }

}
