/*
 * Declares the one hook that fills a CallerIdListFragment's injected fields.
 */
package kr.co.lantadex.ui.caller;

public interface CallerIdListInjector {
    void inject(CallerIdListFragment fragment);
}
