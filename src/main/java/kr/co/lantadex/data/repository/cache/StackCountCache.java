/*
 * Process-wide memo holding three independent values: the stack count, the ungrouped stack count
 * and the master stack. Each is computed by its own strategy on first request and then kept. clear
 * drops all three together, so the next request for each one recomputes it.
 */
package kr.co.lantadex.data.repository.cache;

import kr.co.lantadex.data.entity.stack.Stack;

import rx.functions.Func0;

public class StackCountCache {

    private static StackCountCache instance;

    public static StackCountCache get() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    private static synchronized void createInstance() {
        if (instance != null) {
            return;
        }
        instance = new StackCountCache();
    }

    private Integer cachedStackCount;
    private Integer cachedUngroupedCount;
    private Stack cachedMaster;

    public Integer getStackCount(Func0<Integer> strategy) {
        if (cachedStackCount == null) {
            // Each getter has its own slot. A null result is not cached, so the strategy runs
            // again on the next call. While a value is held, any strategy passed on later calls is
            // ignored.
            cachedStackCount = strategy.call();
        }
        return cachedStackCount;
    }

    public Integer getUngroupedStackCount(Func0<Integer> strategy) {
        if (cachedUngroupedCount == null) {
            cachedUngroupedCount = strategy.call();
        }
        return cachedUngroupedCount;
    }

    public Stack getMaster(Func0<Stack> strategy) {
        if (cachedMaster == null) {
            cachedMaster = strategy.call();
        }
        return cachedMaster;
    }

    public void clear() {
        cachedStackCount = null;
        cachedUngroupedCount = null;
        cachedMaster = null;
    }
}
