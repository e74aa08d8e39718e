/*
 * Dagger members injector for SharebookMemberListFragment. It holds providers for a
 * MemberListPresenter and a SharebookMemberListAdapter. injectMembers takes one value from each
 * provider and writes it into the fragment's package-visible fields, presenter first and then
 * adapter. The static inject methods let generated code set each field on its own without an
 * injector instance.
 */
package kr.co.lantadex.ui.teams.teambook.member.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharebookMemberListFragmentInjector  implements MembersInjector<SharebookMemberListFragment> {
    private final Provider<MemberListPresenter> presenterProvider;
    private final Provider<SharebookMemberListAdapter> adapterProvider;

    public SharebookMemberListFragmentInjector(Provider<MemberListPresenter> presenterProvider, Provider<SharebookMemberListAdapter> adapterProvider) {
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<SharebookMemberListFragment> create(Provider<MemberListPresenter> presenterProvider, Provider<SharebookMemberListAdapter> adapterProvider) {
        return new SharebookMemberListFragmentInjector(presenterProvider, adapterProvider);
    }

    @Override
    public void injectMembers(SharebookMemberListFragment instance) {
        // Each injectMembers call asks both providers again. Whether that yields new objects
        // depends on how the providers are scoped.
        injectPresenter(instance, this.presenterProvider.get());
        injectAdapter(instance, this.adapterProvider.get());
    }

    public static void injectPresenter(SharebookMemberListFragment instance, MemberListPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapter(SharebookMemberListFragment instance, SharebookMemberListAdapter adapter) {
        instance.adapter = adapter;
    }
}
