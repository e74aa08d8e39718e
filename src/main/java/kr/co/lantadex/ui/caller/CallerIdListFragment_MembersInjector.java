/*
 * Dagger members injector that fills a CallerIdListFragment's adapter and presenter fields.
 * injectMembers pulls one instance from each provider, and the static inject methods let a caller
 * set either field with a value it already holds.
 */
package kr.co.lantadex.ui.caller;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.ui.cards.stack.list.StackListAdapter;

public final class CallerIdListFragment_MembersInjector implements MembersInjector<CallerIdListFragment> {
    private final Provider<StackListAdapter> adapterProvider;

    private final Provider<CallerIdListPresenter> presenterProvider;

    public CallerIdListFragment_MembersInjector(
            Provider<StackListAdapter> adapterProvider,
            Provider<CallerIdListPresenter> presenterProvider) {
        this.adapterProvider = adapterProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CallerIdListFragment> create(
            Provider<StackListAdapter> adapterProvider,
            Provider<CallerIdListPresenter> presenterProvider) {
        return new CallerIdListFragment_MembersInjector(adapterProvider, presenterProvider);
    }

    @Override
    public void injectMembers(CallerIdListFragment instance) {
        // The adapter is assigned before the presenter, and each provider's get() runs once per
        // injectMembers call.
        injectAdapter(instance, adapterProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectAdapter(CallerIdListFragment instance, StackListAdapter adapter) {
        // These are plain field writes, so adapter and presenter must not be private in the
        // fragment.
        instance.adapter = adapter;
    }

    public static void injectPresenter(CallerIdListFragment instance, CallerIdListPresenter presenter) {
        instance.presenter = presenter;
    }
}
