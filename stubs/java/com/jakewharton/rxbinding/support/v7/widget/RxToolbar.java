/*
 * Stand-in for RxBinding's appcompat-v7 module (com.jakewharton.rxbinding:rxbinding-appcompat-v7
 * 1.0.1 is served but built on android.support.v7.widget.Toolbar): the same binding over
 * androidx.appcompat.widget.Toolbar.
 */
package com.jakewharton.rxbinding.support.v7.widget;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import rx.Observable;
import rx.android.MainThreadSubscription;

public final class RxToolbar {
    private RxToolbar() {
    }

    /**
     * Emits each clicked menu item while subscribed. The toolbar's menu item click listener is
     * taken over on subscribe and cleared on unsubscribe.
     */
    public static Observable<MenuItem> itemClicks(final Toolbar view) {
        return Observable.unsafeCreate(subscriber -> {
            MainThreadSubscription.verifyMainThread();
            view.setOnMenuItemClickListener(item -> {
                if (!subscriber.isUnsubscribed()) subscriber.onNext(item);
                return true;
            });
            subscriber.add(new MainThreadSubscription() {
                @Override
                protected void onUnsubscribe() {
                    view.setOnMenuItemClickListener(null);
                }
            });
        });
    }
}
