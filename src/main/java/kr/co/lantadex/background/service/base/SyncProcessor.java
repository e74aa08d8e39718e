package kr.co.lantadex.background.service.base;

import rx.d_2;

/**
 * BaseSyncService calls finishProcessing after success, after error, or on destroy during a run.
 */
public interface SyncProcessor {

    d_2<Boolean> startProcessing();

    void finishProcessing();

    boolean isProcessing();
}
