/*
 * Process-wide memo for the live card count. The first getLiveCardCount call runs the supplied
 * strategy, and later calls return the stored value until clear is called.
 */
package kr.co.lantadex.data.repository.cache;

import rx.functions.Func0;

public class LiveCardCountCache {

    private static LiveCardCountCache instance;
    private Integer cachedCount;

    public static LiveCardCountCache get() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    private static synchronized void createInstance() {
        if (instance != null) {
            return;
        }
        instance = new LiveCardCountCache();
    }

    public Integer getLiveCardCount(Func0<Integer> strategy) {
        if (cachedCount == null) {
            // A strategy that returns null leaves the cache empty, so the strategy runs again on
            // the next call.
            cachedCount = strategy.call();
        }
        return cachedCount;
    }

    public void clear() {
        cachedCount = null;
    }
}
