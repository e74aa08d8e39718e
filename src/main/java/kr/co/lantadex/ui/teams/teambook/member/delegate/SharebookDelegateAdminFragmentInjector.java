/*
 * Injects the fragment's dependencies. The search model is set through the base check fragment's
 * injector, then the presenter and adapter are assigned directly. Each injectMembers call pulls a
 * fresh value from every provider, and the static helpers can write the package-private @Inject
 * fields only because they live in the same package.
 */
package kr.co.lantadex.ui.teams.teambook.member.delegate;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.entity.model.SearchModel;
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragmentInjector;
import kr.co.lantadex.ui.teams.teambook.member.list.SharebookMemberListPresenter;

/**
 * Holds one provider per injected dependency. The providers are resolved on each injection, not
 * when the injector is built.
 */
public final class SharebookDelegateAdminFragmentInjector
        implements MembersInjector<SharebookDelegateAdminFragment> {
    private final Provider<SearchModel> searchModelProvider;

    private final Provider<SharebookMemberListPresenter> presenterProvider;

    private final Provider<SharebookDelegateAdminAdapter> adapterProvider;

    public SharebookDelegateAdminFragmentInjector(
            Provider<SearchModel> searchModelProvider,
            Provider<SharebookMemberListPresenter> presenterProvider,
            Provider<SharebookDelegateAdminAdapter> adapterProvider) {
        this.searchModelProvider = searchModelProvider;
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<SharebookDelegateAdminFragment> create(
            Provider<SearchModel> searchModelProvider,
            Provider<SharebookMemberListPresenter> presenterProvider,
            Provider<SharebookDelegateAdminAdapter> adapterProvider) {
        return new SharebookDelegateAdminFragmentInjector(searchModelProvider, presenterProvider, adapterProvider);
    }

    @Override
    public void injectMembers(SharebookDelegateAdminFragment instance) {
        // The base field is filled first, followed by this fragment's own fields.
        BaseCheckFragmentInjector.injectSearchModel(instance, searchModelProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectAdapter(instance, adapterProvider.get());
    }

    /**
     * Assigns the package-private presenter field directly, with no checks.
     */
    public static void injectPresenter(SharebookDelegateAdminFragment instance,
                                       SharebookMemberListPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapter(SharebookDelegateAdminFragment instance,
                                     SharebookDelegateAdminAdapter adapter) {
        instance.adapter = adapter;
    }
}
