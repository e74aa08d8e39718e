/*
 * Collects URLs whose expires_at query parameter lies in the past and refreshes them in batches
 * through the subclass's refreshUrls. requestUrl returns the URL unchanged but queues it when it
 * has expired. The queue is flushed 500 ms after its first URL arrives, or at once when it reaches
 * 50 entries. The pending URLs are shared by the calling thread and the Timer thread, and
 * flushPendingUrls copies and removes them under the list's lock.
 */
package kr.co.lantadex.data.manager.url;

import android.net.Uri;
import android.util.Log;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import kr.co.lantadex.data.helper.url.UrlRefreshHelper;
import kr.co.lantadex.util.DateUtils;
import kr.co.lantadex.util.text.StringUtils;

public abstract class UrlRefresher {

    private static final String TAG = "b";
    private Timer timer;
    private TimerTask refreshTask;

    private List<String> pendingUrls;
    /**
     * Set to true by startTimer and to false only by stopTimer. The timer task does not reset it
     * when it runs.
     */
    private boolean timerRunning = false;
    UrlRefreshHelper apiHelper;

    UrlRefresher() {
        apiHelper = new UrlRefreshHelper();
        pendingUrls = new CopyOnWriteArrayList<>();
        initTimer();
    }

    public void refresh(String url) {
        apiHelper.resetApi(url);
    }

    /**
     * A java.util.TimerTask can be scheduled only once, so a fresh task is built before each
     * schedule. One Timer is shared by all of them.
     */
    private void initTimer() {
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                flushPendingUrls();
            }
        };
        if (timer == null) {
            timer = new Timer();
        }
    }

    private void startTimer() {
        Log.d(TAG, "startTimer");
        initTimer();
        timerRunning = true;
        // Fires once after 500 ms on the Timer's thread and flushes whatever is pending at that
        // moment.
        timer.schedule(refreshTask, 500L);
    }

    private void stopTimer() {
        Log.d(TAG, "stopTimer");
        timerRunning = false;
        // cancel returns false when the task has already run or has already been cancelled, and in
        // that case a fresh task replaces it.
        if (!refreshTask.cancel()) {
            initTimer();
        }
    }

    protected abstract void refreshUrls(List<String> urls);

    /**
     * Returns true only when expires_at is present, parses, and is earlier than now. A missing
     * parameter or any parse error counts as not expired.
     */
    boolean isExpired(String url) {

        String expiredAt = Uri.parse(url).getQueryParameter("expires_at");
        if (expiredAt == null) {
            return false;
        }

        try {
            Date date = DateUtils.parseServerFormat(expiredAt);
            if (date.before(new Date())) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the given URL as is, so the caller still gets the expired URL this time while the
     * refresh happens later. Empty URLs and URLs without expires_at are never queued.
     */
    public String requestUrl(String url) {

        if (StringUtils.isEmpty(url)) {
            return url;
        }

        String expire = Uri.parse(url).getQueryParameter("expires_at");
        if (expire == null) {
            return url;
        }

        try {
            Date date = DateUtils.parseServerFormat(expire);
            if (date.before(new Date())) {
                queueUrl(url);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return url;
    }

    private void queueUrl(String url) {
        pendingUrls.add(url);

        // Example: the first expired URL starts the 500 ms timer. URLs 2 to 49 start it only if
        // timerRunning is false. The 50th cancels it and flushes all 50 on the calling thread.
        if (pendingUrls.size() == 1) {
            startTimer();
        } else if (pendingUrls.size() >= 50) {
            stopTimer();
            flushPendingUrls();
        } else if (!timerRunning) {
            startTimer();
        }
    }


    private void flushPendingUrls() {
        // The size is read inside the lock, so URLs added afterwards wait for the next flush.
        // removeAll drops every equal entry, including copies of a batched URL added meanwhile.
        synchronized (pendingUrls) {
            final int size = pendingUrls.size();
            List<String> tempList = new ArrayList<String>();
            for (int i = 0; i < size; i++) {
                tempList.add(pendingUrls.get(i));
            }
            pendingUrls.removeAll(tempList);
            refreshUrls(tempList);

            Log.d(TAG, "refreshUrls " + tempList.size());
        }
    }
}
