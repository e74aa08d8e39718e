/*
 * Receives the DataBus stream and returns the Subscription it opened on that stream.
 */
package kr.co.lantadex.data.observer;

import rx.Observable;
import rx.Subscription;

public interface DataSubscriber<T> {

    Subscription update(Observable<DataResult<T>> subject);

}
