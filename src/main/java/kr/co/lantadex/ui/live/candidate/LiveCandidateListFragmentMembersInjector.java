/*
 * Fills a LiveCandidateListFragment's fields. The search model goes in through
 * BaseCheckFragmentInjector's static setter, since that field belongs to the fragment's base
 * class. The presenter and adapter then go in through this class's setters. Each provider is read
 * once per injectMembers call, in that order.
 */
package kr.co.lantadex.ui.live.candidate;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.entity.model.SearchModel;
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragmentInjector;

public final class LiveCandidateListFragmentMembersInjector implements MembersInjector<LiveCandidateListFragment> {
    private final Provider<SearchModel> searchModelProvider;

    private final Provider<LiveCandidatePresenter> presenterProvider;

    private final Provider<LiveCandidateAdapter> adapterProvider;

    public LiveCandidateListFragmentMembersInjector(Provider<SearchModel> searchModelProvider, Provider<LiveCandidatePresenter> presenterProvider, Provider<LiveCandidateAdapter> adapterProvider) {
        this.searchModelProvider = searchModelProvider;
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<LiveCandidateListFragment> create(Provider<SearchModel> searchModelProvider, Provider<LiveCandidatePresenter> presenterProvider, Provider<LiveCandidateAdapter> adapterProvider) {
        return new LiveCandidateListFragmentMembersInjector(searchModelProvider, presenterProvider, adapterProvider);
    }

    @Override
    public void injectMembers(LiveCandidateListFragment instance) {
        // The base-class field is set first, before the fragment's own presenter and adapter.
        BaseCheckFragmentInjector.injectSearchModel(instance, searchModelProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectAdapter(instance, adapterProvider.get());
    }

    public static void injectPresenter(LiveCandidateListFragment instance, LiveCandidatePresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapter(LiveCandidateListFragment instance, LiveCandidateAdapter adapter) {
        instance.adapter = adapter;
    }
}
