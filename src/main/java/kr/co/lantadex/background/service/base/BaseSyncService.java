/*
 * Runs one SyncProcessor job per service run. A start command begins processing unless a run is
 * already active. Success and error both finish the processor and stop the service through its
 * action name. The processor must be injected, and onCreate must have set tag, before
 * onStartCommand runs.
 */
package kr.co.lantadex.background.service.base;

import android.content.Intent;
import android.util.Log;

import kr.co.lantadex.util.ServiceUtil;

abstract public class BaseSyncService extends BaseService {

    private String tag;
    protected SyncProcessor processor;

    public SyncProcessor getProcessor() {
        return processor;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(tag = getClass().getSimpleName(), "onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(tag, "onStartCommand");
        // Repeated start commands while a run is active do not launch a second run.
        if (!processor.isProcessing()) {
            Log.d(tag, "start processing");
            // Adding the run to the composite lets onDestroy's clear() cancel a run that has not
            // finished.
            subscription.add(processor.startProcessing().subscribe(this::handleSuccess, this::handleError));
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void handleSuccess(Boolean response) {
        processor.finishProcessing();
        ServiceUtil.stopService(getActionName());
    }

    private void handleError(Throwable error) {
        error.printStackTrace();
        processor.finishProcessing();
        ServiceUtil.stopService(getActionName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(tag, "onDestroy");
        // Covers destruction before the stream completed, so the processor is not left marked as
        // processing.
        if (processor.isProcessing()) {
            processor.finishProcessing();
        }
    }

    /**
     * Service의 Action 이름 반환
     *
     * @return Service의 Action 이름
     */
    protected abstract String getActionName();
}
