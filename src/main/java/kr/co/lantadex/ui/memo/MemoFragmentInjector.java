/*
 * Declares member injection for both memo screens, with one overload per fragment type.
 */
package kr.co.lantadex.ui.memo;

public interface MemoFragmentInjector {
    void inject(MemoAddFragment fragment);

    void inject(MemoDetailFragment fragment);
}
