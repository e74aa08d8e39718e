/*
 * Base for start-only services: Rx work is gathered in one CompositeSubscription that is cleared
 * on destroy, and context is set by a members injector.
 */
package kr.co.lantadex.background.service.base;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import kr.co.lantadex.dagger.injection.InjectionService;
import rx.subscriptions.CompositeSubscription;

abstract public class BaseService extends InjectionService {
    protected Context context;

    protected CompositeSubscription subscription = new CompositeSubscription();

    public CompositeSubscription getSubscription() {
        return subscription;
    }

    @Override
    public void onDestroy() {
        // clear() unsubscribes everything added so far but keeps the composite usable for later
        // additions.
        subscription.clear();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
