/*
 * The contract a sync service drives: start a Boolean stream, query whether a run is active, and
 * mark it finished.
 */
package kr.co.lantadex.background.service.base;

import rx.Observable;

public interface SyncProcessor {

    Observable<Boolean> startProcessing();

    void finishProcessing();

    boolean isProcessing();
}
